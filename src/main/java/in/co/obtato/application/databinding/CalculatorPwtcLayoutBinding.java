/*
 * Holds typed references to the root of calculator_pwtc_layout and its ten required children.
 * These are input-with-units bars, spinners in both orientations, a free-text input, the
 * notes-and-calculate bar and a LinearLayout container. The inflate overloads delegate to bind,
 * which searches the root for each id. bind fails fast on the first missing id, and otherwise
 * builds the instance through the private constructor.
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
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorPwtcLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputUnitsBarHorizontal caView;

  @NonNull
  public final FCTitleSpinnerHorizontal constructionView;

  @NonNull
  public final FCInputUnitsBarHorizontal depthView;

  @NonNull
  public final FCInputUnitsBarHorizontal dpView;

  @NonNull
  public final FCInputUnitsBarHorizontal dtView;

  @NonNull
  public final FCTitleSpinnerVertical mocView;

  @NonNull
  public final FCInputTextView mtView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  /**
   * Declared as LinearLayout, so the ptc_parent view in the layout must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout ptcParent;

  /**
   * Reached only from bind once all ten children are found; it stores references without further
   * checks.
   */
  private CalculatorPwtcLayoutBinding(@NonNull View rootView,
      @NonNull FCInputUnitsBarHorizontal caView,
      @NonNull FCTitleSpinnerHorizontal constructionView,
      @NonNull FCInputUnitsBarHorizontal depthView, @NonNull FCInputUnitsBarHorizontal dpView,
      @NonNull FCInputUnitsBarHorizontal dtView, @NonNull FCTitleSpinnerVertical mocView,
      @NonNull FCInputTextView mtView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull LinearLayout ptcParent) {
    this.rootView = rootView;
    this.caView = caView;
    this.constructionView = constructionView;
    this.depthView = depthView;
    this.dpView = dpView;
    this.dtView = dtView;
    this.mocView = mocView;
    this.mtView = mtView;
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
  public static CalculatorPwtcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorPwtcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.calculator_pwtc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorPwtcLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check leaves this labeled block with id set to the missing view's resource id;
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Ids are looked up alphabetically, from ca_view to ptc_parent, so with several missing
      // views the error names the earliest in that order.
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

      id = R.id.depth_view;
      FCInputUnitsBarHorizontal depthView = ViewBindings.findChildViewById(rootView, id);
      if (depthView == null) {
        break missingId;
      }

      id = R.id.dp_view;
      FCInputUnitsBarHorizontal dpView = ViewBindings.findChildViewById(rootView, id);
      if (dpView == null) {
        break missingId;
      }

      id = R.id.dt_view;
      FCInputUnitsBarHorizontal dtView = ViewBindings.findChildViewById(rootView, id);
      if (dtView == null) {
        break missingId;
      }

      // The only vertical spinner here. If the view under moc_view is of another class, the cast
      // on assignment throws ClassCastException.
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

      // R.id constants are shared across the whole app, so this same notes_calculate_button_bar id
      // also appears in the other calculator bindings.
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

      return new CalculatorPwtcLayoutBinding(rootView, caView, constructionView, depthView, dpView,
          dtView, mocView, mtView, notesCalculateButtonBar, npdView, ptcParent);
    }
    // Example: if only dt_view is missing, the first four lookups succeed and id holds
    // R.id.dt_view, so the name ends in id/dt_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a caller that wants to recover must catch NullPointerException itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
