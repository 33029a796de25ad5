package `in`.co.obtato.feelcom.support.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import java.io.IOException

class FCImageFunctions(private val activity: MainActivity) {

    // assetPath from the assets root, e.g. "images/calculators/pipe-thickness-thumb.png"; a
    // missing image leaves the view as it is.
    fun loadAssetImage(imageView: ImageView, assetPath: String) {
        try {
            activity.assets.open(assetPath).use { imageView.setImageBitmap(BitmapFactory.decodeStream(it)) }
        } catch (e: IOException) {
        }
    }

    // Shares what the view shows as an image.
    fun shareScreenShot(view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        shareBitmap(bitmap, FCMainData.currentTitle, "image/png", null)
    }

    // Puts the bitmap in the media store under title and offers it to share, with text when given.
    fun shareBitmap(bitmap: Bitmap, title: String, type: String, text: String?) {
        val imageUri = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, title, null)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = type
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
        text?.let { shareIntent.putExtra(Intent.EXTRA_TEXT, it) }
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }
}
