/*
 * Binds a LinearLayout that hosts one GridView. inflate builds the tree and bind fetches the
 * single grid child by ID. The root is exposed twice, through getRoot() and as dimensionsLayout,
 * alongside titleGridView.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DimensionsFittingsGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final GridView titleGridView;

  private DimensionsFittingsGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dimensionsLayout, @NonNull GridView titleGridView) {
    this.rootView = rootView;
    this.dimensionsLayout = dimensionsLayout;
    this.titleGridView = titleGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionsFittingsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsFittingsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached by addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dimensions_fittings_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsFittingsGridLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any ID is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view exception.
      LinearLayout dimensionsLayout = (LinearLayout) rootView;

      id = R.id.title_grid_view;
      GridView titleGridView = ViewBindings.findChildViewById(rootView, id);
      // If title_grid_view is absent, id still holds its ID and the exception below names it.
      if (titleGridView == null) {
        break missingId;
      }

      return new DimensionsFittingsGridLayoutBinding((LinearLayout) rootView, dimensionsLayout,
          titleGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
