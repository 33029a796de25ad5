/*
 * Shows a month calendar as a 42-cell grid with a coloured header and a large day and date
 * readout, all driven by one mutable Calendar, selectedDate. The prev and next buttons, a
 * horizontal fling on the grid, a tapped cell and setManualDate each change selectedDate and then
 * call updateCalendar. updateCalendar rebuilds the cell list, gives the grid a new
 * CalendarAdapter, and rewrites the header texts and colour. CalendarAdapter reads selectedDate
 * while drawing each cell, so cells must be rendered only after the change has been made. A tapped
 * cell also notifies the EventHandler registered through setEventHandler.
 */
package `in`.co.obtato.feelcom.support.time

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.co.obtato.application.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FCDatePicker : LinearLayout {

    // region Variables
    private var eventHandler: EventHandler? = null
    /**
     * Pattern for the month title in txtDate. It comes from the dateFormat XML attribute, or
     * DATE_FORMAT when that attribute is absent, and must be set before updateCalendar runs.
     */
    private var dateFormat: String? = null
    lateinit var mContext: Context
    private val topDateFormat = "MMM dd, yyyy"

    private val currentDate = Calendar.getInstance()
    /**
     * This clone is the only date the UI edits, so stepping months never moves currentDate.
     */
    private val selectedDate = currentDate.clone() as Calendar

    private var gestureDetector: GestureDetector? = null
    private var gestureListener: OnTouchListener? = null

    private lateinit var topDay: TextView
    private lateinit var topDate: TextView
    private lateinit var header: LinearLayout
    private lateinit var btnPrev: ImageView
    private lateinit var btnNext: ImageView
    private lateinit var txtDate: TextView
    private lateinit var grid: GridView

    /**
     * Header colours, indexed by the season number taken from monthSeason.
     */
    private var rainbow = intArrayOf(R.color.summer, R.color.fall, R.color.winter, R.color.spring)
    /**
     * Maps Calendar.MONTH (0 = January) to an index into rainbow. For example, month 5 gives 0,
     * which selects R.color.summer.
     */
    private var monthSeason = intArrayOf(2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1, 2)

    /**
     * These are the first column of each of the six grid rows, and cells here get red text.
     * updateCalendar steps back DAY_OF_WEEK - 1 days from the 1st, so column 0 is always a Sunday,
     * whatever the locale's first day of the week.
     */
    private val sundayGridPositions = intArrayOf(0, 7, 14, 21, 28, 35)

    // endregion

    // region Constructors:
    constructor(context: Context) : super(context) {
        mContext = context
        initControl(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initControl(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        initControl(context, attrs)
    }

    /**
     * Order matters here. The layout must be inflated before findViewById, and both dateFormat and
     * the views must exist before updateCalendar formats and fills them.
     */
    private fun initControl(context: Context, attrs: AttributeSet?) {
        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.fcview_date_picker, this)
        loadDateFormat(attrs)
        assignUiElements()
        assignClickHandlers()
        updateCalendar()
    }

    private fun loadDateFormat(attrs: AttributeSet?) {
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.FCDatePicker)
        try {
            // Falls back to DATE_FORMAT when the attribute is missing or attrs is null.
            dateFormat = ta.getString(R.styleable.FCDatePicker_dateFormat) ?: DATE_FORMAT
        } finally {
            // Runs in finally so the TypedArray is recycled even if reading it throws.
            ta.recycle()
        }
    }
    // endregion

    // region Setups
    private fun assignUiElements() {
        topDay = findViewById(R.id.topDay)
        topDate = findViewById(R.id.topDate)
        header = findViewById(R.id.calendar_header)
        btnPrev = findViewById(R.id.calendar_prev_button)
        btnNext = findViewById(R.id.calendar_next_button)
        txtDate = findViewById(R.id.calendar_date_display)
        grid = findViewById(R.id.calendar_grid)
    }

    private fun assignClickHandlers() {
        gestureDetector = GestureDetector(context, MyGestureDetector())
        // Passes grid touches to the fling detector but returns false, so the grid still receives
        // taps and item clicks.
        gestureListener = OnTouchListener { _, event ->
            gestureDetector!!.onTouchEvent(event)
            false
        }
        grid.setOnTouchListener(gestureListener)
        btnNext.setOnClickListener {
            // Calendar.add clamps the day, so stepping from the 31st into a 30-day month lands on
            // the 30th.
            selectedDate.add(Calendar.MONTH, 1)
            updateCalendar()
        }
        btnPrev.setOnClickListener {
            selectedDate.add(Calendar.MONTH, -1)
            updateCalendar()
        }
        grid.onItemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
            val day = (view.findViewById<View>(R.id.gridDayText) as TextView).text.toString()
            selectedDate[Calendar.DAY_OF_MONTH] = day.toInt()
            val topFormatMonth = SimpleDateFormat(topDateFormat, Locale.getDefault())
            topDate.text = topFormatMonth.format(selectedDate.time)
            val topFormatDay = SimpleDateFormat("EEEE", Locale.getDefault())
            topDay.text = topFormatDay.format(selectedDate.time)
            updateCalendar()
            // The listener runs after the grid is redrawn, so the getters already return the new
            // date.
            eventHandler?.onDateSelected()
        }
    }
// endregion

    // region Internal classes:
    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
                e1: MotionEvent, e2: MotionEvent, velocityX: Float,
                velocityY: Float): Boolean {
            try {
                // Flings that drift more than 250 px vertically are ignored, so vertical scrolls
                // do not change the month.
                if (Math.abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH) return false
                // A fling needs over 120 px of horizontal travel and over 200 px/s of horizontal
                // speed. Right-to-left moves back a month and left-to-right moves forward.
                if (e1.x - e2.x > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    selectedDate.add(Calendar.MONTH, -1)
                    updateCalendar()
                } else if (e2.x - e1.x > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    selectedDate.add(Calendar.MONTH, 1)
                    updateCalendar()
                }
            } catch (e: Exception) {
                // nothing
            }
            return false
        }

        /**
         * GestureDetector only goes on to report the fling if onDown returns true.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Draws one cell per Date. eventDays holds the days to highlight and may be null.
     */
    private inner class CalendarAdapter(context: Context?,
     days: ArrayList<Date>?,
     // days with events in it
     private val eventDays: HashSet<Date>?) : ArrayAdapter<Date>(context!!, R.layout.fc_calendar_day, days!!) {
        private val inflater: LayoutInflater
        override fun getView(position: Int, mView: View?, parent: ViewGroup): View {
            // day in question
            val date = getItem(position)
            val calendar = Calendar.getInstance()
            if (date != null) calendar.time = date
            val day = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]

            var mView = mView

            // inflate item if it does not exist yet
            if (mView == null) mView = inflater.inflate(R.layout.fc_calendar_day, parent, false)
            // Views are recycled, so the background, typeface and colour are reset before each
            // restyle.
            mView!!.setBackgroundResource(0)
            if (eventDays != null) {
                for (eventDate in eventDays) {
                    val eventCalendar = Calendar.getInstance()
                    if (eventDate != null) eventCalendar.time = eventDate
                    // Matches on day, month and year in the default time zone, so the time of day
                    // inside an event Date is ignored. Each cell scans every event.
                    if (eventCalendar[Calendar.DAY_OF_MONTH] == day && eventCalendar[Calendar.MONTH] == month && eventCalendar[Calendar.YEAR] == year) {
                        // mark this day for event
                        mView.setBackgroundResource(R.drawable.app_bg)
                        break
                    }
                }
            }

            // clear styling
            val tv = mView as TextView
            tv.setTypeface(null, Typeface.NORMAL)
            tv.setTextColor(Color.BLACK)

            if (position in sundayGridPositions) {
                tv.setTextColor(Color.RED)
            }

            // Later rules win: a Sunday from another month ends grey, not red. The selected day in
            // the shown month is bold in R.color.today.
            if (month != selectedDate[Calendar.MONTH] || year != selectedDate[Calendar.YEAR]) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.greyed_out))
            } else if (day == selectedDate[Calendar.DAY_OF_MONTH]) {
                tv.setTypeface(null, Typeface.BOLD)
                tv.setTextColor(ContextCompat.getColor(context, R.color.today))
            }
            tv.text = calendar[Calendar.DAY_OF_MONTH].toString()
            return mView
        }

        init {
            inflater = LayoutInflater.from(context)
        }
    }

    interface EventHandler {
        fun onDateSelected()
    }

    // endregion
    // region Public Methods:
    @JvmOverloads
    fun updateCalendar(events: HashSet<Date>? = null) {
        // JvmOverloads adds a no-argument overload for Java callers. Events apply only to this
        // render, because each call builds a new adapter.
        val cells = ArrayList<Date>()
        val calendar = selectedDate.clone() as Calendar

        // determine the cell for current selectedDate
        calendar[Calendar.DAY_OF_MONTH] = 1
        // Calendar.SUNDAY is 1, so this is the number of days from the preceding Sunday to the
        // 1st. For example, a month starting on Wednesday (4) gives 3, and the grid opens three
        // days into the previous month.
        val monthBeginningCell = calendar[Calendar.DAY_OF_WEEK] - 1
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell)

        // move calendar backwards to the beginning of the week
        // fill cells
        while (cells.size < DAYS_COUNT) {
            cells.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // update grid
        grid.adapter = CalendarAdapter(context, cells, events)

        // update title
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        txtDate.text = sdf.format(selectedDate.time)
        val topFormatMonth = SimpleDateFormat(topDateFormat, Locale.getDefault())
        topDate.text = topFormatMonth.format(selectedDate.time)
        val topFormatDay = SimpleDateFormat("EEEE", Locale.getDefault())
        topDay.text = topFormatDay.format(selectedDate.time)

        val month = selectedDate.get(Calendar.MONTH)
        // For example, January gives MONTH 0, then season 2, then R.color.winter.
        val season = monthSeason[month]
        val headerColor = rainbow[season]
        header.setBackgroundColor(ContextCompat.getColor(context, headerColor))
    }

    // endregion
    fun setEventHandler(eventHandler: EventHandler?) {
        this.eventHandler = eventHandler
    }

    fun getDayOfMonth(): Int {
        return selectedDate[Calendar.DAY_OF_MONTH]
    }

    /**
     * Zero-based: 0 is January.
     */
    fun getMonth(): Int {
        return selectedDate[Calendar.MONTH]
    }

    fun getYear(): Int {
        return selectedDate[Calendar.YEAR]
    }

    /**
     * Calls Calendar.set(year, month, day) with a zero-based month, leaving the hour and minute
     * unchanged. A lenient Calendar rolls an out-of-range day into the next month.
     */
    fun setManualDate(mYear: Int, mMonth: Int, mDay: Int) {
        selectedDate[mYear, mMonth] = mDay
        updateCalendar()
    }

    companion object {
        private const val TAG = "FC Date Picker"

        private const val DAYS_COUNT = 42
        private const val DATE_FORMAT = "MMM yyyy"


        /**
         * Fling thresholds used by MyGestureDetector, in pixels and pixels per second.
         */
        private const val SWIPE_MIN_DISTANCE = 120
        private const val SWIPE_THRESHOLD_VELOCITY = 200
        private const val SWIPE_MAX_OFF_PATH = 250
    }
}
