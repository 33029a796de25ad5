/*
 * Sets up the navigation drawer inside MainActivity's root layout. setupDrawer hooks a toggle to
 * the toolbar, makes the header image a login button and reads the menu rows of piping_main_menu
 * on an IO thread. Back on the main thread it installs the adapter, or opens the database error
 * screen when the read returned null. updateDrawerUI, separate from setup, fills the header from
 * the current Firebase user.
 */
package `in`.co.obtato.feelcom.mainframe.drawer

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcMainActivityLayoutBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuRecyclerData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.string.FCStringFunctions
import `in`.co.obtato.feelcom.tools.googlelogin.LoginButtonClicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The navigation drawer: its toggle in the toolbar, the menu rows of piping_main_menu and the
 * header with the signed-in user.
 */
class FCDrawer(private val activity: MainActivity) {

    /**
     * Binds to the first child of the activity's content view, so the activity must already have
     * set its FcMainActivityLayout content when this object is created.
     */
    private val binding = FcMainActivityLayoutBinding.bind(
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    fun setupDrawer() {
        // The app name serves as both the open and the close description.
        val drawerToggle = ActionBarDrawerToggle(activity, binding.drawerLayout, activity.toolbar, R.string.app_name, R.string.app_name)
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // Makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState()
        binding.drawerRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.drawerProfileImage.setOnClickListener(LoginButtonClicker(activity))
        // The database read runs on the IO dispatcher; views are touched only inside
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            val drawerList = getDrawerList()
            withContext(Dispatchers.Main) {
                if (drawerList != null)
                    binding.drawerRecyclerView.adapter = FCDrawerRecyclerViewAdapter(drawerList, activity, binding.drawerLayout)
                else
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

    // null when the database cannot be read.
    private fun getDrawerList(): ArrayList<MainMenuRecyclerData>? {
        val drawerList = ArrayList<MainMenuRecyclerData>()
        var database: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            database = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1).openDataBase()
            // Rows located 'all' or 'drawer' always appear; the placeholder adds the build's own
            // rows, e.g. the free build also gets location 'free' but never 'paid'.
            cursor = database!!.rawQuery("SELECT title,drawer_icon,type,javaclass,deep_link FROM piping_main_menu WHERE location IN ('all','drawer',?)",
                arrayOf(if (FreePaid.proVersion) "paid" else "free"))
            while (cursor.moveToNext()) {
                val menuData = MainMenuRecyclerData()
                // Columns are read by position, so they must follow the SELECT order: title,
                // drawer_icon, type, javaclass, deep_link.
                menuData.title = FCStringFunctions.removeNewLine(cursor.getString(0))
                menuData.icon = cursor.getString(1)
                menuData.type = cursor.getString(2)
                menuData.className = cursor.getString(3)
                menuData.deepLink = cursor.getString(4)
                drawerList.add(menuData)
            }
        } catch (e: SQLException) {
            // Only SQLException is caught, which openDataBase also throws when the script asset is
            // missing; null tells setupDrawer to show the database error screen.
            Log.e(javaClass.toString(), "Error while connecting to database")
            return null
        } finally {
            // Runs on success, failure and the early return alike, closing the cursor before its
            // database.
            cursor?.close()
            database?.close()
        }
        return drawerList
    }

    // Shows the signed-in user in the header, or the app's name when nobody is signed in.
    fun updateDrawerUI() {
        val currentUser = FirebaseAuth.getInstance().currentUser
        // The title is set on every call, while the other fields switch between the user's details
        // and the sign-in hints.
        binding.drawerTitleView.text = activity.getString(R.string.app_name)
        if (currentUser != null) {
            // A missing e-mail or display name shows as empty text, not as a hint.
            binding.drawerSubtitleView.text = currentUser.email ?: ""
            binding.drawerUsernameView.text = currentUser.displayName ?: ""
            if (currentUser.photoUrl != null)
                // Picasso loads the photo asynchronously and shows default_profile if that load
                // fails.
                Picasso.get().load(currentUser.photoUrl).error(R.drawable.default_profile).into(binding.drawerProfileImage)
            else binding.drawerProfileImage.setImageResource(R.drawable.default_profile)
        } else {
            binding.drawerSubtitleView.text = activity.getString(R.string.drawer_subtitle)
            binding.drawerUsernameView.text = activity.getString(R.string.drawer_login_hint)
            binding.drawerProfileImage.setImageResource(R.drawable.default_profile)
        }
    }
}
