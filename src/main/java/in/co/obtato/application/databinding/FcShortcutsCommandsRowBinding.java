/*
 * Binds one shortcut command row. Its CardView root contains a command text, a shortcut text, a
 * left bar image and an inner LinearLayout. bind resolves the four children by ID in a fixed order
 * and throws NullPointerException naming the first one it cannot find. Only when all four are
 * present does it call the private constructor. Both inflate overloads delegate to bind, and the
 * final fields are set once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcShortcutsCommandsRowBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot exposes card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView commandView;

  @NonNull
  public final ImageView leftBar;

  /**
   * Looked up by ID, so this is an inner LinearLayout, distinct from the CardView root.
   */
  @NonNull
  public final LinearLayout shortcutRow;

  @NonNull
  public final TextView shortcutView;

  private FcShortcutsCommandsRowBinding( @NonNull CardView rootView, @NonNull TextView commandView,
      @NonNull ImageView leftBar, @NonNull LinearLayout shortcutRow,
      @NonNull TextView shortcutView) {
    this.rootView = rootView;
    this.commandView = commandView;
    this.leftBar = leftBar;
    this.shortcutRow = shortcutRow;
    this.shortcutView = shortcutView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutsCommandsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutsCommandsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_shortcuts_commands_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcShortcutsCommandsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if command_view and left_bar are present but shortcut_row is absent, id ends as
    // R.id.shortcut_row, shortcut_view is never searched, and the message names shortcut_row.
    missingId: {
      id = R.id.command_view;
      TextView commandView = ViewBindings.findChildViewById(rootView, id);
      if (commandView == null) {
        break missingId;
      }

      // left_bar is also an ID in other row layouts. The search runs only under this rootView, so
      // it finds this row's image.
      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.shortcut_row;
      LinearLayout shortcutRow = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRow == null) {
        break missingId;
      }

      id = R.id.shortcut_view;
      TextView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      // ClassCastException if the layout's root element is not a CardView, after all four lookups
      // have passed.
      return new FcShortcutsCommandsRowBinding((CardView) rootView, commandView, leftBar,
          shortcutRow, shortcutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
