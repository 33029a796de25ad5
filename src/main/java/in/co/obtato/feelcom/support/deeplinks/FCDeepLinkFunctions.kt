package `in`.co.obtato.feelcom.support.deeplinks

import android.database.SQLException
import android.net.Uri
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.ParentClass
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

/**
 * Links into the app: https://www.app-site.example/<deep_link> opens the piping_contents row with
 * that deep_link; a shared dynamic link carries such an address in its link parameter.
 */
class FCDeepLinkFunctions(private val activity: MainActivity) {

    // A page the app has no row for opens as a web page.
    fun handleWeblink(url: String) {
        val uri = Uri.parse(url)
        if (uri.getQueryParameter("link") != null) return  // a dynamic link, handled on start
        if (!openContentsRow(uri.lastPathSegment ?: "")) {
            FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
            FCHtmlFunctions().openPageInBrowser(activity, url)
        }
    }

    fun handleDynamicLinkFromContentsTable() {
        val link = activity.intent.data?.getQueryParameter("link") ?: return
        activity.intent.data = null  // handled once, not again on the next start
        openContentsRow(Uri.parse(link).lastPathSegment ?: "")
    }

    private fun openContentsRow(deepLink: String): Boolean {
        val database = try {
            DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1).openDataBase()!!
        } catch (e: SQLException) {
            return false
        }
        database.use { db ->
            db.rawQuery("SELECT title, type, javaclass, filter, subject FROM piping_contents WHERE deep_link = ?", arrayOf(deepLink)).use {
                if (!it.moveToFirst()) return false
                FCMainData.currentTitle = it.getString(0)
                FCMainData.currentMenu = it.getString(1)
                FCMainData.currentFilter = it.getString(3)
                FCMainData.currentSubject = it.getString(4)
                FCDeepLinksData.currentDeepLink = deepLink
                FCMainData.entryPoint = ParentClass.DEEPLINK
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato." + it.getString(2))
            }
        }
        return true
    }
}
