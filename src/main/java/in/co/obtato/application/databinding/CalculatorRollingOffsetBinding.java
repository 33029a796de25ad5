/*
 * Wraps calculator_rolling_offset so that its three text inputs, header image and
 * notes-and-calculate bar are reached through final fields. inflate expands the layout and calls
 * bind. bind finds each of the five children under the root and only then constructs the binding,
 * throwing if any one is absent.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorRollingOffsetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputTextView fittingAngleView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final FCInputTextView horizontalOffsetView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCInputTextView verticalOffsetView;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private CalculatorRollingOffsetBinding(@NonNull View rootView,
      @NonNull FCInputTextView fittingAngleView, @NonNull ImageView headerImageView,
      @NonNull FCInputTextView horizontalOffsetView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCInputTextView verticalOffsetView) {
    this.rootView = rootView;
    this.fittingAngleView = fittingAngleView;
    this.headerImageView = headerImageView;
    this.horizontalOffsetView = horizontalOffsetView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.verticalOffsetView = verticalOffsetView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorRollingOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and skips attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorRollingOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the root's layout parameters; the root is added to the
    // parent in the branch below, and only when asked.
    View root = inflater.inflate(R.layout.calculator_rolling_offset, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorRollingOffsetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after this block always
    // reports the first child that was not found.
    missingId: {
      id = R.id.fitting_angle_view;
      FCInputTextView fittingAngleView = ViewBindings.findChildViewById(rootView, id);
      if (fittingAngleView == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, unlike the others. Renaming it there
      // changes the R.id constant used on this line.
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.horizontal_offset_view;
      FCInputTextView horizontalOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOffsetView == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.vertical_offset_view;
      FCInputTextView verticalOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (verticalOffsetView == null) {
        break missingId;
      }

      return new CalculatorRollingOffsetBinding(rootView, fittingAngleView, headerImageView,
          horizontalOffsetView, notesCalculateButtonBar, verticalOffsetView);
    }
    // Example: if only vertical_offset_view is missing, the first four lookups succeed, and the
    // message names a resource ending in id/vertical_offset_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
