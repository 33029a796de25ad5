/*
 * Looks up wall thicknesses and outside diameters in a fixed pipe chart, picks a schedule for a
 * needed thickness, and computes a bend radius. Every chart method adds one to the size spinner
 * position to skip the header row, so position 0 is the first size row. They then read or scan
 * fixed column indexes whose names come from row 0. Only the materialType strings "Ferritic" and
 * "Austenitic" choose a column set; any other value gives "NA". No state changes after load.
 */
package `in`.co.obtato.piping.data

object PipeThicknessData {
    private val THICKNESS_CHART = arrayOf(
        arrayOf("_id","nps","ns","pod","S10","S20","S30","STD","S40","S60","XS","S80","S100", "S120","S140","S160","XXS","5S","5SW","10S","10SW", "40S","40SW","80S","80SW"),
        arrayOf("4","1/2","15","21.34","2.11","NA","2.41","2.77","2.77","NA","3.73","3.73","NA","NA","NA","4.77","7.47","1.65","0.8","2.11","1","2.77","1.27","3.73","1.62"),
        arrayOf("5","3/4","20","26.67","2.11","NA","2.41","2.87","2.87","NA","3.91","3.91","NA","NA","NA","5.56","7.82","1.65","1.02","2.11","1.28","2.87","1.69","3.91","2.2"),
        arrayOf("6","1","25","33.4","2.77","NA","2.9","3.38","3.38","NA","4.55","4.55","NA","NA","NA","6.35","9.09","1.65","1.29","2.77","2.09","3.38","2.5","4.55","3.24"),
        arrayOf("8","1 1/2","40","48.26","2.77","NA","3.18","3.68","3.68","NA","5.08","5.08","NA","NA","NA","7.14","10.16","1.65","1.9","2.77","3.11","3.68","4.05","5.08","5.41"),
        arrayOf("9","2","50","60.32","2.77","NA","3.18","3.91","3.91","NA","5.54","5.54","NA","NA","NA","8.74","11.07","1.65","2.39","2.77","3.93","3.91","5.44","5.54","7.48"),
        arrayOf("10","2 1/2","65","73.02","3.05","NA","4.78","5.16","5.16","NA","7.01","7.01","NA","NA","NA","9.52","14.02","2.11","3.69","3.05","5.26","5.16","8.63","7.01","11.41"),
        arrayOf("11","3","80","88.9","3.05","NA","4.78","5.49","5.49","NA","7.62","7.62","NA","NA","NA","11.12","15.24","2.11","4.52","3.05","6.46","5.49","11.29","7.62","15.27"),
        arrayOf("13","4","100","114.3","3.05","NA","4.78","6.02","6.02","NA","8.56","8.56","NA","11.12","NA","13.49","17.12","2.11","5.84","3.05","8.37","6.02","16.08","8.56","22.32"),
        arrayOf("14","5","125","141.3","3.4","NA","NA","6.55","6.55","NA","9.52","9.52","NA","12.7","NA","15.87","19.05","2.77","9.46","3.4","11.56","6.55","21.77","9.53","30.97"),
        arrayOf("15","6","150","168.3","3.4","NA","NA","7.11","7.11","NA","10.97","10.97","NA","14.27","NA","18.26","21.95","2.77","11.31","3.4","13.83","7.11","28.26","10.97","42.56"),
        arrayOf("16","8","200","219.1","3.76","6.35","7.04","8.18","8.18","10.31", "12.7","12.7","15.08","18.26","20.63","23.01","22.22","2.77","14.78","3.76","19.97","8.18","42.55","12.7","64.64"),
        arrayOf("17","10","250","273","4.19","6.35","7.8","9.27","9.27","12.7", "12.7","15.08","18.26","21.44","25.4","28.57","25.4","3.4","22.61","4.19","27.79","9.27","60.31","12.7","81.56"),
        arrayOf("18","12","300","323.9","4.57","6.35","8.38","9.52","10.31","14.27", "12.7","17.47","21.44","25.4","28.57","33.32","25.4","3.96","31.25","4.57","35.99","9.53","73.88","12.7","97.47"),
        arrayOf("19","14","350","355.6","6.35","7.92","9.53","9.52","11.12","15.09", "12.7","19.05","23.82","27.79","31.75","35.71","NA","3.96","34.34","4.78","41.36","9.53","81.33","12.7","107.4"),
        arrayOf("20","16","400","406.4","6.35","7.92","9.53","9.52","12.7","16.66", "12.7","21.44","26.19","30.96","36.52","40.49","NA","4.19","41.56","4.78","47.34","9.53","93.27","12.7","123.31"),
        arrayOf("21","18","450","457.2","6.35","7.92","11.13","9.52","14.27","19.05", "12.7","23.82","29.36","34.92","39.67","45.24","NA","4.19","46.79","4.78","53.31","9.53","NA","12.7","NA"),
        arrayOf("22","20","500","508","6.35","9.53","12.7","9.52","15.08","20.62", "12.7","26.19","32.54","38.1","44.45","50.01","NA","4.78","59.32","5.54","68.65","9.53","117.15","12.7","155.13"),
        arrayOf("23","22","550","558.8","6.35","9.53","12.7","9.52","15.87","22.22", "12.7","28.57","34.92","41.27","47.62","53.97","NA","4.78","65.33","5.54","75.62","NA","NA","NA","NA"),
        arrayOf("24","24","600","609.6","6.35","9.53","12.7","9.52","17.47","24.61", "12.7","30.96","38.89","46.02","52.37","59.54","NA","5.54","82.58","6.35","94.53","9.53","141.12","12.7","187.07"),
        arrayOf("25","26","650","660.4","7.92","12.7","NA","9.52","NA","NA", "12.7","NA","NA","NA","NA","NA","NA","NA","NA","NA","NA", "NA","NA","NA","NA"),
        arrayOf("26","28","700","711.2","7.92","12.7","15.88","9.52","NA","NA", "12.7","NA","NA","NA","NA","NA","NA","NA","NA","NA","NA", "NA","NA","NA","NA"),
        arrayOf("27","30","750","762","7.92","12.7","15.88","9.52","NA","NA", "12.7","NA","NA","NA","NA","NA","NA","6.35","118.34","7.92","147.29", "NA","NA","NA","NA"),
        arrayOf("28","32","800","812.8","7.92","12.7","15.88","9.52","17.47","NA", "12.7","NA","NA","NA","NA","NA","NA","NA","NA","NA","NA", "NA","NA","NA","NA"),
        arrayOf("29","34","850","863.6","7.92","12.7","15.88","9.52","17.47","NA", "12.7","NA","NA","NA","NA","NA","NA","NA","NA","NA","NA", "NA","NA","NA","NA"),
        arrayOf("30","36","900","914.4","7.92","12.7","15.88","9.52","19.05","NA", "12.7","NA","NA","NA","NA","NA","NA","NA","NA","NA","NA", "NA","NA","NA","NA"),
        arrayOf("31","40","1000","1016","NA","NA","NA","9.53","NA","NA", "12.7","NA","NA","NA","NA","NA","NA","NA","NA","NA","NA", "NA","NA","NA","NA")
    )

    /**
     * Returns the name of the first chart column, in column order, whose wall is at least the
     * given thickness; it does not pick the smallest such wall. A position past the last size row
     * makes the array index throw.
     */
    fun getPipeSchedule(thickness: Double, materialType: String, npdSpinnerPosition: Int): String {
        val thickTableRow = npdSpinnerPosition + 1
        if (materialType == "Ferritic") {
            // Columns 4 to 16 run from S10 to XXS. For example, thickness 3.0 at position 0 (NPS
            // 1/2) skips 2.11, 2.41 and both 2.77 values and the NA cells, then matches 3.73 and
            // returns "XS".
            for (thickTableColumn in 4..16) {
                if (THICKNESS_CHART[thickTableRow][thickTableColumn] != "NA") {
                    // The comparison is inclusive, so a thickness equal to a chart wall returns
                    // that column.
                    if (thickness <= THICKNESS_CHART[thickTableRow][thickTableColumn].toDouble()) {
                        return THICKNESS_CHART[0][thickTableColumn]
                    }
                }
            }
            // Reached when every column is "NA" or thinner than the thickness.
            return "Unable to Suggest Size. Please refer Relevant Pipe Standard"
        } else if (materialType == "Austenitic") {
            // The step of 2 visits columns 17, 19, 21 and 23 (5S, 10S, 40S, 80S), never the SW
            // columns. For example, thickness 2.5 at NPS 1/2 passes 1.65 and 2.11 and returns
            // "40S" for 2.77.
            for (thickTableColumn in 17..23 step 2) {
                if (THICKNESS_CHART[thickTableRow][thickTableColumn] != "NA") {
                    if (thickness <= THICKNESS_CHART[thickTableRow][thickTableColumn].toDouble()) {
                        return THICKNESS_CHART[0][thickTableColumn]
                    }
                }
            }
            return "Unable to Suggest Size. Please refer Relevant Pipe Standard"
        }
        // Any materialType other than the two exact strings gets "NA" without reading the chart.
        return "NA"
    }

    /**
     * Returns the pod cell of the size row as stored, so callers receive a string and must parse
     * it themselves.
     */
    fun getPipeOD(npdSpinnerPosition: Int): String {
        // get row
        val thickTableRow = npdSpinnerPosition + 1
        // pick pipe OD column
        val thickTableColumn = 3
        return THICKNESS_CHART[thickTableRow][thickTableColumn]
    }

    /**
     * Turns an NPS string into a radius by multiplying inches by 25.4 and then by the multiplier.
     * For example, "2" with multiplier 5 gives 2 × 25.4 × 5 = 254.0, and "3/4" with multiplier 3
     * gives 19.05 × 3 = 57.15.
     */
    fun getBendRadius(multiplier: Int, npd: String): Double {
        // If the value has fractional part convert to real first, else leave as it is
        var radius: Double = when (npd) {
            "1/2" -> 0.5
            "3/4" -> 0.75
            "1-1/2" -> 1.5
            "2-1/2" -> 2.5
            else -> if (npd.matches(Regex("[0-9]+"))) npd.toDouble() else 0.0
        }
        // Convert to mm
        radius *= 25.4
        // Any npd string outside the four listed fractions that is not all digits, including an
        // empty one, maps to 0.0, so the result is 0.0 whatever the multiplier.
        radius *= multiplier.toDouble()
        return radius
    }

    /**
     * Maps a thickness spinner position straight to a column index with no "NA" check, so callers
     * may receive "NA" for schedules a size lacks.
     */
    fun getPipeThickness(npdSpinnerPosition: Int, thkSpinnerPosition: Int, materialType: String): String {
        if (materialType == "Ferritic") {
            // get row
            val thickTableRow = npdSpinnerPosition + 1 // for table header
            // get col
            val thickTableColumn = thkSpinnerPosition + 3 // for ns, npd and pod in left
            // thkSpinnerPosition 1 reads column 4 (S10) and 13 reads column 16 (XXS). Position 0
            // would read the pod column.
            return THICKNESS_CHART[thickTableRow][thickTableColumn]
        } else if (materialType == "Austenitic") {
            // get row
            val thickTableRow = npdSpinnerPosition + 1 // for table header
            // get col: only the S columns, skipping the weight columns between them
            val thickTableColumn = 15 + (thkSpinnerPosition * 2)

            // Positions 1 to 4 read columns 17, 19, 21 and 23 (5S, 10S, 40S, 80S). Position 0
            // reads column 15 (S160).
            return THICKNESS_CHART[thickTableRow][thickTableColumn]
        }
        // Unknown material types return "NA", the same string the chart uses for a missing value.
        return "NA"
    }

}
