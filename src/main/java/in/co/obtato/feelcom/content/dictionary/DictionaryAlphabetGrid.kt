/*
 * Shows the letters in FCDictionaryData.alphabets as a grid inside MainActivity, and opens the
 * terms list for whichever letter is tapped. onCreateView inflates the layout, stores this
 * screen's class name and its parent's class name in the shared FCMainData, sets the toolbar
 * title, then attaches the adapter and click listener. A tap stores the chosen letter in
 * FCDictionaryData.currentAlphabet before FCFragmentFunctions loads the terms fragment by name, so
 * that fragment can read the letter. The inner GridViewAdapter reuses recycled cells through a
 * ViewHolder kept in each cell's tag.
 */
package `in`.co.obtato.feelcom.content.dictionary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class DictionaryAlphabetGrid : Fragment() {

    private lateinit var fragmentView: View
    private lateinit var activity: MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Let us load the Fragment Xml from Layout Folder
        fragmentView = inflater.inflate(
            R.layout.dictionary_alphabet_grid_layout,
            container,
            false
        )

        // The cast requires the host to be MainActivity; any other activity makes it throw
        // ClassCastException.
        activity = getActivity() as MainActivity

        // These class names are plain strings, so renaming or moving either class means changing
        // these literals too.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity!!.toolbar.title = "Terms and Definitions"

        // Grid of alphabets; tapping one opens the terms list for that alphabet
        val gridView = fragmentView.findViewById<View>(R.id.title_grid_view) as GridView

        // Must run after activity is assigned, because the inner adapter passes that lateinit
        // field to ArrayAdapter as its context.
        gridView.adapter = GridViewAdapter()

        // The click position indexes the same alphabets list the adapter shows, so tapping the
        // first cell selects alphabets[0].
        gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, mid: Long ->

                FCDictionaryData.currentAlphabet = FCDictionaryData.alphabets[position]
                FCMainData.entryPoint = 12
                val fcFCFragmentFunctions: FCFragmentFunctions? = activity?.let {
                    FCFragmentFunctions(
                        it
                    )
                }
                // currentAlphabet must already be set here, because DictionaryTermsListFragment
                // builds its title and deep link from it in onCreateView.
                fcFCFragmentFunctions?.loadFragmentByName("in.co.obtato.feelcom.content.dictionary.DictionaryTermsListFragment")
            }
        return fragmentView
    }

    /****************** Holds the views of one alphabet grid box */
    private class ViewHolder {
        lateinit var titleView: TextView
    }

    /********* Creating a Subclass that works on Adapter  */
    private inner class GridViewAdapter :
        ArrayAdapter<String>( activity, R.layout.dictionary_alphabet_grid_box, FCDictionaryData.alphabets) {
        /**
         * Either inflates a new box or reuses a recycled one, then rebinds its text to the letter
         * at this position.
         */
        override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
            var convertView = mConvertView
            val holder: ViewHolder


            // A null view means there is no recycled cell, so a new box is inflated and its title
            // TextView is cached in a holder stored in the tag.
            if (convertView == null) {
                holder = ViewHolder()

                // Creating the Xml View from Layout Folder for the View
                val inflater = activity!!.layoutInflater
                convertView = inflater.inflate(
                    R.layout.dictionary_alphabet_grid_box,
                    parent,
                    false
                )

                // Fetching the ID
                holder.titleView =
                    convertView.findViewById<View>(R.id.dim_grid_item_title) as TextView

                // Setting the VIew
                convertView.tag = holder
            } else {
                // A recycled cell still carries the holder from when it was inflated, so
                // findViewById is skipped.
                holder = convertView.tag as ViewHolder
            }

            // Setting the Text
            holder.titleView.text = FCDictionaryData.alphabets[position]


            // On both branches convertView is non-null by this point, so the assertion cannot
            // fail.
            return convertView!!
        }
    }
}
