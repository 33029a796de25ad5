/*
 * Binds ShortcutInfo items to rows showing the shortcut and its task text beside a coloured left
 * bar. Rows are recycled: a new view is inflated only when none is offered for reuse, and its
 * child views are cached in a ViewHolder stored as the view's tag, so reused rows skip the
 * findViewById lookups.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import java.util.ArrayList

internal class ShortcutsListAdapter(mActivity: MainActivity, mShortcutsInfoList: ArrayList<ShortcutInfo>) : ArrayAdapter<ShortcutInfo>(mActivity, R.layout.shortcuts_commands_row, mShortcutsInfoList) {

    private val activity: MainActivity = mActivity
    private val shortcutsInfoList: ArrayList<ShortcutInfo> = mShortcutsInfoList
    // Row bar colours, cycled by position
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
    /**
     * Taken from the activity the first time a row has to be inflated and reused afterwards.
     */
    private var inflater: LayoutInflater? = null

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var mConvertView = mConvertView
        if (mConvertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater
            mConvertView = inflater!!.inflate(R.layout.shortcuts_commands_row, parent, false)
            holder.shortcutView = mConvertView.findViewById<View>(R.id.shortcut_view) as TextView
            holder.commandView = mConvertView.findViewById<View>(R.id.command_view) as TextView
            holder.leftBar = mConvertView.findViewById<View>(R.id.left_bar) as ImageView
            mConvertView.tag = holder
        } else
            holder = mConvertView.tag as ViewHolder

        // Reads from the list passed to the constructor, the same list handed to ArrayAdapter, so
        // positions line up with the adapter's count.
        holder.shortcutView.text = shortcutsInfoList[mPosition].shortcut
        holder.commandView.text = shortcutsInfoList[mPosition].task
        // The modulus matches the five colours, e.g. position 7 gives 7 % 5 = 2, the third colour,
        // so the pattern repeats every fifth row.
        holder.leftBar.setBackgroundColor(leftBarColors[mPosition % 5])

        return mConvertView!!
    }

    private inner class ViewHolder {
        lateinit var shortcutView: TextView
        lateinit var commandView: TextView
        lateinit var leftBar: ImageView
    }
}
