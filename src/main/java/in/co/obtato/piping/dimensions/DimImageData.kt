/*
 * Holds the settings for one dimension image: a resource id, a target view, int arrays of x, y,
 * anchor and direction values, label strings and a text size.
 */
package `in`.co.obtato.piping.dimensions

import android.widget.ImageView

class DimImageData {
    internal var imageResource: Int = 0
    internal var imageView: ImageView? = null

    internal var xLocations: IntArray? = null

    internal var yLocations: IntArray? = null

    internal var anchorLocations: IntArray? = null

    internal var directions: IntArray? = null

    internal var dimensions: Array<String?>? = null

    internal var dimTextSize: Int = 0
}
