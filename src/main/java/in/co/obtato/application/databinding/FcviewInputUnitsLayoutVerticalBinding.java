/*
 * Binds the vertical variant of the units input layout under a LinearLayout root. It exposes the
 * same two children with the same field names and types, input_unit as a Spinner and input_value
 * as a TextInputLayout, so code written against one binding can use the other field by field. The
 * two inflate overloads funnel into bind, which resolves both children or throws.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import in.co.obtato.application.R;

public final class FcviewInputUnitsLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner inputUnit;

  @NonNull
  public final TextInputLayout inputValue;

  private FcviewInputUnitsLayoutVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner inputUnit, @NonNull TextInputLayout inputValue) {
    this.rootView = rootView;
    this.inputUnit = inputUnit;
    this.inputValue = inputValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewInputUnitsLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewInputUnitsLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_input_units_layout_vertical, parent, false);
    if (attachToParent) {
      // Attached here rather than by the inflater, so the returned binding's root is the newly
      // inflated view, and parent gains it as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewInputUnitsLayoutVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.input_unit;
      Spinner inputUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputUnit == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextInputLayout inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type surfaces
      // as ClassCastException only when both ids are present.
      return new FcviewInputUnitsLayoutVerticalBinding((LinearLayout) rootView, inputUnit,
          inputValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
