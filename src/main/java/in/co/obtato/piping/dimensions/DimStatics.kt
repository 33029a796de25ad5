/*
 * Holds mutable state shared by the dimensions screens, plus constant database file names. Its
 * default standard and units are read by the settings fragment, which also overwrites them, so
 * they hold the most recent choice for the process.
 */
package `in`.co.obtato.piping.dimensions

/**
 * Static Variables and Functions for "Dimensions" package
 */

object DimStatics {
    internal var pipingDimensionsDB = ""
    /**
     * Compared against the literals "NPS" and "DN".
     */
    internal var currentPipeSizeStandard = "NPS"
    /**
     * Compared against the literals "mm" and "inch".
     */
    internal var currentUnits = "mm"

    internal var dimTextSize = 24

    internal var currentFlangeRating = "150"
    internal var currentPipeSize = "1"

    /**
     * These indices start at zero and are zeroed again by resetDimSelections.
     */
    internal var currentFittingSelectionIndex = 0
    internal var currentLargeSizeSelectionIndex = 0
    internal var currentSmallSizeSelectionIndex = 0
    internal var currentRatingSelectionIndex = 0
    internal var fromFlangeDimensions = false
    internal var backToFlangeFromBolting = false

    /**
     * Clears only the four selection indices and the two flags; the standard, units, text size,
     * flange rating and pipe size keep their values.
     */
    internal fun resetDimSelections() {
        currentFittingSelectionIndex = 0
        currentLargeSizeSelectionIndex = 0
        currentSmallSizeSelectionIndex = 0
        currentRatingSelectionIndex = 0
        fromFlangeDimensions = false
        backToFlangeFromBolting = false
    }

    /**
     * These names are compile-time constants, so any change renames the SQLite file that is looked
     * up.
     */
    const val pipeDimensionsDB = "pipe_dimensions_ver_01.sqlite"
    const val fittingsDatabaseDB = "piping_fittings_details_ver_02.sqlite"
    const val bwFittingsDimensionsDB = "bw_fittings_dimensions_ver_01.sqlite"
    const val thFittingsDimensionsDB = "th_fittings_dimensions_ver_01.sqlite"
    const val swFittingsDimensionsDB = "sw_fittings_dimensions_ver_01.sqlite"
    const val mssFittingsDimensionsDB = "mss_fittings_dimensions_ver_01.sqlite"
    const val flangeDimensionsDB = "flange_dimensions_ver_01.sqlite"
    const val boltingDimensionsDB = "bolting_dimensions_ver_01.sqlite"
    const val plugsAndBushingsDimensionsDB = "plugs_and_bushings_dimensions_ver_01.sqlite"
    const val valvesDimensionsDB = "valves_dimensions_ver_01.sqlite"
    const val lineBlanksDimensionsDB = "line_blanks_dimensions_ver_02.sqlite"
    const val quickDimensionsDB = "quick_dimensions_ver_01.sqlite"

}
