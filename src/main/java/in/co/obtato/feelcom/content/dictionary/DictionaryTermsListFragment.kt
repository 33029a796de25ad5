/*
 * Lists the dictionary terms for the letter chosen on the alphabet grid. onCreateView writes the
 * current and parent fragment names, menu, title and deep-link slug into shared FCMainData and
 * FCDeepLinksData, building the last two from FCDictionaryData.currentAlphabet. It then launches a
 * coroutine on Dispatchers.IO, where DictionaryTermsLoadCoroutine is given the activity and list
 * view. The job is kept so that onDestroyView can cancel it.
 */
package `in`.co.obtato.feelcom.content.dictionary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DictionaryTermsListFragment : Fragment() {

    private lateinit var fragmentView: View
    private lateinit var activity: MainActivity
    private lateinit var listView: ListView
    /**
     * Null before the load starts and after the view is destroyed.
     */
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Let us load the Fragment Xml from Layout Folder
        fragmentView = inflater.inflate(
            R.layout.dictionary_definitions_list_layout,
            container,
            false
        )

        activity = getActivity() as MainActivity

        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.dictionary.DictionaryAlphabetGrid"

        activity!!.toolbar.title ="Piping Dictionary"

        FCMainData.currentMenu = "Piping Dictionary"
        // Example: with currentAlphabet "B", the title ends in ": B" and the deep link ends in
        // "-terms-b".
        FCMainData.currentTitle = "Piping Engineering Dictionary Terms : ${FCDictionaryData.currentAlphabet}"
        FCDeepLinksData.currentDeepLink =  "piping-engineering-dictionary-terms-${FCDictionaryData.currentAlphabet.lowercase()}"

        // Initialization
        listView = fragmentView.findViewById(R.id.dictionary_terms_list_view)

        // Load the terms from the database off the main thread
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // Runs on an IO thread, not the main thread.
            DictionaryTermsLoadCoroutine(activity, listView).showDataFromSQLDatabaseInGUI()
        }



        return fragmentView
    }

    override fun onDestroyView() {
        // Cancellation is cooperative, so loading for a destroyed list stops at its next
        // suspension point rather than immediately.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }


}
