/*
 * Binds the dialog_date_picker_layout view tree, which holds two buttons and an FCDatePicker, to
 * typed fields. Either inflate overload builds the tree and hands it to bind. bind looks up the
 * three views in a fixed order and returns a binding only if all are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.support.time.FCDatePicker;

public final class DialogDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as FCDatePicker, so the view under date_picker_view must be that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final FCDatePicker datePickerView;

  @NonNull
  public final Button okButton;

  private DialogDatePickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull FCDatePicker datePickerView,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.datePickerView = datePickerView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached; the caller adds getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps inflate returning the layout root, which bind needs,
    // instead of the parent. attachToParent then decides separately whether to add it.
    View root = inflater.inflate(R.layout.dialog_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource ids here are snake_case while the fields are camelCase, so cancel_button
      // fills cancelButton. Renaming an id in the layout means changing it here too.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date_picker_view;
      FCDatePicker datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogDatePickerLayoutBinding((LinearLayout) rootView, cancelButton,
          datePickerView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing date_picker_view yields a message ending in "id/date_picker_view", the resource
    // name rather than the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
