/*
 * Runs the app's main screen and routes each way the app is opened. onCreate must set up the
 * toolbar, drawer, banner ad, sign-in, remote config and update check, load the front fragment,
 * and then route the launching intent: ACTION_VIEW goes to the web-link handler, and notification
 * extras go to FCNotificationsFunctions. onNewIntent repeats the same routing for intents sent to
 * an activity that is already running, so both paths fill the same shared holders (FCHtmlData,
 * FCFirebaseData, FCMainData) before handing off. FreePaid.proVersion picks the menu resource and
 * the package name, and decides whether the banner ad is shown.
 */
package `in`.co.obtato.feelcom.mainframe

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.installations.FirebaseInstallations
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.admob.FCAdmobFunctions
import `in`.co.obtato.feelcom.fcviews.FCProgressView
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.drawer.FCDrawer
import `in`.co.obtato.feelcom.mainframe.icici.FCICICIData
import `in`.co.obtato.feelcom.mainframe.menu.DropdownMenu
import `in`.co.obtato.feelcom.support.backbutton.FCBackButtonFunctions
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinkFunctions
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import `in`.co.obtato.feelcom.support.notifications.FCNotificationsFunctions
import `in`.co.obtato.feelcom.support.remoteconfig.FCRemoteConfig
import `in`.co.obtato.feelcom.support.version.FCVersionFunctions
import `in`.co.obtato.feelcom.tools.googlelogin.FCGoogleAuthenticationFunctions
import `in`.co.obtato.feelcom.tools.share.FCShareData

class MainActivity : AppCompatActivity(){

    /**
     * Stays null until onCreate creates it. checkUpdate uses safe calls, so it does nothing if it
     * runs before that.
     */
    private var appUpdateManager: AppUpdateManager? = null
    lateinit var bannerAdContainer: LinearLayout


    var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Bound in onCreate after setContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var toolbar: Toolbar
    internal lateinit var drawer: FCDrawer

    internal lateinit var container: FrameLayout

    /**
     * Nullable, so the ad calls below use safe calls and are skipped if the layout has no such
     * view.
     */
    internal var adView: AdView? = null

    /**
     * While this is null, a back press goes straight to FCBackButtonFunctions. Once it is set,
     * back navigates its page history first.
     */
    internal var webview: WebView? = null
    /**
     * These helpers are built with this activity when the fields are initialised, which is before
     * onCreate has run and before any view exists.
     */
    private var fcDeepLinkFunctions: FCDeepLinkFunctions = FCDeepLinkFunctions(this)
    private var feelComMenu: DropdownMenu = DropdownMenu(this)
    internal var admobFunctions: FCAdmobFunctions = FCAdmobFunctions(this)
    internal var googleAuthFunctions:FCGoogleAuthenticationFunctions = FCGoogleAuthenticationFunctions(this)
    var mFCRemoteConfig: FCRemoteConfig = FCRemoteConfig()


    internal var pleaseWaitAlertDialog: Dialog? = null
    internal var progressView: FCProgressView? = null
    var dialogBoxFunctions: FCDialogBoxFunctions = FCDialogBoxFunctions(this)


    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen has to run before super.onCreate so the splash theme is applied when
        // the window is created.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.fc_main_activity_layout)


        // setContentView above must come first, or these lookups find no views.
        toolbar = findViewById(R.id.toolBar)
        setSupportActionBar(toolbar)

        container = findViewById(R.id.container)
        bannerAdContainer = findViewById(R.id.bannerAdContainer)

        // Names the same fragment class that is loaded further down, so FCMainData agrees with
        // what is on screen.
        FCMainData.currentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"

        // The !! is safe here only because setSupportActionBar has just set the action bar from
        // the toolbar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)


        drawer = FCDrawer( this)
        drawer.setupDrawer()
        drawer.updateDrawerUI()


        FCMainData.currentTitle = "Piping Engineering"
        FCMainData.deviceType = resources.getString(R.string.devicetype)

        // A device whose devicetype resource is "tablet-10" gets 4 front-grid columns. Any other
        // value leaves FCICICIData.frontGridColumns unchanged.
        if (FCMainData.deviceType == "tablet-10") {
            FCICICIData.frontGridColumns = 4
        }

        if (FreePaid.proVersion) {
            FCShareData.currentPackageName = "in.co.obtato.pipingengineeringpro"
        } else {
            FCShareData.currentPackageName = "in.co.obtato.pipingengineering"
        }

        FCVersionFunctions(this).setupAppVersion()

        adView = findViewById<AdView>(R.id.adView)
        // The pro build hides both the ad view and its container and never requests an ad. The
        // free build shows the container and loads one banner request.
        if (FreePaid.proVersion) {
            adView?.visibility = GONE
            bannerAdContainer.visibility = GONE
        } else {
            bannerAdContainer.visibility = VISIBLE
            adView?.loadAd(AdRequest.Builder().build())
        }

        admobFunctions.setupGoogleAd()

        googleAuthFunctions.signInGoogle()

        FirebaseApp.initializeApp(this)
        mFCRemoteConfig.setupRemoteConfig()

        // The manager has to be created before checkUpdate, which reads this field.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkUpdate()

        val extras = intent.extras

        // The callback is registered with this activity as lifecycle owner and starts enabled, so
        // every back press goes to fcOnBackPressed while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fcOnBackPressed()
            }
        })

        // getToken(true) asks for a forced refresh and returns a Task right away. The token itself
        // arrives later through that Task.
        val task = FirebaseInstallations.getInstance().getToken(true)
        Log.d("FCM Token", "Refreshed token: $task")

        // The front fragment is loaded before any link or notification handling, so that handling
        // runs on top of it.
        FCFragmentFunctions(this).loadFragmentByName("in.co.obtato.feelcom.mainframe.icici.FCICICIFragment")




        // A VIEW intent carries its URI in intent.data. The URI is turned into a string and stored
        // before it is handed to handleWeblink.
        if (Intent.ACTION_VIEW == intent.action){
            //For Open html page from website
            FCHtmlData.internetWebPage = "${intent.data}"
            fcDeepLinkFunctions.handleWeblink(FCHtmlData.internetWebPage)
        }else{
            extras?.let {
                FCFirebaseData.operation = it.getString("operation")
                FCFirebaseData.filter = it.getString("filter")
                FCFirebaseData.title = it.getString("title")
                FCFirebaseData.details = it.getString("details")
                FCFirebaseData.image = it.getString("image")
                // Handling needs both operation and filter. If filter is missing, the five
                // FCFirebaseData fields are still overwritten, but no notification handling runs.
                // title, details and image may be null.
                if (FCFirebaseData.operation != null &&FCFirebaseData.filter != null){
                    FCMainData.startedFromNotification = true

                    FCNotificationsFunctions(this).handleFirebaseNotification()
                }

            }
        }

    }

    /**
     * Both paid_menu and free_menu must contain the login, logout and delete-account items. If
     * findItem returned null, setting isVisible would throw.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (FreePaid.proVersion){
            menuInflater.inflate(R.menu.paid_menu, menu)
        }else{
            menuInflater.inflate(R.menu.free_menu, menu)
        }

        // With no Firebase user, only login is shown. With a signed-in user, logout and delete are
        // shown instead.
        if (FirebaseAuth.getInstance().currentUser == null) {
            //Show Login
            menu.findItem(R.id.menu_item_login).isVisible = true
            menu.findItem(R.id.menu_item_logout).isVisible = false
            menu.findItem(R.id.menu_item_delete_account).isVisible = false
        } else {
            //Show Logout, Delete
            menu.findItem(R.id.menu_item_login).isVisible = false
            menu.findItem(R.id.menu_item_logout).isVisible = true
            menu.findItem(R.id.menu_item_delete_account).isVisible = true
        }


        return true
    }

    /**
     * Every selected item, including the home button enabled in onCreate, is passed to feelComMenu
     * and reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        feelComMenu.goMenu(item)

        return true
    }

    /**
     * Both branches of the pro check take the same steps: go back in the WebView if it has
     * history, otherwise delegate to FCBackButtonFunctions. For example, a WebView that has loaded
     * two pages steps back to the first one instead of leaving.
     */
    fun fcOnBackPressed(){

        if (FreePaid.proVersion){
            if (webview==null){

                FCBackButtonFunctions(this).goBack()

            } else {
                if (webview!!.canGoBack()) {
                    webview!!.goBack() // Go back to the previous WebView page
                } else {

                    FCBackButtonFunctions(this).goBack()

                }
            }

        }else{
            if (webview==null){

                FCBackButtonFunctions(this).goBack()

            } else {
                if (webview!!.canGoBack()) {
                    webview!!.goBack() // Go back to the previous WebView page
                } else {

                    FCBackButtonFunctions(this).goBack()

                }
            }
        }
    }


    /**
     * The please-wait alert is dismissed both when the screen returns and when it stops, so it
     * cannot stay up across a trip to another app.
     */
    override fun onResume() {
        super.onResume()
        dialogBoxFunctions.dismissPleaseWaitAlert()
    }

    /**
     * onStart runs each time the activity becomes visible again, so this dynamic-link check
     * repeats on every return, not only at launch.
     */
    override fun onStart() {
        super.onStart()
        fcDeepLinkFunctions.handleDynamicLinkFromContentsTable()

    }




    override fun onStop() {
        super.onStop()
        dialogBoxFunctions.dismissPleaseWaitAlert()

    }

    /**
     * Request codes 2 and 3 get identical handling, and any other code is ignored. An empty
     * grantResults, which Android delivers when a request is cancelled, counts as a denial.
     * permissions[0] is read only after a grant has been confirmed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            2 -> {
                Log.d("Piping Engineering", "External storage2")

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("Piping Engineering", "Permission: " + permissions[0] + "was " + grantResults[0])
                    FCDialogBoxFunctions(this).alert("Thank you for your permission. Please press share button again.")



                } else {
                    //Displaying an alert if permission is not granted
                    FCDialogBoxFunctions(this).alert("Cant do this. Needed that permission.")
                }
            }
            3 -> {
                Log.d("Piping Engineering", "External storage1")

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("Piping Engineering", "Permission: " + permissions[0] + "was " + grantResults[0])
                    FCDialogBoxFunctions(this).alert("Thank you for your permission. Please press share button again.")



                } else {
                    //Displaying an alert if permission is not granted
                    FCDialogBoxFunctions(this).alert("Cant do this. Needed that permission.")
                }
            }

        }
    }

    /**
     * setIntent replaces the stored intent, so later reads of intent see this one instead of the
     * one that launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        if (Intent.ACTION_VIEW == intent.action){
            //For Open html page from website
            FCHtmlData.internetWebPage = "${intent.data}"
            fcDeepLinkFunctions.handleWeblink(FCHtmlData.internetWebPage)
        }else{
            val extras = intent.extras
            extras?.let {
                FCFirebaseData.operation = it.getString("operation")
                FCFirebaseData.filter = it.getString("filter")
                FCFirebaseData.title = it.getString("title")
                FCFirebaseData.details = it.getString("details")
                FCFirebaseData.image = it.getString("image")
                if (FCFirebaseData.operation != null &&FCFirebaseData.filter != null){
                    FCMainData.startedFromNotification = true

                    FCNotificationsFunctions(this).handleFirebaseNotification()

                }


            }
        }
    }

    internal fun fctoast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    internal fun fcToastResourceString(resourceName: Int) {
        Toast.makeText(this, resources.getString(resourceName), Toast.LENGTH_SHORT).show()
    }

    /**
     * Every snackbar here is anchored to container, which is bound in onCreate, so these helpers
     * must only be called after it.
     */
    internal fun showSnackBar(message: String) {
        Snackbar.make(container, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows the message in the error colour on a white background, so it stands out from the
     * default snackbar style.
     */
    internal fun showErrorSnackBar(message: String) {
        Snackbar.make(container, message,Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(applicationContext, R.color.colorWhite))
            .setTextColor(ContextCompat.getColor(applicationContext, R.color.colorError)).show()
    }

    /**
     * Takes a string resource id, not text. Snackbar resolves the id itself.
     */
    internal fun showResourceSnackBar(resourceString: Int) {
        Snackbar.make(container, resourceString, Snackbar.LENGTH_LONG).show()
    }
    /**
     * The check runs asynchronously, and only its success is listened for. The result is logged as
     * "Update available" only when an update exists and the flexible update type is allowed. Any
     * other availability, or an update that only allows the immediate type, logs "No Update
     * available". A failure logs nothing.
     */
    private fun checkUpdate() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        Log.d("MainActivity","Checking for updates")
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (
                    appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    Log.d("MainActivity","Update available")
                }else{

                    Log.d("MainActivity","No Update available")
                }
        }
    }

}
