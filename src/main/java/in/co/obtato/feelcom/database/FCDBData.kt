/*
 * Holds process-wide flags and counters that database code sets and later reads, including the
 * pending table-copy count.
 */
package `in`.co.obtato.feelcom.database

object FCDBData {
    internal var recordsFound          = false
    internal var addRecordSuccess      = false
    internal var updateRecordSuccess   = false
    internal var deleteRecordSuccess   = false
    internal var dbOperationSuccess    = false
    internal var updateTableCount      = 0
    internal var recordIDofTheDay      = ""
}
