/*
 * Holds one compile-time constant, the SQLite database file name.
 */
package `in`.co.obtato.piping.tables

object AppTablesData {

    // DB
    const val tablesDB = "piping_tables_15.sqlite"
}
