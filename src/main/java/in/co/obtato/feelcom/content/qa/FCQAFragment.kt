/*
 * Shows a paged question-and-answer screen for the category held in FCMainData.currentFilter.
 * Creating the view registers the screen in FCMainData, wires three click listeners and starts an
 * IO coroutine that reads the matching piping_qa rows into parallel question and answer lists,
 * then switches to Main to show the first pair. The listeners do nothing until dbLoaded is set.
 * They share currentQuestion and showAnswers to step through the lists and show or hide the answer
 * WebView. Each answer is wrapped in htmlHeader and htmlFooter and loaded against baseUrl.
 */
package `in`.co.obtato.feelcom.content.qa

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcQaLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCQAFragment : Fragment(R.layout.fc_qa_layout) {

    /**
     * Set only when at least one row was read, so it gates all three listeners: clicks before the
     * load finishes, or with no rows, are ignored.
     */
    private var dbLoaded = false
    private var totalQuestions = 0
    private var questions = ArrayList<String>()
    private var answers = ArrayList<String>()
    private var labelText = ""
    /**
     * One-based position; the list index is currentQuestion - 1, so "Question 3 of 5" reads
     * questions[2].
     */
    private var currentQuestion = 1
    private var showAnswers = true
    /**
     * Base URL for the WebView, so the relative style_questions.css link in htmlHeader resolves
     * against the app's assets.
     */
    private var baseUrl = "file:///android_asset/"
    private var htmlHeader = "<html><head><link href='style_questions.css' rel='stylesheet' type='text/css' /></head><body><p>"
    private var htmlFooter = "</p></body></html>"

    private lateinit var binding : FcQaLayoutBinding
    private lateinit var activity: MainActivity
    /**
     * Kept so onDestroyView can cancel a load that is still running.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcQaLayoutBinding.bind(view)

        activity = (getActivity() as MainActivity)

        // Register this screen and set up the title
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.currentMenu = "Piping QA"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.qa.FCQACategoryFragment"

        activity.toolbar.title = FCMainData.currentTitle
        // The prefix is added only if it is missing, so coming back to this screen does not repeat
        // it; the toolbar was already set from the previous value.
        if (!FCMainData.currentTitle.startsWith("Piping QA : ")) FCMainData.currentTitle = "Piping QA : ${FCMainData.currentTitle}"

        binding.displayButton.setOnClickListener(DisplayAnswerButtonClicker())
        binding.previousButton.setOnClickListener(PreviousButtonClicker())
        binding.nextButton.setOnClickListener(NextButtonClicker())

        // Reading runs on the IO dispatcher; showFirstScreen switches to Main before touching
        // views.
        loadJob = CoroutineScope(Dispatchers.IO).launch{ qaLoadOnScreen() }
    }

    override fun onDestroyView() {
        // Cancelling stops the pending load before its Main-thread step can run against a view
        // that no longer exists.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun qaLoadOnScreen(){
        getQAData()
        showFirstScreen()
    }

    /**
     * On SQLException the cursor stays null, so the block below is skipped and both FCDBData flags
     * stay false.
     */
    private suspend fun getQAData(){
        withContext(Dispatchers.IO){
            var cursor : Cursor? = null
            var db: SQLiteDatabase? = null

            try{
                // Connect to the database
                db = DatabaseHandler(activity, "peapp_qa_ver_01.sqlite", 1).openDataBase()

                // Get data
                cursor = db!!.rawQuery("SELECT _id, question, answer FROM piping_qa WHERE category = ?", arrayOf(FCMainData.currentFilter))

            }catch(mSQLException: SQLException){
                FCDBData.dbOperationSuccess = false
                FCDBData.recordsFound = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if(cursor != null){
                FCDBData.dbOperationSuccess = true
                totalQuestions = cursor.count

                // With zero rows recordsFound is false and dbLoaded stays false, so the buttons
                // stay inert.
                if(totalQuestions > 0){
                    FCDBData.recordsFound = true

                    // Column 0 (_id) is not used; columns 1 and 2 fill the lists in step, keeping
                    // questions[i] paired with answers[i].
                    while(cursor.moveToNext()){
                        questions.add(cursor.getString(1))
                        answers.add(cursor.getString(2))
                    }
                    dbLoaded = true
                    cursor.close()
                    db?.close()
                }else{
                    FCDBData.recordsFound = false
                    cursor.close()
                    db?.close()
                }
            }
        }
    }

    /**
     * Relies on FCDBData.recordsFound as left by getQAData, so it must run after it.
     */
    private suspend fun showFirstScreen(){
        withContext(Dispatchers.Main){
            if(FCDBData.recordsFound){
                labelText = "Question $currentQuestion of $totalQuestions"
                binding.questionLabel.text = labelText
                binding.questionView.text = questions[0]
                binding.answerView.loadDataWithBaseURL(baseUrl, htmlHeader + answers[currentQuestion - 1] + htmlFooter, "text/html", "UTF-8", null)
                // The first question has no predecessor; with exactly one question Next is hidden
                // too.
                binding.previousButton.visibility = View.INVISIBLE

                if(totalQuestions == 1){
                    binding.nextButton.visibility = View.INVISIBLE
                }
            } else {
                // With no rows, or after a failed query, the label and question are hidden and a
                // toast explains why.
                binding.questionLabel.visibility = View.GONE
                binding.questionView.visibility = View.GONE
                activity.fctoast("No Questions Found.")
            }
        }
    }

    inner class PreviousButtonClicker : View.OnClickListener{
        override fun onClick(v: View) {
            if(dbLoaded){
                // Stepping back always leaves a later question, so Next is shown again.
                binding.nextButton.visibility = View.VISIBLE

                if(currentQuestion > 1){
                    currentQuestion -= 1
                    labelText = "Question $currentQuestion of $totalQuestions"
                    binding.questionLabel.text = labelText
                    binding.questionView.text = questions[currentQuestion - 1]

                    if(showAnswers){
                        binding.answerView.loadDataWithBaseURL(baseUrl, htmlHeader + answers[currentQuestion - 1] + htmlFooter, "text/html", "UTF-8", null)
                    }
                }

                // For example, going from 2 of 5 to 1 hides Previous.
                if(currentQuestion <= 1){
                    binding.previousButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    inner class NextButtonClicker : View.OnClickListener{
        override fun onClick(v: View) {
            if(dbLoaded){
                // Stepping forward always leaves an earlier question, so Previous is shown again.
                binding.previousButton.visibility = View.VISIBLE

                if(currentQuestion < totalQuestions){
                    currentQuestion += 1
                    labelText = "Question $currentQuestion of $totalQuestions"
                    binding.questionLabel.text = labelText
                    binding.questionView.text = questions[currentQuestion - 1]

                    if(showAnswers){
                        binding.answerView.loadDataWithBaseURL(baseUrl, htmlHeader + answers[currentQuestion - 1] + htmlFooter, "text/html", "UTF-8", null)
                    }
                }

                // For example, going from 4 of 5 to 5 hides Next.
                if(currentQuestion >= totalQuestions){
                    binding.nextButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    inner class DisplayAnswerButtonClicker : View.OnClickListener{
        override fun onClick(v: View) {
            if(dbLoaded){
                if(showAnswers){
                    showAnswers = false
                    // Hiding loads only the header and footer, an empty paragraph. Because the
                    // navigation listeners reload only while showAnswers is true, the hidden state
                    // persists across questions.
                    binding.answerView.loadDataWithBaseURL(baseUrl, htmlHeader + htmlFooter, "text/html", "UTF-8", null)
                    binding.displayButton.text = "Show Answers"
                }else{
                    showAnswers = true
                    // Showing reloads the answer for the current position, not the one that was
                    // last displayed.
                    binding.answerView.loadDataWithBaseURL(baseUrl, htmlHeader + answers[currentQuestion - 1] + htmlFooter, "text/html", "UTF-8", null)
                    binding.displayButton.text = "Hide Answers"
                }
            }
        }
    }
}
