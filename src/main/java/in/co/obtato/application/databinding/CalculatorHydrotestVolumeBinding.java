/*
 * Binds the calculator_hydrotest_volume layout to typed references for four id'd descendants, plus
 * the root, which also fills ptcParent. inflate builds the tree, adds it to a parent when asked,
 * and calls bind. bind returns a binding only when all four descendants exist; otherwise it throws
 * naming the first absent id. getRoot and ptcParent therefore return the same view.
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
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorHydrotestVolumeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputTextView manualNpdView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final FCInputUnitsBarHorizontal pipelineLengthView;

  /**
   * Typed as plain View because it holds the root rather than a looked-up child, so no particular
   * layout class is assumed.
   */
  @NonNull
  public final View ptcParent;

  /**
   * bind passes the same object for rootView and ptcParent.
   */
  private CalculatorHydrotestVolumeBinding(@NonNull View rootView,
      @NonNull FCInputTextView manualNpdView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView,
      @NonNull FCInputUnitsBarHorizontal pipelineLengthView, @NonNull View ptcParent) {
    this.rootView = rootView;
    this.manualNpdView = manualNpdView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.pipelineLengthView = pipelineLengthView;
    this.ptcParent = ptcParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorHydrotestVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorHydrotestVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root comes back as the layout root. A non-null parent still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.calculator_hydrotest_volume, parent, false);
    // The parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorHydrotestVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only four ids are checked. ptc_parent is not looked up, because findChildViewById searches
      // only below the root and would not match the root's own id.
      id = R.id.manual_npd_view;
      FCInputTextView manualNpdView = ViewBindings.findChildViewById(rootView, id);
      if (manualNpdView == null) {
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

      id = R.id.pipeline_length_view;
      FCInputUnitsBarHorizontal pipelineLengthView = ViewBindings.findChildViewById(rootView, id);
      if (pipelineLengthView == null) {
        break missingId;
      }

      // The root view itself is the ptc_parent view.
      View ptcParent = rootView;

      // Reached once all four lookups have found their views.
      return new CalculatorHydrotestVolumeBinding(rootView, manualNpdView, notesCalculateButtonBar,
          npdView, pipelineLengthView, ptcParent);
    }
    // The message names the id whose lookup failed, such as pipeline_length_view when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
