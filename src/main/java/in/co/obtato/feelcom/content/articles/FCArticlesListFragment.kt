/*
 * Shows the articles of the current category in a ListView. On view creation it records itself,
 * the category fragment as its parent and the menu name in FCMainData, and titles the toolbar with
 * the current category. It then launches an IO coroutine that fills the list through
 * ArticlesListCoroutine. The job is kept in loadJob and cancelled when the view is destroyed.
 */
package `in`.co.obtato.feelcom.content.articles

import android.os.Bundle
import android.view.View
import android.widget.ListView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcArticlesListLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCArticlesListFragment : Fragment(R.layout.fc_articles_list_layout) {

    private lateinit var activity: MainActivity
    private lateinit var binding: FcArticlesListLayoutBinding
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)

        this.binding = FcArticlesListLayoutBinding.bind(view)
        this.activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.articles.FCArticlesCategoryFragment"
        FCMainData.currentMenu = "Online Articles"
        this.activity.toolbar.title = FCMainData.currentCategory

        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - Set List of Articles for Current Category
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val articlesListView : ListView = this@FCArticlesListFragment.binding.articlesListView
            // The binding is set before the launch, so the list view read inside the coroutine
            // belongs to this view.
            val ArticlesListCoroutine = ArticlesListCoroutine(activity, articlesListView)
            ArticlesListCoroutine.showArticlesList()
        }
        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - Set List of Articles for Current Category
    }

    override fun onDestroyView() {
        // Cancelling before super stops the IO work before the view is torn down; clearing the
        // field lets the next onViewCreated start a new job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

}// End FCArticlesListFragment
