/*
 * Holds one question and its answer, plus an expanded flag that starts false.
 */
package `in`.co.obtato.feelcom.content.qa

class QAInfo {
    internal var question: String = "NA"
    internal var answer: String = "NA"
    internal var expanded: Boolean = false
}
