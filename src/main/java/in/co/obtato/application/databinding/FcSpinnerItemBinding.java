/*
 * Binds the fc_spinner_item layout, whose root is a TextView and which exposes no child fields, so
 * the binding holds only that root and getRoot returns it. bind does no ID lookups: it rejects
 * null and casts.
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

/**
 * A viewbinding wrapper for fc_spinner_item layout.
 */
public final class FcSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FcSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSpinnerItemBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, hence the explicit null test.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new FcSpinnerItemBinding((TextView) rootView);
  }
}
