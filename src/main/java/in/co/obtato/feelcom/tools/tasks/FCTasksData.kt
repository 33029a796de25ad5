/*
 * A process-wide holder for the edit flag and the task being edited.
 */
package `in`.co.obtato.feelcom.tools.tasks

object FCTasksData {

    internal var isEditMode = false
    internal var editTaskRecord = FCTaskRecord()
}
