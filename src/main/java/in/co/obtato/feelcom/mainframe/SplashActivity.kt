/*
 * Shows a splash screen with animated images and a version label for two seconds, then starts
 * MainActivity and finishes itself. Both onCreate and onNewIntent copy the operation and filter
 * extras into FCFirebaseData. They set FCMainData.startedFromNotification when both extras are
 * present.
 */
package `in`.co.obtato.feelcom.mainframe

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData

class SplashActivity : AppCompatActivity() {
    companion object {
        /**
         * Delay in milliseconds before MainActivity is started.
         */
        private const val SPLASH_TIME_OUT = 2000
    }

    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splash_activity_layout)

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            FCFirebaseData.operation = extras.getString("operation")
            FCFirebaseData.filter = extras.getString("filter")
            // The flag is set only when both extras are non-null; if either is missing, the flag
            // keeps whatever value it already had.
            if (FCFirebaseData.operation != null && FCFirebaseData.filter != null)
                FCMainData.startedFromNotification = true
        }

        val appIconView: ImageView = findViewById(R.id.appIconView)
        val appNameView: ImageView = findViewById(R.id.appNameView)
        val developerView: ImageView = findViewById(R.id.developerNameView)
        val versionIconView: ImageView = findViewById(R.id.versionIconView)
        val versionView: TextView = findViewById(R.id.versionView)
        val versionTitle = "Version : Coala"
        versionView.text = versionTitle
        val versionName = "Coala"
        val versionIconID = versionName.toLowerCase()
        // Looks up a drawable named by the lowercased version name, "coala"; getIdentifier returns
        // 0 when no such drawable exists.
        val versionIconResource = resources.getIdentifier(versionIconID, "drawable", packageName)
        versionIconView.setImageResource(versionIconResource)

        appIconView.animation = AnimationUtils.loadAnimation(this,
            R.anim.fadeout
        )
        appNameView.animation = AnimationUtils.loadAnimation(this,
            R.anim.overshoot_left
        )
        developerView.animation = AnimationUtils.loadAnimation(this,
            R.anim.overshoot_right
        )

        // Finishing after startActivity removes the splash from the back stack, so pressing Back
        // in MainActivity does not return to it.
        splashHandler.postDelayed({
            val mainActivityIntent = Intent(this,
                MainActivity::class.java)
            startActivity(mainActivityIntent)
            this.finish()
        }, SPLASH_TIME_OUT.toLong())
    }

    override fun onDestroy() {
        // Dropping pending callbacks stops the delayed start of MainActivity if the splash is
        // destroyed within the two seconds.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later getIntent calls return this newer one rather
        // than the launch intent.
        setIntent(intent)

        val extras = intent.extras
        if (extras != null) {
            FCFirebaseData.operation = extras.getString("operation")
            FCFirebaseData.filter = extras.getString("filter")
            if (FCFirebaseData.operation != null && FCFirebaseData.filter != null)
                FCMainData.startedFromNotification = true
        }
    }

}
