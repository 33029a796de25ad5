/*
 * Fills Spinners with String entries through ArrayAdapters tied to the given MainActivity. Entries
 * can come from an Array, an ArrayList, a List or a string-array resource looked up by name, and
 * each call replaces the spinner's current adapter.
 */
package `in`.co.obtato.feelcom.support.spinner

import android.widget.ArrayAdapter
import android.widget.Spinner
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCSpinnerFunctions(private val activity: MainActivity) {

    /**
     * No drop-down resource is set here, so the drop-down rows reuse fc_simple_spinner_item,
     * unlike the other three loaders.
     */
    fun loadSpinnerWithArray(spinnerToLoad: Spinner, entries: Array<String>) {
        //setting data to the simple drop down(spinner).
        val arrayAdapter = ArrayAdapter(activity, R.layout.fc_simple_spinner_item, entries)
        spinnerToLoad.adapter = arrayAdapter
    }

    fun loadSpinnerWithArrayList(spinnerToLoad: Spinner, entries: ArrayList<String>) {
        val arrayAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, entries)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerToLoad.adapter = arrayAdapter
    }

    fun loadSpinnerWithList(spinnerToLoad: Spinner, entries: List<String>) {
        val arrayAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, entries)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerToLoad.adapter = arrayAdapter
    }

    fun loadSpinnerFromResourceArray(spinnerToLoad: Spinner, arrayResourceName: String) {
        // getIdentifier returns 0 when no array resource has that name, and createFromResource
        // then throws Resources.NotFoundException.
        val identifier =
            activity.resources.getIdentifier(arrayResourceName, "array", activity.packageName)
        val adapter =
            ArrayAdapter.createFromResource(
                activity,
                identifier,
                android.R.layout.simple_spinner_item
            )
        // The closed spinner uses simple_spinner_item, and the opened list uses the platform
        // drop-down row layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerToLoad.adapter = adapter
    }
}
