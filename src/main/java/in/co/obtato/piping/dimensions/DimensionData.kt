/*
 * Holds one dimension's title and its millimetre and inch values as strings.
 */
package `in`.co.obtato.piping.dimensions

class DimensionData {
    internal var dimension_title = ""

    internal var dimension_mm = ""

    internal var dimension_inch = ""
}
