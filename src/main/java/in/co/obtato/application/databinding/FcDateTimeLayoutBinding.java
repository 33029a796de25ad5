/*
 * Binds fc_date_time_layout: a LinearLayout root with two Buttons, an FCDatePicker and a platform
 * TimePicker. Both inflate overloads build the tree and pass it to bind. bind looks up
 * cancel_button, date_picker_view, get_time_date_button and time_picker_view in that order and
 * throws naming the first absent one. Otherwise it builds the binding.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.support.time.FCDatePicker;

public final class FcDateTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as FCDatePicker from in.co.obtato.feelcom.support.time, so the layout's view must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final FCDatePicker datePickerView;

  @NonNull
  public final Button getTimeDateButton;

  @NonNull
  public final TimePicker timePickerView;

  private FcDateTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull FCDatePicker datePickerView, @NonNull Button getTimeDateButton,
      @NonNull TimePicker timePickerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.datePickerView = datePickerView;
    this.getTimeDateButton = getTimeDateButton;
    this.timePickerView = timePickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since attaching calls addView on it.
    View root = inflater.inflate(R.layout.fc_date_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcDateTimeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date_picker_view;
      // findChildViewById returns the declared type without checking it, so a mismatched view type
      // shows up here as a ClassCastException rather than as the missing-view exception.
      FCDatePicker datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.get_time_date_button;
      Button getTimeDateButton = ViewBindings.findChildViewById(rootView, id);
      if (getTimeDateButton == null) {
        break missingId;
      }

      id = R.id.time_picker_view;
      TimePicker timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      return new FcDateTimeLayoutBinding((LinearLayout) rootView, cancelButton, datePickerView,
          getTimeDateButton, timePickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
