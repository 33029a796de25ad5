/*
 * Holds the views of a symbol dialog under a RelativeLayout root: close and share buttons, a
 * category text, an inner LinearLayout, the symbol image and a name text. Callers get it either
 * from inflate, which creates the layout and optionally attaches it, or from bind on an existing
 * root. bind checks the six children by id in a fixed order and stops at the first one missing,
 * throwing with its resource name. Otherwise it returns a holder whose fields never change.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcSymbolDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are exposed as plain references. This holder attaches no listeners, so click
   * handling is left to its caller.
   */
  @NonNull
  public final Button closeDialogButton;

  @NonNull
  public final Button shareSymbolButton;

  @NonNull
  public final TextView symbolCategoryView;

  @NonNull
  public final LinearLayout symbolDialogParentView;

  @NonNull
  public final ImageView symbolImageView;

  @NonNull
  public final TextView symbolNameView;

  private FcSymbolDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeDialogButton, @NonNull Button shareSymbolButton,
      @NonNull TextView symbolCategoryView, @NonNull LinearLayout symbolDialogParentView,
      @NonNull ImageView symbolImageView, @NonNull TextView symbolNameView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.shareSymbolButton = shareSymbolButton;
    this.symbolCategoryView = symbolCategoryView;
    this.symbolDialogParentView = symbolDialogParentView;
    this.symbolImageView = symbolImageView;
    this.symbolNameView = symbolNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSymbolDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSymbolDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the dialog root, not the parent. The
    // explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_symbol_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSymbolDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_dialog_button;
      Button closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.share_symbol_button;
      Button shareSymbolButton = ViewBindings.findChildViewById(rootView, id);
      if (shareSymbolButton == null) {
        break missingId;
      }

      id = R.id.symbol_category_view;
      TextView symbolCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (symbolCategoryView == null) {
        break missingId;
      }

      id = R.id.symbol_dialog_parent_view;
      LinearLayout symbolDialogParentView = ViewBindings.findChildViewById(rootView, id);
      if (symbolDialogParentView == null) {
        break missingId;
      }

      id = R.id.symbol_image_view;
      ImageView symbolImageView = ViewBindings.findChildViewById(rootView, id);
      if (symbolImageView == null) {
        break missingId;
      }

      id = R.id.symbol_name_view;
      TextView symbolNameView = ViewBindings.findChildViewById(rootView, id);
      if (symbolNameView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FcSymbolDialogLayoutBinding((RelativeLayout) rootView, closeDialogButton,
          shareSymbolButton, symbolCategoryView, symbolDialogParentView, symbolImageView,
          symbolNameView);
    }
    // Lookup order follows the field order. For example, a layout lacking both share_symbol_button
    // and symbol_image_view produces a message naming share_symbol_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
