/*
 * Runs a multiple-choice quiz. When the view is created, a coroutine on the IO dispatcher reads
 * the questions for the current filter from a bundled SQLite database, and the first question is
 * then shown on the main thread; if no questions load, an error fragment opens instead. Each Next
 * click records the checked option, adds 10 points for a correct answer and advances, and after
 * the last question the result section shows counts, points and two score bars. mcqQuestionList
 * and selectedOptionList stay index-aligned with one entry per question. quizLoaded blocks Next
 * until loading ends; Restart reloads this fragment by name, and View Answers renders an HTML
 * review.
 */
package `in`.co.obtato.feelcom.content.mcq

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcMcqQuestionsLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCMCQQuestionsFragment : Fragment(R.layout.fc_mcq_questions_layout) {
    private lateinit var binding: FcMcqQuestionsLayoutBinding
    private lateinit var activity: MainActivity
    private lateinit var animation: Animation

    /**
     * Score state. cumulativeMarks rises by 10 for each correct answer, and percentage later holds
     * its fraction of totalMarks (0.0 to 1.0), not a value out of 100.
     */
    var totalCorrectAnswers = 0
    var cumulativeMarks = 0.0
    var percentage = 0.0
    var intPercentage = 0
    var totalQuestions = 0
    var totalMarks = 0
    /**
     * The question on screen is counted from 1, so every list access subtracts 1.
     */
    var currentQuestionNumber = 1
    var questionNumber = ""
    var answerSelected = false
    private var correctAnswers = ""
    private var totalPoints = ""
    private var yourScore = ""
    private var mcqQuestionListFilled = false
    /**
     * Set only on the main thread once the first question is shown; until then Next clicks return
     * at once.
     */
    private var quizLoaded = false
    /**
     * Holds the loading coroutine so that onDestroyView can cancel it, because its scope is not
     * tied to the fragment lifecycle.
     */
    private var loadJob: Job? = null

    /**
     * Parallel lists: selectedOptionList[i] holds the chosen option number "1" to "4" for
     * mcqQuestionList[i].
     */
    private val mcqQuestionList = ArrayList<MCQQuestion>()
    private val selectedOptionList = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcMcqQuestionsLayoutBinding.bind(view)
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        activity = getActivity() as MainActivity

        // Shared menu and fragment-class state in FCMainData is set before the AppFunctions call
        // and before the title is built.
        FCMainData.currentMenu = "Piping MCQs"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        AppFunctions(activity).setParentFragmentClass()
        // The same fade-in is replayed on the question text at each advance and on the result
        // section at the end.
        animation = AnimationUtils.loadAnimation(activity, R.anim.fadein)
        // The current title gets the "Piping MCQs : " prefix once (Restart re-creates this view).
        if (!FCMainData.currentTitle.startsWith("Piping MCQs : ")) FCMainData.currentTitle = "Piping MCQs : ${FCMainData.currentTitle}"
        activity.toolbar.title = FCMainData.currentTitle
        // The result section stays hidden until the last question is answered.
        binding.resultSection.visibility = View.GONE

        binding.nextButton.setOnClickListener(NextButtonClicker())
        binding.restartButton.setOnClickListener(RestartButtonClicker())
        binding.viewAnswersButtons.setOnClickListener(ViewAnswersButtonClicker())

        // refreshing and displaying list of mcqs from db to array
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            showMCQQuestions()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * Display must follow loading, because displayFirstMCQ reads the list and the filled flag that
     * getMCQQuestionsList sets.
     */
    private suspend fun showMCQQuestions() {
        getMCQQuestionsList()
        displayFirstMCQ()
    }

    /**
     * Reads rows of piping_mcqs whose mcq_title equals FCMainData.currentFilter. Columns 1 to 7
     * map to question, four options, answer text and correct option number; column 0 (id) is read
     * by the query but not used. A SQLException is logged and swallowed, which leaves data null.
     */
    private suspend fun getMCQQuestionsList() {
        withContext(Dispatchers.IO) {
            var data: Cursor? = null
            var db: SQLiteDatabase? = null
            try {
                db = DatabaseHandler(activity, "peapp_mcqs_ver_01.sqlite", 1).openDataBase()
                data = db!!.query(
                    false,
                    "piping_mcqs",
                    arrayOf("id", "question", "option1", "option2", "option3", "option4", "answer", "option"),
                    "mcq_title=?",
                    arrayOf(FCMainData.currentFilter),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } catch (sqlEx: SQLException) {
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
            if (data != null) {
                while (data.moveToNext()) {
                    val obj = MCQQuestion()
                    obj.question = data.getString(1)
                    obj.option1 = data.getString(2)
                    obj.option2 = data.getString(3)
                    obj.option3 = data.getString(4)
                    obj.option4 = data.getString(5)
                    obj.answer = data.getString(6)
                    obj.correctOption = data.getString(7)
                    // Every row gets a default selection of "1", which keeps both lists the same
                    // length whether or not the question is answered.
                    selectedOptionList.add("1")
                    mcqQuestionList.add(obj)
                }
                // The flag is set only when the query returned rows, so a failed open or query or
                // a quiz with no questions leads displayFirstMCQ to the error fragment.
                mcqQuestionListFilled = mcqQuestionList.isNotEmpty()
                data.close()
            }
            // The database is closed even when the query failed, as long as the open succeeded.
            if (db != null) db.close()
        }
    }

    private suspend fun displayFirstMCQ() {
        withContext(Dispatchers.Main) {
            // Runs on Main because it touches views. If nothing loaded, it replaces this fragment
            // with the error fragment, named by class.
            if (mcqQuestionListFilled) {
                quizLoaded = true
                totalQuestions = mcqQuestionList.size
                // Each question is worth 10, so 12 questions give 120 total marks.
                totalMarks = totalQuestions * 10
                questionNumber = "Question $currentQuestionNumber of $totalQuestions : 10 Points"
                binding.questionNumber.text = questionNumber
                binding.question.text = mcqQuestionList[currentQuestionNumber - 1].question
                binding.option1.text = mcqQuestionList[currentQuestionNumber - 1].option1
                binding.option2.text = mcqQuestionList[currentQuestionNumber - 1].option2
                binding.option3.text = mcqQuestionList[currentQuestionNumber - 1].option3
                binding.option4.text = mcqQuestionList[currentQuestionNumber - 1].option4
            } else FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }

    /**
     * Builds the review page question by question: an H1 heading, the question as an H3 with "?"
     * appended, a green or red verdict panel, then the four options as disabled radio rows. The
     * text is appended with += in a loop and option text is inserted as is.
     */
    fun generateHTML(): String {
        var generatedHTML = ""
        for (i in 0 until totalQuestions) {
            generatedHTML += FCHtmlFunctions.styleH1Element("Question ${i + 1} of $totalQuestions")
            generatedHTML += FCHtmlFunctions.styleH3Element("${mcqQuestionList[i].question}?")
            // The verdict compares the stored selection with correctOption, so an unanswered
            // question is judged on the default "1".
            generatedHTML += if (selectedOptionList[i] == mcqQuestionList[i].correctOption) {
                "<div class='fc-panel fc-green'><h4>Your Answer is Correct..</h4></div>"
            } else {
                "<div class='fc-panel fc-red'><h4>Wrong Answer..</h4></div>"
            }
            generatedHTML += "<div class='fc-panel'>"
            // Each option row is classed by priority: correct_ans_div if it is the correct option,
            // else given_ans_div if the user chose it, else no_ans_div. With correct "2" and
            // selected "3", option 2 is correct_ans_div, option 3 is given_ans_div, and options 1
            // and 4 are no_ans_div; a right answer shows only the correct class.
            generatedHTML += if (mcqQuestionList[i].correctOption == "1") {
                "<div class='correct_ans_div'><input type='radio'  class='fc-radio' name='option' id='option1' value='1' disabled> " +
                        "${mcqQuestionList[i].option1}</div>"
            } else if (selectedOptionList[i] == "1") {
                "<div class='given_ans_div'><input type='radio' class='fc-radio' name='option' id='option1' value='1' disabled> " +
                        "${mcqQuestionList[i].option1}</div>"
            } else "<div class='no_ans_div'><input type='radio' class='fc-radio' name='option' id='option1' value='1' disabled> " +
                    "${mcqQuestionList[i].option1}</div>"

            generatedHTML += if (mcqQuestionList[i].correctOption == "2") {
                "<div class='correct_ans_div'><input type='radio' class='fc-radio' name='option' id='option2' value='2' disabled> " +
                        "${mcqQuestionList[i].option2}</div>"
            } else if (selectedOptionList[i] == "2") {
                "<div class='given_ans_div'><input type='radio' class='fc-radio' name='option' id='option2' value='2' disabled> " +
                        "${mcqQuestionList[i].option2}</div>"
            } else "<div class='no_ans_div'><input type='radio' class='fc-radio' name='option' id='option2' value='2' disabled> " +
                    "${mcqQuestionList[i].option2}</div>"

            generatedHTML += if (mcqQuestionList[i].correctOption == "3") {
                "<div class='correct_ans_div'><input type='radio' class='fc-radio' name='option' id='option3' value='3' disabled> " +
                        "${mcqQuestionList[i].option3}</div>"
            } else if (selectedOptionList[i] == "3") {
                "<div class='given_ans_div'><input type='radio' class='fc-radio' name='option' id='option3' value='3' disabled> " +
                        "${mcqQuestionList[i].option3}</div>"
            } else "<div class='no_ans_div'><input type='radio' class='fc-radio' name='option' id='option3' value='3' disabled> " +
                    "${mcqQuestionList[i].option3}</div>"

            generatedHTML += if (mcqQuestionList[i].correctOption == "4") {
                "<div class='correct_ans_div'><input type='radio' class='fc-radio' name='option' id='option4' value='4' disabled> " +
                        "${mcqQuestionList[i].option4}</div>"
            } else if (selectedOptionList[i] == "4") {
                "<div class='given_ans_div'><input type='radio' class='fc-radio' name='option' id='option4' value='4' disabled> " +
                        "${mcqQuestionList[i].option4}</div>"
            } else "<div class='no_ans_div'><input type='radio' class='fc-radio' name='option' id='option4' value='4' disabled> " +
                    "${mcqQuestionList[i].option4}</div>"
            generatedHTML += "</div></div>"
        }
        return generatedHTML
    }

    inner class NextButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            if (!quizLoaded) return
            // If no option is checked, a toast appears and no score or position changes.
            if (!binding.option1.isChecked && !binding.option2.isChecked && !binding.option3.isChecked && !binding.option4.isChecked) {
                activity.fctoast("Please select your answer.")
            } else {
                answerSelected = true
                // clearCheck is called on optionsGroup, so the options act as one group and only
                // one of these assignments applies.
                if (binding.option1.isChecked) {
                    selectedOptionList[currentQuestionNumber - 1] = "1"
                }
                if (binding.option2.isChecked) {
                    selectedOptionList[currentQuestionNumber - 1] = "2"
                }
                if (binding.option3.isChecked) {
                    selectedOptionList[currentQuestionNumber - 1] = "3"
                }
                if (binding.option4.isChecked) {
                    selectedOptionList[currentQuestionNumber - 1] = "4"
                }
                // A question scores 10 marks and one correct answer only when the checked option's
                // number equals correctOption.
                if (binding.option1.isChecked && mcqQuestionList[currentQuestionNumber - 1].correctOption == "1") {
                    cumulativeMarks += 10
                    totalCorrectAnswers += 1
                }
                if (binding.option2.isChecked && mcqQuestionList[currentQuestionNumber - 1].correctOption == "2") {
                    cumulativeMarks += 10
                    totalCorrectAnswers += 1
                }
                if (binding.option3.isChecked && mcqQuestionList[currentQuestionNumber - 1].correctOption == "3") {
                    cumulativeMarks += 10
                    totalCorrectAnswers += 1
                }
                if (binding.option4.isChecked && mcqQuestionList[currentQuestionNumber - 1].correctOption == "4") {
                    cumulativeMarks += 10
                    totalCorrectAnswers += 1
                }

                // Last question. For example, 8 of 10 correct gives cumulativeMarks 80.0,
                // totalMarks 100, percentage 0.8 and intPercentage 80.
                if (currentQuestionNumber >= totalQuestions) {
                    percentage = cumulativeMarks / totalMarks
                    intPercentage = (percentage * 100).toInt()
                    binding.questionsSection.visibility = View.GONE
                    binding.resultSection.visibility = View.VISIBLE
                    binding.resultSection.startAnimation(animation)
                    correctAnswers = "$totalCorrectAnswers of $totalQuestions Questions answered correctly."
                    // cumulativeMarks is a Double, so the text reads "80.0 of 100 Points".
                    totalPoints = "You have reached $cumulativeMarks of $totalMarks Points ($intPercentage%)"
                    yourScore = "Your Score ($intPercentage%)"
                    binding.correctAnswers.text = correctAnswers
                    binding.pointsScored.text = totalPoints
                    // The average bar is fixed at 75 (fraction 0.75); the user's bar takes
                    // intPercentage for its value and the 0.0 to 1.0 fraction for its animation.
                    binding.averageScoreBar.setBarValue(75)
                    binding.averageScoreBar.startBarAnimation(0.75f, 32f)
                    binding.yourScoreBar.setBarValue(intPercentage)
                    binding.yourScoreBar.startBarAnimation(percentage.toFloat(), 32f)
                } else {
                    // The check is cleared first so that the next question starts with nothing
                    // selected.
                    binding.optionsGroup.clearCheck()
                    currentQuestionNumber += 1
                    // The label changes on reaching the last question; with 5 questions, it
                    // changes when the number moves from 4 to 5.
                    if (currentQuestionNumber == totalQuestions) {
                        binding.nextButton.text = "Finish Quiz"
                    }
                    questionNumber = "Question $currentQuestionNumber of $totalQuestions : 10 Points"
                    binding.questionNumber.text = questionNumber
                    binding.question.text = mcqQuestionList[currentQuestionNumber - 1].question
                    binding.question.startAnimation(animation)
                    binding.option1.text = mcqQuestionList[currentQuestionNumber - 1].option1
                    binding.option2.text = mcqQuestionList[currentQuestionNumber - 1].option2
                    binding.option3.text = mcqQuestionList[currentQuestionNumber - 1].option3
                    binding.option4.text = mcqQuestionList[currentQuestionNumber - 1].option4
                }
            }
        }
    }

    inner class RestartButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            // Reloading by class name creates a fresh instance with zeroed counters, and the
            // prefix check in onViewCreated keeps the title from gaining a second "Piping MCQs :
            // ".
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.content.mcq.FCMCQQuestionsFragment")
        }
    }

    inner class ViewAnswersButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            // The title and generated HTML are handed off through shared FCHtmlData fields before
            // the web view fragment is opened by name.
            FCHtmlData.webviewTitle = "Quiz Results"
            FCHtmlData.HTMLString = generateHTML()
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewString")
        }
    }
}
