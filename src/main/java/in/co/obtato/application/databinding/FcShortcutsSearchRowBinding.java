/*
 * Binds a shortcut search result row: a LinearLayout root holding text views for category, command
 * and shortcut, plus a left bar image. bind finds the four views by ID in the order category,
 * command, left bar, shortcut. It stops at the first one absent and throws NullPointerException
 * with that view's resource name. Both inflate overloads end in bind, so an instance exists only
 * when all four views were found.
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

/**
 * Shares the IDs command_view, left_bar and shortcut_view with the commands row, but its root is a
 * LinearLayout rather than a CardView, and it adds categoryView.
 */
public final class FcShortcutsSearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView commandView;

  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final TextView shortcutView;

  private FcShortcutsSearchRowBinding( @NonNull LinearLayout rootView,
      @NonNull TextView categoryView, @NonNull TextView commandView, @NonNull ImageView leftBar,
      @NonNull TextView shortcutView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.commandView = commandView;
    this.leftBar = leftBar;
    this.shortcutView = shortcutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutsSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutsSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. If attaching is requested, it happens through
    // addView, so bind receives the row root and not the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.fc_shortcuts_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcShortcutsSearchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if only shortcut_view is absent, the first three lookups succeed, id is left as
    // R.id.shortcut_view, and the message names it.
    missingId: {
      id = R.id.category_view;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.command_view;
      TextView commandView = ViewBindings.findChildViewById(rootView, id);
      if (commandView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.shortcut_view;
      TextView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      // ClassCastException if the layout's root element is not a LinearLayout, raised only after
      // all four lookups pass.
      return new FcShortcutsSearchRowBinding((LinearLayout) rootView, categoryView, commandView,
          leftBar, shortcutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
