/*
 * Finds the first visible row of a RecyclerView by asking its LinearLayoutManager.
 */
package `in`.co.obtato.feelcom.support.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FCRecyclerViewFunctions {

    /**
     * Returns 0 when there is no view or no LinearLayoutManager.
     */
    fun getFirstVisiblePosition(recyclerView: RecyclerView?): Int {
        return if (recyclerView != null) {
            val layoutManager = recyclerView.layoutManager
            // An empty list gives RecyclerView.NO_POSITION (-1) from the manager here, not 0.
            if (layoutManager is LinearLayoutManager) layoutManager.findFirstVisibleItemPosition() else 0
        } else {
            0
        }
    }
}
