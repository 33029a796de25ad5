/*
 * Gives callers typed access to the views of the calculator_bwcap_weight_layout tree through five
 * fields, all required, including the notes button bar. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds each view by id in a fixed order and throws at
 * the first one missing. Only a complete set reaches the private constructor, so every field of a
 * returned binding is non-null.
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

public final class CalculatorBwcapWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerHorizontal materialView;

  /**
   * Required in this layout, so bind fails when the tree has no view with this id.
   */
  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  /**
   * Typed only as LinearLayout, so any LinearLayout with this id satisfies bind; its children are
   * not bound to fields.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCViewPipeThicknessLayout wallThicknessView;

  private CalculatorBwcapWeightLayoutBinding(@NonNull View rootView,
      @NonNull FCTitleSpinnerHorizontal materialView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull LinearLayout ptcParent,
      @NonNull FCViewPipeThicknessLayout wallThicknessView) {
    this.rootView = rootView;
    this.materialView = materialView;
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
  public static CalculatorBwcapWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBwcapWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, when asked, happens next and before
    // bind, so a failed bind leaves root already added to parent.
    View root = inflater.inflate(R.layout.calculator_bwcap_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBwcapWeightLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.material_view;
      FCTitleSpinnerHorizontal materialView = ViewBindings.findChildViewById(rootView, id);
      if (materialView == null) {
        break missingId;
      }

      // Checked second, so when this id and a later one are both missing the exception names this
      // one.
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

      return new CalculatorBwcapWeightLayoutBinding(rootView, materialView, notesCalculateButtonBar,
          npdView, ptcParent, wallThicknessView);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
