/*
 * Wraps the calculator_insulation_thickness layout so callers reach its seven required child views
 * as typed final fields instead of repeated lookups. Both inflate overloads build the view tree
 * and hand its root to bind, which can also be called on a tree that already exists. bind is the
 * only caller of the private constructor, so an instance always holds all seven views; otherwise
 * bind has thrown.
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
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarVertical;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorInsulationThicknessBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view that was passed to bind, and reached from outside only
   * through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputUnitsBarHorizontal fotView;

  @NonNull
  public final FCInputTextView hlossView;

  @NonNull
  public final FCInputUnitsBarVertical itcView;

  /**
   * Shares its type with fotView, so swapping the two ids in bind would still compile and run;
   * only the ids tell these two views apart.
   */
  @NonNull
  public final FCInputUnitsBarHorizontal iwtView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final LinearLayout ptcParent;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; it
   * only stores references.
   */
  private CalculatorInsulationThicknessBinding(@NonNull View rootView,
      @NonNull FCInputUnitsBarHorizontal fotView, @NonNull FCInputTextView hlossView,
      @NonNull FCInputUnitsBarVertical itcView, @NonNull FCInputUnitsBarHorizontal iwtView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull LinearLayout ptcParent) {
    this.rootView = rootView;
    this.fotView = fotView;
    this.hlossView = hlossView;
    this.itcView = itcView;
    this.iwtView = iwtView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.ptcParent = ptcParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorInsulationThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorInsulationThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false stops it attaching;
    // attaching by hand below keeps bind receiving the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.calculator_insulation_thickness, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorInsulationThicknessBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one leaves the block with its id.
    int id;
    // Each id is set before its lookup, so on break it names the failing view: if fot_view is
    // found but hloss_view is not, id ends as R.id.hloss_view and the later lookups never run.
    missingId: {
      id = R.id.fot_view;
      FCInputUnitsBarHorizontal fotView = ViewBindings.findChildViewById(rootView, id);
      if (fotView == null) {
        break missingId;
      }

      id = R.id.hloss_view;
      FCInputTextView hlossView = ViewBindings.findChildViewById(rootView, id);
      if (hlossView == null) {
        break missingId;
      }

      id = R.id.itc_view;
      FCInputUnitsBarVertical itcView = ViewBindings.findChildViewById(rootView, id);
      if (itcView == null) {
        break missingId;
      }

      id = R.id.iwt_view;
      FCInputUnitsBarHorizontal iwtView = ViewBindings.findChildViewById(rootView, id);
      if (iwtView == null) {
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

      return new CalculatorInsulationThicknessBinding(rootView, fotView, hlossView, itcView,
          iwtView, notesCalculateButtonBar, npdView, ptcParent);
    }
    // getResourceName gives the full package:type/entry name, so in that example the message ends
    // in id/hloss_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
