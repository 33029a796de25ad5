/*
 * Holds the mutable selection state for a quick fitting-dimension lookup: chosen sizes, ratings,
 * table names, query strings, column offsets and counts, status flags, and a header image with
 * label placements. setupFittingData maps a fitting position from 0 to 6 onto one of three
 * configurations. For that configuration it writes table names, column offsets and counts, usually
 * a rating, and the placement arrays into the shared DimImageData. The size and flange rating
 * setters normalise raw spinner text before storing it. The query strings, status flags and
 * dimension arrays are never written by this class and start empty, false or null.
 */
package `in`.co.obtato.piping.dimensions.quick

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimImageData

class QDimModel(var activity: MainActivity) {

    var largeSizeColumnName = "npd1"
    var smallSizeColumnName = "npd2"
    var sizeTag = ""
    var hasReducingSize = false
    var selectedFittingIndex = 0
    /**
     * All three table names start as the same placeholder; setupFittingData replaces
     * fittingsDBTable and flangeDBTable on every matched position, but reducingFittingDBTable only
     * for position 0, so it keeps that value after switching to positions 1 to 6.
     */
    var fittingsDBTable = "dbtable"
    var flangeDBTable = "dbtable"
    var reducingFittingDBTable = "dbtable"
    var fittingQuery = ""
    var reducingFittingQuery = ""
    var flangeQuery = ""
    /**
     * The offsets and counts stay zero until setupFittingData runs; positions 1 to 6 reset the
     * reducing-fitting pair to zero.
     */
    var flangeDBCOffset = 0
    var redFitDBCOffset = 0
    var fitDBCOffset = 0
    var nOfFlangeDC = 0
    var nOfRedFitDC = 0
    var nOfFitDC = 0
    var dbOperationSuccess = false
    var dataFound = false
    var fittingDataLoaded = false
    var reducingSizeArray: MutableList<String> = ArrayList()
    var smallSizeSpinnerLoaded = false
    var spec = ""
    /**
     * A Kotlin property initializer fills the backing field directly, so this default skips the
     * setter; values assigned later pass through it, e.g. "DN15" becomes "15" and "3/4\"" becomes
     * "3/4".
     */
    var largeSize = "1/2"
        set(spinnerSize) {
            // A "DN" prefix is stripped from the raw value; otherwise a trailing inch mark is stripped
            val removeLastChar =
                if (spinnerSize.endsWith("\"")) spinnerSize.removeSuffix("\"") else spinnerSize
            val result =
                if (spinnerSize.startsWith("DN")) spinnerSize.removePrefix("DN") else removeLastChar
            field = result
        }
    var smallSize = "1/8"
        set(spinnerSize) {
            // A "DN" prefix is stripped from the raw value; otherwise a trailing inch mark is stripped
            val removeLastChar =
                if (spinnerSize.endsWith("\"")) spinnerSize.removeSuffix("\"") else spinnerSize
            val result =
                if (spinnerSize.startsWith("DN")) spinnerSize.removePrefix("DN") else removeLastChar
            field = result
        }
    /**
     * The initializer skips the setter; assigned values lose one trailing "#", e.g. "300#" becomes
     * "300", and a value without "#" is stored unchanged.
     */
    var flangeRating = "150"
        set(spinnerRating) {
            field = if (spinnerRating.endsWith("#")) spinnerRating.removeSuffix("#") else spinnerRating
        }
    /**
     * Positions 1 to 6 overwrite this, and position 0 leaves it as is, so after position 0 it
     * holds either this default or the rating from the last other position chosen.
     */
    var fittingRating = "2000"

    var dimensionInch: Array<String?>? = null
    var dimensionMM: Array<String?>? = null

    var noDimensions: Array<String?>? = null
    /**
     * setupFittingData mutates this one instance in place rather than replacing it, so any holder
     * of the reference sees the new image and placements.
     */
    var dimImageData = DimImageData()

    /**
     * Within a family the four placement arrays have equal length, 20 for bw and 11 for sw and th,
     * so entries at the same index line up; the th arrays hold the same values as the sw arrays.
     */
    private val bwXLocations =
        intArrayOf(185, 379, 155, 305, 198, 211, 427, 424, 187, 94, 244, 314, 160, 148, 34, 42, 337, 374, 121, 1000)
    private val bwYLocations =
        intArrayOf(94, 122, 154, 161, 399, 154, 232, 251, 584, 517, 332, 366, 469, 545, 319, 380, 315, 585, 417, 1000)
    private val bwAnchorLocations = intArrayOf(3, 1, 2, 2, 2, 2, 1, 1, 3, 3, 1, 2, 2, 3, 2, 2, 3, 1, 2, 3)
    private val bwDirections = intArrayOf(0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0)

    private val swXLocations = intArrayOf(158, 105, 199, 347, 176, 338, 159, 60, 156, 237, 1000)
    private val swYLocations = intArrayOf(95, 148, 250, 142, 319, 389, 436, 494, 521, 563, 1000)
    private val swAnchorLocations = intArrayOf(3, 3, 3, 2, 3, 1, 3, 1, 3, 2, 3)
    private val swDirections = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    private val thXLocations = intArrayOf(158, 105, 199, 347, 176, 338, 159, 60, 156, 237, 1000)
    private val thYLocations = intArrayOf(95, 148, 250, 142, 319, 389, 436, 494, 521, 563, 1000)
    private val thAnchorLocations = intArrayOf(3, 3, 3, 2, 3, 1, 3, 1, 3, 2, 3)
    private val thDirections = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    fun setupFittingData(fittingPosition: Int) {

        selectedFittingIndex = fittingPosition
        // Text size is set on every call, even when the position matches no branch.
        dimImageData.dimTextSize = 24
        // Cleared on each call so any check of this flag treats the small-size spinner as not yet
        // loaded for the newly chosen fitting.
        smallSizeSpinnerLoaded = false

        // A position outside 0 to 6 matches no branch, so the previous tables, offsets, counts,
        // rating and image stay in place while selectedFittingIndex still takes the new value.
        when (selectedFittingIndex) {

            // Position 0 is the only branch that sets hasReducingSize true and assigns a
            // reducing-fitting table with a nonzero column count.
            0 -> {
                hasReducingSize = true
                fittingsDBTable = "qdbwfittings_dbtable"
                reducingFittingDBTable = "qdbwredfittings_dbtable"
                flangeDBTable = "qdflangebw_dbtable"
                nOfFitDC = 9
                fitDBCOffset = 4
                nOfFlangeDC = 5
                flangeDBCOffset = 5
                nOfRedFitDC = 5
                redFitDBCOffset = 6
                dimImageData.imageResource =
                    R.drawable.qdbwfittings_header
                dimImageData.xLocations = bwXLocations
                dimImageData.yLocations = bwYLocations
                dimImageData.anchorLocations = bwAnchorLocations
                dimImageData.directions = bwDirections
            }

            // Positions 1, 2 and 3 share tables, column offsets, counts and the sw image layout,
            // differing only in fittingRating: 3000, 6000 and 9000.
            1 -> {
                hasReducingSize = false
                fittingsDBTable = "qdswfittings_dbtable"
                flangeDBTable = "qdflangesw_dbtable"
                nOfFitDC = 8
                fitDBCOffset = 5
                nOfFlangeDC = 2
                flangeDBCOffset = 5
                // Zero reducing columns match hasReducingSize being false for this fitting.
                nOfRedFitDC = 0
                redFitDBCOffset = 0
                fittingRating = "3000"
                dimImageData.imageResource = R.drawable.qdswfittings_header
                dimImageData.xLocations = swXLocations
                dimImageData.yLocations = swYLocations
                dimImageData.anchorLocations = swAnchorLocations
                dimImageData.directions = swDirections
            }

            2 -> {
                hasReducingSize = false
                fittingsDBTable = "qdswfittings_dbtable"
                flangeDBTable = "qdflangesw_dbtable"
                nOfFitDC = 8
                fitDBCOffset = 5
                nOfFlangeDC = 2
                flangeDBCOffset = 5
                nOfRedFitDC = 0
                redFitDBCOffset = 0
                fittingRating = "6000"
                dimImageData.imageResource = R.drawable.qdswfittings_header
                dimImageData.xLocations = swXLocations
                dimImageData.yLocations = swYLocations
                dimImageData.anchorLocations = swAnchorLocations
                dimImageData.directions = swDirections
            }

            3 -> {
                hasReducingSize = false
                fittingsDBTable = "qdswfittings_dbtable"
                flangeDBTable = "qdflangesw_dbtable"
                nOfFitDC = 8
                fitDBCOffset = 5
                nOfFlangeDC = 2
                flangeDBCOffset = 5
                nOfRedFitDC = 0
                redFitDBCOffset = 0
                fittingRating = "9000"
                dimImageData.imageResource = R.drawable.qdswfittings_header
                dimImageData.xLocations = swXLocations
                dimImageData.yLocations = swYLocations
                dimImageData.anchorLocations = swAnchorLocations
                dimImageData.directions = swDirections
            }

            // Positions 4, 5 and 6 share tables, column offsets, counts and the th image layout,
            // differing only in fittingRating: 2000, 3000 and 6000.
            4 -> {
                hasReducingSize = false
                fittingsDBTable = "qdthfittings_dbtable"
                flangeDBTable = "qdflangeth_dbtable"
                nOfFitDC = 8
                fitDBCOffset = 5
                nOfFlangeDC = 2
                flangeDBCOffset = 5
                nOfRedFitDC = 0
                redFitDBCOffset = 0
                fittingRating = "2000"
                dimImageData.imageResource = R.drawable.qdthfittings_header
                dimImageData.xLocations = thXLocations
                dimImageData.yLocations = thYLocations
                dimImageData.anchorLocations = thAnchorLocations
                dimImageData.directions = thDirections
            }

            5 -> {
                hasReducingSize = false
                fittingsDBTable = "qdthfittings_dbtable"
                flangeDBTable = "qdflangeth_dbtable"
                nOfFitDC = 8
                fitDBCOffset = 5
                nOfFlangeDC = 2
                flangeDBCOffset = 5
                nOfRedFitDC = 0
                redFitDBCOffset = 0
                fittingRating = "3000"
                dimImageData.imageResource = R.drawable.qdthfittings_header
                dimImageData.xLocations = thXLocations
                dimImageData.yLocations = thYLocations
                dimImageData.anchorLocations = thAnchorLocations
                dimImageData.directions = thDirections
            }

            6 -> {
                hasReducingSize = false
                fittingsDBTable = "qdthfittings_dbtable"
                flangeDBTable = "qdflangeth_dbtable"
                nOfFitDC = 8
                fitDBCOffset = 5
                nOfFlangeDC = 2
                flangeDBCOffset = 5
                nOfRedFitDC = 0
                redFitDBCOffset = 0
                fittingRating = "6000"
                dimImageData.imageResource = R.drawable.qdthfittings_header
                dimImageData.xLocations = thXLocations
                dimImageData.yLocations = thYLocations
                dimImageData.anchorLocations = thAnchorLocations
                dimImageData.directions = thDirections
            }
        }
    }
}
