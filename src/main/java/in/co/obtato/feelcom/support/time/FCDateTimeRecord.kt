/*
 * Holds date and time fields to the minute, with a zero-based month.
 */
package `in`.co.obtato.feelcom.support.time

class FCDateTimeRecord {
    internal var year: Int = 0
    internal var month: Int = 0
    internal var dayOfMonth: Int = 0
    internal var hourOfDay: Int = 0
    internal var minute: Int = 0
}
