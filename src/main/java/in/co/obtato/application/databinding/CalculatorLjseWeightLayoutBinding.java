/*
 * Wraps the calculator_ljse_weight_layout layout, exposing its five required child views as typed
 * final fields. Both inflate overloads build the tree and pass its root to bind, which can also be
 * called directly on an existing tree. bind is the only caller of the private constructor, so an
 * instance always holds all five views; otherwise bind has thrown.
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

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorLjseWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  /**
   * Shares its type with npdView, so only the ids in bind keep these two spinners apart.
   */
  @NonNull
  public final FCTitleSpinnerHorizontal patternView;

  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCViewPipeThicknessLayout wallThicknessView;

  /**
   * Private, so every instance comes from bind with each view already null-checked.
   */
  private CalculatorLjseWeightLayoutBinding(@NonNull View rootView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView,
      @NonNull FCTitleSpinnerHorizontal patternView, @NonNull LinearLayout ptcParent,
      @NonNull FCViewPipeThicknessLayout wallThicknessView) {
    this.rootView = rootView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.patternView = patternView;
    this.ptcParent = ptcParent;
    this.wallThicknessView = wallThicknessView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorLjseWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without container layout params; the caller
    // must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorLjseWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching by hand below means bind always gets
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.calculator_ljse_weight_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorLjseWeightLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one leaves the block with its id.
    int id;
    // Each id is set just before its lookup: if notes_calculate_button_bar and npd_view are found
    // but pattern_view is not, id ends as R.id.pattern_view and ptc_parent and wall_thickness_view
    // are never looked up.
    missingId: {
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

      id = R.id.pattern_view;
      FCTitleSpinnerHorizontal patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.wall_thickness_view;
      FCViewPipeThicknessLayout wallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (wallThicknessView == null) {
        break missingId;
      }

      return new CalculatorLjseWeightLayoutBinding(rootView, notesCalculateButtonBar, npdView,
          patternView, ptcParent, wallThicknessView);
    }
    // The int id becomes its full package:type/entry name, so the example above gives a message
    // ending in id/pattern_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
