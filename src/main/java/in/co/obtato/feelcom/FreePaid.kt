package `in`.co.obtato.feelcom

/**
 * This is the free build: pro-only features stay behind this flag.
 */
object FreePaid {
    const val proVersion = false

    fun getPackageName(): String {
        return if (proVersion) "in.co.obtato.pipingengineeringpro" else "in.co.obtato.pipingengineering"
    }
}
