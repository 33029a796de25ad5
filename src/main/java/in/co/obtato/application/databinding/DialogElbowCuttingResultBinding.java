/*
 * Connects the dialog_elbow_cutting_result layout to code through three typed fields: an
 * ImageView, a TextView and an OK button. The inflate overloads build the layout and route it
 * through bind. bind resolves the three ids in order and either returns the binding or throws, so
 * a returned instance never has a null view.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogElbowCuttingResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the snake_case id image_view, as specView is from spec_view, while okButton uses
   * the camelCase id okButton.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView specView;

  private DialogElbowCuttingResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull Button okButton, @NonNull TextView specView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.okButton = okButton;
    this.specView = specView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElbowCuttingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent LayoutParams are applied and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElbowCuttingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root; attaching happens
    // below only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_elbow_cutting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElbowCuttingResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.spec_view;
      TextView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; a root that is not a LinearLayout fails
      // the cast here.
      return new DialogElbowCuttingResultBinding((LinearLayout) rootView, imageView, okButton,
          specView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing spec_view yields a message ending in "id/spec_view", not specView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
