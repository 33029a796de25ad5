/*
 * Binds the set-data button bar layout, whose root is a CardView rather than a LinearLayout;
 * inside it are a LinearLayout, two ImageViews and a TextView. Both inflate overloads hand the new
 * tree to bind, which searches data_button_bar_parent, end_image_view, message_text_view and
 * start_image_view in turn. bind constructs the binding only after all four are found, casting the
 * root to CardView. getRoot therefore returns the CardView, while dataButtonBarParent is a
 * separate LinearLayout view.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcviewSetDataButtonBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout dataButtonBarParent;

  @NonNull
  public final ImageView endImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView startImageView;

  private FcviewSetDataButtonBarBinding(@NonNull CardView rootView,
      @NonNull LinearLayout dataButtonBarParent, @NonNull ImageView endImageView,
      @NonNull TextView messageTextView, @NonNull ImageView startImageView) {
    this.rootView = rootView;
    this.dataButtonBarParent = dataButtonBarParent;
    this.endImageView = endImageView;
    this.messageTextView = messageTextView;
    this.startImageView = startImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewSetDataButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewSetDataButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed when attachToParent is false; the root then gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.fcview_set_data_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewSetDataButtonBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // This is the first lookup, so a view lacking every id is reported as missing
      // data_button_bar_parent.
      id = R.id.data_button_bar_parent;
      LinearLayout dataButtonBarParent = ViewBindings.findChildViewById(rootView, id);
      if (dataButtonBarParent == null) {
        break missingId;
      }

      id = R.id.end_image_view;
      ImageView endImageView = ViewBindings.findChildViewById(rootView, id);
      if (endImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.start_image_view;
      ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      // Cast to CardView: bind here throws ClassCastException if it is handed a
      // LinearLayout-rooted view in which all four ids are found.
      return new FcviewSetDataButtonBarBinding((CardView) rootView, dataButtonBarParent,
          endImageView, messageTextView, startImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
