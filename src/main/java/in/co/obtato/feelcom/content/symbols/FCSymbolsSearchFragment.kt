/*
 * Shows the symbols search screen. It records itself in FCMainData, names FCSimpleTitlesFragment
 * as its parent by class name and sets a fixed toolbar title. It then starts
 * SymbolsSearchLoadCoroutine on an IO coroutine with the result list and the search box's input
 * view. The job is cancelled in onDestroyView.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSymbolsSearchLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCSymbolsSearchFragment : Fragment(R.layout.fc_symbols_search_layout) {
    private lateinit var binding : FcSymbolsSearchLayoutBinding
    private lateinit var activity: MainActivity
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcSymbolsSearchLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        FCMainData.currentMenu = "Piping Symbols"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        // Set here as a literal class name, while FCSymbolsListFragment goes through
        // AppFunctions.setParentFragmentClass instead.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment"

        activity.toolbar.setTitle("Symbols Search")
        // The toolbar shows a fixed title, yet currentTitle is still prefixed, once, also when the
        // view is created again.
        FCMainData.currentTitle = FCMainData.currentTitle.removePrefix("Piping Symbols : ")
        // E.g. "Valves" becomes "Piping Symbols : Valves", and a second view creation strips and
        // re-adds the prefix, leaving the same value.
        FCMainData.currentTitle = "Piping Symbols : " + FCMainData.currentTitle

        // The scope is not bound to the fragment, so loadJob is the only way to stop the load.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val coroutine = SymbolsSearchLoadCoroutine(
                activity, binding.symbolsSearchListView,
                binding.symbolsSearchBox.inputView)
            coroutine.showSymbolsSearchList()
        }
    }

    override fun onDestroyView() {
        // Cancellation only asks the coroutine to stop at its next suspension point.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
