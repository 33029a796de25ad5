/*
 * Shows site search results as a list. On view creation, a background coroutine queries the
 * piping_contents table of a bundled SQLite database for rows whose detail contains
 * FCSearchData.searchTerm, and fills seven parallel lists in column order. The list view is then
 * bound on the main thread, or a no-records view is shown when nothing matched. Tapping a row
 * copies that row's class, filter, title and deep link into FCMainData and FCDeepLinksData, then
 * loads the named fragment.
 */
package `in`.co.obtato.feelcom.tools.search

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSearchResultLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCSiteSearchResultFragment : Fragment(R.layout.fc_search_result_layout) {
    lateinit var binding: FcSearchResultLayoutBinding

    /**
     * The lists here are filled row by row in getSiteSearchResultList, so index i in each refers
     * to the same database row; both the adapter and the click listener rely on that alignment.
     */
    private var typesList = ArrayList<String>()
    var titlesList = mutableListOf<String>()
    private var smallIcons = ArrayList<String>()
    var listAdapter: ListAdapter? = null
    var classList = ArrayList<String>()
    var filterList = ArrayList<String>()
    private var detailsList = ArrayList<String>()
    var deepLinks = ArrayList<String>()

    private lateinit var activity: MainActivity
    /**
     * Paired by index with iconBgColors; getView picks the entry at position mod 5 from both
     * arrays, so each must keep at least five entries.
     */
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
    private val iconBgColors = intArrayOf(-6596170, -932849, -14388829, -12006992, -2927616)
    /**
     * Each row click overwrites this with that row's javaclass value before the fragment is
     * loaded.
     */
    var fragmentClassToLoad = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcSearchResultLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        // Records this fragment as current and sets its parent class in shared FCMainData state.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        activity.toolbar.title = "Site Search"

        // Starts the load on an IO coroutine; showSiteSearchResultList switches to the main thread
        // itself for UI work.
        CoroutineScope(Dispatchers.IO).launch {
            showSiteSearchResultList()
        }
    }

    /**
     * The query runs first and its row count is passed on, so the list is only built after all
     * parallel lists are filled.
     */
    internal suspend fun showSiteSearchResultList(){
        val rowsCount = getSiteSearchResultList()
        loadSiteSearchResultListView(rowsCount)
    }

    /**
     * Returns the number of matching rows, or 0 when opening the database or running the query
     * throws SQLException, since cursor then stays null.
     */
    private suspend fun getSiteSearchResultList():Int{
        var rowsCount = 0
        withContext(Dispatchers.IO) {
            var dbData: DatabaseHandler
            var database: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                dbData = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                database = dbData.openDataBase()
                // The search term is a bound argument wrapped in % wildcards, so a term such as
                // loan matches any detail containing loan anywhere in the text.
                cursor =
                    database!!.rawQuery("SELECT _id, type, title, small_icon, javaclass, filter, detail,deep_link FROM piping_contents WHERE detail LIKE ?", arrayOf("%" + FCSearchData.searchTerm + "%"))
            } catch (sqle: SQLException) {
                Log.e(
                    this.javaClass.toString(),
                    "Error while connecting to database"
                )
            }
            if (cursor != null) {
                rowsCount = cursor.count
                if (rowsCount > 0) {
                    cursor.moveToFirst()
                    // Reads columns 1 to 7 of each row, skipping _id in column 0, and appends them
                    // to the parallel lists in query order; the cursor advances one row per
                    // iteration.
                    for (i in 0 until rowsCount) {
                        typesList.add(cursor.getString(1))
                        titlesList.add(cursor.getString(2))
                        smallIcons.add(cursor.getString(3))
                        classList.add(cursor.getString(4))
                        filterList.add(cursor.getString(5))
                        detailsList.add(cursor.getString(6))
                        deepLinks.add(cursor.getString(7))
                        cursor.moveToNext()
                    }
                }
                cursor.close()
                database?.close()
            }
        }
        return rowsCount
    }

    private suspend fun loadSiteSearchResultListView(rowsCount: Int){
        withContext(Dispatchers.Main) {
            // With zero rows no adapter is created, and only the no-records view is made visible.
            if (rowsCount > 0) {
                listAdapter = ListAdapter(activity, titlesList)
                binding.titleListView.adapter = listAdapter
                // Position i indexes the parallel lists directly, which matches the rows because
                // the adapter is built from titlesList in the same order.
                binding.titleListView.setOnItemClickListener { adapterView, view, i, _ ->
                    fragmentClassToLoad = classList[i]
                    FCMainData.currentCategory = filterList[i]
                    FCMainData.currentTitle = titlesList[i]
                    FCMainData.currentFilter = filterList[i]
                    FCDeepLinksData.currentDeepLink = deepLinks[i]
                    FCMainData.entryPoint = 10
                    // The javaclass column holds a name relative to the "in.co.obtato." prefix.
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.$fragmentClassToLoad")
                }
            } else {
                binding.noRecordsFound.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses titlesList as its backing items, while getView also reads typesList, detailsList and
     * smallIcons from the outer fragment at the same position.
     */
    inner class ListAdapter(context: Context?, idList: List<String>) : ArrayAdapter<String>(context!!, R.layout.fc_search_list_row, idList) {

        private inner class ViewHolder {
            lateinit var titleView: TextView
            lateinit var detailView: TextView
            lateinit var iconView: ImageView
            lateinit var leftBar: ImageView
        }

        /**
         * Reuses a recycled row when given one, taking its cached ViewHolder from the tag;
         * otherwise it inflates a new row and stores the holder in that row's tag.
         */
        override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {

            val convertView: View
            val holder: ViewHolder
            if (mConvertView == null) {
                holder = ViewHolder()
                val layoutInflater: LayoutInflater = activity.getLayoutInflater()
                convertView =
                    layoutInflater.inflate(R.layout.fc_search_list_row, null, true)

                holder.titleView = convertView.findViewById<View>(R.id.titleView) as TextView
                holder.detailView = convertView.findViewById<View>(R.id.detailView) as TextView
                holder.iconView = convertView.findViewById<View>(R.id.type_icon) as ImageView
                holder.leftBar = convertView.findViewById<View>(R.id.left_bar) as ImageView
                convertView.tag = holder

            } else {
                convertView = mConvertView
                holder = mConvertView.tag as ViewHolder
            }
            // Type and title are joined, so type News with title Rates shows as News : Rates.
            holder.titleView.text = typesList[mPosition] + " : " + titlesList[mPosition]
            holder.detailView.text = detailsList[mPosition]
            // The small_icon value is looked up as a drawable resource name in the app package;
            // getIdentifier returns 0 when no drawable has that name.
            holder.iconView.setImageResource(
                resources.getIdentifier(
                    smallIcons[mPosition],
                    "drawable",
                    activity.getPackageName()
                )
            )
            // Colours cycle through five entries by row position
            val barColorToUse = mPosition % 5
            // Row 7 gives 7 % 5 = 2, so it uses the third entry of both colour arrays, the same as
            // row 2.
            holder.leftBar.setBackgroundColor(leftBarColors[barColorToUse])
            holder.iconView.setBackgroundColor(iconBgColors[barColorToUse])
            return convertView
        }
    }

}
