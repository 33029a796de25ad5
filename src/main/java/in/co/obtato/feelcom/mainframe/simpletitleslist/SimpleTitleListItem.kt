/*
 * Holds one row of the simple titles list as mutable strings, each set to "NA" until something
 * assigns it.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

class SimpleTitleListItem {
  internal var title: String = "NA"
  internal var targetclass: String = "NA"
  internal var detail: String = "NA"
  internal var filter: String = "NA"
  internal var deepLink: String = "NA"
  internal var whiteIcon: String = "NA"
  internal var type: String = "NA"
  internal var proStatus: String = "NA"
}
