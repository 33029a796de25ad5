/*
 * Binds one row of a dimensions list: a LinearLayout root holding a title and two value text
 * views, one for inches and one for millimetres. inflate builds the row and passes it to bind.
 * bind looks up the three text views by ID, then uses the root itself as dimensionsListRow. If a
 * child is missing, an exception names it; otherwise every field is set.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DimensionsListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dimensionTitleView;

  @NonNull
  public final TextView dimensionValueInch;

  @NonNull
  public final TextView dimensionValueMm;

  /**
   * The same object as the private root, assigned without a lookup, so it and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout dimensionsListRow;

  private DimensionsListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dimensionTitleView, @NonNull TextView dimensionValueInch,
      @NonNull TextView dimensionValueMm, @NonNull LinearLayout dimensionsListRow) {
    this.rootView = rootView;
    this.dimensionTitleView = dimensionTitleView;
    this.dimensionValueInch = dimensionValueInch;
    this.dimensionValueMm = dimensionValueMm;
    this.dimensionsListRow = dimensionsListRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dimensions_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are searched in the order title, inch, mm. For example, if only dimension_value_mm is
    // absent, the first two are found, id ends as R.id.dimension_value_mm, and the exception names
    // it.
    missingId: {
      id = R.id.dimension_title_view;
      TextView dimensionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTitleView == null) {
        break missingId;
      }

      id = R.id.dimension_value_inch;
      TextView dimensionValueInch = ViewBindings.findChildViewById(rootView, id);
      if (dimensionValueInch == null) {
        break missingId;
      }

      id = R.id.dimension_value_mm;
      TextView dimensionValueMm = ViewBindings.findChildViewById(rootView, id);
      if (dimensionValueMm == null) {
        break missingId;
      }

      // This cast runs only after all three text views are found; a root of another type fails
      // here with ClassCastException instead of the missing-view exception.
      LinearLayout dimensionsListRow = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as dimensionsListRow, so both fields hold the
      // same instance.
      return new DimensionsListRowBinding((LinearLayout) rootView, dimensionTitleView,
          dimensionValueInch, dimensionValueMm, dimensionsListRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
