/*
 * Holds one row of welding electrode data, with every field a String defaulting to "NA". Both
 * numeric values, such as preheat and hardness, and text are therefore kept as text.
 */
package `in`.co.obtato.piping.tables

class ElectrodeDataItem {

    internal var materialType: String = "NA"
    internal var materialSpec: String = "NA"

    internal var pNumber: String = "NA"

    internal var astmPipe: String = "NA"
    internal var astmTube: String = "NA"
    internal var astmWrought: String = "NA"
    internal var astmForging: String = "NA"
    internal var astmCasting: String = "NA"
    internal var astmPlate: String = "NA"

    internal var awsCoveredPreffered: String = "NA"
    internal var awsCoveredAlternate: String = "NA"
    internal var awsBare: String = "NA"

    internal var preheatMinC: String = "NA"
    internal var postheatMinC: String = "NA"

    internal var hardnessBHNMax: String = "NA"

}
