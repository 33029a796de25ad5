/*
 * Binds a layout holding two FCTitleSpinnerVertical views and an FCWebNotesCalculateButtonBar to
 * typed fields. inflate produces the root and passes it to bind, which finds all three children by
 * id or throws naming the first one that is missing.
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
 * Every field is non-null after construction, because bind calls the constructor only once all
 * three lookups have returned a view.
 */
public final class TableOisd118Table1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerVertical fromBlockView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerVertical toBlockView;

  private TableOisd118Table1Binding(@NonNull View rootView,
      @NonNull FCTitleSpinnerVertical fromBlockView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerVertical toBlockView) {
    this.rootView = rootView;
    this.fromBlockView = fromBlockView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.toBlockView = toBlockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableOisd118Table1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and callers add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableOisd118Table1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.table_oisd_118_table_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableOisd118Table1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is from_block_view, notes_calculate_button_bar, then to_block_view; if the first
    // two are both missing, only from_block_view appears in the message.
    missingId: {
      id = R.id.from_block_view;
      FCTitleSpinnerVertical fromBlockView = ViewBindings.findChildViewById(rootView, id);
      if (fromBlockView == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.to_block_view;
      FCTitleSpinnerVertical toBlockView = ViewBindings.findChildViewById(rootView, id);
      if (toBlockView == null) {
        break missingId;
      }

      return new TableOisd118Table1Binding(rootView, fromBlockView, notesCalculateButtonBar,
          toBlockView);
    }
    // The id left by the break is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
