/*
 * Binds the progress view layout: a TextView and an ImageView under a LinearLayout root. Its ids
 * are written in camel case, loadingChatTextView and progressAnimationView, so the R.id names
 * match the field names exactly. inflate always funnels through bind, which resolves both children
 * or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcviewProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingChatTextView;

  @NonNull
  public final ImageView progressAnimationView;

  private FcviewProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingChatTextView, @NonNull ImageView progressAnimationView) {
    this.rootView = rootView;
    this.loadingChatTextView = loadingChatTextView;
    this.progressAnimationView = progressAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Callers that need it in a view tree must add getRoot() themselves,
    // because nothing in this path attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewProgressViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // loadingChatTextView is searched first, so if both ids are missing, the exception names
      // loadingChatTextView.
      id = R.id.loadingChatTextView;
      TextView loadingChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingChatTextView == null) {
        break missingId;
      }

      id = R.id.progressAnimationView;
      ImageView progressAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationView == null) {
        break missingId;
      }

      // Both children must be non-null to reach this line, so the binding's @NonNull fields hold
      // for every instance.
      return new FcviewProgressViewBinding((LinearLayout) rootView, loadingChatTextView,
          progressAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
