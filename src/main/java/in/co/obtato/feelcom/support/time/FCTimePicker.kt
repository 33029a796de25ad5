/*
 * A compound LinearLayout that lets the user pick a time of day from a 12-hour hour keypad, a
 * 5-minute keypad, +/- minute buttons and AM/PM controls. The displayed hour (clockHour) and the
 * AM/PM offset (add12) together give hourOfDay as clockHour % 12 + add12, and every AM/PM change
 * or hour key click recomputes it. Choosing an hour hides the hour pad and shows the minute pad.
 * The selected key is painted green and the others dark grey. The hour and minute text must
 * already be numeric before a key is clicked, because the key handlers parse it; setManualTime or
 * setCurrentTime fill that text in.
 */
package `in`.co.obtato.feelcom.support.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import `in`.co.obtato.application.R
import java.util.Calendar

class FCTimePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

	private lateinit var hourView: TextView
	private lateinit var minuteView: TextView
	private lateinit var ampmView: TextView
	private lateinit var hourPanel: LinearLayout
	private lateinit var minutePanel: LinearLayout
	private lateinit var reduceMinuteView: TextView
	private lateinit var addMinuteView: TextView
	private lateinit var amView: TextView
	private lateinit var pmView: TextView

	/**
	 * Hour as shown on the 12-hour face. Keys give 1 to 12, and setManualTime or setCurrentTime
	 * give 0 for a setHour or clock of 0.
	 */
	private var clockHour = 0
	/**
	 * Offset added to clockHour % 12: 0 while AM is selected, 12 while PM is selected.
	 */
	private var add12 = 0
	/**
	 * Minute of the hour, kept between 0 and 59 by the +/- buttons.
	 */
	var minute: Int = 0
		private set
	/**
	 * 24-hour value. clockHour 12 with AM gives 0, clockHour 12 with PM gives 12, and clockHour 7
	 * with PM gives 19.
	 */
	var hourOfDay: Int = 0
		private set

	private lateinit var hourtext: String
	private lateinit var minutetext: String
	/**
	 * Only the handlers and setters in this class keep it in step with add12 and the AM/PM labels.
	 */
	var isPM: Boolean = false

	/**
	 * Index i holds the key for hour i + 1, so hour h is looked up at h - 1; an hour of 0 uses
	 * index 11, the key for 12.
	 */
	private var hoursIds = intArrayOf(R.id.fctph01, R.id.fctph02, R.id.fctph03, R.id.fctph04, R.id.fctph05, R.id.fctph06, R.id.fctph07, R.id.fctph08, R.id.fctph09, R.id.fctph10, R.id.fctph11, R.id.fctph12)
	/**
	 * Assigned only by setManualTime and setCurrentTime, to the key they highlight.
	 */
	private lateinit var hourKeyView: TextView
	private lateinit var hourKeyView01: TextView
	private lateinit var hourKeyView02: TextView
	private lateinit var hourKeyView03: TextView
	private lateinit var hourKeyView04: TextView
	private lateinit var hourKeyView05: TextView
	private lateinit var hourKeyView06: TextView
	private lateinit var hourKeyView07: TextView
	private lateinit var hourKeyView08: TextView
	private lateinit var hourKeyView09: TextView
	private lateinit var hourKeyView10: TextView
	private lateinit var hourKeyView11: TextView
	private lateinit var hourKeyView12: TextView

	/**
	 * Index i holds the key for minute 5 * i, so any minute m maps to index m / 5: 37 maps to 7,
	 * the key for 35.
	 */
	private var minuteIds = intArrayOf(R.id.fctpm00, R.id.fctpm05, R.id.fctpm10, R.id.fctpm15, R.id.fctpm20, R.id.fctpm25, R.id.fctpm30, R.id.fctpm35, R.id.fctpm40, R.id.fctpm45, R.id.fctpm50, R.id.fctpm55)
	private lateinit var minuteKeyView00: TextView
	private lateinit var minuteKeyView05: TextView
	private lateinit var minuteKeyView10: TextView
	private lateinit var minuteKeyView15: TextView
	private lateinit var minuteKeyView20: TextView
	private lateinit var minuteKeyView25: TextView
	private lateinit var minuteKeyView30: TextView
	private lateinit var minuteKeyView35: TextView
	private lateinit var minuteKeyView40: TextView
	private lateinit var minuteKeyView45: TextView
	private lateinit var minuteKeyView50: TextView
	private lateinit var minuteKeyView55: TextView


	/**
	 * The layout is inflated in the constructor, so every lateinit view field is set before any
	 * public method can run.
	 */
	init {
		initControl(context)
	}

	/**
	 * Inflating with this as the root attaches the layout's children to this LinearLayout, which
	 * lets findViewById find them. Each key's listener passes its own view to the shared handler.
	 */
	private fun initControl(context: Context) {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		inflater.inflate(R.layout.fcview_time_picker, this)
		hourView = findViewById<TextView>(R.id.time_hour_view)
		hourView.setOnClickListener { onClickHourView() }
		minuteView = findViewById<TextView>(R.id.time_minute_view)
		minuteView.setOnClickListener { onClickMinuteView() }
		ampmView = findViewById<TextView>(R.id.ampm_view)
		ampmView.setOnClickListener { onClickAMPMView() }
		hourPanel = findViewById<LinearLayout>(R.id.hour_pad)
		minutePanel = findViewById<LinearLayout>(R.id.minute_pad)
		amView = findViewById<TextView>(R.id.am_view)
		amView.setOnClickListener { onClickAMView() }
		pmView = findViewById<TextView>(R.id.pm_view)
		pmView.setOnClickListener { onClickPMView() }

		reduceMinuteView = findViewById<TextView>(R.id.reduceminute)
		reduceMinuteView.setOnClickListener { onClickReduceMinuteView() }
		addMinuteView = findViewById<TextView>(R.id.addminute)
		addMinuteView.setOnClickListener { onClickAddMinuteView() }

		hourKeyView01 = findViewById<TextView>(R.id.fctph01)
		hourKeyView01.setOnClickListener { onClickHourKeyView(hourKeyView01) }
		hourKeyView02 = findViewById<TextView>(R.id.fctph02)
		hourKeyView02.setOnClickListener { onClickHourKeyView(hourKeyView02) }
		hourKeyView03 = findViewById<TextView>(R.id.fctph03)
		hourKeyView03.setOnClickListener { onClickHourKeyView(hourKeyView03) }
		hourKeyView04 = findViewById<TextView>(R.id.fctph04)
		hourKeyView04.setOnClickListener { onClickHourKeyView(hourKeyView04) }
		hourKeyView05 = findViewById<TextView>(R.id.fctph05)
		hourKeyView05.setOnClickListener { onClickHourKeyView(hourKeyView05) }
		hourKeyView06 = findViewById<TextView>(R.id.fctph06)
		hourKeyView06.setOnClickListener { onClickHourKeyView(hourKeyView06) }
		hourKeyView07 = findViewById<TextView>(R.id.fctph07)
		hourKeyView07.setOnClickListener { onClickHourKeyView(hourKeyView07) }
		hourKeyView08 = findViewById<TextView>(R.id.fctph08)
		hourKeyView08.setOnClickListener { onClickHourKeyView(hourKeyView08) }
		hourKeyView09 = findViewById<TextView>(R.id.fctph09)
		hourKeyView09.setOnClickListener { onClickHourKeyView(hourKeyView09) }
		hourKeyView10 = findViewById<TextView>(R.id.fctph10)
		hourKeyView10.setOnClickListener { onClickHourKeyView(hourKeyView10) }
		hourKeyView11 = findViewById<TextView>(R.id.fctph11)
		hourKeyView11.setOnClickListener { onClickHourKeyView(hourKeyView11) }
		hourKeyView12 = findViewById<TextView>(R.id.fctph12)
		hourKeyView12.setOnClickListener { onClickHourKeyView(hourKeyView12) }

		minuteKeyView00 = findViewById<TextView>(R.id.fctpm00)
		minuteKeyView00.setOnClickListener { onClickMinuteKeyView(minuteKeyView00) }
		minuteKeyView05 = findViewById<TextView>(R.id.fctpm05)
		minuteKeyView05.setOnClickListener { onClickMinuteKeyView(minuteKeyView05) }
		minuteKeyView10 = findViewById<TextView>(R.id.fctpm10)
		minuteKeyView10.setOnClickListener { onClickMinuteKeyView(minuteKeyView10) }
		minuteKeyView15 = findViewById<TextView>(R.id.fctpm15)
		minuteKeyView15.setOnClickListener { onClickMinuteKeyView(minuteKeyView15) }
		minuteKeyView20 = findViewById<TextView>(R.id.fctpm20)
		minuteKeyView20.setOnClickListener { onClickMinuteKeyView(minuteKeyView20) }
		minuteKeyView25 = findViewById<TextView>(R.id.fctpm25)
		minuteKeyView25.setOnClickListener { onClickMinuteKeyView(minuteKeyView25) }
		minuteKeyView30 = findViewById<TextView>(R.id.fctpm30)
		minuteKeyView30.setOnClickListener { onClickMinuteKeyView(minuteKeyView30) }
		minuteKeyView35 = findViewById<TextView>(R.id.fctpm35)
		minuteKeyView35.setOnClickListener { onClickMinuteKeyView(minuteKeyView35) }
		minuteKeyView40 = findViewById<TextView>(R.id.fctpm40)
		minuteKeyView40.setOnClickListener { onClickMinuteKeyView(minuteKeyView40) }
		minuteKeyView45 = findViewById<TextView>(R.id.fctpm45)
		minuteKeyView45.setOnClickListener { onClickMinuteKeyView(minuteKeyView45) }
		minuteKeyView50 = findViewById<TextView>(R.id.fctpm50)
		minuteKeyView50.setOnClickListener { onClickMinuteKeyView(minuteKeyView50) }
		minuteKeyView55 = findViewById<TextView>(R.id.fctpm55)
		minuteKeyView55.setOnClickListener { onClickMinuteKeyView(minuteKeyView55) }
	}

	/**
	 * Brings up the hour pad and dims the minute text to mark which part is being edited.
	 */
	fun onClickHourView() {
		hourPanel.visibility = VISIBLE
		minutePanel.visibility = GONE
		hourView.alpha = 1f
		minuteView.alpha = 0.5f
	}

	fun onClickMinuteView() {
		hourPanel.visibility = GONE
		minutePanel.visibility = VISIBLE
		minuteView.alpha = 1f
		hourView.alpha = 0.5f
	}

	/**
	 * Steps back one minute, holding at 0, and writes it as two digits, so 0 shows "00". It leaves
	 * the minute key highlight and hourOfDay unchanged.
	 */
	fun onClickReduceMinuteView() {
		minute--
		if (minute <= 0) {
			minute = 0
		}
		val text = if (minute < 10) "0" + minute else minute.toString()
		minuteView.text = text
	}

	/**
	 * Steps forward one minute, holding at 59. For example, 9 becomes 10 and shows "10".
	 */
	fun onClickAddMinuteView() {
		minute++
		if (minute >= 59) {
			minute = 59
		}
		val text = if (minute < 10) "0" + minute else minute.toString()
		minuteView.text = text
	}

	/**
	 * Selects AM and recomputes hourOfDay from the current clockHour, so clockHour 12 gives 0 and
	 * 5 gives 5.
	 */
	fun onClickAMView() {
		isPM = false
		ampmView.text = "AM"
		add12 = 0
		amView.setTextColor(0xFF219B00.toInt())
		pmView.setTextColor(0xff333333.toInt())
		hourOfDay = clockHour % 12 + add12
	}

	/**
	 * Selects PM, so clockHour 12 gives 12 and 3 gives 15.
	 */
	fun onClickPMView() {
		isPM = true
		ampmView.text = "PM"
		add12 = 12
		pmView.setTextColor(0xFF219B00.toInt())
		amView.setTextColor(0xff333333.toInt())
		hourOfDay = clockHour % 12 + add12
	}

	/**
	 * Flips between AM and PM with the same state changes as onClickAMView and onClickPMView, then
	 * recomputes hourOfDay.
	 */
	fun onClickAMPMView() {
		if (isPM) {
			isPM = false
			ampmView.text = "AM"
			add12 = 0
			amView.setTextColor(0xFF219B00.toInt())
			pmView.setTextColor(0xff333333.toInt())
		} else {
			isPM = true
			ampmView.text = "PM"
			add12 = 12
			pmView.setTextColor(0xFF219B00.toInt())
			amView.setTextColor(0xff333333.toInt())
		}
		hourOfDay = clockHour % 12 + add12
	}

	fun onClickHourKeyView(hourKeyView: TextView) {
		// un-highlight the key of the previously shown hour ("00" maps to key 12)
		var prevhour = hourView.text.toString().toInt()
		if (prevhour == 0) {
			prevhour = 12
		}
		// hourView text must parse to 0 through 12, otherwise the parse or the array index fails.
		// A shown "07" greys hoursIds[6].
		findViewById<TextView>(hoursIds[prevhour - 1]).setTextColor(0xff333333.toInt())
		minuteView.alpha = 1f
		hourView.alpha = 0.5f
		hourKeyView.setTextColor(0xFF219B00.toInt())

		// A key whose text is "9" gives clockHour 9, hourOfDay 21 under PM, and shown text "09".
		// The hour pad then closes and the minute pad opens.
		hourtext = hourKeyView.text.toString()
		clockHour = hourtext.toInt()
		hourOfDay = add12 + clockHour % 12
		if (clockHour < 10) {
			hourtext = "0" + hourtext
		}

		hourView.text = hourtext

		hourPanel.visibility = GONE
		minutePanel.visibility = VISIBLE
	}

	fun onClickMinuteKeyView(minuteKeyView: TextView) {
		val value = minuteKeyView.text.toString()
		// minuteView must hold a number from 0 to 59, so that currentMinute / 5 indexes minuteIds
		// within range.
		val currentMinute = minuteView.text.toString().toInt()
		val idx = currentMinute / 5
		findViewById<TextView>(minuteIds[idx]).setTextColor(0xff333333.toInt())
		// The key's text is shown as it is, and minute is taken from its parsed value.
		minuteView.text = value
		minuteKeyView.setTextColor(0xFF219B00.toInt())

		minute = value.toInt()
	}

	/**
	 * setHour is a 24-hour value. A value of 12 or above is shown as clockHour = setHour - 12 with PM,
	 * so 18 shows "06" PM and 12 shows "12" PM. A value below 12 is shown unchanged with AM.
	 */
	fun setManualTime(setHour: Int, setMinute: Int) {
		// hourOfDay is stored exactly as passed, not rebuilt from clockHour and add12.
		hourOfDay = setHour
		minute = setMinute
		hourView.alpha = 1f
		if (setHour < 12) {
			isPM = false
			add12 = 0
			clockHour = setHour
			// A setHour of 0 keeps clockHour 0 and shows "00" with AM; the key lookup below then
			// picks the 12 key.
			hourtext = if (setHour < 10) "0" + clockHour else setHour.toString()
			hourView.text = hourtext
			pmView.setTextColor(0xff333333.toInt())
			amView.setTextColor(0xFF219B00.toInt())
			ampmView.text = "AM"
		} else {
			isPM = true
			add12 = 12
			// 12 stays 12, while 13 to 23 become 1 to 11, for example 18 becomes 6.
			clockHour = if (setHour == 12) 12 else setHour - 12
			hourtext = if (clockHour < 10) "0" + clockHour else clockHour.toString()
			hourView.text = hourtext
			pmView.setTextColor(0xFF219B00.toInt())
			amView.setTextColor(0xff333333.toInt())
			ampmView.text = "PM"
		}

		// clockHour 0 has no key of its own, so index 11, the 12 key, is used.
		if (clockHour == 0) {
			hourKeyView = findViewById<TextView>(hoursIds[11])
		} else {
			hourKeyView = findViewById<TextView>(hoursIds[clockHour - 1])
		}

		hourKeyView.setTextColor(0xFF219B00.toInt())
		// Minutes below 10 get a leading zero, for example 5 shows "05".
		minutetext = if (setMinute < 10) "0" + setMinute else setMinute.toString()
		minuteView.text = minutetext
	}

	/**
	 * Loads the device's current time into the picker. Midnight shows "00" AM, noon shows "12" PM,
	 * and 15:07 shows "03":"07" PM with hourOfDay 15.
	 */
	fun setCurrentTime() {
		// set view
		hourView.alpha = 1f

		// set time
		val calendar = Calendar.getInstance()
		minute = calendar.get(Calendar.MINUTE)
		hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
		// Only hours 13 to 23 drop 12, so 12 stays 12 and 0 stays 0.
		if (hourOfDay > 12) {
			clockHour = hourOfDay - 12
		} else {
			clockHour = hourOfDay
		}

		hourtext = if (clockHour < 10) "0" + clockHour else clockHour.toString()
		hourView.text = hourtext
		minutetext = if (minute < 10) "0" + minute else minute.toString()
		minuteView.text = minutetext
		// add12 becomes 12 from noon onwards, and 0 before noon.
		if (hourOfDay >= 12) {
			add12 = 12
		} else {
			add12 = 0
		}
		// Hour 12 and later count as PM.
		isPM = hourOfDay >= 12
		if (isPM) {
			pmView.setTextColor(0xFF219B00.toInt())
			amView.setTextColor(0xff333333.toInt())
			ampmView.text = "PM"
		} else {
			pmView.setTextColor(0xff333333.toInt())
			amView.setTextColor(0xFF219B00.toInt())
			ampmView.text = "AM"
		}

		// Same key lookup as in setManualTime: clockHour 0 falls back to the 12 key at index 11.
		if (clockHour == 0) {
			hourKeyView = findViewById<TextView>(hoursIds[11])
		} else {
			hourKeyView = findViewById<TextView>(hoursIds[clockHour - 1])
		}
		hourKeyView.setTextColor(0xFF219B00.toInt())
	}
}
