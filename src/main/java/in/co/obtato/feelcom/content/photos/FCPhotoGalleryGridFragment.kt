/*
 * Shows a grid of photo thumbnails for one gallery folder and opens a slideshow when a thumbnail
 * is tapped. onViewCreated records the current screen in the shared FCMainData, reads the folder
 * from currentFilter and the category from currentTitle, and wires the scroll and click listeners.
 * A background coroutine queries the local SQLite database for the folder's thumbnail names, then
 * on the main thread either sets the adapter or loads the database error fragment. The query step
 * passes its outcome to the grid step only through the FCDBData flags, so the query must finish
 * first.
 */
package `in`.co.obtato.feelcom.content.photos

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.application.databinding.FcPhotoGalleryGridLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCPhotoGalleryGridFragment : Fragment(R.layout.fc_photo_gallery_grid_layout) {
    /**
     * Thumbnail file names in cursor order; a grid position indexes straight into this list.
     */
    private val thumbUrls = ArrayList<String>()
    private lateinit var activity: MainActivity
    /**
     * Used both as the query parameter and as a path segment of each thumbnail URL.
     */
    private var imageFolder = ""
    private var photoCategory = ""
    /**
     * Row count of the folder query, which getCount reports as the grid size.
     */
    private var totalPhotos = 0
    private lateinit var binding: FcPhotoGalleryGridLayoutBinding
    /**
     * Kept so onDestroyView can cancel a load that is still running.
     */
    private var loadJob: Job? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcPhotoGalleryGridLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        FCMainData.currentMenu = "Photo Gallery"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentTitle
        // Records the titles list fragment as this screen's parent in the shared navigation state.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment"
        imageFolder = FCMainData.currentFilter
        photoCategory = FCMainData.currentTitle
        binding.photosGridView.setOnScrollListener(FeelComPhotoGalleryScrollListener(
            activity
        ))
        // The position is passed as it stands; it matches the order in which the folder query
        // returned the thumbnail names.
        binding.photosGridView.setOnItemClickListener { _, _, position, _ ->
            // on selecting grid view image launch dedicated Dialog Fragment
            val bundle = Bundle()

            // passing the selected photo's position to further identify from slideshow
            bundle.putInt("position", position)

            //passing photo folder/category name
            bundle.putString("photoCategory", photoCategory)

            //passing the folder name under the /images/gallery folder
            bundle.putString("imageFolder", imageFolder)

            //launching new Dialog Fragment
            val newFragment = SlideShowDialogFragment()
            newFragment.arguments = bundle
            newFragment.show(activity.supportFragmentManager, "Slideshow")
        }
        // The load starts on IO; the grid step switches to the main thread itself before it
        // touches any view.
        loadJob = CoroutineScope(Dispatchers.IO).launch { showPhotoGalleryGridView() }
    }

    override fun onDestroyView() {
        // Cancelling makes the pending switch to the main thread throw, so the adapter step does
        // not run against the binding of a destroyed view.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * Order matters: the grid step reads the flags and totalPhotos that the query step writes.
     */
    private suspend fun showPhotoGalleryGridView() {
        getThumbUrlsList()
        loadThumbUrlsInGridView()
    }

    private suspend fun getThumbUrlsList() {
        withContext(Dispatchers.IO) {
            val columns = arrayOf("thumburl")
            // The folder is bound to the "?" placeholder rather than concatenated into the SQL.
            val condition = "folder=?"
            val value = arrayOf(imageFolder)
            var cursor: Cursor? = null
            var database: SQLiteDatabase? = null
            try {
                val databaseHandler = DatabaseHandler(
                    activity, "peapp_photos_ver_01.sqlite",
                    1
                )
                database = databaseHandler.openDataBase()
                // Not distinct, only the thumburl column, rows where folder equals imageFolder,
                // and no grouping, ordering or limit, so row order is whatever SQLite returns.
                cursor = database!!.query(
                    false, "piping_photos", columns,
                    condition, value, null, null, null, null, null
                )
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                // For example, a folder with 12 rows gives totalPhotos 12, and the loop adds names
                // at indices 0 to 11.
                totalPhotos = cursor.count
                if (totalPhotos > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    for (i in 0 until totalPhotos) {
                        thumbUrls.add(cursor.getString(0))
                        cursor.moveToNext()
                    }
                    cursor.close()
                    database?.close()
                } else {
                    // Success with no rows sets no adapter and shows no error, so the grid stays
                    // empty.
                    FCDBData.recordsFound = false
                }
            }
        }
    }

    private suspend fun loadThumbUrlsInGridView() {
        withContext(Dispatchers.Main) {
            // The error fragment is loaded only when the query threw; a successful query with no
            // records leaves the screen as is.
            if (FCDBData.dbOperationSuccess) {
                if (FCDBData.recordsFound) {
                    binding.photosGridView.adapter = PhotoGalleryGridAdapter()
                }
            } else {
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

    private inner class PhotoGalleryGridAdapter : BaseAdapter() {
        private val inflater: LayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getCount(): Int {
            return totalPhotos
        }

        /**
         * Items are addressed only by position, so no item object is returned.
         */
        override fun getItem(position: Int): String? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
            val convertView: View
            val holder: ViewHolder
            // A new cell is inflated only when there is no recycled view; a recycled view keeps
            // its ViewHolder in the tag, which saves repeating findViewById.
            if (mConvertView == null) {
                holder = ViewHolder()
                convertView = inflater.inflate(R.layout.fc_photo_gallery_grid_box, parent, false)
                holder.photoView = convertView.findViewById(R.id.photo_category_image_view)
                convertView.tag = holder
            } else {
                convertView = mConvertView
                holder = convertView.tag as ViewHolder
            }
            // For example, folder "birds" and name "a.jpg" give the base gallery path followed by
            // "birds/a.jpg".
            val url = ("https://www.photo-gallery.example/images/gallery/" + imageFolder
                    + "/" + thumbUrls[position])
            val creator = Picasso.get().load(url)
                .placeholder(R.drawable.loading_animation).error(R.drawable.thumb_download_error).fit()
            // Tagging with the activity ties these requests to the scroll listener's pause and
            // resume calls.
            creator.tag(activity).into(holder.photoView)
            return convertView
        }

        private inner  class ViewHolder {
            lateinit var photoView: ImageView
        }

    }

    private class FeelComPhotoGalleryScrollListener(private val context: Context) :
        AbsListView.OnScrollListener {
        override fun onScroll(
            view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
            totalItemCount: Int
        ) {
        }

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            val picasso = Picasso.get()
            when (scrollState) {
                // Loading resumes while idle or while the finger drags and pauses during a fling,
                // the only other scroll state.
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> picasso.resumeTag(
                    context
                )
                else -> picasso.pauseTag(context)
            }
        }
    }
}
