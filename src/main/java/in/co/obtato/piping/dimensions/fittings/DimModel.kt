/*
 * Holds the state behind a fitting-dimensions screen: the selected fitting, its size and rating
 * choices, the column names used for queries, and the image overlay data in dimImageData.
 * setFittingData reads one index across the parallel lists in fittingsDetails. It fills
 * dimImageData and the table and column settings, and it also writes two shared statics. So those
 * lists must be loaded before it is called. The size and rating setters clean up spinner text as
 * it is stored. loadTestData fills the same image fields from fixed arrays instead of
 * fittingsDetails.
 */
package `in`.co.obtato.piping.dimensions.fittings

import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.string.FCStringFunctions
import `in`.co.obtato.piping.dimensions.DimImageData
import `in`.co.obtato.piping.dimensions.DimStatics
import `in`.co.obtato.piping.dimensions.FittingsDetails

class DimModel (activity: MainActivity) {
    internal var activity: MainActivity
    internal var fromFlangeDimensions: Boolean = false
    internal var fittingsDataLoaded: Boolean = false
    internal var hasRating: Boolean = false
    internal var hasReducingSize: Boolean = false
    internal var dataFound: Boolean = false
    internal var reducingSizeSpinnersLoaded: Boolean = false
    internal var ratingsSpinnerLoaded: Boolean = false
    internal var dbOperationSuccess: Boolean = false
    internal var currentRating: String = "150"
    internal var currentLargeSize: String = "1"
    internal var currentLargeSizeColumnName: String = "npd1"
    internal var largeSizeColumnName: String = "npd1"
    internal var smallSizeColumnName: String = "npd2"
    internal var sizeTag: String = "NPS"
    internal var dimImageData: DimImageData = DimImageData()
    internal var testDimImageData: DimImageData = DimImageData()
    internal var dimensionMM: Array<String?>? = null
    internal var dimensionInch: Array<String?>? = null
    internal var noDimensions: Array<String?>? = null
    internal var fittingsDetails: FittingsDetails = FittingsDetails()
    internal var selectedFitting: String = "Weldolet"
    internal var currentFittingSelectionIndex: Int = 0
    internal var dbTable: String = "Dummy"
    /**
     * Holds 4 until setFittingData replaces it with the selected fitting's value from
     * columnOffsetList.
     */
    internal var columnsOffset: Int = 4
    internal var numberOfDataColumns: Int = 0
    //test function
    internal var testFitting: String = "mssswagednipples"
    /**
     * Both size setters pass spinner text through stripSize, so reads return the bare size, for
     * example "2\"" is stored as "2".
     */
    internal var largeSize: String = "2"
        set(spinnerSize) { field = stripSize(spinnerSize) }
    internal var smallSize: String = "1"
        set(spinnerSize) { field = stripSize(spinnerSize) }
    /**
     * A trailing "#" is dropped, so "300#" is stored as "300", while "300" passes unchanged.
     */
    internal var rating: String = "150"
        set(spinnerRating) { field = if (spinnerRating.endsWith("#")) spinnerRating.removeSuffix("#") else spinnerRating }
    internal var rawQuery: String = ""
    internal var selectedFittingIndex: Int = 0
    internal var spec: String = ""
    internal var reducingSizeArray: MutableList<String> = mutableListOf<String>()
    //test function
    private val txLocations: IntArray = intArrayOf(128, 385, 242, 450)
    private val tyLocations: IntArray = intArrayOf(157, 155, 444, 580)
    private val tanchorPositions: IntArray = intArrayOf(2,2,2,3)
    private val tdirections: IntArray = intArrayOf(1,1,0,0)
    init {
        this.activity = activity
    }

    /**
     * Builds the drawable name from testFitting plus "_header". Android's getIdentifier returns 0
     * when no drawable of that name exists, so a wrong name gives no image rather than an error.
     */
    internal fun loadTestData() {
        this.dimImageData.imageResource = this.activity
                .getResources()
                .getIdentifier(
                        this.testFitting + "_header",
                        "drawable",
                        this.activity.getPackageName()
                )
        this.dimImageData.xLocations = this.txLocations
        this.dimImageData.yLocations = this.tyLocations
        this.dimImageData.anchorLocations = this.tanchorPositions
        this.dimImageData.directions = this.tdirections
    }

    /**
     * Every lookup uses the same position across the fittingsDetails lists, so those lists must be
     * equal in length and order. A null list or entry, or an out-of-range position, throws here.
     */
    internal fun setFittingData(position: Int) {
        this.selectedFittingIndex = position
        this.currentFittingSelectionIndex = position
        this.dimImageData.imageResource = this.activity
                .resources
                .getIdentifier(
                        this.fittingsDetails.keywordList!![position] + "_header",
                        "drawable",
                        this.activity.packageName
                )
        // Each stored comma-separated string is turned into an int array, so a string such as
        // "10,20" gives two positions.
        this.dimImageData.xLocations = FCStringFunctions.csvStringToIntegerArray(
                this.fittingsDetails.xLocationsList!![position]!!
        )
        this.dimImageData.yLocations = FCStringFunctions.csvStringToIntegerArray(
                this.fittingsDetails.yLocationsList!![position]!!
        )
        this.dimImageData.anchorLocations = FCStringFunctions.csvStringToIntegerArray(
                this.fittingsDetails.anchorsList!![position]!!
        )
        this.dimImageData.directions = FCStringFunctions.csvStringToIntegerArray(
                this.fittingsDetails.directionsList!![position]!!
        )
        this.dimImageData.dimTextSize = this.fittingsDetails.textSizeList!![position]
        this.columnsOffset = this.fittingsDetails.columnOffsetList!![position]
        this.numberOfDataColumns = this.fittingsDetails.dataColumnsList!![position]
        // The flags are stored as numbers, and any nonzero value means true, so 2 enables rating
        // just as 1 does.
        this.hasRating = this.fittingsDetails.hasRatingList!![position] != 0
        this.hasReducingSize = this.fittingsDetails.hasReductionsList!![position] != 0
        // The table name and the drawable name both come from the same keyword, with different
        // suffixes.
        this.dbTable = this.fittingsDetails.keywordList!![position] + "_dbtable"
        // This writes process-wide state, so it also affects other code that reads DimStatics or
        // FCHtmlData.
        DimStatics.dimTextSize = this.fittingsDetails.textSizeList!![position]
        FCHtmlData.internetWebPage = "https://www.pipingengineer.org/" + this.fittingsDetails.notesPageList!![position] + "/"
    }
    /**
     * Removes a trailing inch mark or a leading "DN" from spinner text, so "DN50" becomes "50" and
     * "4\"" becomes "4". Text without either is returned unchanged.
     */
    private fun stripSize(spinnerSize: String): String {
        var finalSize: String = spinnerSize
        if (spinnerSize.endsWith("\"")) {
            finalSize = spinnerSize.removeSuffix("\"")
        }
        if (spinnerSize.startsWith("DN")) {
            finalSize = spinnerSize.removePrefix("DN")
        }
        return finalSize
    }
}
