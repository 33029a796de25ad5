/*
 * Keeps shared, mutable calculator state: sixteen spinner positions and a text input string.
 */
package `in`.co.obtato.piping.calculators

object AppCalculatorsData {
	const val calculatorsMenuName = "Piping Calculators"
	internal var spinnerSelectionsArray: Array<Int> = Array(16) { 0 }
	internal var textInputsString = ""
}
