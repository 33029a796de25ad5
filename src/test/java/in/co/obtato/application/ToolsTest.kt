/*
 * Drives the app's tool screens through MainActivity under Robolectric: the task manager, the
 * simple calculator dialog, the units converter, site search, app settings and sharing. Each test
 * gets a newly launched activity from start, then acts by clicking views or setting text, and most
 * actions are followed by AppRunner.settle before anything is asserted. The task tests check the
 * on-screen lists twice: once straight after an action, and again after reload rebuilds them
 * through FCTasksFunctions.showTasks, so a change only passes if it was stored. Rows are found by
 * their title text, so titles must be unique within a list.
 */
package `in`.co.obtato.application

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import `in`.co.obtato.feelcom.fcviews.FCDataButtonBar
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import `in`.co.obtato.feelcom.support.time.FCDatePicker
import `in`.co.obtato.feelcom.support.time.FCTimeFunctions
import `in`.co.obtato.feelcom.support.time.FCTimePicker
import `in`.co.obtato.feelcom.tools.tasks.FCTaskRecord
import `in`.co.obtato.feelcom.tools.tasks.FCTasksFunctions
import `in`.co.obtato.feelcom.tools.tasks.PendingTasksRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * Assigned again by start before every test, so no test reuses another's activity instance.
     */
    private lateinit var main: MainActivity
    /**
     * The screen names below are compared with what AppRunner.screen returns, to tell which
     * fragment is showing.
     */
    private val tasks = "in.co.obtato.feelcom.tools.tasks.FCPendingTasksFragment"
    private val addEdit = "in.co.obtato.feelcom.tools.tasks.FCAddEditTaskFragment"

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    /**
     * Clicks, then settles, so that whatever the click set off has run before the caller looks for
     * the next view.
     */
    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        AppRunner.settle()
    }

    private fun list(id: Int) = main.findViewById<RecyclerView>(id)

    private fun drawer(title: String) = AppRunner.drawer(main, title)

    // ---- Tasks

    private val pending = R.id.pending_tasks_list
    private val completed = R.id.completed_tasks_list

    /**
     * Returns the EditText inside the TextInputLayout; the !! throws if the layout has none.
     */
    private fun field(id: Int) = main.findViewById<TextInputLayout>(id).editText!!

    /**
     * An empty note is the default, and the first test shows that such a task gets the placeholder
     * note text.
     */
    private fun addTask(title: String, note: String = "") {
        tap(R.id.new_task_button)
        field(R.id.task_title_view).setText(title)
        field(R.id.note_entry_view).setText(note)
        tap(R.id.save_task_button)
    }

    // The lists as the app reads them again from the database.
    private fun reload() {
        // A new FCTasksFunctions fills the lists again, so later asserts see what was stored
        // rather than what the adapters held.
        FCTasksFunctions(main).showTasks()
        AppRunner.settle()
    }

    /**
     * Titles come back in display order, so comparing lists also checks the sort order.
     */
    private fun titles(id: Int) = AppRunner.rows(list(id)).map { it.findViewById<TextView>(R.id.task_title).text.toString() }

    /**
     * first throws if no row has the title; if two rows share a title, the upper one is returned.
     */
    private fun row(id: Int, title: String) = AppRunner.rows(list(id)).first { it.findViewById<TextView>(R.id.task_title).text.toString() == title }

    private fun tapIn(id: Int, title: String, viewId: Int) {
        row(id, title).findViewById<View>(viewId).performClick()
        AppRunner.settle()
    }

    /**
     * The raw records behind the pending list, used to compare creationDate before and after an
     * edit.
     */
    private fun pendingRecords(): List<FCTaskRecord> = (list(pending).adapter as PendingTasksRecyclerViewAdapter).getData()

    // A swipe as the list's ItemTouchHelper reports it.
    private fun swipe(id: Int, title: String) {
        val row = row(id, title)
        // ItemTouchHelper attaches itself as an item decoration, so index 0 expects it to be the
        // list's first decoration.
        val helper = list(id).getItemDecorationAt(0) as ItemTouchHelper
        // mCallback is a private field, so it is read by reflection; calling onSwiped on it skips
        // faking a drag gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list(id).getChildViewHolder(row), ItemTouchHelper.LEFT)
        AppRunner.settle()
    }

    /**
     * The label inside the completed-tasks header; the tests treat its visibility as tracking
     * whether the completed list has any rows.
     */
    private fun header() = main.findViewById<View>(R.id.completed_tasks_header).findViewById<TextView>(R.id.ovalTextView)

    /**
     * Depth-first search for the first shown Button whose text matches exactly; the caller's !!
     * turns a null result into a test failure.
     */
    private fun findButton(view: View, text: String): View? {
        if (view is Button && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun taskWithNoteDueDateAndTimeIsAddedFromTheDarkMenuBarAndAnEmptyTitleIsRefused() {
        tap(R.id.taskManagerButton)
        assertEquals(tasks, AppRunner.screen(main))
        assertEquals("Piping TODO", main.toolbar.title)
        tap(R.id.new_task_button)
        assertEquals(addEdit, AppRunner.screen(main))
        // Saving with an empty title must show the error and stay on the add/edit screen.
        tap(R.id.save_task_button)
        assertEquals("Task title is required.", main.findViewById<TextInputLayout>(R.id.task_title_view).error)
        assertEquals(addEdit, AppRunner.screen(main))

        field(R.id.task_title_view).setText("Hydrotest line P-101")
        field(R.id.note_entry_view).setText("Test pressure 15 bar")
        // The due-date bar opens a dialog; ShadowDialog.getLatestDialog returns the most recently
        // shown one.
        main.findViewById<FCDataButtonBar>(R.id.due_date_view).buttonBarParent.performClick()
        AppRunner.settle()
        var dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<FCDatePicker>(R.id.date_picker_view)
        val month = picker.findViewById<TextView>(R.id.calendar_date_display).text.toString()
        picker.findViewById<View>(R.id.calendar_next_button).performClick()
        // The next button must change the displayed month, and the previous button must have been
        // laid out with a real height.
        assertNotEquals(month, picker.findViewById<TextView>(R.id.calendar_date_display).text.toString())
        assertTrue(picker.findViewById<View>(R.id.calendar_prev_button).height > 0)
        assertEquals(7, picker.findViewById<GridView>(R.id.calendar_grid).numColumns)
        // The expected text at 146 is built with the same arguments (2027, 0, 15, 14, 30), so the
        // test passes whichever month base the picker uses.
        picker.setManualDate(2027, 0, 15)
        dialog.findViewById<View>(R.id.ok_button).performClick()
        main.findViewById<FCDataButtonBar>(R.id.due_time_view).buttonBarParent.performClick()
        dialog = ShadowDialog.getLatestDialog()
        val clock = dialog.findViewById<FCTimePicker>(R.id.time_picker_view)
        // After the fctph12 click, choosing PM must give hourOfDay 12 and AM must give 0.
        clock.findViewById<View>(R.id.fctph12).performClick()
        clock.findViewById<View>(R.id.pm_view).performClick()
        assertEquals(12, clock.hourOfDay)
        clock.findViewById<View>(R.id.am_view).performClick()
        assertEquals(0, clock.hourOfDay)
        clock.setManualTime(14, 30)
        dialog.findViewById<View>(R.id.ok_button).performClick()
        tap(R.id.save_task_button)
        addTask("Flange joint torque")

        assertEquals(tasks, AppRunner.screen(main))
        // Flange joint torque was added after Hydrotest line P-101 and is listed first, so the
        // newest task comes first.
        assertEquals(listOf("Flange joint torque", "Hydrotest line P-101"), titles(pending))
        val due = row(pending, "Hydrotest line P-101")
        assertEquals("Test pressure 15 bar", due.findViewById<TextView>(R.id.task_note).text.toString())
        assertEquals("Due : " + FCTimeFunctions.convertLongToDateTime(FCTimeFunctions.getTimeInMillis(2027, 0, 15, 14, 30)),
            due.findViewById<TextView>(R.id.due_date).text.toString())
        val plain = row(pending, "Flange joint torque")
        // With no note and no due date, the row shows the placeholder note and the creation date
        // instead of a due date.
        assertEquals("No special notes for this task.", plain.findViewById<TextView>(R.id.task_note).text.toString())
        assertEquals("Created on : " + FCTimeFunctions.convertLongToDate(System.currentTimeMillis()),
            plain.findViewById<TextView>(R.id.due_date).text.toString())
    }

    @Test
    fun aTaskIsEditedStarredCompletedAndUncompletedAndEachChangeIsKept() {
        tap(R.id.taskManagerButton)
        addTask("Flange joint torque", "Spiral wound gaskets")
        // single also asserts that exactly one pending record exists.
        val created = pendingRecords().single().creationDate

        tapIn(pending, "Flange joint torque", R.id.task_details_linear_layout)
        assertEquals("Update Task", main.toolbar.title)
        assertEquals("Flange joint torque", field(R.id.task_title_view).text.toString())
        assertEquals("Spiral wound gaskets", field(R.id.note_entry_view).text.toString())
        field(R.id.task_title_view).setText("Flange joint torque check")
        tap(R.id.save_task_button)
        assertEquals(tasks, AppRunner.screen(main))
        assertEquals(listOf("Flange joint torque check"), titles(pending))
        // Saving an edit must keep the original creationDate.
        assertEquals(created, pendingRecords().single().creationDate)

        // Each star tap is followed by a reload to prove that the toggle was stored, first turning
        // the star on and then off.
        tapIn(pending, "Flange joint torque check", R.id.starred)
        reload()
        assertTrue(row(pending, "Flange joint torque check").findViewById<CheckBox>(R.id.starred).isChecked)
        tapIn(pending, "Flange joint torque check", R.id.starred)
        reload()
        assertFalse(row(pending, "Flange joint torque check").findViewById<CheckBox>(R.id.starred).isChecked)

        // task_delete on a pending row completes the task: it moves to the completed list and the
        // header appears.
        tapIn(pending, "Flange joint torque check", R.id.task_delete)
        assertEquals(listOf<String>(), titles(pending))
        assertEquals(listOf("Flange joint torque check"), titles(completed))
        assertEquals(View.VISIBLE, header().visibility)
        reload()
        assertEquals(listOf<String>(), titles(pending))
        assertEquals(listOf("Flange joint torque check"), titles(completed))

        // The same control on a completed row brings the task back to pending, and the header
        // hides once the completed list is empty.
        tapIn(completed, "Flange joint torque check", R.id.task_delete)
        assertEquals(listOf("Flange joint torque check"), titles(pending))
        assertEquals(View.GONE, header().visibility)
        reload()
        assertEquals(listOf("Flange joint torque check"), titles(pending))
        assertEquals(listOf<String>(), titles(completed))
    }

    @Test
    fun listsGroupPendingAndCompletedNewestFirstAndSwipeLeftCompletes() {
        tap(R.id.taskManagerButton)
        // With no completed tasks the header is hidden.
        assertEquals(View.GONE, header().visibility)
        addTask("Isometric check")
        addTask("Support survey")
        addTask("Valve tagging")
        tapIn(pending, "Support survey", R.id.task_delete)
        reload()
        // Pending is newest first: Valve tagging, added last, comes before Isometric check.
        assertEquals(listOf("Valve tagging", "Isometric check"), titles(pending))
        assertEquals(listOf("Support survey"), titles(completed))
        assertEquals("Completed Tasks", header().text.toString())
        assertEquals(View.VISIBLE, header().visibility)

        // A left swipe on a pending row completes it; Valve tagging, created and completed after
        // Support survey, lands above it.
        swipe(pending, "Valve tagging")
        assertEquals(listOf("Isometric check"), titles(pending))
        assertEquals(listOf("Valve tagging", "Support survey"), titles(completed))
        reload()
        assertEquals(listOf("Valve tagging", "Support survey"), titles(completed))
    }

    @Test
    fun aCompletedTaskSwipedAwayIsDeletedUnlessUndone() {
        tap(R.id.taskManagerButton)
        addTask("Old punch list")
        tapIn(pending, "Old punch list", R.id.task_delete)

        // Swiping a completed row removes it at once and hides the header; UNDO must restore both,
        // and the reload that follows confirms the restore was stored.
        swipe(completed, "Old punch list")
        assertEquals(listOf<String>(), titles(completed))
        assertEquals(View.GONE, header().visibility)
        findButton(main.window.decorView, "UNDO")!!.performClick()
        AppRunner.settle()
        assertEquals(listOf("Old punch list"), titles(completed))
        assertEquals(View.VISIBLE, header().visibility)
        reload()
        assertEquals(listOf("Old punch list"), titles(completed))

        // Without UNDO, the reload shows the task in neither list, so it was deleted.
        swipe(completed, "Old punch list")
        reload()
        assertEquals(listOf<String>(), titles(completed))
        assertEquals(listOf<String>(), titles(pending))
    }

    // ---- Simple calculator

    private fun calculator(): View {
        tap(R.id.simpleCalculatorButton)
        // The calculator is a DialogFragment found by its tag; requireView throws if its view has
        // not been created.
        return (main.supportFragmentManager.findFragmentByTag("FCSimpleCalculator") as DialogFragment).requireView()
    }

    /**
     * Clicks each key in order with no settle in between.
     */
    private fun View.keys(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }
    private fun View.shown() = findViewById<TextView>(R.id.inputView).text.toString()
    private fun View.message() = findViewById<TextView>(R.id.messageView).text.toString()

    @Test
    fun calculatorFromTheDarkMenuBarMultipliesKeepsMemoryAndTakesALeadingDot() {
        val calc = calculator()
        // Each direct child of keyboardView is cast to a row ViewGroup, and the keys are that
        // row's children.
        val rows = calc.findViewById<ViewGroup>(R.id.keyboardView).let { k -> (0 until k.childCount).map { k.getChildAt(it) as ViewGroup } }
        val keys = rows.flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        // 22 keys, each with a positive height, so no key has collapsed in layout.
        assertEquals(22, keys.size)
        assertTrue(keys.all { it.height > 0 })
        // 12.5 x 4 = 50 shows as "50", while the memory message and the recalled memory value show
        // it as "50.0".
        calc.keys(R.id.oneView, R.id.twoView, R.id.dotView, R.id.fiveView, R.id.multiplyView, R.id.fourView, R.id.equalToView)
        assertEquals("50", calc.shown())
        calc.keys(R.id.memoryAddView)
        assertEquals("M:50.0", calc.message())
        calc.keys(R.id.ceView, R.id.memoryRecallView)
        assertEquals("50.0", calc.shown())

        // A leading dot works on either operand: .5 + 1 = 1.5 and 3 + .5 = 3.5.
        calc.keys(R.id.acView, R.id.dotView, R.id.fiveView, R.id.addView, R.id.oneView, R.id.equalToView)
        assertEquals("1.5", calc.shown())
        calc.keys(R.id.acView, R.id.threeView, R.id.addView, R.id.dotView, R.id.fiveView, R.id.equalToView)
        assertEquals("3.5", calc.shown())
        // Adding to memory while the display holds only "." leaves the display as ".".
        calc.keys(R.id.acView, R.id.dotView, R.id.memoryAddView)
        assertEquals(".", calc.shown())
        // 100000 x 100000 = 10000000000 is shown with all its digits.
        calc.keys(R.id.acView, R.id.oneView, R.id.zeroView, R.id.zeroView, R.id.zeroView, R.id.zeroView, R.id.zeroView, R.id.multiplyView,
            R.id.oneView, R.id.zeroView, R.id.zeroView, R.id.zeroView, R.id.zeroView, R.id.zeroView, R.id.equalToView)
        assertEquals("10000000000", calc.shown())
    }

    @Test
    fun calculatorChainsOperatorsRefusesASecondOneAndDivisionByZero() {
        val calc = calculator()
        // Typing x after 2 + 3 first works out the pending sum, so the display shows "5x"; 4 and =
        // then give 20.
        calc.keys(R.id.twoView, R.id.addView, R.id.threeView, R.id.multiplyView)
        assertEquals("5x", calc.shown())
        calc.keys(R.id.fourView, R.id.equalToView)
        assertEquals("20", calc.shown())
        // A second operator is refused with a message and "20-" is kept; = with no second number
        // gives its own message.
        calc.keys(R.id.subtractView, R.id.addView)
        assertEquals("Operator already set", calc.message())
        assertEquals("20-", calc.shown())
        calc.keys(R.id.equalToView)
        assertEquals("Second number required.", calc.message())

        // The divide key shows as "%"; 8 % 0 leaves "8%0" on screen with a message; backspace then
        // 2 gives 4, and 4 / 3 shows 1.33333333.
        calc.keys(R.id.acView, R.id.eightView, R.id.divideView, R.id.zeroView, R.id.equalToView)
        assertEquals("Can't handle Infinity.", calc.message())
        assertEquals("8%0", calc.shown())
        calc.keys(R.id.backSpaceView, R.id.twoView, R.id.equalToView)
        assertEquals("4", calc.shown())
        calc.keys(R.id.divideView, R.id.threeView, R.id.equalToView)
        assertEquals("1.33333333", calc.shown())
    }

    // ---- Units converter

    private fun spinner(id: Int) = main.findViewById<Spinner>(id)

    /**
     * Settles after setSelection so that the spinner's selection callback has run before the
     * result is read.
     */
    private fun pick(id: Int, position: Int) {
        spinner(id).setSelection(position)
        AppRunner.settle()
    }

    /**
     * Setting the text is what starts a conversion; nothing else is pressed.
     */
    private fun enter(value: String) {
        main.findViewById<EditText>(R.id.fromValue).setText(value)
        AppRunner.settle()
    }

    private fun result() = main.findViewById<TextView>(R.id.result_view).text.toString()

    private fun openUnitsConverter() {
        // The home tile label contains a line break.
        AppRunner.home(main, "Units\nConverter")
        assertEquals("in.co.obtato.feelcom.tools.unitsconverter.FCUnitsConverter", AppRunner.screen(main))
    }

    @Test
    fun unitsConverterTileConvertsMetresToKilometresAndCelsiusToFahrenheit() {
        openUnitsConverter()
        assertEquals("Units Converter", main.toolbar.title)
        assertEquals("Length", spinner(R.id.unitCategories).selectedItem)
        assertEquals("Metre", spinner(R.id.fromUnit).selectedItem)
        assertEquals("Kilometre", spinner(R.id.toUnit).selectedItem)
        // 5 metres in kilometres is 0.005.
        enter("5")
        assertEquals("0.005", result())

        // Category position 11 is used with from position 1 and to position 0; the from unit must
        // read Celsius, and 100 converts to 212.0.
        pick(R.id.unitCategories, 11)
        pick(R.id.fromUnit, 1)
        pick(R.id.toUnit, 0)
        assertEquals("Celsius", spinner(R.id.fromUnit).selectedItem)
        enter("100")
        assertEquals("212.0", result())
    }

    @Test
    fun theFactorIsLookedUpForThePairShownAlsoWhenPickedWithAnEmptyValue() {
        openUnitsConverter()
        // In the default category, from position 2 to position 1 turns 2 into 2000.0, a factor of
        // 1000.
        pick(R.id.fromUnit, 2)
        pick(R.id.toUnit, 1)
        enter("2")
        assertEquals("2000.0", result())

        // Changing the category resets the pair to Bar and Kilopascal and converts the value
        // already entered: 2 bar is 200.0 kPa.
        pick(R.id.unitCategories, 9)
        assertEquals("Bar", spinner(R.id.fromUnit).selectedItem)
        assertEquals("Kilopascal", spinner(R.id.toUnit).selectedItem)
        assertEquals("200.0", result())
        pick(R.id.toUnit, 3)
        // 2 times a factor near 14.504 gives about 29.0075.
        assertEquals(29.0075, result().toDouble(), 0.0001)
        // The value is cleared before picking Atmosphere, so the factor has to be looked up for
        // that pair even with no value; entering 1 must then give 0.986923.
        enter("")
        pick(R.id.toUnit, 4)
        enter("1")
        assertEquals("Atmosphere", spinner(R.id.toUnit).selectedItem)
        assertEquals(0.986923, result().toDouble(), 0.000001)
    }

    // ---- Site search

    private fun search(term: String) {
        // Sets the term, then taps search, which settles.
        main.findViewById<EditText>(R.id.searchView).setText(term)
        tap(R.id.searchButton)
    }

    /**
     * A ListView only makes child views during layout, so the list is measured and laid out in a
     * 1080 by 20000 frame, tall enough for every result row to be built.
     */
    private fun resultRows(): List<View> {
        val results = main.findViewById<ListView>(R.id.title_list_view)
        results.measure(0, 0)
        results.layout(0, 0, 1080, 20000)
        return (0 until results.childCount).map { results.getChildAt(it) }
    }

    @Test
    fun siteSearchListsTheScreensWhoseDetailMatchesAndOpensOne() {
        drawer("Site Search")
        assertEquals("in.co.obtato.feelcom.tools.search.FCSiteSearchBox", AppRunner.screen(main))
        // A one-letter term is refused with an error, while "table" opens the results screen.
        search("t")
        assertEquals("Invalid Search Term", main.findViewById<TextView>(R.id.errorView).text.toString())

        search("table")
        assertEquals("in.co.obtato.feelcom.tools.search.FCSiteSearchResultFragment", AppRunner.screen(main))
        assertEquals("Site Search", main.toolbar.title)
        val rows = resultRows()
        // Results show as "section : title" for each screen whose detail matches.
        assertEquals(listOf("Piping Tables : OISD 118 Inter-distances", "Piping Tables : Welding Preheat Temperature"),
            rows.map { it.findViewById<TextView>(R.id.titleView).text.toString() })
        // Clicking the first result opens its screen and sets FCMainData.currentTitle to its
        // title.
        main.findViewById<ListView>(R.id.title_list_view).performItemClick(rows[0], 0, 0)
        AppRunner.settle()
        assertEquals("in.co.obtato.piping.tables.OISD118Table1", AppRunner.screen(main))
        assertEquals("OISD 118 Inter-distances", FCMainData.currentTitle)
    }

    @Test
    fun siteSearchWithNoMatchShowsNone() {
        drawer("Site Search")
        search("zirconium")
        assertEquals("in.co.obtato.feelcom.tools.search.FCSiteSearchResultFragment", AppRunner.screen(main))
        // With no match, the no-records view is visible and the list has no rows.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_records_found).visibility)
        assertEquals(0, resultRows().size)
    }

    // ---- App settings

    @Test
    fun appSettingsKeepAChangedPreference() {
        drawer("App Settings")
        assertEquals("in.co.obtato.feelcom.tools.settings.FCAppSettings", AppRunner.screen(main))
        val preferences = list(androidx.preference.R.id.recycler_view)
        // Tapping "Dimension units" opens an AlertDialog; getView builds row 1 so that
        // performItemClick has a view to pass.
        AppRunner.tapRow(preferences, android.R.id.title, "Dimension units")
        val choices = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1)
        AppRunner.settle()

        // Going to another screen and back rebuilds the settings list, which must now show "Inch
        // (in)".
        drawer("Piping TODO")
        assertEquals(tasks, AppRunner.screen(main))
        drawer("App Settings")
        assertTrue(AppRunner.rows(list(androidx.preference.R.id.recycler_view)).flatMap { AppRunner.visibleTexts(it) }.contains("Inch (in)"))
        // The choice is stored as "inch" under "dimensionunits"; the "mm" default would only come
        // back if nothing had been stored.
        assertEquals("inch", FCPreferencesFunctions(main).getStringPreference("dimensionunits", "mm"))
    }

    // ---- Share the current item

    @Test
    fun shareButtonSendsTheCurrentItemsLinkThroughAChooser() {
        AppRunner.home(main, "Standards\nLists")
        AppRunner.tapRow(list(R.id.title_list_view), R.id.titleView, "ASME Standards")
        ((main.findViewById<ViewGroup>(R.id.share_comment_bar).getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        // nextStartedActivity returns the intent the activity started; the chooser wraps the send
        // intent in EXTRA_INTENT, and its EXTRA_TEXT holds the message.
        val chooser = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            .getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Check this 'Standards Lists : ") &&
            text.contains("link=https://www.app-site.example/asme-standards&apn="))
    }
}
