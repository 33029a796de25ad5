/*
 * Holds a category's title, detail, filter and deep link, each starting as "NA".
 */
package `in`.co.obtato.feelcom.content.mcq

class MCQCategory {
	internal var title: String
	internal var detail: String
	internal var filter: String
	internal var deepLink: String

	constructor() {
		title = "NA"
		detail = "NA"
		filter = "NA"
		deepLink = "NA"
	}
}
