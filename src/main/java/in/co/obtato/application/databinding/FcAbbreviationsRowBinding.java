/*
 * Binds one fc_abbreviations_row and gives typed access to its abbreviation text, its full-form
 * text and its left bar image. bind finds those three children by id. It uses the root
 * LinearLayout itself for davinciresolveShortcutRow, so that field and getRoot() refer to the same
 * object. If a child is absent, construction fails with a NullPointerException naming the first
 * one.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcAbbreviationsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abbreviationView;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout davinciresolveShortcutRow;

  @NonNull
  public final TextView fullFormView;

  @NonNull
  public final ImageView leftBar;

  private FcAbbreviationsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abbreviationView, @NonNull LinearLayout davinciresolveShortcutRow,
      @NonNull TextView fullFormView, @NonNull ImageView leftBar) {
    this.rootView = rootView;
    this.abbreviationView = abbreviationView;
    this.davinciresolveShortcutRow = davinciresolveShortcutRow;
    this.fullFormView = fullFormView;
    this.leftBar = leftBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcAbbreviationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcAbbreviationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row view comes back here; adding it to parent is left to
    // addView.
    View root = inflater.inflate(R.layout.fc_abbreviations_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcAbbreviationsRowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.abbreviation_view;
      TextView abbreviationView = ViewBindings.findChildViewById(rootView, id);
      if (abbreviationView == null) {
        break missingId;
      }

      // Taken straight from the root, with no lookup or null check, because the child search only
      // looks below the root and never at the root itself. If the root is not a LinearLayout, the
      // cast throws here, before the remaining lookups run.
      LinearLayout davinciresolveShortcutRow = (LinearLayout) rootView;

      id = R.id.full_form_view;
      TextView fullFormView = ViewBindings.findChildViewById(rootView, id);
      if (fullFormView == null) {
        break missingId;
      }

      // This is the last check. If both full_form_view and left_bar are absent, id still holds
      // R.id.full_form_view at the break, so that is the one reported.
      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as davinciresolveShortcutRow, after
      // the same cast.
      return new FcAbbreviationsRowBinding((LinearLayout) rootView, abbreviationView,
          davinciresolveShortcutRow, fullFormView, leftBar);
    }
    // Resolves the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
