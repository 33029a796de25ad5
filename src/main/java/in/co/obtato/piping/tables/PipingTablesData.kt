/*
 * Holds a process-wide flag that the pipe painting table checks before indexing its color lists.
 */
package `in`.co.obtato.piping.tables

object PipingTablesData {

    internal var fluidSpinnerLoaded = false
}
