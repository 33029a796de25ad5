/*
 * Builds the grid of piping dimension topics from a bundled SQLite database. On view creation it
 * records this screen in shared FCMainData state. It then starts a coroutine that reads the
 * matching rows into three lists kept at the same index per row, and switches to the main thread
 * to bind them to a GridView. The read step sets shared FCDBData flags that the display step
 * checks, so the two must run in that order. Tapping a cell copies that row into shared navigation
 * state and loads a fragment by name. If the query throws SQLException, the database error screen
 * opens instead.
 */
package `in`.co.obtato.piping.dimensions

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DimensionsFittingsGridLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.image.FCImageFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// shows the piping dimensions grid
class DimGridViewFragment : Fragment(R.layout.dimensions_fittings_grid_layout) {
    /**
     * Titles, class names and deep links are filled together, one entry per record, so grid
     * position N refers to the same row in all three lists.
     */
    private var gridTitles: ArrayList<String> = arrayListOf()
    private var javaClasses: ArrayList<String> = arrayListOf()
    private var deepLinks: ArrayList<String> = arrayListOf()
    private lateinit var activity: MainActivity
    private lateinit var binding: DimensionsFittingsGridLayoutBinding
    /**
     * Kept so onDestroyView can cancel the load, because the coroutine runs in its own scope
     * rather than one tied to the view.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DimensionsFittingsGridLayoutBinding.bind(view)
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = getActivity() as MainActivity
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        activity.toolbar.title = "Piping Dimensions"
        // The read runs off the main thread; the display step switches to Main by itself.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            loadDimGridView()
        }
    }

    override fun onDestroyView() {
        // withContext checks for cancellation, so a job cancelled before the display step starts
        // does not touch the binding of a destroyed view.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * The order is required: the display step relies on the lists and flags that the read step
     * fills.
     */
    private suspend fun loadDimGridView() {
        getDimGridViewData()
        showDimGridViewData()
    }

    // Function to fetch Grid Titles from DB
    private suspend fun getDimGridViewData() {
        withContext(Dispatchers.IO) {
            // initialize database variables
            var dbHandler: SQLiteDatabase? = null
            var cursor: Cursor? = null

            // initialize query variables
            val dashboardFittingsGridTable = "piping_contents"
            // The column order fixes the indexes read below: 1 is title, 2 javaclass, 3 deep_link;
            // _id at index 0 is not read.
            val selectColumns = arrayOf("_id", "title", "javaclass", "deep_link")
            val accessType = "Piping Dimensions"
            // The type value is bound as a parameter, so only rows whose type equals "Piping
            // Dimensions" are returned.
            val whereClause = "type=?"
            val whereArgs = arrayOf(accessType)

            try {
                // get database connection
                val database = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                dbHandler = database.openDataBase()

                // get db records list
                cursor = dbHandler!!.query(
                    false,
                    dashboardFittingsGridTable,
                    selectColumns,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } catch (exception: SQLException) {
                // set db operation failed
                FCDBData.dbOperationSuccess = false
                // The cursor stays null here, so the block below is skipped and the display step
                // sees dbOperationSuccess as false.
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            // Any non-null cursor counts as success, even with zero rows; recordsFound then tells
            // empty results from populated ones.
            if (cursor != null) {
                // set db operation success
                FCDBData.dbOperationSuccess = true
                val count = cursor.count
                // if count of records > 0
                if (count > 0) {
                    // set records found
                    FCDBData.recordsFound = true
                    // move to the first record
                    cursor.moveToFirst()
                    // initialize array lists with the record count as capacity
                    gridTitles = ArrayList(count)
                    // The lists are replaced rather than appended to, so running the load again
                    // does not duplicate entries.
                    javaClasses = ArrayList(count)
                    deepLinks = ArrayList(count)
                    // fetch data from db
                    for (i in 0 until count) {
                        gridTitles.add(cursor.getString(1))
                        javaClasses.add(cursor.getString(2))
                        deepLinks.add(cursor.getString(3))
                        // The loop is bounded by count, so the cursor is never read past its last
                        // row.
                        cursor.moveToNext()
                    }
                } else {
                    // set records not found
                    FCDBData.recordsFound = false
                }
                // The cursor and the connection are closed only on the path where a cursor was
                // obtained.
                cursor.close()
                dbHandler?.close()
            }
        }
    }

    private suspend fun showDimGridViewData() {
        withContext(Dispatchers.Main) {
            // A successful query with no rows leaves the grid without an adapter; only a failed
            // query goes to the error fragment.
            if (FCDBData.dbOperationSuccess) {
                if (FCDBData.recordsFound) {
                    val titleGridView: GridView = binding.titleGridView
                    // getView indexes deepLinks by the same position, so the lists must stay equal
                    // in length and order.
                    titleGridView.adapter = GridViewAdapter(activity, gridTitles)
                    titleGridView.onItemClickListener =
                        AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                            FCMainData.currentTitle = gridTitles[position]
                            FCMainData.targetClass = javaClasses[position]
                            FCDeepLinksData.currentDeepLink = deepLinks[position]
                            FCMainData.entryPoint = 1
                            // As the titles list does: an index left by another screen may fall outside this one's lists.
                            DimStatics.resetDimSelections()
                            // Stored class names are relative to "in.co.obtato.", so a javaclass of
                            // "piping.X" loads "in.co.obtato.piping.X".
                            FCFragmentFunctions(
                                activity
                            ).loadFragmentByName("in.co.obtato." + FCMainData.targetClass)
                        }
                }
            } else {
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

    // Custom View Holder Class
    private class ViewHolder {
        lateinit var titleView: TextView
        lateinit var iconView: ImageView
    }

    // Grid View Adapter
    private inner class GridViewAdapter(
        private val activity: MainActivity,
        gridTitles: List<String>) :
        ArrayAdapter<String>(
            activity,
            R.layout.dimensions_grid_box,
            gridTitles
        ) {
        /**
         * A recycled cell brings its ViewHolder in its tag, which skips the findViewById lookups;
         * a new cell is inflated and tagged once.
         */
        override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val convertView: View
            if (mConvertView == null) {
                holder = ViewHolder()
                val layoutInflater = activity.layoutInflater
                // With a null parent, the attachToRoot flag has no effect and the layout params of
                // the XML root are not applied.
                convertView = layoutInflater.inflate(R.layout.dimensions_grid_box, null, true)
                holder.titleView = convertView.findViewById(R.id.dim_grid_item_title) as TextView
                holder.iconView = convertView.findViewById(R.id.dim_grid_item_icon) as ImageView
                convertView.tag = holder
            } else {
                holder = mConvertView.tag as ViewHolder
                convertView = mConvertView
            }
            // The icon path comes from the row's deep link: a deep_link of "elbow" loads
            // images/dimicons/elbow-thumb.jpg. Reading the fragment's deepLinks list is why this
            // adapter is an inner class.
            FCImageFunctions(activity).loadAssetImage(
                holder.iconView,
                "images/dimicons/" + deepLinks[position] + "-thumb.jpg"
            )
            holder.titleView.text = gridTitles[position]
            return convertView
        }
    }
}
