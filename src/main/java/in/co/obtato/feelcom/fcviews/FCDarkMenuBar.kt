/*
 * Builds a menu strip of image buttons from fcview_dark_menu_bar_layout. Each tap creates a fresh
 * helper bound to MainActivity and calls one action on it: chat, calculator, tasks, feedback,
 * buying pro, sharing or rating. All wiring happens once in the constructor, and no state is kept
 * between taps.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.chat.FCChatFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedbackFunctions
import `in`.co.obtato.feelcom.tools.freepaid.FCFreePaidFunctions
import `in`.co.obtato.feelcom.tools.rate.FCRateFunctions
import `in`.co.obtato.feelcom.tools.share.FCShareFunctions
import `in`.co.obtato.feelcom.tools.simplecalculator.FCSimpleCalculatorFunctions
import `in`.co.obtato.feelcom.tools.tasks.FCTasksFunctions

class FCDarkMenuBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {

        // Requires MainActivity as the host context; inflating this view anywhere else fails the
        // cast.
        val mContext = context as MainActivity

        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        mInflater.inflate(R.layout.fcview_dark_menu_bar_layout, this, true)

        // The inflated root must be a LinearLayout holding every id looked up below; a missing id
        // gives null from findViewById and the listener call throws.
        val mLayoutFirstChild = getChildAt(0)
        val mLayout = mLayoutFirstChild as LinearLayout

        // A new helper object is built on every tap rather than kept in a field.
        mLayout.findViewById<ImageView>(R.id.chatButton).setOnClickListener {
            FCChatFunctions(mContext).showQuickChat()
        }

        mLayout.findViewById<ImageView>(R.id.simpleCalculatorButton).setOnClickListener {
            FCSimpleCalculatorFunctions(mContext).showSimpleCalculator()
        }

        mLayout.findViewById<ImageView>(R.id.taskManagerButton).setOnClickListener {
            FCTasksFunctions(mContext).showTasks()
        }

        mLayout.findViewById<ImageView>(R.id.feedbackButton).setOnClickListener {
            FCFeedbackFunctions(mContext).showFeedBack()
        }

        val buyButtonView = mLayout.findViewById<ImageView>(R.id.buyButton)
        // Checked only at construction, so pro users never see the button, and a later change to
        // the flag does not update an existing bar.
        if(FreePaid.proVersion){
            buyButtonView.visibility = View.GONE
        } else buyButtonView.setOnClickListener {
            FCFreePaidFunctions(mContext).buyPro()
        }

        mLayout.findViewById<ImageView>(R.id.shareButton).setOnClickListener {
            FCShareFunctions(mContext).shareThisApp()
        }

        mLayout.findViewById<ImageView>(R.id.rateButton).setOnClickListener {
            FCRateFunctions(mContext).rateThisApp()
        }
    }

}
