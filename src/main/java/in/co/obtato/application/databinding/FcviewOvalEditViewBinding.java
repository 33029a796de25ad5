/*
 * Binds the oval edit view layout: an EditText and two ImageViews, start and end, under a
 * LinearLayout root. Callers either inflate through one of the inflate overloads or pass an
 * existing view to bind. Either way, bind looks up end_image_view, input_view and start_image_view
 * in that order and returns a binding only when all three are present.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcviewOvalEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView endImageView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView startImageView;

  private FcviewOvalEditViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView endImageView,
      @NonNull EditText inputView, @NonNull ImageView startImageView) {
    this.rootView = rootView;
    this.endImageView = endImageView;
    this.inputView = inputView;
    this.startImageView = startImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewOvalEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root comes back detached, and the caller must
    // add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewOvalEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_oval_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewOvalEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.end_image_view;
      // A null here stops bind before input_view and start_image_view are searched. A layout
      // missing several of these views therefore reports only end_image_view.
      ImageView endImageView = ViewBindings.findChildViewById(rootView, id);
      if (endImageView == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.start_image_view;
      ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      return new FcviewOvalEditViewBinding((LinearLayout) rootView, endImageView, inputView,
          startImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
