package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import `in`.co.obtato.application.databinding.FcviewShareCommentBarBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.feedback.FCFeedbackFunctions
import `in`.co.obtato.feelcom.tools.share.FCShareFunctions

/**
 * Share and Comment buttons under a list: Share sends the deep link of what is on screen, Comment
 * opens the feedback form. Needs no code in the host screen, which must be MainActivity.
 */
class FCViewShareCommentBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        val activity = context as MainActivity
        // The layout's two buttons have no ids: Share first, Comment second.
        val bar = FcviewShareCommentBarBinding.inflate(LayoutInflater.from(context), this, true).root
        bar.getChildAt(0).setOnClickListener { FCShareFunctions(activity).shareCurrentDeepLink() }
        bar.getChildAt(1).setOnClickListener { FCFeedbackFunctions(activity).showFeedBack() }
    }
}
