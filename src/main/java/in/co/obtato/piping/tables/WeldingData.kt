/*
 * Builds HTML tables of welding preheat temperatures from a P or S number key. getPreheatTemp
 * picks a when branch by key, writes a title, appends one or more sections from preHeatTempHtml,
 * and always ends with the same four-item NOTES list. preHeatTempHtml turns one table row of ten
 * strings into an h3 heading and an ordered list, using the literal strings "All" and "NA" as
 * markers that switch a line to fixed wording. pNumbers holds selectable keys, with a placeholder
 * at index 0.
 */
package `in`.co.obtato.piping.tables

object WeldingData {
    /**
     * Index 0 is the "Select" placeholder, which falls to the else branch of getPreheatTemp; every
     * other entry ("1", "8", "9A") matches a branch there, so each of them yields a full table.
     */
    var pNumbers = arrayOf(
        "Select",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "1",
        "9A",
        "8",
        "8",
        "8",
        "8",
        "8",
        "8",
        "8",
        "8",
        "8",
        "8",
        "8"
    )

	/**
	 * Each branch starts html with a title that echoes the key. A null or unmatched key gets only
	 * the generic title followed by the notes. Keys are exact, case-sensitive strings such as "11A
	 * SG1" and "21-52".
	 */
	fun getPreheatTemp(pNo: String?): String {
		var html: String
		when (pNo) {
			"1" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 1</h2>"
				// Key "1" yields three sections split by thickness and strength. Below 25 mm and
				// at most 490 MPa, the recommended preheat is 10 °C (50 °F). From 25 mm, or above
				// 490 MPa at any thickness, it rises to 79 °C (175 °F). No section gives a
				// required value.
				html = html + WeldingData.preHeatTempHtml(
						"1",
						"Carbon Steel",
						"<25",
						"<1",
						"<=490",
						"<=71",
						"NA",
						"NA",
						"10",
						"50"
						)
				html = html + WeldingData.preHeatTempHtml(
						"1",
						"Carbon Steel",
						">=25",
						">=1",
						"All",
						"All",
						"NA",
						"NA",
						"79",
						"175"
						)
				html = html + WeldingData.preHeatTempHtml(
						"1",
						"Carbon Steel",
						"All",
						"All",
						">490",
						">71",
						"NA",
						"NA",
						"79",
						"175"
						)
			}
			"10" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 10</h2>"
				// Most keys from here on produce one section with "All" for thickness and
				// strength, so only the preheat lines differ. This one sets a required range of
				// 149-200 °C and no recommended value.
				html = html + WeldingData.preHeatTempHtml(
						"NA",
						"Cr-Cu Steel",
						"All",
						"All",
						"All",
						"All",
						"149-200",
						"300-400",
						"NA",
						"NA"
						)
			}
			"10I" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 10I</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"NA",
						"27Cr-Cu Steel",
						"All",
						"All",
						"All",
						"All",
						"149(Note 3)",
						"300(Note 3)",
						"NA",
						"NA"
						)
			}
			"11A SG1" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 11A SG1</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"NA",
						"8Ni,9Ni Steel",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"10",
						"50"
						)
			}
			"11A SG2" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 11A SG2</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"NA",
						"5Ni Steel",
						"All",
						"All",
						"All",
						"All",
						"10",
						"50",
						"NA",
						"NA"
						)
			}
			"21-52" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 21-52</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"NA",
						"NA",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"10",
						"50"
						)
			}
			"3" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 3</h2>"
				// Key "3" repeats the three-way split of key "1", but with a 13 mm (1/2 inch)
				// thickness boundary in place of 25 mm.
				html = html + WeldingData.preHeatTempHtml(
						"2,11",
						"Alloy Steels - Cr <= 1/2%",
						"<13",
						"<1/2",
						"<=490",
						"<=71",
						"NA",
						"NA",
						"10",
						"50"
						)
				html = html + WeldingData.preHeatTempHtml(
						"2,11",
						"Alloy Steels - Cr <= 1/2%",
						">=13",
						">=1/2",
						"All",
						"All",
						"NA",
						"NA",
						"79",
						"175"
						)
				html = html + WeldingData.preHeatTempHtml(
						"2,11",
						"Alloy Steels - Cr <= 1/2%",
						"All",
						"All",
						">490",
						">71",
						"NA",
						"NA",
						"79",
						"175"
						)
			}
			"4" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 4</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"3",
						"Alloy Steels - 1/2%<Cr<=2%",
						"All",
						"All",
						"All",
						"All",
						"149",
						"300",
						"NA",
						"NA"
						)
			}
			"5A" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 5A</h2>"
				// Keys "5A", "5B" and "5C" give identical sections apart from the title, as do
				// "9A" and "9B"; editing one branch leaves the others unchanged.
				html = html + WeldingData.preHeatTempHtml(
						"4,5",
						"Alloy Steels - 2-1/4%<=Cr<=10%",
						"All",
						"All",
						"All",
						"All",
						"177",
						"350",
						"NA",
						"NA"
						)
			}
			"5B" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 5B</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"4,5",
						"Alloy Steels - 2-1/4%<=Cr<=10%",
						"All",
						"All",
						"All",
						"All",
						"177",
						"350",
						"NA",
						"NA"
						)
			}
			"5C" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 5C</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"4,5",
						"Alloy Steels - 2-1/4%<=Cr<=10%",
						"All",
						"All",
						"All",
						"All",
						"177",
						"350",
						"NA",
						"NA"
						)
			}
			"6" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 6</h2>"
				// A temperature string may carry a reference such as "(Note 4)", which points into
				// the numbered NOTES list appended after the when.
				html = html + WeldingData.preHeatTempHtml(
						"6",
						"High Alloy Steels Martensitic",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"149(Note 4)",
						"300(Note 4)"
						)
			}
			"7" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 7</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"7",
						"High Alloy Steels Ferritic",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"10",
						"50"
						)
			}
			"8" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 8</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"8,9",
						"High Alloy Steels Austenitic",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"10",
						"50"
						)
			}
			"9A" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 9A</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"10",
						"Nickel Alloy Steels",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"93",
						"200"
						)
			}
			"9B" -> {
				html = "<h2>Preheat Temperature</h2><h2> P or S No. 9B</h2>"
				html = html + WeldingData.preHeatTempHtml(
						"10",
						"Nickel Alloy Steels",
						"All",
						"All",
						"All",
						"All",
						"NA",
						"NA",
						"93",
						"200"
						)
			}
			else -> {
				html = "<h2>Preheat Temperature</h2>"
			}
		}
		// Appended after every branch, else included, so the list order must stay fixed for the
		// "(Note n)" references in section text to hold.
		html = html + "<h2>NOTES</h2>"
		html = html + "<ol>"
		html = html + "<li> P-Number or S-Number from BPV Code, Section IX, QW/QB-422.</li>"
		html = html + "<li> A-Number from Section IX, QW-442.</li>"
		html = html + "<li> Maintain interpass temperature between 177°C–232°C (350°F–450°F).</li>"
		html = html + "<li> Maximum interpass temperature 316°C (600°F).</li>"
		return html + "</ol>"
	}

	/**
	 * Parameters come in metric/imperial pairs, and only the first of each pair is tested against
	 * a marker. When the first is "All" or "NA", the second is not printed. Returns a
	 * self-contained h3 plus ol fragment that the caller concatenates.
	 */
	private fun preHeatTempHtml(
			weldMetalAno: String?,
			baseMetalGroup: String?,
			applicableNominalWallThicknessInFT: String?,
			applicableNominalWallThicknessInInch: String?,
			specifiedMinimumTensileStrengthOfBaseMaterialInMpa: String?,
			specifiedMinimumTensileStrengthOfBaseMaterialInKsi: String?,
			requiredMinimumPreheatTemperatureInC: String?,
			requiredMinimumPreheatTemperatureInF: String?,
			recommendedMinimumPreheatTemperatureInC: String?,
			recommendedMinimumPreheatTemperatureInF: String
	): String {
		var html = ""
		// The comparison is exact, so only the literal "All" produces the generic heading; any
		// other text is printed as a thickness.
		if ((applicableNominalWallThicknessInFT == "All")) {
			html = html + "<h3>For all nominal wall thicknesses.</h3>"
		} else {
			html = html + "<h3>Applicable nominal wall thickness : " + applicableNominalWallThicknessInFT + " mm (" + applicableNominalWallThicknessInInch + "inch)</h3>"
		}
		html = html + "<ol>"
		html = html + "<li>Weld metal analysis A-No. : " + weldMetalAno + "</li>"
		html = html + "<li>Base metal group : " + baseMetalGroup + "</li>"
		if ((specifiedMinimumTensileStrengthOfBaseMaterialInMpa == "All")) {
			html = html + "<li>Applicable for all tensile strengths of base metal.</li>"
		} else {
			// For "<=490" and "<=71" this prints "<=490 Mpa (<=71 ksi)".
			html = html + "<li>Specified minimum tensile strength of base metal : " + specifiedMinimumTensileStrengthOfBaseMaterialInMpa + " Mpa (" + specifiedMinimumTensileStrengthOfBaseMaterialInKsi + " ksi)</li>"
		}
		// "NA" means the row has no value for this line; only the Celsius argument is checked, and
		// the same holds for the recommended line below.
		if ((requiredMinimumPreheatTemperatureInC == "NA")) {
			html = html + "<Li>No required minimum preheat temperature.</li>"
		} else {
			html = html + "<li>Required minimum preheat temperature : " + requiredMinimumPreheatTemperatureInC + " °C (" + requiredMinimumPreheatTemperatureInF + " °F)</li>"
		}
		if ((recommendedMinimumPreheatTemperatureInC == "NA")) {
			html = html + "<Li>No recommended minimum preheat temperature.</li>"
		} else {
			html = html + "<li>Recommended minimum preheat temperature : " + recommendedMinimumPreheatTemperatureInC + " °C (" + recommendedMinimumPreheatTemperatureInF + " °F)</li>"
		}
		return html + "</ol>"
	}
}
