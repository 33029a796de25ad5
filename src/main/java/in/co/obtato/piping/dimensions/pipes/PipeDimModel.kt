/*
 * Holds a pipe dimension screen's choices: material, size, thickness and schedule, plus four
 * millimetre and four inch dimension values. The constructor sets the header image placement and
 * picks the size column and tag from the global pipe size standard, which it reads only once.
 */
package `in`.co.obtato.piping.dimensions.pipes

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimImageData
import `in`.co.obtato.piping.dimensions.DimStatics

class PipeDimModel(internal var activity: MainActivity) {


    internal var materialType = "CS"
    // Strips a trailing inch mark, or a leading "DN", from the spinner text.
    internal var pipeSize = "1/8"
        set(spinnerSize) {
            val sizeStr = if (spinnerSize.endsWith("\"")) spinnerSize.removeSuffix("\"") else spinnerSize
            // For example "1/2\"" becomes "1/2" and "DN15" becomes "15"; any other text is kept.
            field = if (spinnerSize.startsWith("DN")) spinnerSize.removePrefix("DN") else sizeStr
        }
    internal var ssThickness = "S10"
    internal var csInchThickness = "0.049"
    internal var identification = "NA"
    internal var schedule: String = "NA"

    /**
     * Each dimension array has four slots, all null to start.
     */
    internal var dimensionMM = arrayOfNulls<String>(4)
    internal var dimensionInch = arrayOfNulls<String>(4)

    internal var csThicknessesArray: MutableList<String> = ArrayList()
    internal var csInchThicknessArray: MutableList<String> = ArrayList()
    internal var selectedPipeIndex: Int = 0
    internal var csThicknessSpinnerLoaded: Boolean = false

    internal var spec: String = ""

    internal var dimImageData = DimImageData()

    internal var sizeTag: String

    internal var sizeColumnName = "npd1"
    internal var dbOperationSuccess: Boolean = false

    init {
        // Each placement array holds four entries, matching the four dimension slots.
        dimImageData.xLocations = intArrayOf(403, 203, 354, 450)
        dimImageData.yLocations = intArrayOf(220 + 3, 348 + 12 - 3, 351 + 6, 560)
        dimImageData.anchorLocations = intArrayOf(2, 3, 2, 3)
        dimImageData.directions = intArrayOf(1, 0, 0, 0)

        dimImageData.imageResource = R.drawable.pipes_header
        dimImageData.dimTextSize = 30
        // Both branches set sizeTag, which has no initializer; any value other than "DN" falls
        // back to NPS.
        if(DimStatics.currentPipeSizeStandard == "DN") {
            sizeColumnName = "dn1"
            sizeTag = "DN"
        } else {
            sizeColumnName = "npd1"
            sizeTag = "NPS"

        }

    }
}
