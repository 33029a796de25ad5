/*
 * Shows the login screen and runs the Google sign-in round trip. A button click launches the
 * sign-in intent from the activity's Google client, and the result callback either passes the
 * returned account task to the activity's googleAuthFunctions or shows a toast. Both rely on the
 * activity field that onViewCreated assigns, so they only work after the view exists.
 */
package `in`.co.obtato.feelcom.tools.googlelogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.SignInButton
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcGoogleLoginLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCGoogleLoginFragment : Fragment(R.layout.fc_google_login_layout) {
    internal lateinit var binding: FcGoogleLoginLayoutBinding
    internal lateinit var activity: MainActivity

    // Register Activity For Result Method
    var loginResultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result is parsed, and the task carries either the account or an
            // ApiException that handleSignInResult reports.
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            activity.googleAuthFunctions.handleSignInResult(task)
        } else {
            activity.fctoast("Unable to Login. Check internet connection.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcGoogleLoginLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        activity.toolbar.title = "Login"

        activity.adView?.visibility = View.GONE
        // Records this screen and its parent in the shared FCMainData, naming the same ICICI
        // fragment that logout and deleteUser load.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        binding.googleLoginButton.setSize(SignInButton.SIZE_STANDARD)
        binding.googleLoginButton.setOnClickListener(GoogleLoginButtonClicker())
    }

    private inner class GoogleLoginButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            // The client comes from the activity, where signInGoogle builds it with an ID token
            // request.
            val signInIntent = activity.mGoogleSignInClient?.signInIntent
            loginResultLauncher?.launch(signInIntent)
        }
    }
}
