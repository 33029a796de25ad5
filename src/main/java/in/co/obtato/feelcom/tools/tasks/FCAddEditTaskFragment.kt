/*
 * Lets the user create a new task or edit an existing one, with a title, a note, an optional due
 * date and an optional planned time, and then saves it as a ContentValues row in the background.
 * Whether it is editing, and which record, comes from the shared FCTasksData state, which must be
 * set before the fragment is created because the field initializers read it. onViewCreated fills
 * the form from that record and sets up the listeners, and the two picker dialogs keep
 * dueDateInMillis and allDayTask in step with what is shown. saveNewTask passes the row to
 * FCUpdateTaskCoroutine or FCAddNewTaskCoroutine, and a time can only be picked once a date is
 * set.
 */
package `in`.co.obtato.feelcom.tools.tasks

import android.app.Dialog
import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcTasksAddEditLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.time.FCDatePicker
import `in`.co.obtato.feelcom.support.time.FCTimeFunctions
import `in`.co.obtato.feelcom.support.time.FCTimePicker
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The form's state lives in the mutable fields below, and both the pickers and the save path read
 * and write them.
 */
class FCAddEditTaskFragment: Fragment(R.layout.fc_tasks_add_edit_layout) {

    private lateinit var binding: FcTasksAddEditLayoutBinding
    internal lateinit var activity: MainActivity
    internal lateinit var fragmentView: View

    /**
     * These three are read from FCTasksData.editTaskRecord once, when this object is built. In add
     * mode saveNewTask ignores them and writes fixed values instead.
     */
    private var taskID: Int = FCTasksData.editTaskRecord.taskID
    private var starred = FCTasksData.editTaskRecord.starred
    private var done = FCTasksData.editTaskRecord.taskDone
    /**
     * Every row saved from this screen gets this category, because nothing here changes it.
     */
    private var taskCategory: String = "miscellaneous"
    private var newTask = FCTaskRecord()
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDayOfMonth: Int = 0
    /**
     * dueDateInMillis of 0 means the task has no due date, which matches the dueDate != 0L check
     * used when loading a record.
     */
    private var dueDateSet = false
    private var dueDateInMillis: Long = 0
    /**
     * 1 marks the task as all-day (no planned time). It becomes 0 only after a time is picked or
     * loaded.
     */
    private var allDayTask = 1
    /**
     * Placeholder values. The edit record or the date picker replaces them before they are used to
     * build a timestamp.
     */
    private var dueYear = 2022
    private var dueMonth = 6
    private var dueDayOfMonth = 25
    private var plannedHour = 12
    private var plannedMinute = 0
    /**
     * Hour used for the due timestamp when a date is picked and no planned time has been set.
     */
    private var plannedClockHour = 12
    private var plannedAMPM = "AM"
    private var plannedTimeSet = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcTasksAddEditLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        // The outgoing fragment class must be saved as the parent before it is overwritten with
        // this class.
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCMainData.currentMenu = "Piping TODO"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        activity.adView?.visibility = View.GONE
        activity.toolbar.title = "Add New Task"


        val todayCalendar = Calendar.getInstance()
        currentYear = todayCalendar.get(Calendar.YEAR)
        currentMonth = todayCalendar.get(Calendar.MONTH)
        currentDayOfMonth = todayCalendar.get(Calendar.DAY_OF_MONTH)

        // Both clear icons start hidden and are shown only once their row holds a value.
        binding.dueDateView.hideEndImageIcon()
        binding.dueTimeView.hideEndImageIcon()

        if (FCTasksData.isEditMode) {

            activity.toolbar.title = "Update Task"
            binding.taskTitleView.editText?.setText(FCTasksData.editTaskRecord.taskTitle)
            binding.noteEntryView.editText?.setText(FCTasksData.editTaskRecord.taskNote)

            // A stored due date of 0 means none, so both rows keep their prompt text and the
            // defaults above.
            if (FCTasksData.editTaskRecord.dueDate != 0L) {
                dueDateSet = true
                dueDateInMillis = FCTasksData.editTaskRecord.dueDate
                binding.dueDateView.showEndImageIcon()
                val taskDueTime = FCTimeFunctions.millisToTimeComponents(FCTasksData.editTaskRecord.dueDate)
                dueYear = taskDueTime.year
                dueMonth = taskDueTime.month
                dueDayOfMonth = taskDueTime.dayOfMonth
                binding.dueDateView.setMessageText(FCTimeFunctions.convertLongToDate(FCTasksData.editTaskRecord.dueDate))

                // allDay 0 means the stored millis also carry the planned time, so the hour and
                // minute come from the same components as the date.
                if (FCTasksData.editTaskRecord.allDay == 0) {
                    plannedTimeSet = true
                    allDayTask = 0
                    binding.dueTimeView.showEndImageIcon()
                    plannedHour = taskDueTime.hourOfDay
                    plannedMinute = taskDueTime.minute
                    binding.dueTimeView.setMessageText(FCTimeFunctions.convertLongToTime(FCTasksData.editTaskRecord.dueDate))
                }

            }

        }

        binding.dueDateView.buttonBarParent.setOnClickListener {
            showDatePicker()
        }

        // Clearing the date sets dueDateInMillis to 0, so saving writes no due date. The planned
        // time fields are not touched.
        binding.dueDateView.endImageView.setOnClickListener {
            dueYear = 0
            dueMonth = 0
            dueDayOfMonth = 0
            binding.dueDateView.setMessageText("Select Due Date")
            dueDateSet = false
            dueDateInMillis = 0
            binding.dueDateView.hideEndImageIcon()
        }

        binding.dueTimeView.buttonBarParent.setOnClickListener {
            showTimePicker()
        }

        // Clearing the time sets allDayTask back to 1 so the row is saved as all-day.
        // dueDateInMillis keeps whatever hour it already had.
        binding.dueTimeView.endImageView.setOnClickListener {
            plannedHour = 12
            plannedMinute = 0
            binding.dueTimeView.setMessageText("Select Planned Time")
            plannedTimeSet = false
            allDayTask = 1
            binding.dueTimeView.hideEndImageIcon()
        }

        binding.saveTaskButton.setOnClickListener {
            saveNewTask()
        }

        binding.cancelButton.setOnClickListener {
            // Cancel discards the form by loading the pending tasks screen, and nothing is
            // written.
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.tasks.FCPendingTasksFragment")
        }

    }

    /**
     * Checks the form and then writes one row, updating the record identified by taskID in edit
     * mode or inserting a new one otherwise.
     */
    fun saveNewTask() {
        val title = binding.taskTitleView.editText?.text.toString()
        if (title.isEmpty()) {
            binding.taskTitleView.setError("Task title is required.")
            return
        }
        // An empty note is replaced with fixed default text, so the stored note is never empty.
        val note = binding.noteEntryView.editText?.text.toString().let {
            if (it.isEmpty()) "No special notes for this task." else it
        }

        if (FCTasksData.isEditMode) {

            // An edit keeps the record's existing starred and done values.
            val taskRecordContentValues = ContentValues()
            taskRecordContentValues.put("category", taskCategory)
            taskRecordContentValues.put("task", title)
            taskRecordContentValues.put("note", note)
            taskRecordContentValues.put("starred", starred)
            taskRecordContentValues.put("duedate", dueDateInMillis)
            // An update keeps the creation date of the record.
            taskRecordContentValues.put("creationdate", FCTasksData.editTaskRecord.creationDate)
            taskRecordContentValues.put("allday", allDayTask)
            taskRecordContentValues.put("done", done)

            // The database work runs on Dispatchers.IO in a new scope, so the click handler
            // returns at once.
            CoroutineScope(Dispatchers.IO).launch {
                FCUpdateTaskCoroutine(activity, taskRecordContentValues, taskID, "Task Update").updateTask()
            }

        } else {
            // A new row always starts unstarred, is stamped with the current time as its creation
            // date, and has done set to 1.
            val taskRecordContentValues = ContentValues()
            taskRecordContentValues.put("category", taskCategory)
            taskRecordContentValues.put("task", title)
            taskRecordContentValues.put("note", note)
            taskRecordContentValues.put("starred", 0)
            taskRecordContentValues.put("duedate", dueDateInMillis)
            taskRecordContentValues.put("creationdate", Calendar.getInstance().timeInMillis)
            taskRecordContentValues.put("allday", allDayTask)
            taskRecordContentValues.put("done", 1)

            CoroutineScope(Dispatchers.IO).launch {
                FCAddNewTaskCoroutine(activity, taskRecordContentValues).addTask()
            }
        }

    }

    private fun showDatePicker() {

        // A new dialog is built on each click, so its listeners always act on the fragment's
        // current fields.
        val datePickerDialog = Dialog(activity, R.style.Dialog)
        datePickerDialog.setContentView(R.layout.dialog_date_picker_layout)
        val okButton: Button = datePickerDialog.findViewById(R.id.ok_button)
        val cancelButton: Button = datePickerDialog.findViewById(R.id.cancel_button)
        val datePickerView: FCDatePicker = datePickerDialog.findViewById(R.id.date_picker_view)

        okButton.setOnClickListener {
            dueDayOfMonth = datePickerView.getDayOfMonth()
            dueMonth = datePickerView.getMonth()
            dueYear = datePickerView.getYear()
            // Keep a planned time if one is set, otherwise fall back to the default clock hour
            val hour = if (plannedTimeSet) plannedHour else plannedClockHour
            // For example, picking a date with no planned time uses hour 12 and minute 0, so the
            // stored value is noon of that day.
            dueDateInMillis = FCTimeFunctions.getTimeInMillis(dueYear, dueMonth, dueDayOfMonth, hour, plannedMinute)
            val dueDateString = FCTimeFunctions.convertLongToDate(dueDateInMillis)
            binding.dueDateView.setMessageText(dueDateString)
            dueDateSet = true
            binding.dueDateView.showEndImageIcon()
            datePickerDialog.dismiss()
        }

        cancelButton.setOnClickListener {
            datePickerDialog.dismiss()
        }

        // On reopening, the dialog shows the previously chosen date. Otherwise the picker keeps
        // its own initial date.
        if (dueDateSet) {
            datePickerView.setManualDate(dueYear, dueMonth, dueDayOfMonth)
        }

        datePickerDialog.show()
    }

    private fun showTimePicker() {
        // The time is combined with dueYear, dueMonth and dueDayOfMonth, so those must already
        // hold a chosen date.
        if (!dueDateSet) {
            activity.showSnackBar("First set due date.")
            return
        }

        val timePickerDialog = Dialog(activity, R.style.Dialog)
        timePickerDialog.setContentView(R.layout.dialog_time_picker_layout)
        val okButton: Button = timePickerDialog.findViewById(R.id.ok_button)
        val cancelButton: Button = timePickerDialog.findViewById(R.id.cancel_button)
        val timePickerView: FCTimePicker = timePickerDialog.findViewById(R.id.time_picker_view)

        okButton.setOnClickListener {
            plannedHour = timePickerView.hourOfDay
            plannedMinute = timePickerView.minute
            plannedAMPM = if (timePickerView.isPM) "PM" else "AM"
            // For example, picking 14:30 rebuilds the timestamp as the same due date at 14:30, and
            // allDayTask then becomes 0.
            dueDateInMillis = FCTimeFunctions.getTimeInMillis(dueYear, dueMonth, dueDayOfMonth, plannedHour, plannedMinute)
            val dueTimeString = FCTimeFunctions.convertLongToTime(dueDateInMillis)
            binding.dueTimeView.setMessageText(dueTimeString)
            plannedTimeSet = true
            allDayTask = 0
            binding.dueTimeView.showEndImageIcon()
            timePickerDialog.dismiss()
        }

        cancelButton.setOnClickListener {
            timePickerDialog.dismiss()
        }

        // Preselects the previously chosen time, or falls back to the picker's current time the
        // first time it is opened.
        if (plannedTimeSet) {
            timePickerView.setManualTime(plannedHour, plannedMinute)
        } else {
            timePickerView.setCurrentTime()
        }

        timePickerDialog.show()
    }



}
