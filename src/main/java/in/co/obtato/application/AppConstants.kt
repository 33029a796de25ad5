package `in`.co.obtato.application

object AppConstants {
    // Table of questions and answers in peapp_qa_ver_01.sqlite.
    const val qaTableName = "piping_qa"
}
