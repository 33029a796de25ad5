/*
 * Gives callers typed access to the root LinearLayout and four child views of the horizontal graph
 * bar layout, so each view is found once instead of through repeated id lookups. Both inflate
 * overloads inflate the layout and pass the result to bind, which is the only path to the private
 * constructor. Because bind checks each child in turn, any instance it returns holds non-null
 * views.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcviewHorizontalGraphBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barBackgroundView;

  @NonNull
  public final View barForegroundView;

  @NonNull
  public final RelativeLayout barParentView;

  @NonNull
  public final TextView labelTextView;

  private FcviewHorizontalGraphBarBinding(@NonNull LinearLayout rootView,
      @NonNull View barBackgroundView, @NonNull View barForegroundView,
      @NonNull RelativeLayout barParentView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.barBackgroundView = barBackgroundView;
    this.barForegroundView = barForegroundView;
    this.barParentView = barParentView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewHorizontalGraphBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewHorizontalGraphBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params for the root, and the inflater returns the inflated root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.fcview_horizontal_graph_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewHorizontalGraphBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.bar_background_view;
      View barBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (barBackgroundView == null) {
        break missingId;
      }

      id = R.id.bar_foreground_view;
      View barForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (barForegroundView == null) {
        break missingId;
      }

      id = R.id.bar_parent_view;
      RelativeLayout barParentView = ViewBindings.findChildViewById(rootView, id);
      if (barParentView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FcviewHorizontalGraphBarBinding((LinearLayout) rootView, barBackgroundView,
          barForegroundView, barParentView, labelTextView);
    }
    // Only the first missing id in lookup order is reported: if both bar_parent_view and
    // label_text_view are absent, the message names bar_parent_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
