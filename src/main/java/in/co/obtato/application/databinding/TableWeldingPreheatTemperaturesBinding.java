/*
 * Binds a welding preheat table layout to two FCTitleSpinnerVertical views and an
 * FCWebNotesCalculateButtonBar. inflate creates the root from the layout resource and delegates to
 * bind, which returns a binding only when all three children are found by id and otherwise throws
 * naming the first one absent.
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
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerVertical;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

/**
 * The fields are final and non-null once constructed, since the private constructor is reached
 * only after every lookup has succeeded.
 */
public final class TableWeldingPreheatTemperaturesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerVertical materialView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerVertical pnoView;

  private TableWeldingPreheatTemperaturesBinding(@NonNull View rootView,
      @NonNull FCTitleSpinnerVertical materialView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerVertical pnoView) {
    this.rootView = rootView;
    this.materialView = materialView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.pnoView = pnoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableWeldingPreheatTemperaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root returned by getRoot() is detached and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableWeldingPreheatTemperaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the view is added at most once; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.table_welding_preheat_temperatures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableWeldingPreheatTemperaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is material_view, notes_calculate_button_bar, then pno_view; with both
    // pno_view and material_view missing, the message names material_view.
    missingId: {
      id = R.id.material_view;
      FCTitleSpinnerVertical materialView = ViewBindings.findChildViewById(rootView, id);
      if (materialView == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.pno_view;
      FCTitleSpinnerVertical pnoView = ViewBindings.findChildViewById(rootView, id);
      if (pnoView == null) {
        break missingId;
      }

      return new TableWeldingPreheatTemperaturesBinding(rootView, materialView,
          notesCalculateButtonBar, pnoView);
    }
    // Converts the last id assigned before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
