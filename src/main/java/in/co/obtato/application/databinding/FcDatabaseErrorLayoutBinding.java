/*
 * Wraps fc_database_error_layout, a ScrollView root whose bound children are an ImageView and
 * three Buttons: exit_app_button, feedback_button and locate_app_button. Both inflate overloads
 * create the tree and finish in bind. bind finds the four children in that order and throws naming
 * the first missing one. Otherwise it constructs the binding, so every public field is non-null.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcDatabaseErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView databaseErrorAnimationView;

  @NonNull
  public final Button exitAppButton;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button locateAppButton;

  private FcDatabaseErrorLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView databaseErrorAnimationView, @NonNull Button exitAppButton,
      @NonNull Button feedbackButton, @NonNull Button locateAppButton) {
    this.rootView = rootView;
    this.databaseErrorAnimationView = databaseErrorAnimationView;
    this.exitAppButton = exitAppButton;
    this.feedbackButton = feedbackButton;
    this.locateAppButton = locateAppButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcDatabaseErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached, so a caller using this form must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcDatabaseErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_database_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcDatabaseErrorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ImageView is checked first, so its absence is reported even if all three buttons are
      // also missing.
      id = R.id.databaseErrorAnimationView;
      ImageView databaseErrorAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (databaseErrorAnimationView == null) {
        break missingId;
      }

      id = R.id.exit_app_button;
      Button exitAppButton = ViewBindings.findChildViewById(rootView, id);
      if (exitAppButton == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.locate_app_button;
      Button locateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (locateAppButton == null) {
        break missingId;
      }

      return new FcDatabaseErrorLayoutBinding((ScrollView) rootView, databaseErrorAnimationView,
          exitAppButton, feedbackButton, locateAppButton);
    }
    // Turns the stored id into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
