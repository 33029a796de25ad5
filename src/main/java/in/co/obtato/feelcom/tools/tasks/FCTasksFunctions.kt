/*
 * Gives one entry point that opens the pending-tasks fragment by its fully qualified class name
 * through FCFragmentFunctions.
 */
package `in`.co.obtato.feelcom.tools.tasks

import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCTasksFunctions(private val activity: MainActivity) {

    fun showTasks(){
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.tasks.FCPendingTasksFragment")
    }

}
