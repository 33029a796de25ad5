package `in`.co.obtato.feelcom.tools.googlelogin

import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCGoogleAuthenticationFunctions(private val activity: MainActivity) {

    /**
     * 1. How to Login Successfully:
     * We need 6 steps for google signin.
     * 1. signInGoogle() - Save the client data.
     * 2. launch the SigninIntent to get the client signed in
     * 3. If login is Successful, we use the data provided into handleSignIn function to get signed in account details.
     * 4. InResult -> Use the TASK with API exception Class, to get firebase authentication with google acct.
     * 5. firebaseAuthWithGoogle - If google acct provided is valid. Use getCredentials function of firebase auth and provide idToken of the google acct to generate credentials.
     * 6. signInWithCredentials - Use the crendential to finally signed in user.
     * The user is loggedIn successfully.
     */

    // Step 1.
    internal fun signInGoogle() {
        // The ID token requested here is what step 5 turns into a Firebase credential. Without
        // requestIdToken, account.idToken comes back null.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().build()
        // The client is kept on the activity because logout, revokeAccess and the login button all
        // read it from there. This must run before any of them, or the !! calls throw.
        activity.mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
    }

    // Step 4.
    internal fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which the catch below handles.
            // Other exception types are not caught here.
            val account = completedTask.getResult(ApiException::class.java)
            // Signed in successfully, authenticate with our firebase server
            firebaseAuthWithGoogle(account!!)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("MainActivity", "signInResult:failed code=" + e.statusCode)
            activity.fctoast("Login Error Occured")
        }
    }

    private fun signOutGoogle() {
        activity.mGoogleSignInClient!!.signOut().addOnCompleteListener(
                activity,
                OnCompleteListener<Void?> { })
    }

    internal fun logout() {
        FirebaseAuth.getInstance().signOut()
        // Firebase is signed out first, then the Google client, so both sessions are cleared.
        // Otherwise the Google client would keep the last account.
        signOutGoogle()
        activity.invalidateOptionsMenu()
        activity.fcToastResourceString(R.string.loggedout)
        activity.drawer.updateDrawerUI()
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.mainframe.icici.FCICICIFragment")
    }

    // Step 2.
    internal fun login() {
        if (FirebaseAuth.getInstance().currentUser == null) {
            // Step 5 reads this on success to choose which fragment to show after login.
            FCMainData.afterLoginFragment = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.googlelogin.FCGoogleLoginFragment")
        } else {
            activity.fcToastResourceString(R.string.alreadylogged)
        }
    }

    internal fun revokeAccess() {
        activity.mGoogleSignInClient!!.revokeAccess().addOnCompleteListener(
                activity
        ) { }
    }

    /**
     * Deletes the currently signed-in Firebase user, if any.
     */
    internal fun deleteUser() {
        val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            // Deletion can fail, for example when Firebase wants a recent sign-in. The user then
            // stays signed in and only the failure toast is shown.
            currentUser.delete()?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    activity.fcToastResourceString(R.string.account_deleted_toast)
                    activity.invalidateOptionsMenu()
                    activity.drawer.updateDrawerUI()
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.mainframe.icici.FCICICIFragment")
                } else {
                    activity.fcToastResourceString(R.string.account_not_deleted_toast)
                }
            }
        }
    }

    // Step 5.
    /** This is only Called from Step 4. We expect it to have valid acct from handleSignInResult function*/
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        // Only the ID token is used. The access token argument is null.
        val credential = GoogleAuthProvider.getCredential(acct!!.idToken, null)
        val mAuth = FirebaseAuth.getInstance()                // We are taking Firebase Authentication Object to access our firebase user data
        // The listener is tied to the activity, so it is dropped if the activity stops before the
        // task completes.
        mAuth.signInWithCredential(credential).addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                activity.fcToastResourceString(R.string.loggedinwithgoogle)
                activity.invalidateOptionsMenu()
                activity.drawer.updateDrawerUI()
                FCFragmentFunctions(activity).loadFragmentByName(FCMainData.afterLoginFragment)
            } else {
                activity.fcToastResourceString(R.string.accountexists)
                // On failure any partial Firebase session is signed out, so the menu and drawer
                // refresh to a logged-out state.
                FirebaseAuth.getInstance().signOut()
                activity.invalidateOptionsMenu()
                activity.drawer.updateDrawerUI()
            }
        }
    }
}
