/*
 * Holds fixed lookup tables that the piping calculators read by index: butt-weld elbow, reducer,
 * tee, stub-end, socket-weld, threaded, nipple and flange dimensions, plus pipe wall thicknesses,
 * material rows with stress columns, and densities. Most tables are parallel arrays, where a label
 * list fixes the size order and each dimension array is read with the same index, so a table and
 * its list must keep the same length and order. Inch tables are either typed in or derived once
 * from a millimetre table through inches(). Several lists are aliases of one array instance.
 * getFValue and getPTFT map a face type, size or thickness to a fixed number.
 */
package `in`.co.obtato.piping.database

import `in`.co.obtato.piping.calculators.BWTeeWeightCalculator

/**
 * As a Kotlin object, this is a single instance built on first access, so every derived table (the
 * inches() conversions, swCrossCenterToSocketMM, flangeNPDList) is computed once at that point.
 * Each val fixes only the array reference, and array contents stay writable, so writing into an
 * element changes it for every reader and every alias.
 */
object PipingData {

    // Butt-weld elbow tables (ASME B16.9), in the order of R.array.fitting_npd_list: 1/2" to 48".
    // There is no 3D elbow of 1/2", so index 0 of the 3D tables holds 0.
    val BWNPDListFractions = doubleArrayOf(0.5, 0.75, 1.0, 1.25, 1.5, 2.0, 2.5, 3.0, 3.5, 4.0, 5.0, 6.0, 8.0,
        10.0, 12.0, 14.0, 16.0, 18.0, 20.0, 22.0, 24.0, 26.0, 28.0, 30.0, 32.0, 34.0, 36.0, 38.0, 40.0, 42.0,
        44.0, 46.0, 48.0)
    /**
     * The 33 outside diameters in mm line up with BWNPDListFractions, so index 5 gives 2" and 60.3
     * mm.
     */
    val elbowODMM = doubleArrayOf(21.3, 26.7, 33.4, 42.2, 48.3, 60.3, 73.0, 88.9, 101.6, 114.3, 141.3, 168.3,
        219.1, 273.0, 323.8, 355.6, 406.4, 457.0, 508.0, 559.0, 610.0, 660.0, 711.0, 762.0, 813.0, 864.0, 914.0,
        965.0, 1016.0, 1067.0, 1118.0, 1168.0, 1219.0)
    /**
     * From 1" up, each value is 1.5 × NPS rounded to two places: 2" gives 3.00 and 48" gives
     * 72.00. The 1/2" and 3/4" entries do not follow that rule.
     */
    val BWLRElbow90DegreeCenterToEndInch = doubleArrayOf(1.50, 1.12, 1.50, 1.88, 2.25, 3.00, 3.75, 4.50, 5.25,
        6.00, 7.50, 9.00, 12.00, 15.00, 18.00, 21.00, 24.00, 27.00, 30.00, 33.00, 36.00, 39.00, 42.00, 45.00,
        48.00, 51.00, 54.00, 57.00, 60.00, 63.00, 66.00, 69.00, 72.00)
    /**
     * This is the millimetre form of the inch table above, rounded to whole mm: 3.00 in × 25.4 =
     * 76.2, stored as 76.0. Change both tables together, because neither is derived from the
     * other.
     */
    val BWLRElbow90DegreeCenterToEndMM = doubleArrayOf(38.0, 29.0, 38.0, 48.0, 57.0, 76.0, 95.0, 114.0, 133.0,
        152.0, 190.0, 229.0, 305.0, 381.0, 457.0, 533.0, 610.0, 686.0, 762.0, 838.0, 914.0, 991.0, 1067.0,
        1143.0, 1219.0, 1295.0, 1372.0, 1448.0, 1524.0, 1600.0, 1676.0, 1753.0, 1829.0)
    /**
     * This table has the same 33-entry order as BWNPDListFractions. The 45° take-out is not a
     * fixed multiple of the 90° one, so it cannot be derived from that table.
     */
    val BWLRElbow45DegreeCenterToEndInch = doubleArrayOf(0.62, 0.44, 0.88, 1.00, 1.12, 1.38, 1.75, 2.00, 2.25,
        2.50, 3.12, 3.75, 5.00, 6.25, 7.50, 8.75, 10.00, 11.25, 12.50, 13.50, 15.00, 16.00, 17.25, 18.50,
        19.75, 21.00, 22.25, 23.62, 24.88, 26.00, 27.38, 28.62, 29.88)
    /**
     * This is the millimetre counterpart of the 45° long-radius inch table. Each pair is typed in
     * separately, for example 4" gives 2.50 in and 64 mm.
     */
    val BWLRElbow45DegreeCenterToEndMM = doubleArrayOf(16.0, 11.0, 22.0, 25.0, 29.0, 35.0, 44.0, 51.0, 57.0,
        64.0, 79.0, 95.0, 127.0, 159.0, 190.0, 222.0, 254.0, 286.0, 318.0, 343.0, 381.0, 406.0, 438.0, 470.0,
        502.0, 533.0, 565.0, 600.0, 632.0, 660.0, 695.0, 727.0, 759.0)
    /**
     * From 3/4" up, each value is 3 × NPS: 3/4" gives 2.25 and 48" gives 144.00. Index 0 is 0.0,
     * so a lookup at 1/2" returns zero rather than a dimension.
     */
    val BW3DElbow90DegreeCenterToEndInch = doubleArrayOf(0.0, 2.25, 3.00, 3.75, 4.50, 6.00, 7.50, 9.00, 10.50,
        12.00, 15.00, 18.00, 24.00, 30.00, 36.00, 42.00, 48.00, 54.00, 60.00, 66.00, 72.00, 78.00, 84.00, 90.00,
        96.00, 102.00, 108.00, 114.00, 120.00, 126.00, 132.00, 138.00, 144.00)
    /**
     * This is the millimetre form of the 3D 90° table, with the same leading 0.0 at 1/2". For
     * example, 2" gives 6.00 in and 152 mm.
     */
    val BW3DElbow90DegreeCenterToEndMM = doubleArrayOf(0.0, 57.0, 76.0, 95.0, 114.0, 152.0, 190.0, 229.0, 267.0,
        305.0, 381.0, 457.0, 610.0, 762.0, 914.0, 1067.0, 1219.0, 1372.0, 1524.0, 1676.0, 1829.0, 1981.0, 2134.0,
        2286.0, 2438.0, 2591.0, 2743.0, 2896.0, 3048.0, 3200.0, 3353.0, 3505.0, 3658.0)
    /**
     * This table keeps the leading 0.0 at index 0 like the other 3D tables, so lookups must treat
     * zero as no value.
     */
    val BW3DElbow45DegreeCenterToEndInch = doubleArrayOf(0.0, 0.94, 1.25, 1.56, 1.88, 2.50, 3.12, 3.75, 4.38,
        5.00, 6.25, 7.50, 10.00, 12.50, 15.00, 17.50, 20.00, 22.50, 25.00, 27.50, 30.00, 32.31, 34.81, 37.25,
        39.75, 42.25, 44.75, 47.25, 49.75, 52.19, 54.69, 57.12, 59.62)
    /**
     * This is the millimetre counterpart of the 3D 45° inch table. Both tables have 33 entries in
     * BWNPDListFractions order.
     */
    val BW3DElbow45DegreeCenterToEndMM = doubleArrayOf(0.0, 24.0, 32.0, 40.0, 48.0, 64.0, 79.0, 95.0, 111.0,
        127.0, 159.0, 190.0, 254.0, 318.0, 381.0, 445.0, 508.0, 572.0, 635.0, 699.0, 762.0, 821.0, 884.0, 946.0,
        1010.0, 1073.0, 1137.0, 1200.0, 1264.0, 1326.0, 1389.0, 1451.0, 1514.0)

    /**
     * The 34 ascending integers are the column index for FOD. A value found at position i here
     * selects position i in an FOD row.
     */
    val POD = intArrayOf(22, 27, 34, 48, 60, 90, 114, 168, 220, 274, 324, 356, 406, 458, 508, 610, 660, 711, 762, 813, 864, 914, 965, 1016, 1067, 1118, 1168, 1219, 1270, 1321, 1372, 1422, 1473, 1524)

    /**
     * There are five rows of integers, each read by the same column index as POD. The last row
     * ends in zeros, and a lookup landing there gets 0 rather than a dimension.
     */
    val FOD = arrayOf(
        intArrayOf(90, 100, 110, 125, 150, 190, 230, 280, 345, 405, 485, 535, 595, 635, 700, 815, 870, 925, 985, 1060, 1110, 1170, 1240, 1290, 1345, 1405, 1455, 1510, 1570, 1625, 1685, 1745, 1805, 1855),
        intArrayOf(95, 115, 125, 155, 165, 210, 255, 320, 380, 445, 520, 585, 650, 710, 775, 915, 970, 1035, 1090, 1150, 1205, 1270, 1170, 1240, 1290, 1355, 1415, 1465, 1530, 1580, 1660, 1710, 1760, 1810),
        intArrayOf(95, 115, 125, 155, 165, 210, 255, 320, 380, 445, 520, 585, 650, 710, 775, 915, 970, 1035, 1090, 1150, 1205, 1270, 1205, 1270, 1320, 1385, 1440, 1510, 1570, 1620, 1700, 1755, 1805, 1885),
        intArrayOf(95, 115, 125, 155, 165, 210, 275, 355, 420, 510, 560, 605, 685, 745, 815, 940, 1015, 1075, 1130, 1195, 1245, 1315, 1270, 1320, 1405, 1455, 1510, 1595, 1670, 1720, 1780, 1855, 1905, 1995),
        intArrayOf(120, 130, 150, 180, 215, 240, 290, 380, 470, 545, 610, 640, 705, 785, 855, 1040, 1085, 1170, 1230, 1315, 1395, 1460, 1460, 1510, 1560, 1650, 1650, 1735, 1785, 0, 0, 0, 0, 0, 0)
    )

    /**
     * The 17 strings are shown as choices. The position of the chosen string is the index into
     * WJQFVF.
     */
    val WJQFM = arrayOf(
        "API 5L Seamless", "API 5L ERW", "API 5L EFW", "API 5L FBW", "A53 Seamless",
        "A53 ERW", "A53\tFBW", "A106 Seamless", "A134 EFW", "A135 ERW", "A139 EFW",
        "A333 Seamless", "A333 ERW", "A369 Seamless", "A312 Seamless", "A312 EFW-Double Seam", "A312 EFW-Single Seam"
    )

    /**
     * Both rows have nine entries. Entry j of the second row pairs with label j of the first row,
     * so the rows must stay the same length.
     */
    val SWFlangeDim = arrayOf(
        arrayOf("Outside Diameter of Flange : 0", "Diameter of Bolt Circle : W", "Diameter of Bolt Holes : Inch", "Number of Bolts", "Diameter of Bolts : Inch", "Minimum Flange Thickness : tf", "Length Through Hub : Y", "Minimum Bore : B", "Diameter of Hub : X"),
        arrayOf("a", "b", "c", "d", "e", "f", "g", "h", "i")
    )

    /**
     * There are 17 values, one per WJQFM entry in the same order. For example, "A53 ERW" at index
     * 5 pairs with 0.85.
     */
    val WJQFVF = doubleArrayOf(1.0, 0.85, 0.95, 0.6, 1.0, 0.85, 0.6, 1.0, 0.85, 0.85, 0.8, 1.0, 0.85, 1.0, 1.0, 0.85, 0.8)

    /**
     * There are six ascending integers. CYFS and CYAS each hold six values, and position i here
     * selects position i in both.
     */
    val CYTS = intArrayOf(482, 510, 538, 566, 593, 621)

    /**
     * These are the six values read at the same index as CYTS. They rise from 0.4 and hold at 0.7
     * from the third entry on.
     */
    val CYFS = doubleArrayOf(0.4, 0.5, 0.7, 0.7, 0.7, 0.7)

    /**
     * These are the six values read at the same index as CYTS. They stay at 0.4 for the first four
     * entries, then step to 0.5 and 0.7.
     */
    val CYAS = doubleArrayOf(0.4, 0.4, 0.4, 0.4, 0.5, 0.7)

    /**
     * The five entries use the same 2 and 7 values that getFValue returns for a raised face.
     */
    val RAISED_FACE = intArrayOf(2, 2, 7, 7, 7)

    /**
     * The comparisons are exact and case-sensitive, so any face type other than the three literals
     * returns 0.0.
     */
    fun getFValue(rating: String, facetype: String): Double {
        // A raised face splits on the rating string: "150" or "300" gives 2.0, and any other
        // rating, for example "600", gives 7.0. The rating is not consulted for the other face
        // types.
        if (facetype == "Raised Face") return if (rating == "150" || rating == "300") 2.0 else 7.0
        else if (facetype == "Flat Face") return 0.0
        else if (facetype == "Tongue and Groove") return 3.5
        // This line is reached for an unrecognised face type, such as a lower-case "flat face",
        // and gives the same 0.0 as "Flat Face".
        return 0.0
    }

    /**
     * npd is checked first, and tf matters only when npd is above 24. For example, npd 30 with tf
     * 60 fails the first four tests and returns 8.0.
     */
    fun getPTFT(npd: Double, tf: Double): Double {
        // Bounds are inclusive: npd 18 gives 3.0 and npd 24 gives 5.0, whatever tf is.
        if (npd <= 18) return 3.0
        else if (npd <= 24) return 5.0
        else if (tf <= 25) return 3.0
        else if (tf <= 50) return 5.0
        else if (tf <= 75) return 8.0
        // This line is reached when npd is above 24 and tf is above 75. It is also reached when a
        // NaN input makes every comparison false.
        return 10.0
    }

    // THICKNESS_CHART : 2D String array (27 rows x 25 cols)
    val THICKNESS_CHART = arrayOf(
        arrayOf("_id", "nps", "ns", "pod", "S10", "S20", "S30", "STD", "S40", "S60", "XS", "S80", "S100", "S120", "S140", "S160", "XXS", "5ST", "5SW", "10ST", "10SW", "40ST", "40SW", "80ST", "80SW"),
        arrayOf("4", "1/2", "15", "21.34", "2.11", "NA", "2.41", "2.77", "2.77", "NA", "3.73", "3.73", "NA", "NA", "NA", "4.77", "7.47", "1.65", "0.8", "2.11", "1", "2.77", "1.27", "3.73", "1.62"),
        arrayOf("5", "3/4", "20", "26.67", "2.11", "NA", "2.41", "2.87", "2.87", "NA", "3.91", "3.91", "NA", "NA", "NA", "5.56", "7.82", "1.65", "1.02", "2.11", "1.28", "2.87", "1.69", "3.91", "2.2"),
        arrayOf("6", "1", "25", "33.4", "2.77", "NA", "2.9", "3.38", "3.38", "NA", "4.55", "4.55", "NA", "NA", "NA", "6.35", "9.09", "1.65", "1.29", "2.77", "2.09", "3.38", "2.5", "4.55", "3.24"),
        arrayOf("8", "1 1/2", "40", "48.26", "2.77", "NA", "3.18", "3.68", "3.68", "NA", "5.08", "5.08", "NA", "NA", "NA", "7.14", "10.16", "1.65", "1.9", "2.77", "3.11", "3.68", "4.05", "5.08", "5.41"),
        arrayOf("9", "2", "50", "60.32", "2.77", "NA", "3.18", "3.91", "3.91", "NA", "5.54", "5.54", "NA", "NA", "NA", "8.74", "11.07", "1.65", "2.39", "2.77", "3.93", "3.91", "5.44", "5.54", "7.48"),
        arrayOf("10", "2 1/2", "65", "73.02", "3.05", "NA", "4.78", "5.16", "5.16", "NA", "7.01", "7.01", "NA", "NA", "NA", "9.52", "14.02", "2.11", "3.69", "3.05", "5.26", "5.16", "8.63", "7.01", "11.41"),
        arrayOf("11", "3", "80", "88.9", "3.05", "NA", "4.78", "5.49", "5.49", "NA", "7.62", "7.62", "NA", "NA", "NA", "11.12", "15.24", "2.11", "4.52", "3.05", "6.46", "5.49", "11.29", "7.62", "15.27"),
        arrayOf("13", "4", "100", "114.3", "3.05", "NA", "4.78", "6.02", "6.02", "NA", "8.56", "8.56", "NA", "11.12", "NA", "13.49", "17.12", "2.11", "5.84", "3.05", "8.37", "6.02", "16.08", "8.56", "22.32"),
        arrayOf("14", "5", "125", "141.3", "3.4", "NA", "NA", "6.55", "6.55", "NA", "9.52", "9.52", "NA", "12.7", "NA", "15.87", "19.05", "2.77", "9.46", "3.4", "11.56", "6.55", "21.77", "9.53", "30.97"),
        arrayOf("15", "6", "150", "168.3", "3.4", "NA", "NA", "7.11", "7.11", "NA", "10.97", "10.97", "NA", "14.27", "NA", "18.26", "21.95", "2.77", "11.31", "3.4", "13.83", "7.11", "28.26", "10.97", "42.56"),
        arrayOf("16", "8", "200", "219.1", "3.76", "6.35", "7.04", "8.18", "8.18", "10.31", "12.7", "12.7", "15.08", "18.26", "20.63", "23.01", "22.22", "2.77", "14.78", "3.76", "19.97", "8.18", "42.55", "12.7", "64.64"),
        arrayOf("17", "10", "250", "273", "4.19", "6.35", "7.8", "9.27", "9.27", "12.7", "12.7", "15.08", "18.26", "21.44", "25.4", "28.57", "25.4", "3.4", "22.61", "4.19", "27.79", "9.27", "60.31", "12.7", "81.56"),
        arrayOf("18", "12", "300", "323.9", "4.57", "6.35", "8.38", "9.52", "10.31", "14.27", "12.7", "17.47", "21.44", "25.4", "28.57", "33.32", "25.4", "3.96", "31.25", "4.57", "35.99", "9.53", "73.88", "12.7", "97.47"),
        arrayOf("19", "14", "350", "355.6", "6.35", "7.92", "9.53", "9.52", "11.12", "15.09", "12.7", "19.05", "23.82", "27.79", "31.75", "35.71", "NA", "3.96", "34.34", "4.78", "41.36", "9.53", "81.33", "12.7", "107.4"),
        arrayOf("20", "16", "400", "406.4", "6.35", "7.92", "9.53", "9.52", "12.7", "16.66", "12.7", "21.44", "26.19", "30.96", "36.52", "40.49", "NA", "4.19", "41.56", "4.78", "47.34", "9.53", "93.27", "12.7", "123.31"),
        arrayOf("21", "18", "450", "457.2", "6.35", "7.92", "11.13", "9.52", "14.27", "19.05", "12.7", "23.82", "29.36", "34.92", "39.67", "45.24", "NA", "4.19", "46.79", "4.78", "53.31", "9.53", "NA", "12.7", "NA"),
        arrayOf("22", "20", "500", "508", "6.35", "9.53", "12.7", "9.52", "15.08", "20.62", "12.7", "26.19", "32.54", "38.1", "44.45", "50.01", "NA", "4.78", "59.32", "5.54", "68.65", "9.53", "117.15", "12.7", "155.13"),
        arrayOf("23", "22", "550", "558.8", "6.35", "9.53", "12.7", "9.52", "15.87", "22.22", "12.7", "28.57", "34.92", "41.27", "47.62", "53.97", "NA", "4.78", "65.33", "5.54", "75.62", "NA", "NA", "NA", "NA"),
        arrayOf("24", "24", "600", "609.6", "6.35", "9.53", "12.7", "9.52", "17.47", "24.61", "12.7", "30.96", "38.89", "46.02", "52.37", "59.54", "NA", "5.54", "82.58", "6.35", "94.53", "9.53", "141.12", "12.7", "187.07"),
        arrayOf("25", "26", "650", "660.4", "7.92", "12.7", "NA", "9.52", "NA", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("26", "28", "700", "711.2", "7.92", "12.7", "15.88", "9.52", "NA", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("27", "30", "750", "762", "7.92", "12.7", "15.88", "9.52", "NA", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "6.35", "118.34", "7.92", "147.29", "NA", "NA", "NA", "NA"),
        arrayOf("28", "32", "800", "812.8", "7.92", "12.7", "15.88", "9.52", "17.47", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("29", "34", "850", "863.6", "7.92", "12.7", "15.88", "9.52", "17.47", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("30", "36", "900", "914.4", "7.92", "12.7", "15.88", "9.52", "19.05", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("31", "40", "1000", "1016", "NA", "NA", "NA", "9.53", "NA", "NA", "12.7", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA")
    )

    val KSI_CHART_313 = arrayOf(
        arrayOf("_id", "Material", "Steel_Type", "min_temp", "Tensile_Stress", "Yield_Stress",
            "F100", "F200", "F300", "F400", "F500", "F600", "F650", "F700", "F750", "F800", "F850",
            "F900", "F950", "F1000", "F1050", "F1100", "F1150", "F1200", "F1250", "F1300", "F1350", "F1400", "F1450", "F1500"),
        arrayOf("1", "ASTM A53 Grade A", "Ferritic", "NA", "48", "30", "16", "16", "16", "16", "16", "14.8", "14.5", "14.4", "10.7", "9.3", "7.9", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("2", "ASTM A106 Grade A", "Ferritic", "NA", "48", "30", "16", "16", "16", "16", "16", "14.8", "14.5", "14.4", "10.7", "9.3", "7.9", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("3", "API 5L Grade A", "Ferritic", "NA", "48", "30", "16", "16", "16", "16", "16", "14.8", "14.5", "14.4", "10.7", "9.3", "7.9", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("4", "ASTM A53 Grade B", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17", "16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("5", "ASTM A106 Grade B", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17", "16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("6", "ASTM A333 Grade 6", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17", "16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("7", "API 5L Grade B", "Ferritic", "NA", "60", "35", "20", "20", "20", "20", "18.9", "17.3", "17", "16.5", "13", "10.8", "8.7", "6.5", "4.5", "2.5", "1.6", "1", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("8", "ASTM A333 Grade 9", "Ferritic", "-100", "63", "46", "21", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA"),
        arrayOf("9", "ASTM A312 TP 304", "Austenitic", "-425", "75", "30", "20", "20", "20", "18.7", "17.5", "16.4", "16.2", "16", "15.6", "15.2", "14.9", "14.6", "14.4", "13.8", "12.2", "9.7", "7.7", "6", "4.7", "3.7", "2.9", "2.3", "1.8", "1.4"),
        arrayOf("10", "ASTM A312 TP 304L", "Austenitic", "NA", "70", "25", "16.7", "16.7", "16.7", "15.8", "14.8", "14", "13.7", "13.5", "13.3", "13", "12.8", "11.9", "9.9", "7.8", "6.3", "5.1", "4", "3.2", "2.6", "2.1", "1.7", "1.1", "1", "0.9"),
        arrayOf("11", "ASTM A312 TP 304H", "Austenitic", "-325", "75", "30", "20", "20", "20", "18.7", "17.5", "16.4", "16.2", "16", "15.6", "15.2", "14.9", "14.6", "14.4", "13.8", "12.2", "9.7", "7.7", "6", "4.7", "3.7", "2.9", "2.3", "1.8", "1.4"),
        arrayOf("12", "ASTM A312 TP 316", "Austenitic", "-425", "75", "30", "20", "20", "20", "19.3", "17.9", "17", "16.7", "16.3", "16.1", "15.9", "15.7", "15.5", "15.4", "15.3", "14.5", "12.4", "9.8", "7.4", "5.5", "4.1", "3.1", "2.3", "1.7", "1.3"),
        arrayOf("13", "ASTM A312 TP 316L", "Austenitic", "-425", "70", "25", "16.7", "16.7", "16.7", "15.5", "14.4", "13.5", "13.2", "12.9", "12.6", "12.4", "12.1", "11.8", "11.5", "11.2", "10.8", "10.2", "8.8", "6.4", "4.7", "3.5", "2.5", "1.8", "1.3", "1"),
        arrayOf("14", "ASTM A312 TP 316H", "Austenitic", "-325", "75", "30", "20", "20", "20", "19.3", "17.9", "17", "16.7", "16.3", "16.1", "15.9", "15.7", "15.5", "15.4", "15.3", "14.5", "12.4", "9.8", "7.4", "5.5", "4.1", "3.1", "2.3", "1.7", "1.3"),
        arrayOf("15", "ASTM A312 TP 317", "Austenitic", "-325", "75", "30", "20", "20", "20", "19.3", "17.9", "17", "16.7", "16.3", "16.1", "15.9", "15.7", "15.5", "15.4", "15.3", "14.5", "12.4", "9.8", "7.4", "5.5", "4.1", "3.1", "2.3", "1.7", "1.3"),
        arrayOf("16", "ASTM A312 TP347", "Austenitic", "-425", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19", "18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "12.1", "9.1", "6.1", "4.4", "3.3", "2.2", "1.5", "1.2", "0.9", "0.8"),
        arrayOf("17", "ASTM A312 TP348", "Austenitic", "-325", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19", "18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "12.1", "9.1", "6.1", "4.4", "3.3", "2.2", "1.5", "1.2", "0.9", "0.8"),
        arrayOf("18", "ASTM A312 TP347H", "Austenitic", "-325", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19", "18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "17.1", "14.2", "10.5", "7.9", "5.9", "4.4", "3.2", "2.5", "1.8", "1.3"),
        arrayOf("19", "ASTM A312 TP348H", "Austenitic", "-325", "75", "30", "20", "20", "20", "20", "19.9", "19.3", "19", "18.6", "18.5", "18.4", "18.2", "18.1", "18.1", "18", "17.1", "14.2", "10.5", "7.9", "5.9", "4.4", "3.2", "2.5", "1.8", "1.3")
    )

    // Fitters calculator take-outs. Each table is in the order of the list named beside it; a 0
    // marks a size the standard does not give, which the calculator reports as not found.
    private fun inches(mm: DoubleArray) = DoubleArray(mm.size) { Math.round(mm[it] / 25.4 * 100) / 100.0 }

    /**
     * There are 33 labels in the same order as BWNPDListFractions and the butt-weld elbow tables.
     * Index i here addresses index i in each of those tables.
     */
    val BWLRElbowNPDList = arrayOf("1/2\" | DN15", "3/4\" | DN20", "1\" | DN25", "1-1/4\" | DN32", "1-1/2\" | DN40",
        "2\" | DN50", "2-1/2\" | DN65", "3\" | DN80", "3-1/2\" | DN90", "4\" | DN100", "5\" | DN125", "6\" | DN150",
        "8\" | DN200", "10\" | DN250", "12\" | DN300", "14\" | DN350", "16\" | DN400", "18\" | DN450", "20\" | DN500",
        "22\" | DN550", "24\" | DN600", "26\" | DN650", "28\" | DN700", "30\" | DN750", "32\" | DN800", "34\" | DN850",
        "36\" | DN900", "38\" | DN950", "40\" | DN1000", "42\" | DN1050", "44\" | DN1100", "46\" | DN1150", "48\" | DN1200")
    /**
     * This is the same array instance as BWLRElbowNPDList, not a copy.
     */
    val bw3DElbowNPDList = BWLRElbowNPDList
    /**
     * This alias shares the BWLRElbowNPDList instance. Its order also drives
     * swCrossCenterToSocketMM.
     */
    val BWStraightTeeCrossNPDList = BWLRElbowNPDList
    /**
     * This alias shares the BWLRElbowNPDList instance, so pipe lookups by index match pipeODMM and
     * pipeODInch.
     */
    val pipeNPDList = BWLRElbowNPDList
    /**
     * This is the same array instance as elbowODMM, so the pipe and elbow outside diameters cannot
     * diverge.
     */
    val pipeODMM = elbowODMM
    /**
     * The 33 outside diameters in inches are typed in rather than derived from pipeODMM. For
     * example, index 5 (2") holds 2.375 in against 60.3 mm.
     */
    val pipeODInch = doubleArrayOf(0.840, 1.050, 1.315, 1.660, 1.900, 2.375, 2.875, 3.500, 4.000, 4.500, 5.563, 6.625,
        8.625, 10.750, 12.750, 14.0, 16.0, 18.0, 20.0, 22.0, 24.0, 26.0, 28.0, 30.0, 32.0, 34.0, 36.0, 38.0, 40.0, 42.0,
        44.0, 46.0, 48.0)
    /**
     * The copy drops index 0, so there are 32 labels starting at 3/4", and BWReducersLengthMM
     * index 0 belongs to 3/4".
     */
    val BWReducersNPDList = BWLRElbowNPDList.copyOfRange(1, BWLRElbowNPDList.size)
    /**
     * There are 32 lengths, one per BWReducersNPDList label. For example, 3/4" gives 38 mm and 48"
     * gives 711 mm.
     */
    val BWReducersLengthMM = doubleArrayOf(38.0, 51.0, 51.0, 64.0, 76.0, 89.0, 89.0, 102.0, 102.0, 127.0, 140.0, 152.0,
        178.0, 203.0, 330.0, 356.0, 381.0, 508.0, 508.0, 508.0, 610.0, 610.0, 610.0, 610.0, 610.0, 610.0, 610.0, 610.0,
        610.0, 610.0, 711.0, 711.0)
    /**
     * inches() divides by 25.4 and rounds to two decimals with Math.round. For example, 38 mm
     * gives 1.496, then 149.6, rounded to 150, giving 1.50 in. A 0.0 entry stays 0.0.
     */
    val BWReducersLengthInch = inches(BWReducersLengthMM)
    // Lap-joint stub ends, long pattern (ASME B16.9), by BWLRElbowNPDList.
    val LJSELengthMM = doubleArrayOf(76.0, 76.0, 102.0, 102.0, 102.0, 152.0, 152.0, 152.0, 152.0, 152.0, 203.0, 203.0,
        203.0, 254.0, 254.0, 305.0, 305.0, 305.0, 305.0, 305.0, 305.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
        0.0, 0.0)
    /**
     * Index 0 is the run and index 1 is the outlet, matching the first index of the straight and
     * reducing tee tables.
     */
    val teeParts = arrayOf("Run (C)", "Outlet (M)")
    // [run or outlet][size], from the tee weight calculator: from 42" on the outlet (M) is shorter than the run (C).
    val BWStraightTeeCrossCenterToEndMM = arrayOf(BWTeeWeightCalculator.equalTeeRun, BWTeeWeightCalculator.equalTeeOutlet)
    /**
     * Each inch row is converted from the matching millimetre row when the object is built. These
     * are new arrays, so later writes to the calculator's rows do not reach them.
     */
    val BWStraightTeeCrossCenterToEndInch = arrayOf(inches(BWStraightTeeCrossCenterToEndMM[0]), inches(BWStraightTeeCrossCenterToEndMM[1]))
    /**
     * There are 21 labels, each written as run size x outlet size. Index i pairs with column i of
     * both rows of bwReducingTeeMM.
     */
    val BWReducingTeeCrossNPDList = arrayOf("2\" x 1-1/2\"", "2\" x 1-1/4\"", "2\" x 1\"", "2\" x 3/4\"",
        "3\" x 2-1/2\"", "3\" x 2\"", "3\" x 1-1/2\"", "4\" x 3\"", "4\" x 2-1/2\"", "4\" x 2\"", "4\" x 1-1/2\"",
        "6\" x 5\"", "6\" x 4\"", "6\" x 3\"", "8\" x 6\"", "8\" x 5\"", "8\" x 4\"", "10\" x 8\"", "10\" x 6\"",
        "12\" x 10\"", "12\" x 8\"")
    /**
     * Row 0 holds run (C) and row 1 holds outlet (M), following teeParts. The run value repeats
     * for every outlet of one run size, for example 105 mm for all 4" entries.
     */
    private val bwReducingTeeMM = arrayOf(
        doubleArrayOf(64.0, 64.0, 64.0, 64.0, 86.0, 86.0, 86.0, 105.0, 105.0, 105.0, 105.0, 143.0, 143.0, 143.0, 178.0,
            178.0, 178.0, 216.0, 216.0, 254.0, 254.0),
        doubleArrayOf(60.0, 57.0, 51.0, 44.0, 83.0, 76.0, 73.0, 98.0, 95.0, 89.0, 86.0, 137.0, 130.0, 124.0, 168.0,
            162.0, 156.0, 203.0, 194.0, 241.0, 229.0))
    /**
     * This public name refers to the private array itself, not a copy. For example, "4\" x 2\"" at
     * index 9 gives run 105 mm and outlet 89 mm.
     */
    val BWReducingTeeCrossCenterToEndMM = bwReducingTeeMM
    /**
     * The run and outlet rows are each rounded through inches(). For example, 105 mm gives 4.13 in
     * and 89 mm gives 3.50 in.
     */
    val BWReducingTeeCrossCenterToEndInch = arrayOf(inches(bwReducingTeeMM[0]), inches(bwReducingTeeMM[1]))

    // Socket-weld and threaded fittings, Class 3000 (ASME B16.11), and NPT thread engagement L2.
    val swElbowNPDList = arrayOf("1/8\" | DN6", "1/4\" | DN8", "3/8\" | DN10", "1/2\" | DN15", "3/4\" | DN20",
        "1\" | DN25", "1-1/4\" | DN32", "1-1/2\" | DN40", "2\" | DN50", "2-1/2\" | DN65", "3\" | DN80", "4\" | DN100")
    /**
     * This alias shares the swElbowNPDList instance, so tee lookups use the elbow's 12-size order.
     */
    val swTeeCrossNPDList = swElbowNPDList
    /**
     * This alias shares the same 12-label instance, so index i matches SWFCDOSToDOSMM.
     */
    val swFullCouplingNPDList = swElbowNPDList
    /**
     * This alias shares the same 12-label instance, read with THFCLengthMM and THL2MM.
     */
    val thFullCouplingNPDList = swElbowNPDList
    /**
     * The 12 values follow swElbowNPDList. For example, 1/2" at index 3 gives 15.5 mm.
     */
    val swElbowTeeCenterToSocketMM = doubleArrayOf(11.0, 11.0, 13.5, 15.5, 19.5, 22.5, 27.0, 32.0, 38.0, 41.0, 57.0, 66.5)
    /**
     * The 12 values also follow swElbowNPDList. For example, 2" at index 8 gives 25 mm.
     */
    val swElbow45CenterToSocketMM = doubleArrayOf(8.0, 8.0, 8.0, 11.0, 13.0, 14.0, 17.0, 20.0, 25.0, 28.0, 32.0, 41.0)
    // The elbow and tee figures by BWStraightTeeCrossNPDList, which the socket-weld cross key offers.
    val swCrossCenterToSocketMM = DoubleArray(BWStraightTeeCrossNPDList.size) {
        // indexOf matches the whole label text, so spacing and the DN part must agree exactly.
        // "1/2\" | DN15" is found at socket-weld index 3 and gets 15.5 mm. "3-1/2\"" and every
        // size above 4" are absent and get 0.0.
        swElbowNPDList.indexOf(BWStraightTeeCrossNPDList[it]).let { i -> if (i < 0) 0.0 else swElbowTeeCenterToSocketMM[i] }
    }
    /**
     * There are 12 values in swElbowNPDList order. For example, 1/2" at index 3 gives 9.5 mm.
     */
    val SWFCDOSToDOSMM = doubleArrayOf(6.5, 6.5, 6.5, 9.5, 9.5, 12.5, 12.5, 12.5, 12.5, 16.0, 16.0, 16.0)
    /**
     * This is rounded through inches(). For example, 6.5 mm gives 0.2559, then 25.59, rounded to
     * 26, giving 0.26 in.
     */
    val SWFCDOSToDOSInch = inches(SWFCDOSToDOSMM)
    /**
     * There are 12 threaded center-to-end values in swElbowNPDList order. For example, 1/2" gives
     * 33 mm.
     */
    val thElbowTeeCenterToEndMM = doubleArrayOf(21.0, 25.0, 28.0, 33.0, 38.0, 44.0, 51.0, 60.0, 64.0, 83.0, 95.0, 114.0)
    /**
     * This is the 45° threaded counterpart, in the same 12-size order.
     */
    val thElbow45CenterToEndMM = doubleArrayOf(17.0, 19.0, 22.0, 25.0, 28.0, 33.0, 35.0, 43.0, 44.0, 52.0, 64.0, 79.0)
    /**
     * There are 12 threaded full-coupling lengths, read by thFullCouplingNPDList.
     */
    val THFCLengthMM = doubleArrayOf(32.0, 35.0, 38.0, 48.0, 51.0, 60.0, 67.0, 79.0, 86.0, 92.0, 108.0, 121.0)
    /**
     * This is rounded through inches(). For example, 32 mm gives 1.2598, then 125.98, rounded to
     * 126, giving 1.26 in.
     */
    val THFCLengthInch = inches(THFCLengthMM)
    /**
     * The 12 engagement values in mm are read by thFullCouplingNPDList.
     */
    val THL2MM = doubleArrayOf(6.7, 10.2, 10.4, 13.6, 13.9, 17.3, 18.0, 18.4, 19.2, 28.9, 30.5, 33.0)
    /**
     * These values are typed in to four decimals rather than produced by inches(), so they keep
     * more precision than the other inch tables. For example, 0.2639 × 25.4 ≈ 6.7 mm. Edits to
     * THL2MM are not carried over here.
     */
    val THL2Inch = doubleArrayOf(0.2639, 0.4018, 0.4078, 0.5337, 0.5457, 0.6828, 0.7068, 0.7235, 0.7565, 1.1375, 1.2000, 1.3000)

    // Nipples: concentric swage nipples (MSS SP-95) and close threaded nipples, by swNippleNPDList.
    val swNippleNPDList = arrayOf("1/4\" | DN8", "3/8\" | DN10", "1/2\" | DN15", "3/4\" | DN20", "1\" | DN25",
        "1-1/4\" | DN32", "1-1/2\" | DN40", "2\" | DN50", "2-1/2\" | DN65", "3\" | DN80", "4\" | DN100", "5\" | DN125",
        "6\" | DN150", "8\" | DN200")
    /**
     * There are 14 lengths in swNippleNPDList order. For example, 1/4" at index 0 gives 51 mm.
     */
    val SWNPLengthMM = doubleArrayOf(51.0, 51.0, 64.0, 76.0, 89.0, 102.0, 114.0, 165.0, 178.0, 203.0, 229.0, 279.0,
        305.0, 330.0)
    /**
     * This is rounded through inches(). For example, 51 mm gives 2.0079, then 200.79, rounded to
     * 201, giving 2.01 in.
     */
    val SWNPLengthInch = inches(SWNPLengthMM)
    /**
     * There are 14 entries in swNippleNPDList order. The last three, for 5", 6" and 8", are 0.0.
     */
    val closeNippleLengthMM = doubleArrayOf(22.2, 25.4, 28.6, 34.9, 38.1, 41.3, 44.5, 50.8, 63.5, 66.7, 73.0, 0.0, 0.0, 0.0)

    // Class 150 flanges (ASME B16.5), length through hub, by flangeNPDList. Socket-weld flanges
    // of Class 150 stop at 3".
    val flangeNPDList = BWLRElbowNPDList.copyOfRange(0, 21).filter { !it.startsWith("22") }.toTypedArray()
    /**
     * flangeNPDList takes the first 21 elbow labels, 1/2" through 24", and drops the one starting
     * with "22", which leaves 20 labels. Each of the three flange tables here has 20 values in
     * that order.
     */
    val weldNeckFlangeLengthMM = doubleArrayOf(48.0, 52.0, 56.0, 57.0, 62.0, 64.0, 70.0, 70.0, 71.0, 76.0, 89.0, 89.0,
        102.0, 102.0, 114.0, 127.0, 127.0, 140.0, 144.0, 152.0)
    /**
     * This table also has 20 values in flangeNPDList order. For example, 1/2" gives 16 mm and 24"
     * gives 83 mm.
     */
    val threadedFlangeLengthMM = doubleArrayOf(16.0, 16.0, 17.0, 21.0, 22.0, 25.0, 29.0, 30.0, 32.0, 33.0, 36.0, 40.0,
        44.0, 49.0, 56.0, 57.0, 64.0, 68.0, 73.0, 83.0)
    /**
     * The first eight values, 1/2" through 3", equal the threaded-flange figures. From 3-1/2" at
     * index 8 on, every entry is 0.0.
     */
    val socketWeldFlangeLengthMM = doubleArrayOf(16.0, 16.0, 17.0, 21.0, 22.0, 25.0, 29.0, 30.0, 0.0, 0.0, 0.0, 0.0,
        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

    /**
     * There are five labels, and steelDensity holds one value per label at the same index. For
     * example, "Duplex 2205" at index 3 pairs with 7805.0.
     */
    val steelDensitySpinner = arrayOf("Carbon Steel", "Stainless Steel 304", "Stainless Steel 316", "Duplex 2205",
        "Grey Cast Iron")
    // kg/m3, by steelDensitySpinner.
    val steelDensity = doubleArrayOf(7850.0, 7930.0, 7980.0, 7805.0, 7200.0)
    // Inches, by R.array.inch_fractions.
    val inchFractions = DoubleArray(15) { (it + 1) / 16.0 }
}
