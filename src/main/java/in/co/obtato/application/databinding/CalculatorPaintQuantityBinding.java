/*
 * Wraps the calculator_paint_quantity layout, giving typed final fields for its seven required
 * child views. Both inflate overloads create the tree and hand its root to bind, which can also be
 * called on a tree that already exists. bind is the only caller of the private constructor, so a
 * binding either holds every view non-null or bind has thrown instead of returning.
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

public final class CalculatorPaintQuantityBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputTextView dftView;

  @NonNull
  public final FCInputUnitsBarHorizontal lengthView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  /**
   * Same type as solidsPercentageView, so swapping the two ids in bind would still compile and
   * bind without error; only the ids distinguish them.
   */
  @NonNull
  public final FCInputUnitsBarVertical paintLossPercentageView;

  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCInputUnitsBarVertical solidsPercentageView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private CalculatorPaintQuantityBinding(@NonNull View rootView,
      @NonNull FCInputTextView dftView, @NonNull FCInputUnitsBarHorizontal lengthView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView,
      @NonNull FCInputUnitsBarVertical paintLossPercentageView, @NonNull LinearLayout ptcParent,
      @NonNull FCInputUnitsBarVertical solidsPercentageView) {
    this.rootView = rootView;
    this.dftView = dftView;
    this.lengthView = lengthView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.paintLossPercentageView = paintLossPercentageView;
    this.ptcParent = ptcParent;
    this.solidsPercentageView = solidsPercentageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorPaintQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment; the caller adds
    // getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorPaintQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build matching layout params, while false keeps it
    // from attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.calculator_paint_quantity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorPaintQuantityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one leaves the block with its id.
    int id;
    // id is updated before each lookup: with the first five views found and ptc_parent missing, id
    // ends as R.id.ptc_parent and solids_percentage_view is never searched for.
    missingId: {
      id = R.id.dft_view;
      FCInputTextView dftView = ViewBindings.findChildViewById(rootView, id);
      if (dftView == null) {
        break missingId;
      }

      id = R.id.length_view;
      FCInputUnitsBarHorizontal lengthView = ViewBindings.findChildViewById(rootView, id);
      if (lengthView == null) {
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

      id = R.id.paint_loss_percentage_view;
      FCInputUnitsBarVertical paintLossPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (paintLossPercentageView == null) {
        break missingId;
      }

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.solids_percentage_view;
      FCInputUnitsBarVertical solidsPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (solidsPercentageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CalculatorPaintQuantityBinding(rootView, dftView, lengthView, notesCalculateButtonBar,
          npdView, paintLossPercentageView, ptcParent, solidsPercentageView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so that example
    // reports a name ending in id/ptc_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
