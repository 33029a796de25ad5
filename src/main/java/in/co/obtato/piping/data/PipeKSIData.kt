/*
 * Holds a fixed table of stress values (ksi) per pipe material and temperature, and answers
 * lookups against it by spinner position. Spinner position p maps to table row p+1 because row 0
 * is the header, so the spinner's material list must stay in the same order as the table rows.
 * getPipeSAValue turns a temperature into a column index and returns that cell, which may be "NA"
 * where the table has no value. getMaterialType returns the steel type column. Both return
 * strings, so numbers and "NA" reach the caller as text.
 */
package `in`.co.obtato.piping.data

object PipeKSIData {
	
	// Header row, then one row per material; columns F100..F1500 hold stress values (ksi) per temperature (°F).
	private val PIPE_KSI_CHART_313 = arrayOf(
		arrayOf("_id", "Material", "Steel_Type", "min_temp", "Tensile_Stress", "Yield_Stress", "F100", "F200", "F300",
			"F400", "F500", "F600", "F650", "F700", "F750", "F800", "F850", "F900", "F950", "F1000", "F1050", "F1100",
			"F1150", "F1200", "F1250", "F1300", "F1350", "F1400", "F1450", "F1500"),
		arrayOf("1", "ASTM A53 Grade A", "Ferritic", "NA", "48", "30", "16", "16", "16", "16", "16", "14.8", "14.5",
			"14.4", "10.7", "9.3", "7.9", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
		arrayOf("2", "ASTM A106 Grade A", "Ferritic", "NA", "48", "30", "16", "16", "16", "16", "16", "14.8", "14.5",
			"14.4", "10.7", "9.3", "7.9", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
		arrayOf("3", "API 5L Grade A", "Ferritic", "NA", "48", "30", "16", "16", "16", "16", "16", "14.8", "14.5",
			"14.4", "10.7", "9.3", "7.9", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA",
			"NA"),
		arrayOf("4", "ASTM A53 Grade B", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17",
			"16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA",
			"NA"),
		arrayOf("5", "ASTM A106 Grade B", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17",
			"16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA",
			"NA"),
		arrayOf("6", "ASTM A333 Grade 6", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17",
			"16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA",
			"NA"),
		arrayOf("7", "API 5L Grade B", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17",
			"16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA",
			"NA"),
		arrayOf("8", "ASTM A333 Grade 9", "Ferritic", "-100", "63", "46", "21", "NA", "NA", "NA", "NA", "NA", "NA",
			"NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
		arrayOf("9", "ASTM A312 TP 304", "Austenitic", "-425", "75", "30", "20", "20", "20", "18.7", "17.5", "16.4",
			"16.2", "16", "15.6", "15.2", "14.9", "14.6", "14.4", "13.8", "12.2", "9.7", "7.7", "6", "4.7", "3.7",
			"2.9", "2.3", "1.8", "1.4"),
		arrayOf("10", "ASTM A312 TP 304L", "Austenitic", "NA", "70", "25", "16.7", "16.7", "16.7", "15.8", "14.8",
			"14", "13.7", "13.5", "13.3", "13", "12.8", "11.9", "9.9", "7.8", "6.3", "5.1", "4", "3.2", "2.6", "2.1",
			"1.7", "1.1", "1", "0.9"),
		arrayOf("11", "ASTM A312 TP 304H", "Austenitic", "-325", "75", "30", "20", "20", "20", "18.7", "17.5", "16.4",
			"16.2", "16", "15.6", "15.2", "14.9", "14.6", "14.4", "13.8", "12.2", "9.7", "7.7", "6", "4.7", "3.7",
			"2.9", "2.3", "1.8", "1.4"),
		arrayOf("12", "ASTM A312 TP 316", "Austenitic", "-425", "75", "30", "20", "20", "20", "19.3", "17.9", "17",
			"16.7", "16.3", "16.1", "15.9", "15.7", "15.5", "15.4", "15.3", "14.5", "12.4", "9.8", "7.4", "5.5", "4.1",
			"3.1", "2.3", "1.7", "1.3"),
		arrayOf("13", "ASTM A312 TP 316L", "Austenitic", "-425", "70", "25", "16.7", "16.7", "16.7", "15.5", "14.4",
			"13.5", "13.2", "12.9", "12.6", "12.4", "12.1", "11.8", "11.5", "11.2", "10.8", "10.2", "8.8", "6.4", "4.7",
			"3.5", "2.5", "1.8", "1.3", "1"),
		arrayOf("14", "ASTM A312 TP 316H", "Austenitic", "-325", "75", "30", "20", "20", "20", "19.3", "17.9", "17",
			"16.7", "16.3", "16.1", "15.9", "15.7", "15.5", "15.4", "15.3", "14.5", "12.4", "9.8", "7.4", "5.5", "4.1",
			"3.1", "2.3", "1.7", "1.3"),
		arrayOf("15", "ASTM A312 TP 317", "Austenitic", "-325", "75", "30", "20", "20", "20", "19.3", "17.9", "17",
			"16.7", "16.3", "16.1", "15.9", "15.7", "15.5", "15.4", "15.3", "14.5", "12.4", "9.8", "7.4", "5.5", "4.1",
			"3.1", "2.3", "1.7", "1.3"),
		arrayOf("16", "ASTM A312 TP347", "Austenitic", "-425", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19",
			"18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "12.1", "9.1", "6.1", "4.4", "3.3", "2.2", "1.5",
			"1.2", "0.9", "0.8"),
		arrayOf("17", "ASTM A312 TP348", "Austenitic", "-325", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19",
			"18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "12.1", "9.1", "6.1", "4.4", "3.3", "2.2", "1.5",
			"1.2", "0.9", "0.8"),
		arrayOf("18", "ASTM A312 TP347H", "Austenitic", "-325", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19",
			"18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "17.1", "14.2", "10.5", "7.9", "5.9", "4.4", "3.2",
			"2.5", "1.8", "1.3"),
		arrayOf("19", "ASTM A312 TP348H", "Austenitic", "-325", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19",
			"18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "17.1", "14.2", "10.5", "7.9", "5.9", "4.4", "3.2",
			"2.5", "1.8", "1.3")
	)
	
	/**
	 * Material names for the spinner, in the same order as the table rows: index p here
	 * corresponds to row p+1. Some names differ in spacing from the table's Material column ("TP
	 * 347" versus "TP347"), and the lookups below use only the position, never the name.
	 */
	private val pipeMaterialSpinner = arrayOf("ASTM A53 Grade A", "ASTM A106 Grade A", "API 5L Grade A",
		"ASTM A53 Grade B", "ASTM A106 Grade B", "ASTM A333 Grade 6", "API 5L Grade B", "ASTM A333 Grade 9",
		"ASTM A312 TP 304", "ASTM A312 TP 304L", "ASTM A312 TP 304H", "ASTM A312 TP 316", "ASTM A312 TP 316L",
		"ASTM A312 TP 316H", "ASTM A312 TP 317", "ASTM A312 TP 347", "ASTM A312 TP 348", "ASTM A312 TP 347H",
		"ASTM A312 TP 348H")
	
	/**
	 * Returns the array itself, not a copy, so a caller that writes into it changes the shared
	 * list.
	 */
	fun getPipeMaterialSpinner(): Array<String> {
		return pipeMaterialSpinner
	}
	
	// Picks the first temperature column at or above tempF; above 1500 °F there is no value.
	fun getPipeSAValue(tempF: Double, mocSpinnerPosition: Int): String {
		// The branches are tested in order, so each bound acts as the upper limit for its column.
		// For example, 640 °F fails <= 600 and passes <= 650, giving column 12 (F650). Any value
		// at or below 100, including negatives, uses column 6 (F100); the min_temp column is not
		// consulted. A NaN fails every comparison and falls to the else branch, which returns
		// "NA".
		val i1: Int = when {
			tempF <= 100   -> 6
			tempF <= 200   -> 7
			tempF <= 300   -> 8
			tempF <= 400   -> 9
			tempF <= 500   -> 10
			tempF <= 600   -> 11
			tempF <= 650   -> 12
			tempF <= 700   -> 13
			tempF <= 750   -> 14
			tempF <= 800   -> 15
			tempF <= 850   -> 16
			tempF <= 900   -> 17
			tempF <= 950   -> 18
			tempF <= 1000  -> 19
			tempF <= 1050  -> 20
			tempF <= 1100  -> 21
			tempF <= 1150  -> 22
			tempF <= 1200  -> 23
			tempF <= 1250  -> 24
			tempF <= 1300  -> 25
			tempF <= 1350  -> 26
			tempF <= 1400  -> 27
			tempF <= 1450  -> 28
			tempF <= 1500  -> 29
			else           -> return "NA"
		}
		// Adding 1 skips the header row. Position 7 reads row 8, ASTM A333 Grade 9, whose only
		// value is 21 at F100, so any temperature above 100 °F gives "NA". Position -1 reads the
		// header row itself, and positions below -1 or above 18 throw
		// ArrayIndexOutOfBoundsException.
		return PIPE_KSI_CHART_313[mocSpinnerPosition+1][i1]
	}
	
	/**
	 * Returns the Steel_Type column ("Ferritic" or "Austenitic") and uses the same position+1 row
	 * offset as getPipeSAValue.
	 */
	fun getMaterialType(mocSpinnerPosition: Int): String {
		return PIPE_KSI_CHART_313[mocSpinnerPosition+1][2]
	}
}
