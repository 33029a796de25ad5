/*
 * Shows a checklist screen: on view creation it records the menu name and fragment class in shared
 * FCMainData state, sets the toolbar title, then starts a background coroutine that loads the list
 * into the RecyclerView. The load job is kept so it can be cancelled when the view is destroyed.
 */
package `in`.co.obtato.feelcom.content.checklist

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCCheckListFragment : Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var checklistView: RecyclerView
    private lateinit var fragmentView: View
    var database: SQLiteDatabase? = null
    /**
     * Set in onCreateView and cancelled in onDestroyView, tying the background load to the view's
     * lifetime.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fc_checklist_layout, container, false)
        mainActivity = activity as MainActivity
        FCMainData.currentMenu = "Piping Checklists"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        AppFunctions(mainActivity).setParentFragmentClass()
        mainActivity.toolbar.title = FCMainData.currentTitle
        // The toolbar already took the title above; the startsWith check keeps repeat visits from
        // stacking the prefix, so "Checklist : X" stays as is.
        if (!FCMainData.currentTitle.startsWith("Checklist : ")) FCMainData.currentTitle = "Checklist : " + FCMainData.currentTitle

        checklistView = fragmentView.findViewById(R.id.checklist_list_view)
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            CheckListDisplayCoroutine(mainActivity, checklistView).showCheckList()
        }
        return fragmentView
    }

    override fun onDestroyView() {
        // Stops an unfinished load once its RecyclerView is gone.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
