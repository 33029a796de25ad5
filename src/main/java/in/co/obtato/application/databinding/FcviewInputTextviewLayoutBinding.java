/*
 * Binds the input text view layout: its root LinearLayout and the single TextInputLayout under the
 * input_value id. The inflate overloads build the view tree and bind resolves the child, so code
 * holding an instance can use inputValue without its own lookup or null check.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import in.co.obtato.application.R;

public final class FcviewInputTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputValue;

  private FcviewInputTextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputValue) {
    this.rootView = rootView;
    this.inputValue = inputValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewInputTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the layout file are not turned into
    // layout params, and the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewInputTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_input_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewInputTextviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.input_value;
      // If input_value is missing, for example when bind is handed a view from another layout,
      // this lookup returns null and bind ends in the exception below.
      TextInputLayout inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      return new FcviewInputTextviewLayoutBinding((LinearLayout) rootView, inputValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
