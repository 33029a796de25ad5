/*
 * Holds the address used to fetch a daily tip.
 */
package `in`.co.obtato.feelcom.tools.tip

object FCTipsData {
  const val tipOfTheDayAPI = "https://www.tips.example/api/tips/app_tip_of_the_day.php"
}
