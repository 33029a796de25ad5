/*
 * Shows the shortcuts of the category picked in the category list: it inflates the layout, records
 * this fragment as current and the category fragment as its parent in FCMainData, titles the
 * toolbar with the chosen category and starts AsyncShortcutsLoad to fill the list.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCShortcutsFragment : Fragment() {

    private lateinit var fragmentView: View
    private lateinit var activity: MainActivity
    private lateinit var listView: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.shortcuts_commands_layout, container, false)
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = getActivity() as MainActivity
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.shortcuts.FCShortcutsCategoryFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentCategory

        listView = fragmentView.findViewById<View>(R.id.shortcuts_listview) as ListView
        AsyncShortcutsLoad(activity, listView).execute()

        return fragmentView
    }
}
