/*
 * Binds the calculator_blc_layout view tree to eight typed, final fields for its required child
 * views. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * each child by id and throws a NullPointerException naming the first one it cannot find, so the
 * private constructor only ever receives non-null views. Once built, the binding holds no state
 * beyond these references.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerVertical;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorBlcLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind was given; getRoot returns it unchanged, with no check of its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerVertical facingView;

  @NonNull
  public final FCInputTextView gasketThicknessView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final FCTitleSpinnerVertical optionsView;

  @NonNull
  public final FCInputTextView psvNozzleThicknessView;

  @NonNull
  public final FCTitleSpinnerHorizontal ratingView;

  @NonNull
  public final FCInputTextView throughBoltedComponentThicknessView;

  /**
   * Called only by bind, after all eight lookups have succeeded, so every argument is non-null.
   */
  private CalculatorBlcLayoutBinding(@NonNull View rootView,
      @NonNull FCTitleSpinnerVertical facingView,
      @NonNull FCInputTextView gasketThicknessView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull FCTitleSpinnerVertical optionsView,
      @NonNull FCInputTextView psvNozzleThicknessView,
      @NonNull FCTitleSpinnerHorizontal ratingView,
      @NonNull FCInputTextView throughBoltedComponentThicknessView) {
    this.rootView = rootView;
    this.facingView = facingView;
    this.gasketThicknessView = gasketThicknessView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.optionsView = optionsView;
    this.psvNozzleThicknessView = psvNozzleThicknessView;
    this.ratingView = ratingView;
    this.throughBoltedComponentThicknessView = throughBoltedComponentThicknessView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBlcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBlcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attach is false so the inflater returns the layout
    // root and not the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.calculator_blc_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBlcLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // The order of lookups decides which id is reported: if both facing_view and rating_view are
    // absent, only facing_view appears in the error.
    missingId: {
      id = R.id.facing_view;
      FCTitleSpinnerVertical facingView = ViewBindings.findChildViewById(rootView, id);
      if (facingView == null) {
        break missingId;
      }

      id = R.id.gasket_thickness_view;
      FCInputTextView gasketThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (gasketThicknessView == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.npd_view;
      FCTitleSpinnerHorizontal npdView = ViewBindings.findChildViewById(rootView, id);
      if (npdView == null) {
        break missingId;
      }

      id = R.id.options_view;
      FCTitleSpinnerVertical optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.psv_nozzle_thickness_view;
      FCInputTextView psvNozzleThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (psvNozzleThicknessView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      FCTitleSpinnerHorizontal ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.through_bolted_component_thickness_view;
      FCInputTextView throughBoltedComponentThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (throughBoltedComponentThicknessView == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null.
      return new CalculatorBlcLayoutBinding(rootView, facingView, gasketThicknessView,
          notesCalculateButtonBar, npdView, optionsView, psvNozzleThicknessView, ratingView,
          throughBoltedComponentThicknessView);
    }
    // The resource name has the package:type/entry form, for example
    // in.co.obtato.application:id/npd_view for a missing npd_view, so the message identifies the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
