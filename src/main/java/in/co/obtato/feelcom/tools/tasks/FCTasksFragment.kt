package `in`.co.obtato.feelcom.tools.tasks

import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCTasksFragment : Fragment() {

    internal lateinit var activity: MainActivity
    internal lateinit var fragmentView: View
    internal lateinit var taskListView: ListView
    private lateinit var addTaskButton: ImageButton
    internal var totalTasks: Int = 0
    private lateinit var tasksHeader: TextView
    internal lateinit var zeroTasksView: ImageView
    /**
     * Filled by ListLoad and handed to each TaskListAdapter as the same instance, so deletes in
     * the adapter also change this list.
     */
    internal var taskList = ArrayList<String>()
    /**
     * Written by the add dialog and read by AddTask.doInBackground, so it must hold the text
     * before AddTask runs.
     */
    internal var newTask = ""
    internal var taskToDelete = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        fragmentView = inflater.inflate(R.layout.tasks_layout, container, false)
        activity = getActivity() as MainActivity
        // Records navigation state in FCMainData before the views are set up.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentMenu = "Tasks Manager"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        tasksHeader = fragmentView.findViewById(R.id.tasks_header)
        activity.toolbar.title = "Tasks Manager"
        tasksHeader.visibility = View.GONE
        zeroTasksView = fragmentView.findViewById(R.id.zero_tasks_view)
        taskListView = fragmentView.findViewById(R.id.list_todo)
        addTaskButton = fragmentView.findViewById(R.id.add_task_Button)
        addTaskButton.setOnClickListener(AddTaskButtonClicker())
        // Starts only after taskListView and zeroTasksView are bound, because
        // ListLoad.onPostExecute writes to both.
        ListLoad().execute()
        return fragmentView
    }

    private inner class ListLoad() : AsyncTask<Void, Void, Cursor>() {
        /**
         * Kept as a field so onPostExecute can close the database after reading the cursor, which
         * needs the database open while its rows are read.
         */
        private var _database: SQLiteDatabase? = null
        override fun doInBackground(vararg voids: Void): Cursor {
            val dbHandler = DatabaseHandler(activity, "piping_tasks.sqlite")
            //checking database
            try {
                _database = dbHandler.openDataBase()
            } catch (e: SQLException) {
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            // Two columns are selected, but onPostExecute reads only column 1, the task text.
            return _database!!.rawQuery("SELECT _id, task FROM todo", null)
        }

        override fun onPostExecute(datacursor: Cursor) {
            // The count picks the path: 3 rows add 3 strings and set a new adapter, while 0 rows
            // only make the empty-list image visible and leave the old adapter in place.
            totalTasks = datacursor.count
            // Cleared first so a reload after an add does not repeat entries already in the list.
            taskList.clear()
            if (totalTasks > 0) {
                while (datacursor.moveToNext()) {
                    taskList.add(datacursor.getString(1))
                }
                // A new adapter is built on each load around the same taskList object.
                taskListView.adapter = TaskListAdapter(activity, taskList)
            } else {
                zeroTasksView.visibility = View.VISIBLE
            }
            datacursor.close()
            _database?.close()
        }
    }

    inner class AddTask() : AsyncTask<Void, Void, Boolean>() {
        private var _database: SQLiteDatabase? = null
        /**
         * Always returns true once the insert and close finish.
         */
        override fun doInBackground(vararg voids: Void): Boolean? {
            val dbHandler = DatabaseHandler(activity, "piping_tasks.sqlite")
            //checking database
            try {
                _database = dbHandler.openDataBase()
            } catch (e: SQLException) {
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            val query = "INSERT INTO todo (category,task) VALUES('miscellaneous',?)"
            // The text is bound as a parameter, so quotes in a task are stored as typed, and each
            // task goes into the fixed category.
            _database!!.execSQL(query, arrayOf<Any>(newTask))
            _database!!.close()
            return true
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            // Reloads the full list from the database instead of appending to taskList.
            ListLoad().execute()
            activity.fctoast("Task Added")
            // Hidden here because ListLoad only ever makes this image visible.
            zeroTasksView.visibility = View.GONE
        }
    }

    // In case of adding Task via AlertDialog Popup
    inner class AddTaskButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {
            // A new input field is made on each click, so no earlier text carries over.
            val editText = EditText(activity)
            val addtasAlertDialog = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    .setTitle("Add New Task")
                    .setMessage("What do you want to do?")
                    .setView(editText)
                    .setPositiveButton("Add", object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                            newTask = editText.text.toString()
                            // Only an empty string is rejected: a task of one space has length 1
                            // and is inserted.
                            if (newTask.length == 0){
                                activity.fctoast("Empty Task..Not Added.")
                            } else{
                                AddTask().execute()
                            }
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
            addtasAlertDialog.show()
        }
    }

    inner class TaskListAdapter(private val context: Context, var taskList: ArrayList<String>) : BaseAdapter() {


        /**
         * Left-strip colours cycle by row position: row 7 uses index 7 % 5 = 2.
         */
        private val leftImageColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
        /**
         * Two row backgrounds alternate, so even rows use the first and odd rows the second.
         */
        private val rowBackgroundColor = intArrayOf(-1, -1118482)
        /**
         * Caches the row's child views in the row's tag, so recycled rows skip the findViewById
         * lookups.
         */
        private inner class _ViewHolder {
            var titleView: TextView? = null
            var leftimage: ImageView? = null
            var deleteTaskButton: CheckBox? = null
            var rowContainer: LinearLayout? = null
        }

        override fun getCount(): Int {
            return taskList.size
        }

        override fun getItem(pos: Int): Any {
            return taskList[pos]
        }

        override fun getItemId(pos: Int): Long {
            // Every item reports id 0.
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val vh: _ViewHolder
            val view: View
            // A fresh row is inflated only when the ListView has no recycled view to offer.
            if (convertView == null) {
                vh  = _ViewHolder()
                val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.tasks_row, null)
                vh.rowContainer = view.findViewById<View>(R.id.row_container) as LinearLayout?
                vh.titleView = view.findViewById<View>(R.id.task_title) as TextView?
                vh.leftimage = view.findViewById<View>(R.id.left_image) as ImageView?
                vh.deleteTaskButton = view.findViewById<View>(R.id.task_delete) as CheckBox?
                view.tag = vh
            } else {
                vh = convertView.tag as _ViewHolder
                view = convertView
            }
            vh.titleView?.text = taskList[position]
            // Cleared on each bind because a recycled row may still show the checked state of the
            // task it showed before.
            vh.deleteTaskButton?.isChecked = false
            val colorPos = position % leftImageColors.size
            val backgroundPos = position % rowBackgroundColor.size
            vh.leftimage?.setBackgroundColor(leftImageColors[colorPos])
            vh.rowContainer?.setBackgroundColor(rowBackgroundColor[backgroundPos])
            // A new listener is set on every bind, so it captures the position of the task this
            // row now shows.
            vh.deleteTaskButton?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // The task text is stored in the shared field before the delete starts,
                    // because DeleteTask copies taskToDelete when it is created instead of
                    // taking an argument.
                    taskToDelete = taskList[position]
                    DeleteTask().execute()
                    // This list is the same ArrayList the fragment loaded, so the fragment's
                    // taskList shrinks too. The ListView is notified right away, and again in
                    // DeleteTask.onPostExecute, after the database delete.
                    taskList.removeAt(position)
                    this@TaskListAdapter.notifyDataSetChanged()
                    // The empty image is shown only when the last task is removed.
                    if (taskList.size == 0){
                        zeroTasksView.visibility = View.VISIBLE
                    }
                }
            })
            return view
        }

        inner class DeleteTask() : AsyncTask<Void, Void, Boolean>() {
            private var _database: SQLiteDatabase? = null
            /**
             * Read at construction, so later changes to taskToDelete do not change which task this
             * instance deletes.
             */
            private val task = taskToDelete
            override fun doInBackground(vararg voids: Void): Boolean? {
                val dbHandler = DatabaseHandler(activity, "piping_tasks.sqlite")
                //checking database
                try {
                    _database = dbHandler.openDataBase()
                } catch (e: SQLException) {
                    Log.e(this.javaClass.toString(), "Error while connecting to database")
                }
                // The row is matched by its task text, and only one row with that text is deleted.
                // The result is true when at least one row was removed.
                val deleted = _database!!.delete("todo", "_id IN (SELECT _id FROM todo WHERE task=? LIMIT 1)", arrayOf(task)) > 0
                _database!!.close()
                return deleted
            }

            override fun onPostExecute(aBoolean: Boolean?) {
                // The toast is shown whatever value doInBackground returned.
                this@TaskListAdapter.notifyDataSetChanged()
                activity.fctoast("Task Deleted")
            }
        }

    }

}
