/*
 * Shows one question-and-answer record, chosen by the id in FCFirebaseData.filter, from a bundled
 * SQLite database. After the view is created, a background coroutine copies the row into the
 * fragment's fields. It then switches to the main thread to fill the category and question views
 * and render the answer as HTML in a web view. When no row is found, it opens a database error
 * screen instead. A button hides or shows the answer, and showAnswer is flipped by both the loader
 * and the click handler.
 */
package `in`.co.obtato.feelcom.content.qa

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppConstants
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcQaOfTheDayBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCQAOfDayFragment : Fragment(R.layout.fc_qa_of_the_day) {
    private lateinit var activity: MainActivity
    private lateinit var binding: FcQaOfTheDayBinding
    /**
     * Set only after a row has been copied into category, question and answer; until then the
     * click handler ignores taps.
     */
    private var dbLoaded = false
    /**
     * True while the answer is rendered. Each render flips it, so starting at false makes the
     * first pass show the answer.
     */
    private var showAnswer = false
    private var category = ""
    private var question = ""
    private var answer = ""
    private var loadJob: Job? = null
    /**
     * The answer is wrapped between the header and footer and loaded with the asset folder as
     * base, so the relative stylesheet link resolves inside the app assets.
     */
    private var baseUrl = "file:///android_asset/"
    private var htmlHeader = "<html><head><link href='style_questions.css' rel='stylesheet' type='text/css' /></head><body><p>"
    private var htmlFooter = "</p></body></html>"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcQaOfTheDayBinding.bind(view)
        activity = getActivity() as MainActivity
        // Global state in FCMainData records this screen and the fragment treated as its parent.
        FCMainData.currentMenu = "Piping QA"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        activity.toolbar.title = "QA of the day"
        binding.show.setOnClickListener(DisplayAnswerButtonClicker())
        // Loading runs off the main thread; the job is kept so onDestroyView can cancel it.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            loadQuestionOfTheDay()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun loadQuestionOfTheDay() {
        getQuestionOfTheDay()
        showQuestionOfTheDay()
    }

    private suspend fun getQuestionOfTheDay() {
        // Reset first so that a failed or empty query is not taken for an earlier result.
        FCDBData.recordsFound = false
        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                db =
                    DatabaseHandler(activity, "peapp_qa_ver_01.sqlite", 1).openDataBase()
                // The id is passed as a bound argument, and only the first matching row is read.
                cursor = db!!.rawQuery("SELECT category, question, answer FROM ${AppConstants.qaTableName} WHERE _id = ?", arrayOf(FCFirebaseData.filter))
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                // An empty result leaves recordsFound false, which sends showQuestionOfTheDay to
                // the error fragment.
                if (cursor.count > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    category = cursor.getString(0)
                    question = cursor.getString(1)
                    answer = cursor.getString(2)
                    dbLoaded = true
                }
                cursor.close()
                db?.close()
            } else {
                FCDBData.recordsFound = false
                db?.close()
            }
        }
    }

    private suspend fun showQuestionOfTheDay() {
        withContext(Dispatchers.Main) {
            if (FCDBData.recordsFound) {
                if (dbLoaded) {
                    binding.category.text = category
                    binding.question.text = question
                    // With showAnswer starting false, the first load shows the answer and labels
                    // the button "Hide Answer".
                    if (showAnswer) {
                        showAnswer = false
                        binding.answer.loadDataWithBaseURL(baseUrl, htmlHeader + htmlFooter, "text/html", "UTF-8", null)
                        binding.show.text = "Show Answer"
                    } else {
                        showAnswer = true
                        binding.answer.loadDataWithBaseURL(baseUrl, htmlHeader + answer + htmlFooter, "text/html", "UTF-8", null)
                        binding.show.text = "Hide Answer"
                    }
                }
            } else {
                // Reached when the query failed or matched no row.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }


    /**
     * Switches the web view between an empty wrapped page and the wrapped answer, relabelling the
     * button to match.
     */
    inner class DisplayAnswerButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            if (dbLoaded) {
                if (showAnswer) {
                    showAnswer = false
                    binding.answer.loadDataWithBaseURL(baseUrl, htmlHeader + htmlFooter, "text/html", "UTF-8", null)
                    binding.show.text = "Show Answer"
                } else {
                    showAnswer = true
                    binding.answer.loadDataWithBaseURL(baseUrl, htmlHeader + answer + htmlFooter, "text/html", "UTF-8", null)
                    binding.show.text = "Hide Answer"
                }
            }
        }

    }

}
