/*
 * Gives typed access to the views of fc_chat_room_layout: a ListView, a TextView, a LinearLayout,
 * an EditText, an ImageView and a FloatingActionButton. Both inflate overloads end in bind. bind
 * finds the six children in a fixed order and throws at the first one absent, naming it; only when
 * all six are present does it cast the root to LinearLayout and call the private constructor.
 * Callers therefore get either a fully filled binding or an exception, never a partial one.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.obtato.application.R;

public final class FcChatRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listOfMessages;

  @NonNull
  public final TextView loadingChatTextView;

  @NonNull
  public final LinearLayout messageEditBox;

  @NonNull
  public final EditText messageEditField;

  @NonNull
  public final ImageView progressAnimationView;

  @NonNull
  public final FloatingActionButton sendMessageButton;

  private FcChatRoomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listOfMessages, @NonNull TextView loadingChatTextView,
      @NonNull LinearLayout messageEditBox, @NonNull EditText messageEditField,
      @NonNull ImageView progressAnimationView,
      @NonNull FloatingActionButton sendMessageButton) {
    this.rootView = rootView;
    this.listOfMessages = listOfMessages;
    this.loadingChatTextView = loadingChatTextView;
    this.messageEditBox = messageEditBox;
    this.messageEditField = messageEditField;
    this.progressAnimationView = progressAnimationView;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root then has no
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_chat_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcChatRoomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_of_messages;
      ListView listOfMessages = ViewBindings.findChildViewById(rootView, id);
      if (listOfMessages == null) {
        break missingId;
      }

      id = R.id.loadingChatTextView;
      TextView loadingChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingChatTextView == null) {
        break missingId;
      }

      id = R.id.message_edit_box;
      LinearLayout messageEditBox = ViewBindings.findChildViewById(rootView, id);
      if (messageEditBox == null) {
        break missingId;
      }

      id = R.id.message_edit_field;
      EditText messageEditField = ViewBindings.findChildViewById(rootView, id);
      if (messageEditField == null) {
        break missingId;
      }

      id = R.id.progressAnimationView;
      ImageView progressAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationView == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      // FloatingActionButton comes from the Material Components library; the view under
      // send_message_button must be that type or a subclass, or this assignment throws
      // ClassCastException.
      FloatingActionButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires a LinearLayout.
      return new FcChatRoomLayoutBinding((LinearLayout) rootView, listOfMessages,
          loadingChatTextView, messageEditBox, messageEditField, progressAnimationView,
          sendMessageButton);
    }
    // Example: with list_of_messages and loadingChatTextView present but message_edit_box absent,
    // id equals R.id.message_edit_box here and the remaining three lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
