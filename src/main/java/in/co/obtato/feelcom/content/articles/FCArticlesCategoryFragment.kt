/*
 * Shows the list of article categories and lets the user refresh the local article tables from a
 * server. When its view is created, it records itself and a fixed parent class name in FCMainData,
 * sets the toolbar title and hands its progress view to MainActivity. It then launches an IO
 * coroutine that fills the category ListView through ArticlesCategoryListCoroutine. That coroutine
 * is held in loadJob and cancelled in onDestroyView. The update button starts two more IO
 * coroutines, one per table, each copying a server table into the same local SQLite file.
 */
package `in`.co.obtato.feelcom.content.articles

import android.os.Bundle
import android.view.View
import android.widget.ListView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcArticlesCategoryLayoutBinding
import `in`.co.obtato.feelcom.database.CopyServerTableCoroutine
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCArticlesCategoryFragment : Fragment(R.layout.fc_articles_category_layout) {

    lateinit var activity: MainActivity
    private lateinit var binding: FcArticlesCategoryLayoutBinding
    private var loadJob: Job? = null

    @Suppress("SameParameterValue", "SpellCheckingInspection")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)

        this.binding = FcArticlesCategoryLayoutBinding.bind(view)
        this.activity = getActivity() as MainActivity
        // canonicalName is non-null for a named class like this one, so the !! assertion holds
        // here.
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        this.activity.toolbar.title = FCMainData.currentSubject

        // MainActivity keeps this layout's progress view, and the update click handler shows it
        // through activity.progressView, so this assignment must happen before any click can reach
        // that handler.
        this.activity.progressView = this.binding.progressView

        this.binding.updateDB.setOnClickListener(UpdateDBButtonClicker()) // Listener for Update DB Button

        // Each time this view is created, the shared articles list index and first visible index
        // go back to 0.
        FCArticlesData.articlesListIndex = 0
        FCArticlesData.articlesListFirstVisibleIndex = 0

        // ----------- Construct Articles Category List ------------------------------- [Coroutine-IO START]
        run {
            // The job is cancelled in onDestroyView and started again when the view is created
            // again.
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                // - - - - - - - - - - - - - - - - - - - - - - - - - - - Get Article Categories
                val articlesCategoryListView : ListView = this@FCArticlesCategoryFragment.binding.articlesCategoryListView
                // The list view is read from the binding inside the coroutine, so the binding must
                // already be set above; the category list is then built by
                // ArticlesCategoryListCoroutine on the IO dispatcher.
                val ArticlesCategoryListCoroutine = ArticlesCategoryListCoroutine(activity, articlesCategoryListView)
                ArticlesCategoryListCoroutine.showArticlesCategoryList()
                // - - - - - - - - - - - - - - - - - - - - - - - - - - - As Background Task
            }
        }
        // ----------- Construct Articles Category List ------------------------------- [Coroutine-IO END]
    }

    override fun onDestroyView() {
        // Cancelling here keeps the loading coroutine from working on a list view whose view
        // hierarchy is gone; setting the field to null lets a later onViewCreated store a fresh
        // job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    // ================================================ UpdateDBButtonClicker ====================================
    // =========================================================================================================
    internal inner class UpdateDBButtonClicker: View.OnClickListener {

        override fun onClick(v: View) {
            // The count is 2, matching the two table copies launched below, one for categories and
            // one for the articles list.
            FCDBData.updateTableCount = 2
            // The sync server's address is a setting, by default the app's server.
            val syncUrl = FCPreferencesFunctions(activity).getStringPreference("database_sync_url", "https://www.app-server.example/api/getdatabasetable.php")

            // The progress view is shown before either copy starts; hiding it again is not done in
            // this handler.
            activity.progressView?.visibility = View.VISIBLE

            // ----------------------------------------------------------- [START Coroutine-IO] ------------------
            val ARTICLES_CATEGORY_FIELDS = arrayOf("_id", "category", "white_icon", "details", "active")
            // The two launches are independent and run concurrently on IO, so neither copy waits
            // for the other and their finishing order is not fixed; both target the same SQLite
            // file name, each with its own table names and column list.
            CoroutineScope(Dispatchers.IO).launch {
                val copyServerTableCoroutine = CopyServerTableCoroutine(activity,
                    "peapp_articles_ver_01.sqlite",
                    syncUrl,
                    "amp_articles_categories",
                    "piping_articles_categories",
                    ARTICLES_CATEGORY_FIELDS)
                copyServerTableCoroutine.updateDatabaseFromNetwork()
            }
            // ------------------------------------------------------------[END Coroutine-IO] ------------------------

            // ----------------------------------------------------------- [START Coroutine-IO] ------------------
            val ARTICLES_LIST_FIELDS = arrayOf("_id", "category", "title", "icon", "details", "html")
            // This copy passes both articles list table names and the six list column names,
            // including html, to CopyServerTableCoroutine.
            CoroutineScope(Dispatchers.IO).launch {
                val copyServerTableCoroutine = CopyServerTableCoroutine(activity,
                    "peapp_articles_ver_01.sqlite",
                    syncUrl,
                    "amp_articles_list",
                    "piping_articles_list",
                    ARTICLES_LIST_FIELDS)
                copyServerTableCoroutine.updateDatabaseFromNetwork()
            }
            // ---------------------------------------------------------------------[END Coroutine-IO] ------------------------
        }
    }
    // =========================================================================================================

}// End FCArticlesCategoryFragment
