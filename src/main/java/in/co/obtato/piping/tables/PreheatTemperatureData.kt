/*
 * Builds an HTML page of minimum preheat temperatures for a selected P or S number. getPreheatTemp
 * starts with a title, then appends a subheading and one or more condition blocks for the matched
 * number, and always ends with the same notes list. Each block comes from preHeatTempHtml, which
 * turns ten positional strings into a heading and list items. The sentinels "All" and "NA" choose
 * between general wording and printed values. pNumbers supplies a list of selectable numbers with
 * "Select" first.
 */
package `in`.co.obtato.piping.tables

import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import kotlin.jvm.JvmStatic

object PreheatTemperatureData {
    /**
     * Exposed to Java as a static field. Entry 0 is a placeholder that matches no branch of
     * getPreheatTemp; the other entries are "1", "9A" and "8", and each of these has a branch.
     */
    @JvmField
    var pNumbers = arrayOf("Select", "1", "1", "1", "1", "1", "1", "1", "9A",
            "8", "8", "8", "8", "8", "8", "8", "8", "8", "8", "8")
    /**
     * Callable from Java as a static method. A null pNo, or a value without a branch such as
     * "Select", yields only the title and the notes. Matching is exact, so "5a" finds nothing.
     */
    @JvmStatic
    fun getPreheatTemp(pNo: String?): String {
        var preheatHtml = FCHtmlFunctions.styleH1Element("Preheat Temperature")
        if (pNo != null) {
            when (pNo) {
                "1" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "1")
                    // Carbon steel is split into three rows by wall thickness and tensile
                    // strength. Only thin, lower-strength material gets the lower recommended 10
                    // °C; the other two rows get 79 °C.
                    preheatHtml += preHeatTempHtml("1", "Carbon Steel", "<25", "<1", "<=490", "<=71", "NA", "NA", "10", "50")
                    preheatHtml += preHeatTempHtml("1", "Carbon Steel", ">=25", ">=1", "All", "All", "NA", "NA", "79", "175")
                    preheatHtml += preHeatTempHtml("1", "Carbon Steel", "All", "All", ">490", ">71", "NA", "NA", "79", "175")
                }
                "3" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "3")
                    // Same three-row split as number "1", but with a 13 mm thickness threshold.
                    preheatHtml += preHeatTempHtml("2,11", "Alloy Steels - Cr <= 1/2%", "<13", "<1/2", "<=490", "<=71", "NA", "NA", "10", "50")
                    preheatHtml += preHeatTempHtml("2,11", "Alloy Steels - Cr <= 1/2%", ">=13", ">=1/2", "All", "All", "NA", "NA", "79", "175")
                    preheatHtml += preHeatTempHtml("2,11", "Alloy Steels - Cr <= 1/2%", "All", "All", ">490", ">71", "NA", "NA", "79", "175")
                }
                "4" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "4")
                    // From here on, each number has a single row covering all thicknesses and
                    // strengths. Only the required pair or the recommended pair is filled, and the
                    // other is "NA".
                    preheatHtml += preHeatTempHtml("3", "Alloy Steels - 1/2%<Cr<=2%", "All", "All", "All", "All", "149", "300", "NA", "NA")
                }
                "6" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "6")
                    // Values may carry a reference such as "(Note 4)", pointing to the numbered
                    // notes appended at the end.
                    preheatHtml += preHeatTempHtml("6", "High Alloy Steels Martensitic", "All", "All", "All", "All", "NA", "NA", "149(Note 4)", "300(Note 4)")
                }
                "7" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "7")
                    preheatHtml += preHeatTempHtml("7", "High Alloy Steels Ferritic", "All", "All", "All", "All", "NA", "NA", "10", "50")
                }
                "8" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "8")
                    preheatHtml += preHeatTempHtml("8,9", "High Alloy Steels Austenitic", "All", "All", "All", "All", "NA", "NA", "10", "50")
                }
                "10" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "10")
                    preheatHtml += preHeatTempHtml("NA", "Cr-Cu Steel", "All", "All", "All", "All", "149-200", "300-400", "NA", "NA")
                }
                "5A" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "5A")
                    // 5A, 5B and 5C produce identical rows apart from the subheading, and 9A and
                    // 9B do the same.
                    preheatHtml += preHeatTempHtml("4,5", "Alloy Steels - 2-1/4%<=Cr<=10%", "All", "All", "All", "All", "177", "350", "NA", "NA")
                }
                "5B" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "5B")
                    preheatHtml += preHeatTempHtml("4,5", "Alloy Steels - 2-1/4%<=Cr<=10%", "All", "All", "All", "All", "177", "350", "NA", "NA")
                }
                "5C" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "5C")
                    preheatHtml += preHeatTempHtml("4,5", "Alloy Steels - 2-1/4%<=Cr<=10%", "All", "All", "All", "All", "177", "350", "NA", "NA")
                }
                "9A" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "9A")
                    preheatHtml += preHeatTempHtml("10", "Nickel Alloy Steels", "All", "All", "All", "All", "NA", "NA", "93", "200")
                }
                "9B" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "9B")
                    preheatHtml += preHeatTempHtml("10", "Nickel Alloy Steels", "All", "All", "All", "All", "NA", "NA", "93", "200")
                }
                "10I" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "10I")
                    preheatHtml += preHeatTempHtml("NA", "27Cr-Cu Steel", "All", "All", "All", "All", "149(Note 3)", "300(Note 3)", "NA", "NA")
                }
                "21-52" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "21-52")
                    preheatHtml += preHeatTempHtml("NA", "NA", "All", "All", "All", "All", "NA", "NA", "10", "50")
                }
                "11A SG1" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "11A SG1")
                    preheatHtml += preHeatTempHtml("NA", "8Ni,9Ni Steel", "All", "All", "All", "All", "NA", "NA", "10", "50")
                }

                "11A SG2" -> {
                    preheatHtml += FCHtmlFunctions.styleH2Element("P or S No. " + "11A SG2")
                    preheatHtml += preHeatTempHtml("NA", "5Ni Steel", "All", "All", "All", "All", "10", "50", "NA", "NA")
                }
            }
        }
        // The notes are appended for every input, including null and unmatched values.
        preheatHtml += FCHtmlFunctions.styleH2Element("Notes")
        preheatHtml += FCHtmlFunctions.olDivStart()
        preheatHtml += "<ol><li> P-Number or S-Number from BPV Code, Section IX, QW/QB-422.</li>"
        preheatHtml += "<li> A-Number from Section IX, QW-442.</li>"
        preheatHtml += "<li> Maintain interpass temperature between 177°C–232°C (350°F–450°F).</li>"
        preheatHtml += "<li> Maximum interpass temperature 316°C (600°F).</li>"
        // The closing </div> pairs with the olDivStart() output above.
        preheatHtml += "</ol></div>"
        return preheatHtml
    }

    /**
     * Arguments come in positional pairs: thickness mm/inch, tensile MPa/ksi, required °C/°F and
     * recommended °C/°F. Only the first of each pair is tested for "All" or "NA", and the second
     * is printed only when the first is not a sentinel.
     */
    private fun preHeatTempHtml(weldMetal: String, baseMetal: String, thickness: String,
                                thicknessInch: String, tensile: String, tensileKsi: String,
                                requiredC: String, requiredF: String, recommendedC: String,
                                recommendedF: String): String {
        // For thickness "<25" with thicknessInch "<1", the heading reads "Applicable nominal wall
        // thickness : <25 mm (<1inch)"; "All" gives the all-thickness heading instead.
        var string = if (thickness == "All") FCHtmlFunctions.styleH3Element("For all nominal wall thicknesses.") // for no thickness limit
        else FCHtmlFunctions.styleH3Element("Applicable nominal wall thickness : $thickness mm ($thicknessInch" + "inch)") // for with thickness limit
        string += FCHtmlFunctions.olDivStart()
        string += "<ol>"
        string += "<li>Weld metal analysis A-No. : $weldMetal</li>"
        string += "<li>Base metal group : $baseMetal</li>"
        // For the first carbon steel row, "<=490" and "<=71" print as "<=490 Mpa (<=71 ksi)".
        string += if (tensile == "All") "<li>Applicable for all tensile strengths of base metal.</li>" else "<li>Specified minimum tensile strength of base metal : $tensile Mpa ($tensileKsi ksi)</li>"
        // With requiredC "NA" and recommendedC "10", the block states that there is no required
        // preheat and that the recommended preheat is 10 °C (50 °F).
        string += if (requiredC == "NA") "<Li>No required minimum preheat temperature.</li>" else "<li>Required minimum preheat temperature : $requiredC °C ($requiredF °F)</li>"
        string += if (recommendedC == "NA") "<Li>No recommended minimum preheat temperature.</li>" else "<li>Recommended minimum preheat temperature : $recommendedC °C ($recommendedF °F)</li>"
        // Each block closes its own list and container, so any number of blocks can be
        // concatenated.
        return "$string</ol></div>"
    }
}
