package `in`.co.obtato.feelcom.support.dialog

// Shared state for the small dialogs: set the heading before showing one.
object FCDialogBoxData {
    var dialogHeading = ""
}
