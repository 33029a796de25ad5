/*
 * Shows one multiple-choice question and checks the user's pick when the result button is pressed.
 * When the view is created, it records the current menu and fragment names in FCMainData and sets
 * the toolbar title. It then starts a background job that reads one row from the bundled question
 * database, using the id held in FCFirebaseData.filter. The job then switches to the main thread
 * to fill the views, or loads a database error fragment if no row was found. The fields set by the
 * query are shared with the click handler, which compares the checked option number with the
 * stored correct option.
 */
package `in`.co.obtato.feelcom.content.mcq

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcMcqOfTheDayBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCMCQOfTheDayFragment : Fragment(R.layout.fc_mcq_of_the_day) {
    private lateinit var binding: FcMcqOfTheDayBinding
    private lateinit var activity: MainActivity

    /**
     * Decides in loadMCQViews whether to show the question or the error fragment. It stays false
     * if opening the database throws or the query matches no row.
     */
    private var mcqFound = false
    private var loadJob: Job? = null
    /**
     * Read from the "option" column and compared with selectedOption (1 to 4). It stays 0 when
     * nothing is loaded, so no choice can match then.
     */
    var correctOption = 0
    var selectedOption = 0
    private var answerSelected = false
    var category = ""
    var question = ""
    private var option1 = ""
    private var option2 = ""
    private var option3 = ""
    private var option4 = ""
    var correctAnswer = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcMcqOfTheDayBinding.bind(view)
        activity = getActivity() as MainActivity
        FCMainData.currentMenu = "Piping MCQs"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        activity.toolbar.title = "Quiz of the day"

        binding.resultButton.setOnClickListener(ResultButtonClicker())

        // The job is kept so onDestroyView can cancel it, because this scope is not otherwise tied
        // to the fragment's lifecycle.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            showMCQOfTheDay()
        }
    }

    override fun onDestroyView() {
        // If the switch to the main thread in loadMCQViews has not started yet, cancelling makes
        // that withContext call throw, so the views of a destroyed binding are not written.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun showMCQOfTheDay() {
        getSingleQuizData()
        loadMCQViews()
    }

    private suspend fun getSingleQuizData() {
        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            var database: SQLiteDatabase? = null
            try {
                val dbHandler = DatabaseHandler(
                    activity,
                    "peapp_mcqs_ver_01.sqlite",
                    1
                )

                database = dbHandler.openDataBase()
                // Selects the row whose id equals FCFirebaseData.filter. The order of the column
                // names here fixes the indexes 0 to 7 read below.
                cursor = database!!.query(
                    false,
                    "piping_mcqs",
                    arrayOf(
                        "quiz_title",
                        "question",
                        "option1",
                        "option2",
                        "option3",
                        "option4",
                        "answer",
                        "option"
                    ),
                    "id=?",
                    arrayOf(FCFirebaseData.filter),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } catch (e: SQLException) {
                // Only SQLException is caught here. The cursor then stays null, mcqFound stays
                // false, and the error fragment is shown.
                Log.e(
                    this.javaClass.toString(),
                    "Error while connecting to database"
                )
            }

            if (cursor != null) {
                // If several rows share the id, only the first one is read.
                if (cursor.count > 0) {
                    mcqFound = true
                    cursor.moveToFirst()

                    category = cursor.getString(0)
                    question = cursor.getString(1)
                    option1 = cursor.getString(2)
                    option2 = cursor.getString(3)
                    option3 = cursor.getString(4)
                    option4 = cursor.getString(5)
                    correctAnswer = cursor.getString(6)
                    // For example, a value of 3 means option3 is the correct choice.
                    correctOption = cursor.getInt(7)
                }
                cursor.close()
            }
            database?.close()
        }
    }

    private suspend fun loadMCQViews() {
        withContext(Dispatchers.Main) {
            if (mcqFound){
                binding.category.text = category
                binding.question.text = question
                binding.option1.text = option1
                binding.option2.text = option2
                binding.option3.text = option3
                binding.option4.text = option4
            }
            else
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }

    inner class ResultButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {

            // With no option checked, the user gets a toast and the handler returns without
            // showing a dialog.
            if (!binding.option1.isChecked && !binding.option2.isChecked && !binding.option3.isChecked && !binding.option4.isChecked) {
                activity.fctoast("Please select your answer.")
                return
            } else {
                answerSelected = true
                // These checks run in order and each can overwrite the last. If several options
                // were checked, the highest wins, so options 2 and 4 give 4.
                if (binding.option1.isChecked) selectedOption = 1
                if (binding.option2.isChecked) selectedOption = 2
                if (binding.option3.isChecked) selectedOption = 3
                if (binding.option4.isChecked) selectedOption = 4

                if (selectedOption == correctOption) {
                    FCDialogBoxFunctions(activity).alert("Great..! You selected correct answer.")
                } else {
                    // correctAnswer is the answer text from the "answer" column, not the option
                    // number.
                    FCDialogBoxFunctions(activity).alert("Oops..! That was wrong. Correct answer is " + correctAnswer)
                }
            }
        }
    }
}
