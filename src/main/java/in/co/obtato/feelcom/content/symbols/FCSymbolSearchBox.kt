/*
 * Takes a symbol search term in a dialog and writes it, with fromSymbolSearch, into the
 * FCSymbolsData singleton. A term of two or more characters sets FCMainData.entryPoint, loads
 * FCSymbolsListFragment by class name and closes the dialog. A shorter term only shows an error
 * line.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSymbolSearchBoxLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCSymbolSearchBox : DialogFragment(R.layout.fc_symbol_search_box_layout) {

    private lateinit var binding : FcSymbolSearchBoxLayoutBinding
    private lateinit var activity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcSymbolSearchBoxLayoutBinding.bind(view)
        // The cast throws ClassCastException if the dialog is hosted by any other activity.
        activity = getActivity() as MainActivity

        getDialog()?.setTitle("Symbol Search")

        binding.searchButton.setOnClickListener(SearchButtonClicker())
    }

    private inner class SearchButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            // Both fields are written before the length check, so a rejected term still replaces
            // the stored one and leaves fromSymbolSearch true.
            FCSymbolsData.fromSymbolSearch = true
            FCSymbolsData.symbolToSearch = binding.searchView.text.toString()

            // Empty or one-character terms fail, e.g. "V" has length 1 and shows the error, while
            // "Va" passes.
            if(FCSymbolsData.symbolToSearch.length>1) {
                FCMainData.entryPoint = 9

                FCFragmentFunctions(activity)
                    .loadFragmentByName("in.co.obtato.feelcom.content.symbols.FCSymbolsListFragment")
                dismiss()
            } else {
                binding.errorView.setVisibility(View.VISIBLE)
                binding.errorView.setText("Invalid Search Term")
            }
        }
    }
}
