package `in`.co.obtato.feelcom.mainframe

/**
 * Navigation state shared by every screen: what is on screen, where Back goes and which menu,
 * subject and filter the lists and tools were opened with.
 */
object FCMainData {
    var currentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
    var parentFragmentClass = "none"
    var currentTitle = "Piping Engineering"
    var currentMenu = ""
    var currentSubject = ""
    var currentType = ""
    var currentFilter = ""
    var currentCategory = ""
    var deviceType = ""
    // One of the ParentClass values: where the current screen was entered from.
    var entryPoint = ParentClass.FRONTGRID
    var gridAndDrawerItemClass = ""
    var backpressCount = 0
    var startedFromNotification = false
    var afterLoginFragment = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
    var targetClass = ""
    var mainTitlesIndex = 0
    var mainTitlesFirstVisibleIndex = 0
    var simpleTitlesIndex = 0
    var simpleTitlesFirstVisibleIndex = 0
}
