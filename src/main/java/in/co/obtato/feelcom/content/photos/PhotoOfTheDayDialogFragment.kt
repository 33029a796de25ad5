/*
 * Shows one photo full screen with its title and details, all read from the shared FCFirebaseData.
 * onCreate sets a full-screen theme with no title bar; onCreateView fills the two text fields and
 * has Picasso load the image into a zoomable PhotoView.
 */
package `in`.co.obtato.feelcom.content.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData

class PhotoOfTheDayDialogFragment : DialogFragment() {
    private lateinit var activity: MainActivity

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this is done in
        // onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fc_photo_of_the_day, container, false)
        activity = getActivity() as MainActivity
        val titleView = rootView.findViewById<TextView>(R.id.titleView)
        val detailsView = rootView.findViewById<TextView>(R.id.detailsView)
        val image: PhotoView = rootView.findViewById(R.id.photoView)
        titleView.text = FCFirebaseData.title
        detailsView.text = FCFirebaseData.details
        // The filter is appended directly to the gallery path, so a filter of "x/y.jpg" ends the
        // URL in "gallery/x/y.jpg"; unlike the grid, no fit() is applied.
        val url = "https://www.photo-gallery.example/images/gallery/" + FCFirebaseData.filter
        val creator = Picasso.get().load(url)
            .placeholder(R.drawable.loading_animation).error(R.drawable.photo_download_error)
        // The activity tag puts this request under the same pause and resume calls as the gallery
        // grid's thumbnails.
        creator.tag(activity).into(image)
        return rootView
    }
}
