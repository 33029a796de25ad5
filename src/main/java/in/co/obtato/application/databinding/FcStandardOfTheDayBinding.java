/*
 * Binds the fc_standard_of_the_day layout: a ScrollView root and three TextViews found by ID
 * beneath it. Both inflate overloads end in bind. bind looks up category, details and standard in
 * that order and returns a binding holding all three once each is found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * A viewbinding wrapper for fc_standard_of_the_day layout.
 */
public final class FcStandardOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three text fields are final and non-null; only the private constructor sets them, and bind
   * calls it only after every lookup has succeeded.
   */
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView standard;

  private FcStandardOfTheDayBinding(@NonNull ScrollView rootView, @NonNull TextView category,
      @NonNull TextView details, @NonNull TextView standard) {
    this.rootView = rootView;
    this.category = category;
    this.details = details;
    this.standard = standard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcStandardOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcStandardOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_standard_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcStandardOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.standard;
      TextView standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException; the three TextViews
      // are searched for beneath the root, so none of them can be the root itself.
      return new FcStandardOfTheDayBinding((ScrollView) rootView, category, details, standard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
