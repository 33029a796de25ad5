/*
 * Exercises the quiz, question-and-answer and checklist screens under Robolectric, reading their
 * content from the app's databases. Quiz tests open a category, answer through the radio buttons
 * and Next, then check the score, the result bars, the HTML answers page, restart, and the error
 * screen for a quiz with no questions. Question-of-the-day screens take the id of the row they
 * show from FCFirebaseData.filter, and an id with no row opens the error screen. The QA tests
 * expand and collapse answers and open the error screen once the QA table has been dropped. The
 * checklist test shows that a tick survives leaving the checklist and opening it again.
 */
package `in`.co.obtato.application

import android.database.sqlite.SQLiteDatabase
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuizQaChecklistTest {
    private lateinit var main: MainActivity
    /**
     * Class name of the database error screen, which several tests expect after a failed query.
     */
    private val dbError = "in.co.obtato.feelcom.database.FCDBErrorFragment"

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    // The category lists are ListViews: laid out at full height, each row's title.
    private fun listRows(id: Int): List<View> {
        val list = view<ListView>(id)
        // A ListView creates child views only for rows that fit its laid-out height, so a tall
        // layout makes every row a child; without any layout, childCount would be 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun listTitles(id: Int) = listRows(id).map { it.findViewById<TextView>(R.id.titleView).text.toString() }

    private fun tapListRow(id: Int, title: String) {
        // indexOf gives -1 for a missing title, and the row lookup on the next line then throws
        // and fails the test.
        val position = listTitles(id).indexOf(title)
        // The position doubles as the item id, and clicking through the ListView fires its item
        // click listener just as a tap would.
        view<ListView>(id).performItemClick(listRows(id)[position], position, position.toLong())
        AppRunner.settle()
    }

    private fun click(id: Int) {
        // Each click is followed by settle, so screen changes it causes have happened before the
        // next assertion.
        view<View>(id).performClick()
        AppRunner.settle()
    }

    private fun back() = AppRunner.back(main)

    private fun load(className: String) {
        FCFragmentFunctions(main).loadFragmentByName(className)
        AppRunner.settle()
    }

    /**
     * Reads the message of the last dialog shown, through the platform's standard message view id.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun answer(option: Int) {
        // Options are numbered from 1 as on screen, so option - 1 indexes the list of four radio
        // buttons.
        view<RadioButton>(listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4)[option - 1]).isChecked = true
        click(R.id.nextButton)
    }

    @Test
    fun quizFromTheHomeTileScoresTheAnswersShowsTheBarsAndTheAnswersPage() {
        AppRunner.home(main, "Piping\nMCQs")
        assertEquals("in.co.obtato.feelcom.content.mcq.FCMCQCategoryFragment", AppRunner.screen(main))
        assertEquals("Piping MCQs", main.toolbar.title)
        assertEquals(listOf("Piping Basics", "Piping Materials", "Valves"), listTitles(R.id.mcq_category_list_view))

        tapListRow(R.id.mcq_category_list_view, "Piping Materials")
        assertEquals("in.co.obtato.feelcom.content.mcq.FCMCQQuestionsFragment", AppRunner.screen(main))
        assertEquals("Piping MCQs : Piping Materials", main.toolbar.title)
        assertEquals("Question 1 of 4 : 10 Points", text(R.id.question_number))
        assertEquals("ASTM A106", view<RadioButton>(R.id.option1).text.toString())
        // Next with no option chosen shows a toast and stays on question 1.
        click(R.id.nextButton)
        assertEquals("Please select your answer.", ShadowToast.getTextOfLatestToast())
        assertEquals("Question 1 of 4 : 10 Points", text(R.id.question_number))

        answer(1)            // right
        answer(1)            // wrong: A105 is forgings, option 2
        answer(3)            // right
        // With the last question showing, the Next button reads "Finish Quiz".
        assertEquals("Finish Quiz", text(R.id.nextButton))
        answer(4)            // right
        assertEquals(View.GONE, view<View>(R.id.questionsSection).visibility)
        assertEquals("3 of 4 Questions answered correctly.", text(R.id.correct_answers))
        // Three right answers at 10 points each give 30 of 40, which is 75%.
        assertEquals("You have reached 30.0 of 40 Points (75%)", text(R.id.points_scored))
        assertTrue(AppRunner.visibleTexts(view(R.id.resultSection)).containsAll(listOf("Average Score 75%", "Your Score 75%")))

        click(R.id.view_answers_buttons)
        assertEquals("Quiz Results", main.toolbar.title)
        // The answers page is HTML given to loadDataWithBaseURL; the counts of fc-green and fc-red
        // match the three right answers and the one wrong answer.
        val page = shadowOf(view<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertEquals(3, Regex("fc-green").findAll(page).count())
        assertEquals(1, Regex("fc-red").findAll(page).count())
        // The answer given is shown as a disabled radio input with the option's text.
        assertTrue(page.contains("<div class='given_ans_div'><input type='radio' class='fc-radio' name='option' id='option1' value='1' disabled> Wrought carbon steel butt-welding fittings</div>"))
        assertTrue(page.contains("<h3>What does ASTM A105 cover?</h3>"))
    }

    @Test
    fun restartKeepsOneTitlePrefixAndAQuizWithNoQuestionsOpensTheErrorScreen() {
        AppRunner.home(main, "Piping\nMCQs")
        tapListRow(R.id.mcq_category_list_view, "Valves")
        // Choosing option 2 for all four questions scores 1 of 4.
        repeat(4) { answer(2) }
        assertEquals("1 of 4 Questions answered correctly.", text(R.id.correct_answers))
        // After restart, the toolbar keeps a single "Piping MCQs : " prefix and the quiz returns
        // to question 1.
        click(R.id.restart_button)
        assertEquals("Piping MCQs : Valves", main.toolbar.title)
        assertEquals("Question 1 of 4 : 10 Points", text(R.id.question_number))

        // A filter that names no quiz gives no questions, so loading the questions screen opens
        // the error screen.
        FCMainData.currentFilter = "No Such Quiz"
        load("in.co.obtato.feelcom.content.mcq.FCMCQQuestionsFragment")
        assertEquals(dbError, AppRunner.screen(main))
    }

    @Test
    fun quizOfTheDayShowsTheQuestionWhoseIdItIsGivenAndMarksTheChoice() {
        // The filter is the id of the question to show; below, an id with no row opens the error
        // screen.
        FCFirebaseData.filter = "12"
        load("in.co.obtato.feelcom.content.mcq.FCMCQOfTheDayFragment")
        assertEquals("Quiz of the day", main.toolbar.title)
        assertEquals("Valves", text(R.id.category))
        assertTrue(text(R.id.question).startsWith("A quarter-turn valve"))
        view<RadioButton>(R.id.option1).isChecked = true
        click(R.id.resultButton)
        // A wrong choice opens a dialog that names the correct answer, and the choice can be
        // changed and checked again.
        assertEquals("Oops..! That was wrong. Correct answer is Butterfly valve", dialogMessage())
        view<RadioButton>(R.id.option4).isChecked = true
        click(R.id.resultButton)
        assertEquals("Great..! You selected correct answer.", dialogMessage())

        FCFirebaseData.filter = "999"
        load("in.co.obtato.feelcom.content.mcq.FCMCQOfTheDayFragment")
        assertEquals(dbError, AppRunner.screen(main))
    }

    @Test
    fun qaListFromTheHomeTileExpandsAndCollapsesAnswersAndBackReloadsTheCategories() {
        AppRunner.home(main, "Piping\nQA")
        assertEquals("in.co.obtato.feelcom.content.qa.FCQACategoryFragment", AppRunner.screen(main))
        assertEquals(listOf("Piping Design", "Piping Stress"), listTitles(R.id.qa_category_list_view))

        tapListRow(R.id.qa_category_list_view, "Piping Stress")
        assertEquals("in.co.obtato.feelcom.content.qa.FCQARecyclerViewFragment", AppRunner.screen(main))
        assertEquals("Piping Stress", main.toolbar.title)
        val rows = AppRunner.rows(view(R.id.qa_recyclerview))
        assertEquals("2. What is an expansion loop?", rows[1].findViewById<TextView>(R.id.question_view).text.toString())
        val answer = rows[1].findViewById<View>(R.id.answer_view_parent)
        val arrow = rows[1].findViewById<View>(R.id.drop_down_icon)
        // Every answer starts collapsed.
        assertEquals(View.GONE, answer.visibility)

        // Tapping a row opens only that row's answer and turns its arrow to 180 degrees, while the
        // first row stays closed.
        rows[1].findViewById<View>(R.id.qa_row).performClick()
        AppRunner.settle()
        assertEquals(View.VISIBLE, answer.visibility)
        assertTrue(rows[1].findViewById<TextView>(R.id.answer_view).text.startsWith("A U-shaped offset"))
        assertEquals(180f, arrow.rotation)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.answer_view_parent).visibility)

        // A second tap closes the answer and turns the arrow back to 0.
        rows[1].findViewById<View>(R.id.qa_row).performClick()
        AppRunner.settle()
        assertEquals(View.GONE, answer.visibility)
        assertEquals(0f, arrow.rotation)

        // Back reloads the category list, and a new category opens with the bare category as
        // toolbar title while currentTitle gets the "Piping QA : " prefix.
        back()
        assertEquals("in.co.obtato.feelcom.content.qa.FCQACategoryFragment", AppRunner.screen(main))
        assertEquals(listOf("Piping Design", "Piping Stress"), listTitles(R.id.qa_category_list_view))
        tapListRow(R.id.qa_category_list_view, "Piping Design")
        assertEquals("Piping Design", main.toolbar.title)
        assertEquals("Piping QA : Piping Design", FCMainData.currentTitle)
    }

    @Test
    fun aFailedQaQueryOpensTheErrorScreenAfterAListWasShown() {
        FCMainData.currentFilter = "Piping Design"
        load("in.co.obtato.feelcom.content.qa.FCQARecyclerViewFragment")
        assertEquals("in.co.obtato.feelcom.content.qa.FCQARecyclerViewFragment", AppRunner.screen(main))
        // Dropping the table in the app's own database file makes the next query fail; use closes
        // the connection afterwards.
        SQLiteDatabase.openDatabase(main.getDatabasePath("peapp_qa_ver_01.sqlite").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DROP TABLE piping_qa") }
        // Loading the same screen again after the first successful load now ends on the error
        // screen.
        load("in.co.obtato.feelcom.content.qa.FCQARecyclerViewFragment")
        assertEquals(dbError, AppRunner.screen(main))
    }

    @Test
    fun qaOfTheDayShowsTheRowWhoseIdItIsGivenAndTogglesTheAnswer() {
        FCFirebaseData.filter = "3"
        load("in.co.obtato.feelcom.content.qa.FCQAOfDayFragment")
        assertEquals("QA of the day", main.toolbar.title)
        assertEquals("Piping Design", text(R.id.category))
        assertEquals("What is a spectacle blind?", text(R.id.question))
        fun shown() = shadowOf(view<WebView>(R.id.answer)).lastLoadDataWithBaseURL.data
        assertTrue(shown().contains("A figure-8 plate"))
        // The answer starts shown, with "Hide Answer" on the button; clicking it reloads the page
        // without the answer.
        assertEquals("Hide Answer", text(R.id.show))
        click(R.id.show)
        assertEquals("Show Answer", text(R.id.show))
        assertTrue(!shown().contains("A figure-8 plate"))
    }

    @Test
    fun aTickedChecklistItemIsStruckThroughAndStaysTickedWhenTheChecklistIsOpenedAgain() {
        fun open() {
            // open taps the row on the titles list, so it must run while that list is the current
            // screen.
            AppRunner.tapRow(view(R.id.title_list_view), R.id.titleView, "Hydrotest Checklist")
            assertEquals("in.co.obtato.feelcom.content.checklist.FCCheckListFragment", AppRunner.screen(main))
        }
        // Rows are read again on every call, because reopening the checklist gives new row views.
        fun item(position: Int) = AppRunner.rows(view(R.id.checklist_list_view))[position]
        fun entry(position: Int) = item(position).findViewById<TextView>(R.id.checklist_entry_view)
        fun box(position: Int) = item(position).findViewById<CheckBox>(R.id.checklist_checkbox_view)
        // Only the first character's spans are checked; text that is not a Spanned counts as not
        // struck.
        fun struck(position: Int) = (entry(position).text as? Spanned)?.getSpans(0, 1, StrikethroughSpan::class.java)?.isNotEmpty() == true

        AppRunner.drawer(main, "Piping Checklists")
        open()
        assertEquals("Hydrotest Checklist", main.toolbar.title)
        assertEquals(6, AppRunner.rows(view(R.id.checklist_list_view)).size)
        assertEquals("3", item(2).findViewById<TextView>(R.id.checklist_serial_view).text.toString())
        assertTrue(!struck(2))

        // Ticking an item strikes through its entry and fades it to half opacity.
        box(2).performClick()
        AppRunner.settle()
        assertTrue(struck(2))
        assertEquals(0.5f, entry(2).alpha)

        // Going back and opening again shows the tick kept for item 3 only, with its neighbour
        // still unticked.
        back()
        open()
        assertTrue(box(2).isChecked)
        assertTrue(struck(2))
        assertTrue(!box(1).isChecked)

        // Unticking removes the strike and restores full opacity, and the cleared state is also
        // kept after reopening.
        box(2).performClick()
        AppRunner.settle()
        assertTrue(!struck(2))
        assertEquals(1f, entry(2).alpha)
        back()
        open()
        assertTrue(!box(2).isChecked)
    }
}
