package `in`.co.obtato.feelcom.support.notifications

/**
 * The payload of the last notification that started or reached the app.
 */
object FCFirebaseData {
    var operation: String? = null
    var filter: String? = null
    var title: String? = null
    var details: String? = null
    var image: String? = null
}
