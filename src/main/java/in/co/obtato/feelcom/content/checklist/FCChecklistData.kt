package `in`.co.obtato.feelcom.content.checklist

/**
 * Holds the checklist menu label and the table name that both checklist tasks query.
 */
object FCChecklistData {
	internal var checklistMenuName: String = "Piping Checklists"
    const val appChecklistsTable = "piping_checklists"
}
