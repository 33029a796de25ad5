/*
 * Wraps the shortcut commands screen, a RelativeLayout around a single RecyclerView. bind looks up
 * that RecyclerView and either returns the binding or throws NullPointerException with the
 * resource name of its ID.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcShortcutsCommandsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference. bind guarantees it is non-null, so callers can configure it without
   * null checks.
   */
  @NonNull
  public final RecyclerView shortcutsRecyclerview;

  private FcShortcutsCommandsLayoutBinding( @NonNull RelativeLayout rootView,
      @NonNull RecyclerView shortcutsRecyclerview) {
    this.rootView = rootView;
    this.shortcutsRecyclerview = shortcutsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutsCommandsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutsCommandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout parameters. When an attach is
    // asked for, addView does it separately, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_shortcuts_commands_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcShortcutsCommandsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // There is only one lookup, so when the block is left, id can only be
    // R.id.shortcuts_recyclerview.
    missingId: {
      id = R.id.shortcuts_recyclerview;
      RecyclerView shortcutsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsRecyclerview == null) {
        break missingId;
      }

      // ClassCastException if the layout's root element is not a RelativeLayout.
      return new FcShortcutsCommandsLayoutBinding((RelativeLayout) rootView, shortcutsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
