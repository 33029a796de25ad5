/*
 * Holds one multiple-choice question with four options and its answer fields, each defaulting to
 * "NA".
 */
package `in`.co.obtato.feelcom.content.mcq

class MCQQuestion {
    internal var question: String = "NA"
    internal var option1: String = "NA"
    internal var option2: String = "NA"
    internal var option3: String = "NA"
    internal var option4: String = "NA"
    internal var answer: String = "NA"
    internal var correctOption: String = "NA"
}
