/*
 * Gives typed, non-null access to the views of the please-wait alert dialog layout, so callers do
 * not repeat id lookups. An instance comes either from inflate, which inflates the layout and
 * hands its root to bind, or from bind called on a view the caller already holds. bind looks up
 * all nine child views by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id that is missing. After construction the binding only
 * holds the final view references.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogPleaseWaitAlertBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot. bind casts the given view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTitleView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout errorViewParent;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final TextView successView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout titleViewParent;

  @NonNull
  public final TextView waitView;

  /**
   * Private, so instances come only from bind, and bind passes each argument only after checking
   * that it is non-null.
   */
  private DialogPleaseWaitAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTitleView, @NonNull TextView errorView,
      @NonNull LinearLayout errorViewParent, @NonNull Button okButton,
      @NonNull ProgressBar progressCircle, @NonNull TextView successView,
      @NonNull TextView titleView, @NonNull LinearLayout titleViewParent,
      @NonNull TextView waitView) {
    this.rootView = rootView;
    this.errorTitleView = errorTitleView;
    this.errorView = errorView;
    this.errorViewParent = errorViewParent;
    this.okButton = okButton;
    this.progressCircle = progressCircle;
    this.successView = successView;
    this.titleView = titleView;
    this.titleViewParent = titleViewParent;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPleaseWaitAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPleaseWaitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a given parent still
    // supplies the root's layout parameters. Attaching, when asked for, is done by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_please_wait_alert, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly.
    // The one-argument inflate always passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPleaseWaitAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so when a lookup returns null, the break leaves id
    // holding exactly that view's id. Lookups stop at the first miss.
    missingId: {
      id = R.id.error_title_view;
      TextView errorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleView == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.error_view_parent;
      LinearLayout errorViewParent = ViewBindings.findChildViewById(rootView, id);
      if (errorViewParent == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.success_view;
      TextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_view_parent;
      LinearLayout titleViewParent = ViewBindings.findChildViewById(rootView, id);
      if (titleViewParent == null) {
        break missingId;
      }

      id = R.id.wait_view;
      TextView waitView = ViewBindings.findChildViewById(rootView, id);
      if (waitView == null) {
        break missingId;
      }

      return new DialogPleaseWaitAlertBinding((LinearLayout) rootView, errorTitleView, errorView,
          errorViewParent, okButton, progressCircle, successView, titleView, titleViewParent,
          waitView);
    }
    // Example: if ok_button is absent but the three views checked before it are present, id still
    // equals R.id.ok_button here. The message then ends with its full resource name, such as one
    // ending in id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
