/*
 * Shows the piping abbreviations screen. When the view is created, it binds the layout and writes
 * the parent class, its own class and the menu title into the shared FCMainData. It then sets the
 * toolbar title and starts an IO coroutine that passes the list view and search input to
 * AbbreviationsListLoadCoroutine. The returned job is kept so that onDestroyView can cancel it.
 */
package `in`.co.obtato.feelcom.content.abbreviations

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcAbbreviationsLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCAbbreviationsFragment : Fragment(R.layout.fc_abbreviations_layout) {
    private lateinit var binding: FcAbbreviationsLayoutBinding
    private lateinit var activity: MainActivity
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcAbbreviationsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        // The toolbar title below reads currentMenu back, so these shared fields must be written
        // first.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.currentMenu = "Piping Abbreviations"
        activity.toolbar.title = FCMainData.currentMenu

        // This scope is not tied to the fragment lifecycle, so loadJob is the only handle for
        // stopping the loader.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val abbreviationsListview: ListView = binding.abbreviationsListview
            val inputView: EditText = binding.searchView.inputView
            val coroutine = AbbreviationsListLoadCoroutine(activity, abbreviationsListview, inputView)
            coroutine.showDataFromSQLDatabaseInGUI()
        }
    }

    override fun onDestroyView() {
        // Cancellation is cooperative: the loader stops only at its suspension points, and that
        // happens before super.onDestroyView runs.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
