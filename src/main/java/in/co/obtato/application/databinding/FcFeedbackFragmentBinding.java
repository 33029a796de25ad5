/*
 * Inflates the feedback fragment layout and holds direct references to six of its child views,
 * with the FrameLayout root kept apart behind getRoot. The one-argument inflate passes a null
 * parent to the three-argument inflate. That method builds the view tree from
 * R.layout.fc_feedback_fragment and may add it to the parent. It then hands the root to bind, the
 * only place instances are created. bind looks up each view by ID in a fixed order and throws on
 * the first one it cannot find, so a returned binding never holds a null field.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCSectionHeaderCard;

/**
 * The type Fc feedback fragment binding.
 */
public final class FcFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout emailEntryView;

  @NonNull
  public final TextInputLayout feedbackEntryView;

  @NonNull
  public final Button feedbackSend;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextInputLayout nameEntryView;

  @NonNull
  public final FCSectionHeaderCard subjectView;

  private FcFeedbackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout emailEntryView, @NonNull TextInputLayout feedbackEntryView,
      @NonNull Button feedbackSend, @NonNull ImageView headerImageView,
      @NonNull TextInputLayout nameEntryView, @NonNull FCSectionHeaderCard subjectView) {
    this.rootView = rootView;
    this.emailEntryView = emailEntryView;
    this.feedbackEntryView = feedbackEntryView;
    this.feedbackSend = feedbackSend;
    this.headerImageView = headerImageView;
    this.nameEntryView = nameEntryView;
    this.subjectView = subjectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc feedback fragment binding.
   *
   * @param inflater the inflater
   * @return the fc feedback fragment binding
   */
  @NonNull
  public static FcFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc feedback fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc feedback fragment binding
   */
  @NonNull
  public static FcFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent supply LayoutParams for
    // the root without attaching it yet; when attachToParent is true the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fc_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc feedback fragment binding.
   *
   * @param rootView the root view
   * @return the fc feedback fragment binding
   */
  @NonNull
  public static FcFeedbackFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below, with id still
    // holding the ID that was not found; only when all six lookups succeed does the method return.
    missingId: {
      id = R.id.email_entry_view;
      // findChildViewById yields null when no view with this ID is found under rootView; the
      // generic result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException instead of the missing-view error.
      TextInputLayout emailEntryView = ViewBindings.findChildViewById(rootView, id);
      if (emailEntryView == null) {
        break missingId;
      }

      id = R.id.feedback_entry_view;
      TextInputLayout feedbackEntryView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEntryView == null) {
        break missingId;
      }

      id = R.id.feedback_Send;
      Button feedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.name_entry_view;
      TextInputLayout nameEntryView = ViewBindings.findChildViewById(rootView, id);
      if (nameEntryView == null) {
        break missingId;
      }

      id = R.id.subject_view;
      FCSectionHeaderCard subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a FrameLayout,
      // even when every child was found.
      return new FcFeedbackFragmentBinding((FrameLayout) rootView, emailEntryView,
          feedbackEntryView, feedbackSend, headerImageView, nameEntryView, subjectView);
    }
    // Turns the numeric ID into its resource name so the message names the view; for example, if
    // feedback_Send is absent, id was set to R.id.feedback_Send just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
