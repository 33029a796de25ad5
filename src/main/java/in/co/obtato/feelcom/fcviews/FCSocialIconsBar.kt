/*
 * Inflates a row of image buttons and wires each click to open one blog or social destination
 * through FCHtmlFunctions or FCSocialFunctions. The view keeps no state. Each click builds a new
 * helper instance with the hosting activity and calls the single method for that button, so
 * nothing is shared between clicks.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.social.FCSocialFunctions

class FCSocialIconsBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        // The context must be a MainActivity. The cast throws otherwise, before anything is
        // inflated.
        val mActivity = context as MainActivity

        // inflate and set views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.fcview_social_bar_layout, this, true)

        val socialBarLayout = getChildAt(0) as LinearLayout
        // These ids must match the inflated social bar layout, since the listeners below are set
        // on each result.
        val blogButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarBlogButton)
        val facebookPageButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarFacebookPageButton)
        val facebookGroupButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarFacebookGroupButton)
        val linkedInButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarLinkedinButton)
        val instagramButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarInstagramButton)
        val twitterButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarTwitterButton)
        val youtubeButton = socialBarLayout.findViewById<ImageView>(R.id.socialBarYoutubeButton)

        // The blog button goes through FCHtmlFunctions, which is created without the activity; the
        // activity is passed to the call instead. The other six buttons use FCSocialFunctions
        // constructed with the activity.
        blogButton.setOnClickListener {
            FCHtmlFunctions().visitBlogInBrowser(mActivity)
        }

        facebookPageButton.setOnClickListener {
            FCSocialFunctions(mActivity).visitFacebookPage()
        }

        facebookGroupButton.setOnClickListener {
            FCSocialFunctions(mActivity).visitFacebookGroup()
        }

        instagramButton.setOnClickListener {
            FCSocialFunctions(mActivity).visitInstagramAccount()
        }

        twitterButton.setOnClickListener {
            FCSocialFunctions(mActivity).visitTwitterAccount()
        }

        youtubeButton.setOnClickListener {
            FCSocialFunctions(mActivity).openYoutubeChannel()
        }

        linkedInButton.setOnClickListener {
            FCSocialFunctions(mActivity).visitLinkedinProfile()
        }
    }
}
