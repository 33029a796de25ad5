/*
 * Holds one task's fields, with starred, taskDone and allDay kept as Int flags and both dates kept
 * as Long values.
 */
package `in`.co.obtato.feelcom.tools.tasks

data class FCTaskRecord  (
    var taskID: Int=0,
    var taskCategory: String ="NA",
    var taskTitle: String = "This is a new task",
    var taskNote: String = "I love new tasks. God is great.",
    var starred: Int = 0,
    var creationDate: Long = 0,
    var dueDate: Long = 0,
    var taskDone: Int = 1,
    var allDay: Int = 1
)
