/*
 * Holds typed references into the shortcut-of-the-day layout. Its ScrollView root contains text
 * views for category, operation, shortcut and software, plus a dimensions LinearLayout. bind
 * searches for the five IDs in declaration order, stops at the first one absent, and turns that ID
 * into a resource name for the NullPointerException message. Both inflate overloads end in bind,
 * so an instance always carries all five views.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcShortcutOfTheDayBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching what getRoot returns, so callers can use scroll methods on the
   * root without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView category;

  /**
   * A container, not a text view. bind checks only that it exists; nothing about its children is
   * checked.
   */
  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView shortcut;

  @NonNull
  public final TextView software;

  private FcShortcutOfTheDayBinding( @NonNull ScrollView rootView, @NonNull TextView category,
      @NonNull LinearLayout dimensionsLayout, @NonNull TextView operation,
      @NonNull TextView shortcut, @NonNull TextView software) {
    this.rootView = rootView;
    this.category = category;
    this.dimensionsLayout = dimensionsLayout;
    this.operation = operation;
    this.shortcut = shortcut;
    this.software = software;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_shortcut_of_the_day, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcShortcutOfTheDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.dimensions_layout;
      LinearLayout dimensionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsLayout == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      // For example, if shortcut is missing, then category, dimensions_layout and operation have
      // already been found, software is never searched, and the exception reports shortcut.
      id = R.id.shortcut;
      TextView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.software;
      TextView software = ViewBindings.findChildViewById(rootView, id);
      if (software == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException when the root has another type, even after
      // all five lookups succeed.
      return new FcShortcutOfTheDayBinding((ScrollView) rootView, category, dimensionsLayout,
          operation, shortcut, software);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
