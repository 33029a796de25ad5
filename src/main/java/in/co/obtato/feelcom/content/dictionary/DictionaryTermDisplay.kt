/*
 * Shows one dictionary term at a time for the letter in FCDictionaryData.currentAlphabet, starting
 * at the position picked on the list screen. onCreateView wires the views and click listeners,
 * then starts TermLoad, which runs the query off the main thread and fills the terms and
 * definitions lists in onPostExecute. The three listeners move through those lists by the 1-based
 * currentTerm and do nothing until dbloaded is set by a load that returned rows. Each step also
 * writes FCShareData.textToShare and FCFeedBackData.commentSubject, so the share and feedback
 * tools see the term now on screen.
 */
package `in`.co.obtato.feelcom.content.dictionary

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.feelcom.tools.share.FCShareData
import `in`.co.obtato.feelcom.tools.share.ShareTextButtonClicker

class DictionaryTermDisplay : Fragment() {
    private lateinit var fragmentView: View
    private lateinit var activity: MainActivity
    /**
     * Set true only after a load that returned at least one row, so clicks made before the load
     * finishes, or on a letter with no terms, are ignored.
     */
    var dbloaded: Boolean = false;
    private lateinit var labelView: TextView
    private lateinit var termView: TextView
    private lateinit var definitionView: WebView
    private lateinit var displayButton: Button
    private lateinit var previousButton: Button
    private lateinit var nextButton: Button
    private lateinit var shareDefinitionButton: Button
    var labelText: String? = null
    var totalTerms: Int = 0
    var terms = ArrayList<String>()
    var definitions = ArrayList<String>()
    /**
     * 1-based position; list index is currentTerm - 1, so selection index 0 gives currentTerm 1
     * and reads terms[0].
     */
    var currentTerm = 1
    /**
     * Toggled by the display button; the previous and next listeners reload the WebView only while
     * this is true.
     */
    var showDefinitions = true
    /**
     * Base URL for the WebView, so the relative style.css link in htmlHeader resolves against the
     * assets html folder.
     */
    var baseUrl = "file:///android_asset/html/"
    /**
     * Definition text is placed between header and footer unescaped, so any markup inside a
     * definition is rendered as HTML.
     */
    var htmlHeader = "<html><head><link href='style.css' rel='stylesheet' type='text/css' /></head><body><p>"
    var htmlFooter = "</p></body></html>"
    var currentTermString: String? = "Term"
    var currentDefinitionString: String? = "Definition"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.dictionary_terms_view_layout, container, false)
        this.activity = this@DictionaryTermDisplay.getActivity() as MainActivity
        FCMainData.currentMenu = "Piping Dictionary"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        this.activity.toolbar.setTitle("Piping Dictionary")

        // Turns the 0-based selection index from the list into the 1-based position used here.
        currentTerm = FCDictionaryData.currentTermSelectionIndex + 1
        FCMainData.parentFragmentClass =
            "in.co.obtato.feelcom.content.dictionary.DictionaryTermsListFragment"

        labelView = fragmentView.findViewById(R.id.term_label)
        termView = fragmentView.findViewById(R.id.term_view)
        definitionView = fragmentView.findViewById(R.id.definition_view)
        displayButton = fragmentView.findViewById(R.id.display_button)
        previousButton = fragmentView.findViewById(R.id.previous_button)
        nextButton = fragmentView.findViewById(R.id.next_button)
        shareDefinitionButton = fragmentView.findViewById(R.id.share_definition)

        displayButton.setOnClickListener(DisplayDefinitionButtonClicker())
        previousButton.setOnClickListener(PreviousButtonClicker())
        nextButton.setOnClickListener(NextButtonClicker())
        shareDefinitionButton.setOnClickListener(ShareTextButtonClicker(activity))

        // The query runs asynchronously, so the view is returned before any data exists and the
        // listeners stay inert until onPostExecute sets dbloaded.
        TermLoad().execute()

        return fragmentView
    }

    /**
     * doInBackground opens the database and returns a cursor; onPostExecute then runs on the main
     * thread, copies the rows into the lists, updates the views and closes the cursor and
     * database.
     */
    private inner class TermLoad : AsyncTask<Void?, Void?, Cursor?>() {
        private var database: SQLiteDatabase? = null
        override fun doInBackground(vararg v: Void?): Cursor? {
            val dbHelper = DatabaseHandler(
                activity,
                "peapp_dictionary_ver_01.sqlite",
                1
            )
            // If opening fails, database stays null, the safe call skips rawQuery and a null
            // cursor is returned, so onPostExecute changes nothing and no toast is shown.
            try {
                database = dbHelper.openDataBase()
            } catch (sqle: SQLException) {
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            // Letter is passed as a bound argument rather than joined into the SQL text.
            return database?.rawQuery(
                "SELECT _id, term, definition FROM piping_dictionary WHERE letter = ?",
                arrayOf<String?>(FCDictionaryData.currentAlphabet)
            )
        }

        override fun onPostExecute(dataCursor: Cursor?) {
            if (dataCursor != null) {
                totalTerms = dataCursor.count
                if (totalTerms > 0) {
                    var i = 0
                    while (dataCursor.moveToNext()) {
                        // Columns 1 and 2 are term and definition by their order in the SELECT;
                        // column 0, _id, is not read.
                        terms.add(i, dataCursor.getString(1))
                        definitions.add(i, dataCursor.getString(2))
                        i++
                    }
                    dbloaded = true
                    // For example, selection index 2 in a letter with 12 rows gives "Term 3 of
                    // 12".
                    labelText = "Term " + currentTerm + " of " + totalTerms
                    labelView.text = labelText
                    // Relies on the selection index from the list being below totalTerms;
                    // terms.get throws otherwise.
                    termView.text = terms.get(currentTerm - 1)
                    currentTermString = terms.get(currentTerm - 1)
                    currentDefinitionString = definitions.get(currentTerm - 1)
                    FCShareData.textToShare = "$currentTermString : $currentDefinitionString"
                    FCFeedBackData.commentSubject = "Term : $currentTermString"
                    definitionView.loadDataWithBaseURL(
                        baseUrl,
                        htmlHeader + definitions.get(currentTerm - 1) + htmlFooter,
                        "text/html", "UTF-8", null
                    )
                    // Hides the edge buttons at the start; with a single row both previous and
                    // next are hidden.
                    if (currentTerm == 1) {
                        previousButton.setVisibility(View.INVISIBLE)
                    }
                    if (totalTerms == 1) {
                        nextButton.setVisibility(View.INVISIBLE)
                    }
                } else {
                    // Empty letter: label and term are hidden, a toast is shown and dbloaded stays
                    // false, so every button stays inert.
                    this@DictionaryTermDisplay.labelView.setVisibility(View.GONE)
                    this@DictionaryTermDisplay.termView.setVisibility(View.GONE)
                    this@DictionaryTermDisplay.activity.fctoast("No Terms Found.")
                }
                // Cursor and database are closed only when a cursor came back.
                dataCursor.close()
                database?.close()
            }
        }

    }

    /**
     * Hiding loads an empty page and removes the WebView from layout; showing reloads the
     * definition for the current position and makes it visible again.
     */
    inner class DisplayDefinitionButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            if (dbloaded) {
                if (showDefinitions) {
                    showDefinitions = false
                    definitionView.loadDataWithBaseURL(
                        baseUrl, htmlHeader + htmlFooter,
                        "text/html", "UTF-8", null
                    )
                    displayButton.setText("Show Definitions")
                    definitionView.setVisibility(View.GONE)
                } else {
                    showDefinitions = true
                    definitionView.loadDataWithBaseURL(
                        baseUrl, htmlHeader + definitions.get(currentTerm - 1) + htmlFooter,
                        "text/html", "UTF-8", null
                    )
                    displayButton.setText("Hide Definitions")
                    definitionView.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Moves one term back, updating label, term, shared text and feedback subject, and hides
     * itself on reaching the first term; for example, at term 2 of 5 a click shows term 1 and
     * hides previous.
     */
    inner class PreviousButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            if (dbloaded) {
                // Shown first because stepping back always leaves at least one later term.
                nextButton.setVisibility(View.VISIBLE)
                if (currentTerm > 1) {
                    currentTerm--
                    labelText = "Term " + currentTerm + " of " + totalTerms
                    labelView.text = labelText
                    currentTermString = terms.get(currentTerm - 1)
                    currentDefinitionString = definitions.get(currentTerm - 1)
                    // Share text here puts a heading and line breaks around term and definition,
                    // unlike the colon form written on load and by next.
                    FCShareData.textToShare =
                        "Piping Dictionary" + "\n" + currentTermString + " \n " + currentDefinitionString
                    FCFeedBackData.commentSubject = "Term : $currentTermString"
                    termView.text = terms.get(currentTerm - 1)
                    // While definitions are hidden the WebView is left as is; the display button
                    // loads the current definition when shown again.
                    if (showDefinitions) {
                        definitionView.loadDataWithBaseURL(
                            baseUrl,
                            htmlHeader + definitions.get(currentTerm - 1) + htmlFooter,
                            "text/html", "UTF-8", null
                        )
                    }
                }
                if (currentTerm <= 1) {
                    previousButton.setVisibility(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * Moves one term forward, mirroring previous; for example, at term 4 of 5 a click shows term 5
     * and then hides next.
     */
    inner class NextButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            if (dbloaded) {
                previousButton.setVisibility(View.VISIBLE)
                if (currentTerm < totalTerms) {
                    currentTerm++
                    labelText = "Term " + currentTerm + " of " + totalTerms
                    labelView.text = labelText
                    currentTermString = terms.get(currentTerm - 1)
                    currentDefinitionString = definitions.get(currentTerm - 1)
                    FCShareData.textToShare = "$currentTermString : $currentDefinitionString"
                    FCFeedBackData.commentSubject = "Term : $currentTermString"
                    termView.text = terms.get(currentTerm - 1)
                    if (showDefinitions) {
                        definitionView.loadDataWithBaseURL(
                            baseUrl,
                            htmlHeader + definitions.get(currentTerm - 1) + htmlFooter,
                            "text/html", "UTF-8", null
                        )
                    }
                }
                // Uses >= so next is also hidden when a click arrives already at the last term
                // without moving.
                if (currentTerm >= totalTerms) {
                    nextButton.setVisibility(View.INVISIBLE)
                }
            }
        }
    }
}
