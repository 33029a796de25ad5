/*
 * Binds a layout whose root is itself a TextView, so no child lookup is needed, and ovalTextView
 * and getRoot return the same object.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.obtato.application.R;

public final class FcviewOvalTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ovalTextView;

  private FcviewOvalTextViewBinding(@NonNull TextView rootView, @NonNull TextView ovalTextView) {
    this.rootView = rootView;
    this.ovalTextView = ovalTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewOvalTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewOvalTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_oval_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewOvalTextViewBinding bind(@NonNull View rootView) {
    // Checks the argument directly because there is no lookup that could fail. The
    // NullPointerException carries the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself: a view of any other type throws ClassCastException here, before the
    // binding is built.
    TextView ovalTextView = (TextView) rootView;

    return new FcviewOvalTextViewBinding((TextView) rootView, ovalTextView);
  }
}
