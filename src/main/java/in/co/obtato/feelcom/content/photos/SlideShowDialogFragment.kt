/*
 * Shows a full-screen, swipeable slideshow of the gallery photos stored under one folder in a
 * local SQLite table, opening at a chosen slide. onViewCreated reads the arguments and starts a
 * coroutine that fills the URL and caption lists on the IO dispatcher, then switches to the main
 * thread to attach the pager adapter and jump to the chosen slide, or opens an error fragment if
 * the database query failed. The adapter loads each page with Picasso and records finished
 * positions in a shared set. That set decides whether the share button shows, and page changes
 * refresh the counter, caption and what the button shares.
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
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcPhotoSliderBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.image.FCImageFunctionsJava
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlideShowDialogFragment : DialogFragment(R.layout.fc_photo_slider) {

    lateinit var binding: FcPhotoSliderBinding
    private lateinit var activity: MainActivity

    /**
     * Zero-based index of the slide to open first, taken from the "position" argument.
     */
    private var selectedPosition = 0

    /**
     * Set from the cursor row count, and used both as the pager's page count and as N in "x of N".
     */
    var totalPhotos = 0

    private var photoCategory: String = ""
    private var imageFolder: String = ""

    /**
     * Holds what the share button sends for the current page; displayMetaInfo rewrites it on every
     * page change.
     */
    private var currentImageCompleteUrl: String = ""
    private var currentImageCompleteText: String = ""

    /**
     * imageUrls and imageDetails are parallel lists, so index i in both comes from the same
     * database row.
     */
    private val imageUrls = ArrayList<String>()
    private val imageDetails = ArrayList<String>()
    /**
     * Holds the positions whose image Picasso has finished loading; the share button is visible
     * only for these.
     */
    private val loadedPositions = HashSet<Int>()
    private var loadJob: Job? = null

    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            override fun onPageSelected(position: Int) {
                displayMetaInfo(position)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcPhotoSliderBinding.bind(view)

        activity = getActivity() as MainActivity

        // requireArguments throws when no arguments were set, and the !! calls throw when either
        // folder key is missing.
        selectedPosition = requireArguments().getInt("position")
        imageFolder = requireArguments().getString("imageFolder")!!
        photoCategory = requireArguments().getString("photoCategory")!!

        // Sharing is only available in the pro version
        binding.shareImageButton.setOnClickListener {
            if (FreePaid.proVersion) {
                val fcImageFunctionsJava= FCImageFunctionsJava(activity)
                fcImageFunctionsJava.shareImageFromURL(currentImageCompleteUrl, currentImageCompleteText)
            } else {
                FCDialogBoxFunctions(activity).showPleaseWaitAlert(
                    "Pro Feature",
                    "", "", "This is  pro feature. Please buy pro version"
                )
            }
        }

        // The scope is not tied to the fragment lifecycle, so the job is kept and cancelled in
        // onDestroyView.
        val scope = CoroutineScope(Dispatchers.IO)
        loadJob = scope.launch {
            loadPhotoDetails()
        }
    }

    override fun onDestroyView() {
        // Cancelling stops the coroutine at its next suspension point, such as the switch to the
        // main thread, so it does not touch the binding after the view is gone.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private fun setCurrentItem(position: Int) {
        binding.viewpager.setCurrentItem(position, false)
        // Called explicitly because setCurrentItem may not fire onPageSelected when the target
        // equals the current page, for example opening at slide 0.
        displayMetaInfo(selectedPosition)
    }

    /**
     * Example: position 2 with 10 photos shows "3 of 10". The position must be below the size of
     * imageDetails.
     */
    private fun displayMetaInfo(position: Int) {
        val countText: String = (position + 1).toString() + " of " + totalPhotos
        binding.lblCount.text = countText
        binding.shareImageButton.visibility =
            if (loadedPositions.contains(position)) View.VISIBLE else View.GONE

        // With category "Flowers" and position 2 this gives "Flowers Photo 3", prefixed to the
        // details in the shared text.
        val imageText = photoCategory + " Photo " + (position + 1)
        binding.imageDetails.text = imageDetails[position]

        currentImageCompleteUrl =
            "https://www.photos.example/images/gallery/" + imageFolder + "/" + imageUrls[position]
        currentImageCompleteText = imageText + " : " + imageDetails[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenTheme)
    }

    /**
     * The lists must be filled before the adapter is attached, because getCount and
     * instantiateItem read them.
     */
    private suspend fun loadPhotoDetails() {
        loadImageData()
        showFirstSlide()
    }

    private suspend fun loadImageData() {
        withContext(Dispatchers.IO) {
            val cursor: Cursor?
            val dbHandler: DatabaseHandler?
            val db: SQLiteDatabase?

            try {
                dbHandler = DatabaseHandler(
                    activity, "peapp_photos_ver_01.sqlite",
                    1
                )
                db = dbHandler.openDataBase()
                // Selects imageurl and details for rows whose folder equals imageFolder. Their
                // order fixes the column indices 0 and 1 used below.
                cursor = db!!.query(
                    false,
                    "piping_photos",
                    arrayOf(
                        "imageurl",
                        "details"
                    ),
                    "folder=?",
                    arrayOf(imageFolder),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } catch (e: SQLException) {
                // The result is passed through the shared FCDBData flags, which showFirstSlide
                // reads afterwards.
                FCDBData.dbOperationSuccess = false
                Log.e(javaClass.toString(), "Error while connecting to database")
                return@withContext
            }
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                totalPhotos = cursor.count
                if (totalPhotos > 0) {
                    FCDBData.recordsFound = true
                    // Walks the rows in order by moving to the first one and then advancing once
                    // per row.
                    cursor.moveToFirst()
                    for (i in 0 until totalPhotos) {
                        imageUrls.add(cursor.getString(0))
                        imageDetails.add(cursor.getString(1))
                        cursor.moveToNext()
                    }
                } else {
                    FCDBData.recordsFound = false
                }
                cursor.close()
                if (db != null) db.close()
            }
        }
    }

    private suspend fun showFirstSlide() {
        withContext(Dispatchers.Main) {
            // When the query succeeded but returned no rows, no adapter is attached and the pager
            // stays empty.
            if (FCDBData.dbOperationSuccess) {
                if (FCDBData.recordsFound) {
                    val adapter = MyViewPagerAdapter()
                    binding.viewpager.adapter = adapter
                    binding.viewpager.addOnPageChangeListener(viewPagerPageChangeListener)
                    setCurrentItem(selectedPosition)
                }
            } else {
                // Replaces this screen with the database error fragment, looked up by its class
                // name.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

    inner class MyViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // getActivity() can be null once the fragment is detached, so the cast and the !!
            // below assume an attached fragment.
            layoutInflater =
                getActivity()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val view: View = layoutInflater!!.inflate(
                R.layout.fc_photogallery_fullscreen,
                container,
                false
            )
            val imageView = view.findViewById<View>(
                R.id.image_preview
            ) as ImageView
            // This uses the same URL pattern as displayMetaInfo, so the shared link matches the
            // displayed image.
            val photoUrl =
                "https://www.photos.example/images/gallery/" + imageFolder + "/" + imageUrls[position]

            // The share button is shown again once the image has loaded
            loadedPositions.remove(position)
            // Hides the button only when the page being built is the one on screen; neighbouring
            // pages are built ahead of time.
            if (position == binding.viewpager.currentItem) binding.shareImageButton.visibility = View.GONE
            // Tagging with the activity lets Picasso pause or cancel all these requests together
            // by that tag.
            Picasso.get()
                .load(photoUrl)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.photo_download_error)
                .tag(activity)
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        // Picasso runs this callback on the main thread, so the button can be
                        // changed directly.
                        loadedPositions.add(position)
                        if (position == binding.viewpager.currentItem) {
                            binding.shareImageButton.visibility = View.VISIBLE
                        }
                    }

                    // On failure the position stays out of the set, so the error drawable shows
                    // with no share button.
                    override fun onError(e: Exception) {}
                })

            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return totalPhotos
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself, so the check is an identity
            // comparison.
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            // The position's entry in loadedPositions is left here and cleared only when the page
            // is instantiated again.
            container.removeView(view)
        }
    }
}
