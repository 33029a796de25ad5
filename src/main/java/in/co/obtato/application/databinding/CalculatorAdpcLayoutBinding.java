/*
 * Wraps the view tree of the calculator_adpc_layout resource so callers get its ten required child
 * views as typed, final fields instead of looking each one up by id. Either inflate overload
 * builds the tree and hands its root to bind. bind finds every child and throws a
 * NullPointerException naming the first id it cannot find. The private constructor is reached only
 * from bind, so a built instance never holds a null view. The fields are fixed once set, and
 * nothing here keeps other state between calls.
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
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerVertical;
import in.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorAdpcLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; it is not checked against any expected type, and getRoot returns it
   * as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputUnitsBarHorizontal caView;

  @NonNull
  public final FCTitleSpinnerHorizontal constructionView;

  @NonNull
  public final FCInputUnitsBarHorizontal dtView;

  @NonNull
  public final FCInputUnitsBarHorizontal maView;

  @NonNull
  public final FCTitleSpinnerVertical mocView;

  @NonNull
  public final FCInputTextView mtView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCViewPipeThicknessLayout wallThicknessView;

  /**
   * Takes views that are already resolved; only bind calls it, after each lookup has succeeded.
   */
  private CalculatorAdpcLayoutBinding(@NonNull View rootView,
      @NonNull FCInputUnitsBarHorizontal caView,
      @NonNull FCTitleSpinnerHorizontal constructionView,
      @NonNull FCInputUnitsBarHorizontal dtView, @NonNull FCInputUnitsBarHorizontal maView,
      @NonNull FCTitleSpinnerVertical mocView, @NonNull FCInputTextView mtView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull LinearLayout ptcParent,
      @NonNull FCViewPipeThicknessLayout wallThicknessView) {
    this.rootView = rootView;
    this.caView = caView;
    this.constructionView = constructionView;
    this.dtView = dtView;
    this.maView = maView;
    this.mocView = mocView;
    this.mtView = mtView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.ptcParent = ptcParent;
    this.wallThicknessView = wallThicknessView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorAdpcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorAdpcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. False makes the
    // call return the layout root rather than the parent, so bind below receives the right view;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.calculator_adpc_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorAdpcLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Lookups run in a fixed order, so if several views are missing only the first is reported:
    // with both dt_view and mt_view absent, the error names dt_view.
    missingId: {
      id = R.id.ca_view;
      FCInputUnitsBarHorizontal caView = ViewBindings.findChildViewById(rootView, id);
      if (caView == null) {
        break missingId;
      }

      id = R.id.construction_view;
      FCTitleSpinnerHorizontal constructionView = ViewBindings.findChildViewById(rootView, id);
      if (constructionView == null) {
        break missingId;
      }

      id = R.id.dt_view;
      FCInputUnitsBarHorizontal dtView = ViewBindings.findChildViewById(rootView, id);
      if (dtView == null) {
        break missingId;
      }

      id = R.id.ma_view;
      FCInputUnitsBarHorizontal maView = ViewBindings.findChildViewById(rootView, id);
      if (maView == null) {
        break missingId;
      }

      id = R.id.moc_view;
      FCTitleSpinnerVertical mocView = ViewBindings.findChildViewById(rootView, id);
      if (mocView == null) {
        break missingId;
      }

      id = R.id.mt_view;
      FCInputTextView mtView = ViewBindings.findChildViewById(rootView, id);
      if (mtView == null) {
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

      // Reached only when all ten lookups returned non-null views.
      return new CalculatorAdpcLayoutBinding(rootView, caView, constructionView, dtView, maView,
          mocView, mtView, notesCalculateButtonBar, npdView, ptcParent, wallThicknessView);
    }
    // getResourceName gives the full package:type/entry form, so a missing ca_view is reported as
    // in.co.obtato.application:id/ca_view rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
