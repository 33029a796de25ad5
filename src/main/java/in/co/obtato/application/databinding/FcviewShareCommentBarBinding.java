/*
 * Binds the share comment bar layout by its root LinearLayout only. It exposes no child fields, so
 * any views inside must be found through getRoot.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.obtato.application.R;

public final class FcviewShareCommentBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FcviewShareCommentBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewShareCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewShareCommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_share_comment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewShareCommentBarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null argument is the only failure bind checks for, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here. No child ids are verified, so any
    // LinearLayout is accepted.
    return new FcviewShareCommentBarBinding((LinearLayout) rootView);
  }
}
