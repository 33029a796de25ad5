/*
 * Shows a live chat room backed by the Firebase Realtime Database path "Piping
 * Engineering/QuickChat" and lets the user post to it. onViewCreated does all the setup: it
 * records navigation state in FCMainData, wires a text watcher that animates the send button in
 * and out, and wires the send click that pushes a new FCChatMessage. It also attaches a
 * FirebaseListAdapter over the last 50 messages and keeps the input box hidden until the adapter
 * reports data. onDestroyView releases the adapter's database listener.
 */
package `in`.co.obtato.feelcom.tools.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.firebase.ui.database.FirebaseListAdapter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcChatRoomLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCQuickChatFragment: Fragment(R.layout.fc_chat_room_layout) {

    private lateinit var activity: MainActivity
    private var userName: String? = null
    private lateinit var messageListAdapter : FirebaseListAdapter<FCChatMessage>
    lateinit var binding: FcChatRoomLayoutBinding
    /**
     * Length of the message field after the previous change, so the watcher can tell an
     * empty-to-non-empty transition from further typing.
     */
    private var previousTextSize = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcChatRoomLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        // canonicalName!! throws if the class has no canonical name.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = "Piping Chat"

        activity.adView?.visibility = View.GONE

        // Resize the window for the keyboard below API 30
        if (Build.VERSION.SDK_INT < 30) {
            activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        binding.messageEditField.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The button is revealed only on the change from an empty field to a non-empty one.
                // previousTextSize holds the length from before this change.
                if (s.isNotEmpty() && previousTextSize==0) {
                    binding.sendMessageButton.visibility = View.VISIBLE
                    binding.sendMessageButton.apply {
                        alpha = 0f
                        scaleX = .2f
                        scaleY = .2f
                        // The button grows from 20% scale and full transparency to normal in 300
                        // ms. setListener(null) replaces the hide-on-end listener that the shrink
                        // branch leaves on the shared animator, so this animation doesn't end by
                        // hiding the button.
                        animate().setDuration(300).scaleX(1f).scaleY(1f).alpha(1f).setListener(null);
                    }
                }
                else if (s.isEmpty()) {
                    // The button becomes GONE only after the shrink finishes, so the fade-out
                    // stays visible.
                    binding.sendMessageButton.animate().setDuration(300).scaleX(.2f).scaleY(.2f).alpha(0f).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.sendMessageButton.visibility = View.GONE
                        }
                    })
                }
                previousTextSize = s.length
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.sendMessageButton.setOnClickListener {
            // Only an empty field is rejected, so text made only of spaces is still sent.
            if (binding.messageEditField.text.toString().isNotEmpty()) {
                userName = "Anonymous"
                // userName stays "Anonymous" when there is no display name, or when there is no
                // signed-in user, because currentUser!! then throws and the catch swallows it.
                try {
                    if (FirebaseAuth.getInstance().currentUser!!.displayName != null)
                        userName = FirebaseAuth.getInstance().currentUser!!.displayName
                } catch (e: Exception) { }

                // push() adds a child under a generated key at the same path the adapter below
                // reads, so the new message appears in the list.
                FirebaseDatabase.getInstance().getReference("Piping Engineering/QuickChat").push()
                    .setValue(FCChatMessage(binding.messageEditField.text.toString(), userName!!))
                // Clearing the field fires onTextChanged with empty text, which runs the shrink
                // animation on the send button.
                binding.messageEditField.setText("")
            }
        }

        val databaseReference = FirebaseDatabase.getInstance().getReference("Piping Engineering/QuickChat")
        val messagesQuery = databaseReference.limitToLast(50)
        // Connecting Firebase list adapter
        messageListAdapter = object : FirebaseListAdapter<FCChatMessage>(activity, FCChatMessage::class.java, R.layout.fc_chat_message_row, messagesQuery) {
            override fun populateView(v: View, model: FCChatMessage, position: Int) {
                // Get references to the views
                val messageText = v.findViewById<TextView>(R.id.message_text)
                val messageUser = v.findViewById<TextView>(R.id.message_user)
                val messageTime = v.findViewById<TextView>(R.id.message_time)

                // Setting the hue with ascii sum
                messageUser.setTextColor(Color.parseColor(getColorHex(model.messageUser)))
                // Set their text
                messageText.text = model.messageText
                messageUser.text = model.messageUser

                // Format the time
                messageTime.text = DateFormat.format("hh:mm aa", model.messageTime)
            }
            // Runs when query data arrives; until then the loading views set at the end of
            // onViewCreated stay shown and the input box stays invisible.
            override fun onDataChanged() {
                binding.progressAnimationView.visibility = View.GONE
                binding.loadingChatTextView.visibility = View.GONE
                binding.messageEditBox.visibility = View.VISIBLE
            }
        }
        binding.listOfMessages.adapter = messageListAdapter

        binding.progressAnimationView.visibility = View.VISIBLE
        binding.loadingChatTextView.visibility = View.VISIBLE
        binding.messageEditBox.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        // Stops the adapter listening to the database once its list view is gone.
        messageListAdapter.cleanup()
        super.onDestroyView()
    }

    /**
     * Sums the character codes of text, takes the sum modulo 9 and maps a remainder r of 1 to 8 to
     * index r-1, while a remainder of 0 maps to index 8. Example: "Ab" gives 65 + 98 = 163, and
     * 163 % 9 = 1, so the result is "#173f5f". Equal names always get the same colour, and a null
     * text throws.
     */
    fun getColorHex(text: String?): String {
        val rndColorHex = arrayOf("#173f5f", "#20639b", "#3caea3","#B99300","#ed553b","#3B9000","#3B019F","#A21849","#7E0D00")
        var asciiSum = 0
        for (ch in text!!.toCharArray()) {
            asciiSum += ch.toInt()
        }
        var rndNum = asciiSum % 9
        if (rndNum==0) rndNum = 9
        return rndColorHex[rndNum-1]
    }
}
