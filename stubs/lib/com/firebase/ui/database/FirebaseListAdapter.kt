// Stand-in for FirebaseUI's FirebaseListAdapter (the old constructor taking the activity, the model
// class, the row layout and the query), not the real library. It lists the query's children as
// models of the given class, keeps listening to the query, and calls onDataChanged after the first
// load and after every change, on the main thread.
package com.firebase.ui.database

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.google.firebase.database.Query

abstract class FirebaseListAdapter<T>(
    private val activity: Activity,
    private val modelClass: Class<T>,
    private val modelLayout: Int,
    private val query: Query,
) : BaseAdapter() {

    private var models: List<T> = emptyList()
    private val listener: () -> Unit = {
        models = query.values().filter { modelClass.isInstance(it) }.map { modelClass.cast(it)!! }
        notifyDataSetChanged()
        onDataChanged()
    }

    init {
        query.addListener(listener)
        // The first load arrives later, as the real adapter's does.
        Handler(Looper.getMainLooper()).post(listener)
    }

    /** Stops listening to the query. */
    fun cleanup() = query.removeListener(listener)

    protected abstract fun populateView(v: View, model: T, position: Int)

    protected open fun onDataChanged() {}

    override fun getCount(): Int = models.size

    override fun getItem(position: Int): T = models[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(modelLayout, parent, false)
        populateView(view, getItem(position), position)
        return view
    }
}
