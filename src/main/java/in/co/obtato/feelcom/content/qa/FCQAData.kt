/*
 * Holds the QA section's menu label and table name as constants.
 */
package `in`.co.obtato.feelcom.content.qa

object FCQAData {

    const val qaMenuName = "Piping QA"
    const val qaTableName = "piping_qa"
}
