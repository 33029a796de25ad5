package `in`.co.obtato.piping.dimensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import kotlin.math.roundToInt

class DimFunctions {
	//Setup
	fun setupDimPreferences(activity: MainActivity) {

		//Initialise dimension units
		DimStatics.currentUnits = FCPreferencesFunctions(activity).getStringPreference("dimensionunits", "mm")?: "mm"

		//Initialise pipe size standard
		DimStatics.currentPipeSizeStandard = FCPreferencesFunctions(activity).getStringPreference("pipesizestandard", "NPS")?: "NPS"
	}

	//Draw dimension on image
	fun drawDimOnImageView(activity: MainActivity, dimImageData: DimImageData) {

		//Sanity check
		val dimensionsCount = dimImageData.dimensions!!.size
		// Only the x and y locations are checked against the dimension count. On a mismatch a
		// toast is shown and the image is left untouched.
		if((dimImageData.xLocations == null) || (dimensionsCount != dimImageData.xLocations!!.size)) {
			activity.fctoast("Mismatch in number of values")
			return
		}
		if((dimImageData.yLocations == null) || (dimensionsCount != dimImageData.yLocations!!.size)) {
			activity.fctoast("Mismatch in number of values")
			return
		}

		//Draw dimensions
		try {
			//Get resources
			val resources = activity.resources
			val scale = resources.displayMetrics.density

			//Setup canvas
			val bitmap = BitmapFactory.decodeResource(resources, dimImageData.imageResource)
			val bitmapConfig = bitmap.config
			// set default bitmap config if none
			val bitmapConfig2 = bitmapConfig?: Bitmap.Config.ARGB_8888
			// resource bitmaps are imutable, so we need to convert it to mutable one
			val bitmap2 = bitmap.copy(bitmapConfig2, true)
			val canvas = Canvas(bitmap2)

			//Paint definition
			val paintUnScaled = Paint(Paint.ANTI_ALIAS_FLAG)
			paintUnScaled.color = Color.rgb(110, 110, 110)
			// The text size is in density-independent units: 36 at density 2.0 gives 72 px,
			// truncated toward zero.
			val textSize = (dimImageData.dimTextSize * scale).toInt()
			paintUnScaled.textSize = textSize.toFloat()
			paintUnScaled.setShadowLayer(1f, 0f, 1f, Color.DKGRAY)

			//Draw dimension
			var currentDim = 0
			// All entries but the last are drawn here. The last one (the spec) is passed below
			// with piTemplate set.
			while(currentDim < dimensionsCount - 1) {
				//Get data for current dimension
				val dimText = dimImageData.dimensions!![currentDim]!!
				val xLocation = dimImageData.xLocations!![currentDim]
				val yLocation = dimImageData.yLocations!![currentDim]
				val anchorLocation = dimImageData.anchorLocations!![currentDim]
				val direction = dimImageData.directions!![currentDim]

				//Draw
				drawDimOnCanvas(false,scale, canvas, paintUnScaled, dimText, xLocation, yLocation, anchorLocation, direction)

				currentDim++
			}
			// A "-" as the last entry skips it. With no entries, index 0 throws, and the catch
			// leaves the image unchanged.
			if(dimImageData.dimensions!![currentDim] != "-") {
				drawDimOnCanvas(true,scale, canvas, paintUnScaled, dimImageData.dimensions!![currentDim]!!, dimImageData.xLocations!![currentDim], dimImageData.yLocations!![currentDim], dimImageData.anchorLocations!![currentDim], dimImageData.directions!![currentDim])
			}

			//Update image
			val imageView = dimImageData.imageView
			// The new bitmap is shown only after every dimension is drawn. Any exception before
			// this point keeps the previous image.
			imageView?.setImageBitmap(bitmap2)
		} catch(e: Exception) {
			//Drawing errors are ignored
		}
	}

	/**
	 * Locations are unscaled and are multiplied by scale here. anchorLocation picks the text
	 * alignment: 1 left, 2 center, 3 right. Any other value draws at the origin.
	 */
	private fun drawDimOnCanvas(piTemplate: Boolean, scale: Float, canvas: Canvas, paintUnScaled: Paint, dimText: String, xLocationUnScaled: Int, yLocationUnScaled: Int, anchorLocation: Int, direction: Int) {
		//Offset rectangle
		val dimRect: Rect = Rect()
		var xLocationAnchorUnScaled = 0
		var yLocationAnchorUnScaled = 0
		// Both values are in pixels and are not scaled by density.
		val offset = 48 //virtual thickness to put text away from line
		val offsetHalfText = 36 //half text height

		//Setup rectangle
		val finalRect: Rect = Rect(0, 0, 0, 0)

		//Measure and record text size
		paintUnScaled.getTextBounds(dimText, 0, dimText.length, dimRect)

		//Offset and rotate canvas and setup text alignment
		when (anchorLocation) {
			1 -> {
				//Anchor element top, text left aligned
				xLocationAnchorUnScaled = xLocationUnScaled
				yLocationAnchorUnScaled = yLocationUnScaled
				paintUnScaled.textAlign = Paint.Align.LEFT
				if (direction == 1) { //Rotated vertical
					finalRect.top = ((yLocationUnScaled * scale) - offset - dimRect.height()).roundToInt()
					finalRect.left = ((xLocationUnScaled * scale) - offsetHalfText).roundToInt()
					finalRect.bottom = ((yLocationUnScaled * scale) + offset).roundToInt()
					finalRect.right = ((xLocationUnScaled * scale) + offset + dimRect.width()).roundToInt()
				} else { // Regular
					finalRect.left = ((xLocationUnScaled * scale) - offset).roundToInt()
					finalRect.top = ((yLocationUnScaled * scale) - offsetHalfText - dimRect.height()).roundToInt()
					finalRect.right = ((xLocationUnScaled * scale) + offset + dimRect.width()).roundToInt()
					finalRect.bottom = ((yLocationUnScaled * scale) + offset).roundToInt()
				}
			}

			2 -> {
				//Anchor element center of edge and line, text center aligned
				xLocationAnchorUnScaled = xLocationUnScaled
				yLocationAnchorUnScaled = yLocationUnScaled
				paintUnScaled.textAlign = Paint.Align.CENTER
				if (direction == 1) { //Rotated vertical
					//TODO: Check and fix alignment
				} else { // Regular
					finalRect.left = ((xLocationUnScaled * scale) - offset - dimRect.width() / 2).roundToInt()
					finalRect.top = ((yLocationUnScaled * scale) - offsetHalfText - dimRect.height()).roundToInt()
					finalRect.right = ((xLocationUnScaled * scale) + offset + dimRect.width() / 2).roundToInt()
					finalRect.bottom = ((yLocationUnScaled * scale) + offset).roundToInt()
				}
			}

			3 -> {
				//Anchor element center of edge and line, text right aligned
				xLocationAnchorUnScaled = xLocationUnScaled
				yLocationAnchorUnScaled = yLocationUnScaled
				paintUnScaled.textAlign = Paint.Align.RIGHT
				finalRect.left = ((xLocationUnScaled * scale) - offset - dimRect.width()).roundToInt()
				finalRect.top = ((yLocationUnScaled * scale) - offsetHalfText - dimRect.height()).roundToInt()
				finalRect.right = ((xLocationUnScaled * scale) + offset).roundToInt()
				finalRect.bottom = ((yLocationUnScaled * scale) + 40).roundToInt()
			}

			else -> {
				//Unknown anchor element, text drawn at origin
				yLocationAnchorUnScaled = 0
			}
		}

		//Rotate (if need)
		if (direction == 1) {
			// This rotates -90 degrees about the anchor, so the text reads bottom to top. The
			// canvas is shared by all dimensions, so it is rotated back after drawing.
			canvas.rotate(-90f, xLocationAnchorUnScaled * scale, yLocationAnchorUnScaled * scale)
		}

		//Draw text
		drawMultilineDim(dimText, xLocationAnchorUnScaled * scale, yLocationAnchorUnScaled * scale, paintUnScaled, canvas)

		//Un-rotate (if rotated)
		if (direction == 1) {
			canvas.rotate(90f, xLocationAnchorUnScaled * scale, yLocationAnchorUnScaled * scale)
		}
	}

	private fun drawMultilineDim(str: CharSequence, x: Float, y: Float, paint: Paint, canvas: Canvas) {
		//Backslash in regex string to escape splitting char
		val lines = str.split("\\*".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
		val bounds = Rect()
		paint.getTextBounds("Ig", 0, 2, bounds);
		var yNext = 0;
		// Line spacing is the height of "Ig", which spans ascender and descender, plus 20%. Bounds
		// of 50 px give 60 px.
		val lineHeight = (bounds.height() * 1.2).toInt();
		for (line in lines) {
			// y is the baseline of the first line. Each following line sits one line height lower.
			canvas.drawText(line, x, y + yNext, paint);
			yNext += lineHeight;
		}
	}
}
