/*
 * Dialog that reads a search term and stores it in the shared FCSearchData object. A term longer
 * than one character loads the search result fragment by class name through FCFragmentFunctions,
 * then closes the dialog. A shorter term instead shows an error message inside the dialog.
 * onCreateView inflates the layout, binds the views and attaches the click listener.
 */
package `in`.co.obtato.feelcom.tools.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCSiteSearchBox : DialogFragment() {
    private lateinit var activity: MainActivity
    private lateinit var searchView: EditText
    private lateinit var searchButton: Button
    private lateinit var errorText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fc_site_search_box_layout, container, false)
        // This cast throws if the dialog is shown from any activity other than MainActivity.
        activity = getActivity() as MainActivity
        dialog?.setTitle("Search")

        searchView = view.findViewById(R.id.searchView)

        searchButton = view.findViewById(R.id.searchButton)
        errorText = view.findViewById(R.id.errorView)

        searchButton.setOnClickListener(SearchButtonClicker())

        return view
    }

    inner class SearchButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {
            //Search Logic
            FCSearchData.searchTerm = searchView.text.toString()
            // The term is stored before this check, so a rejected one-character term like "a"
            // still replaces the previous value, while "ab" passes.
            if(FCSearchData.searchTerm.length > 1) {
                //Navigate to Result
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.search.FCSiteSearchResultFragment")
                // The dialog is dismissed only after the result fragment has been requested.
                this@FCSiteSearchBox.dismiss()
            }
            else{
                //Show Error Message
                errorText.visibility = View.VISIBLE
                // The error stays visible on later attempts because no path in this dialog hides
                // it again.
                errorText.text = "Invalid Search Term"
            }
        }
    }
}
