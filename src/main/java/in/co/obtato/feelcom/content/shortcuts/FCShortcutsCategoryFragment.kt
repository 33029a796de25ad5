/*
 * Lists the distinct shortcut categories for the current software title and opens the next screen
 * when one is tapped. onViewCreated binds the view, records this fragment and its parent in
 * FCMainData, and starts an IO coroutine. That coroutine queries the shortcuts database, then
 * switches to Main to fill the list or open the database error screen. The query step sets
 * FCDBData.recordsFound and the list step reads it, so the two must run in that order. List
 * positions kept in FCShortcutsData persist across instances of this fragment.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcShortcutsCategoryLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCShortcutsCategoryFragment : Fragment(R.layout.fc_shortcuts_category_layout) {
    private lateinit var binding: FcShortcutsCategoryLayoutBinding
    private lateinit var activity: MainActivity
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcShortcutsCategoryLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        activity.toolbar.title = FCMainData.currentTitle
        binding.searchShortcutsButton.setOnClickListener {
            val mActivity = FCFragmentFunctions(activity)
            mActivity.loadFragmentByName("in.co.obtato.feelcom.content.shortcuts.FCShortcutsSearchFragment")
        }
        // The job runs in its own scope, not the view lifecycle, so onDestroyView cancels it; the
        // withContext steps then stop at their cancellation checks instead of touching a released
        // binding.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            loadShortcutsCategoryListView()
        }

        // Shrink the search button while scrolling down, extend it again while scrolling up
        binding.shortcutsCategoryListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            // Compares each first visible row with the previous one: moving from 3 to 5 shrinks
            // the button, 5 to 4 extends it, and an unchanged 5 does neither.
            private var lastFirstVisibleItem = 0
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                if (lastFirstVisibleItem < firstVisibleItem) {
                    binding.searchShortcutsButton.shrink()
                }
                if (lastFirstVisibleItem > firstVisibleItem) {
                    binding.searchShortcutsButton.extend()
                }
                lastFirstVisibleItem = firstVisibleItem
            }
        })
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun loadShortcutsCategoryListView() {
        val shortcutsCategoryList = getShortcutsCategoryList()
        loadShortcutsCategoriesListView(shortcutsCategoryList)
    }

    /**
     * Returns an empty list when the database cannot be queried or nothing matches; callers rely
     * on recordsFound, not the list size, to tell these apart from success.
     */
    private suspend fun getShortcutsCategoryList(): ArrayList<String> {
        val shortcutsCategoryList = ArrayList<String>()
        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            var shortcutsDB: SQLiteDatabase? = null
            // Reset before every load so a true value left by an earlier load cannot show the list
            // after this query fails.
            FCDBData.recordsFound = false
            try {
                shortcutsDB = DatabaseHandler(activity, "peapp_shortcuts_ver_01.sqlite", 1).openDataBase()!!
                // Distinct query grouped by category and ordered by cat_sequence, so rows with
                // categories A, A, B for this title yield one A and one B in sequence order.
                cursor = shortcutsDB.query(
                    true,
                    "piping_shortcuts",
                    arrayOf("_id", "category"),
                    "software = ?",
                    arrayOf(FCMainData.currentTitle),
                    "category",
                    null,
                    "cat_sequence",
                    null,
                    null
                )
            } catch (e: SQLException) {
                // The cursor stays null here, so the block below is skipped and the list is
                // returned empty.
                FCDBData.dbOperationSuccess = false
                Log.e(this::class.java.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                if (cursor.count > 0) {
                    FCDBData.recordsFound = true
                }
                while (cursor.moveToNext()) {
                    // Column 1 is category because the projection puts _id at index 0.
                    val category = cursor.getString(1)
                    shortcutsCategoryList.add(category)
                }
                // The cursor is closed before the database so no open cursor outlives its
                // connection.
                cursor.close()
            }
            shortcutsDB?.close()
        }
        return shortcutsCategoryList
    }

    private suspend fun loadShortcutsCategoriesListView(shortcutsCategoryList: java.util.ArrayList<String>?) {
        withContext(Dispatchers.Main) {
            // The list is shown only when recordsFound is true; a query that matched nothing
            // leaves it false here, so this falls through to the database error screen.
            if (FCDBData.recordsFound && shortcutsCategoryList != null) {
                val categoryList = ShortcutsCategoryListAdapter(activity, shortcutsCategoryList)
                binding.shortcutsCategoryListView.adapter = categoryList
                // Restores the scroll position saved on the last tap, so returning from the info
                // screen lands near the chosen row.
                binding.shortcutsCategoryListView.setSelection(FCShortcutsData.shortcutCategoryListFirstVisibleIndex)
                binding.shortcutsCategoryListView.setOnItemClickListener { _, view, position, _ ->
                    FCShortcutsData.shortcutCategoryListIndex = position
                    // Both indexes are stored before navigating, because this view is gone once
                    // the info fragment loads.
                    FCShortcutsData.shortcutCategoryListFirstVisibleIndex = binding.shortcutsCategoryListView.firstVisiblePosition
                    // The category name is read from the tapped row's text view, not from the list
                    // passed in.
                    val newCategoryName = view.findViewById<View>(R.id.shortcut_category) as TextView
                    FCMainData.currentCategory = newCategoryName.text.toString()
                    val mContext = FCFragmentFunctions(activity)
                    mContext.loadFragmentByName("in.co.obtato.feelcom.content.shortcuts.FCShortcutsInfoFragment")
                }
            } else {
                val mContext = FCFragmentFunctions(activity)
                mContext.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
