package `in`.co.obtato.feelcom.mainframe

/**
 * No constant uses 4. Callers compare these numbers, so each value must stay unique.
 */
object ParentClass {

    //For keeping track of parent class for switch and loops
    const val MENU = 0;
    const val FRONTGRID = 1;
    const val MAINTITLES = 2;
    const val SIMPLETITLES = 3;
    const val DEEPLINK = 5;
    const val NOTIFICATION =6;
    const val MCQ = 7;
    const val QA = 8;
    const val SYMBOLSEARCH = 9;
    const val SITESEARCH = 10;
    const val DIMGRID = 11;
    const val ALPHABETGRID = 12;

}
