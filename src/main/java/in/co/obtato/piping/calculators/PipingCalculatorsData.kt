/*
 * Shared mutable defaults that piping calculators read and change.
 */
package `in`.co.obtato.piping.calculators

object PipingCalculatorsData {
    internal var currentFlangeScenario = "LF"
    internal var currentClearGapBetweenPipes = 25
}
