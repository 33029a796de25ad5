/*
 * Shows the symbols list. On view creation it records itself as the current menu and fragment in
 * FCMainData and sets the toolbar title. It then starts SymbolsListLoadCoroutine on an IO
 * coroutine to fill the list view. The job is kept in loadJob and cancelled in onDestroyView, so
 * the load is asked to stop when its view is torn down.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSymbolsListLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCSymbolsListFragment : Fragment(R.layout.fc_symbols_list_layout) {

    private lateinit var binding: FcSymbolsListLayoutBinding
    private lateinit var activity: MainActivity
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcSymbolsListLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        FCMainData.currentMenu = "Piping Symbols"
        // canonicalName is null only for local or anonymous classes, so the !! holds for this
        // named class.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        AppFunctions(activity).setParentFragmentClass()

        // Order matters: the toolbar gets the bare title first. The stored title gets the
        // "Piping Symbols : " prefix once, also when the view is created again.
        FCMainData.currentTitle = FCMainData.currentTitle.removePrefix("Piping Symbols : ")
        activity.toolbar.setTitle(FCMainData.currentTitle)
        // E.g. a stored "Piping Symbols : Valves" is shown as "Valves" and stored again as "Piping
        // Symbols : Valves".
        FCMainData.currentTitle = "Piping Symbols : " + FCMainData.currentTitle

        // This scope is tied to no lifecycle, so loadJob is the only handle for stopping the load.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val coroutine = SymbolsListLoadCoroutine(activity, binding.symbolsListView)
            coroutine.showSymbolsList()
        }
    }

    override fun onDestroyView() {
        // Cancellation is cooperative: code already running between suspension points can still
        // finish after this returns.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
