/*
 * Converts between epoch milliseconds and either display strings or separate calendar fields, in
 * the device's default time zone. Formatting uses Locale.US, so day and month names stay English
 * whatever the device language. getTimeInMillis and millisToTimeComponents make a round trip
 * accurate to the minute.
 */
package `in`.co.obtato.feelcom.support.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FCTimeFunctions {

    // Function to convert Long value to Date, Time or DateTime string
    fun convertLongToDate(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.US)
        return format.format(date)
    }

    fun convertLongToDateTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("hh:mm a 'on' EEEE, dd MMM yyyy ", Locale.US)
        return format.format(date)
    }

    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("hh:mm a", Locale.US)
        return format.format(date)
    }

    fun currentTimeToLong(): Long {
        return System.currentTimeMillis()
    }

    @Throws(ParseException::class)
    fun convertDateToLong(date: String): Long {
        // Input must match yyyy.MM.dd HH:mm in 24-hour time and is read in the default time zone.
        // Text that does not fit throws ParseException.
        val df = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US)
        return df.parse(date).time
    }

    fun getTimeInMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int):Long {
        val mCurrentTime = Calendar.getInstance()
        mCurrentTime.set(Calendar.YEAR, year)
        mCurrentTime.set(Calendar.MONTH, month)
        mCurrentTime.set(Calendar.DAY_OF_MONTH, day)
        mCurrentTime.set(Calendar.HOUR_OF_DAY, hour)
        mCurrentTime.set(Calendar.MINUTE, minute)
        // Zeroing seconds and milliseconds keeps results on whole minutes; otherwise the current
        // clock's seconds would leak in. Month is zero-based, and a lenient Calendar rolls
        // out-of-range values forward.
        mCurrentTime.set(Calendar.SECOND, 0)
        mCurrentTime.set(Calendar.MILLISECOND, 0)

        return mCurrentTime.timeInMillis
    }

    fun millisToTimeComponents(millis: Long): FCDateTimeRecord {
        val record = FCDateTimeRecord()
        // Reads the fields in the default time zone, matching getTimeInMillis.
        val mTime = Calendar.getInstance()
        mTime.timeInMillis = millis
        record.year = mTime.get(Calendar.YEAR)
        record.month = mTime.get(Calendar.MONTH)
        record.dayOfMonth = mTime.get(Calendar.DAY_OF_MONTH)
        record.hourOfDay = mTime.get(Calendar.HOUR_OF_DAY)
        record.minute = mTime.get(Calendar.MINUTE)

        return record
    }

}
