/*
 * Holds a list of fitting names together with nullable per-item string and integer arrays. The
 * fittingList field starts as an empty list, while every other field starts null and must be
 * assigned before use.
 */
package `in`.co.obtato.piping.dimensions

import java.util.ArrayList

class FittingsDetails {
    internal var fittingList = ArrayList<String>()
    internal var keywordList: Array<String?>? = null
    internal var notesPageList: Array<String?>? = null
    internal var textSizeList: IntArray? = null
    internal var columnOffsetList: IntArray? = null
    internal var dataColumnsList: IntArray? = null
    internal var hasRatingList: IntArray? = null
    internal var hasReductionsList: IntArray? = null
    internal var xLocationsList: Array<String?>? = null
    internal var yLocationsList: Array<String?>? = null
    internal var anchorsList: Array<String?>? = null
    internal var directionsList: Array<String?>? = null
}
