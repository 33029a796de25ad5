/*
 * Renders a list of term strings as rows, each with a title and a left image whose background
 * colour is picked from a fixed palette by row position. getView inflates a row only when no
 * recycled view is offered, caching its two views in a ViewHolder kept in the tag. It keeps its
 * own references to the list and the activity for binding.
 */
package `in`.co.obtato.feelcom.content.dictionary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class DictionaryTermsListAdapter(mActivity: MainActivity, mDictionaryTermsList: ArrayList<String>)
    : ArrayAdapter<String>(mActivity, R.layout.dictionary_terms_list_row, mDictionaryTermsList) {

    /**
     * Taken from the activity the first time a row is inflated.
     */
    private var inflater: LayoutInflater? = null
    private var dictionaryTermsList: ArrayList<String>
    private var activity: MainActivity

    /**
     * Five colour ints, indexed by position modulo 5.
     */
    private val leftImageColors: IntArray = intArrayOf(
        -0x2377,
        -0x764b,
        -0x99721b,
        -0xa52f1b,
        -0x300c7f
)

    init {

        this.dictionaryTermsList = mDictionaryTermsList
        this.activity = mActivity

    }


    override fun getView(mPosition: Int, mConvertview: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val convertView: View
        if (mConvertview == null) {
            holder = ViewHolder()
            inflater = activity!!.layoutInflater
            convertView = inflater!!.inflate(R.layout.fc_qa_category_row, parent, false)
            holder.titleView = convertView.findViewById<View>(R.id.titleView) as TextView
            holder.leftImage = convertView.findViewById<View>(R.id.left_image) as ImageView
            convertView.tag = holder
        } else {
            holder = mConvertview.tag as ViewHolder
            convertView = mConvertview
        }
        // Rebound on every call, since a recycled row may still show another term.
        holder.titleView.text = dictionaryTermsList!![mPosition]
        // Cycle through the five left image colours
        val usePosition: Int = mPosition % 5

        // Example: position 7 gives 7 % 5 = 2, the third colour, so rows 5 to 9 repeat rows 0 to
        // 4; the divisor must match the palette size.
        holder.leftImage.setBackgroundColor(leftImageColors[usePosition])


        return convertView
    }


    private inner class ViewHolder {
        lateinit var titleView: TextView
        lateinit var leftImage: ImageView
    }

}
