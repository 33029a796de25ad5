/*
 * Binds the units input layout, pairing a Spinner with a TextInputLayout under one LinearLayout
 * root. inflate always goes through bind, which looks up input_unit before input_value. bind
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * first id not found.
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

public final class FcviewInputUnitsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner inputUnit;

  @NonNull
  public final TextInputLayout inputValue;

  /**
   * Private, and the fields are final and set only here, so a binding never switches to other
   * views after bind returns.
   */
  private FcviewInputUnitsLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner inputUnit,
      @NonNull TextInputLayout inputValue) {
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
  public static FcviewInputUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewInputUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcview_input_units_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewInputUnitsLayoutBinding bind(@NonNull View rootView) {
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

      return new FcviewInputUnitsLayoutBinding((LinearLayout) rootView, inputUnit, inputValue);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. A missing
    // input_value therefore shows up by its id/input_value name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
