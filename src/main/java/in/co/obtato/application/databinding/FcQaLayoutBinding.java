/*
 * Binds the fc_qa_layout layout, giving typed fields for a WebView, three buttons, two text views
 * and the LinearLayout root. Both inflate overloads finish in bind; bind looks up six children by
 * id, stops at the first missing one, and stores the root a second time as ptcParent.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcQaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView answerView;

  @NonNull
  public final Button displayButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a ptc_parent
   * id.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionView;

  private FcQaLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView answerView,
      @NonNull Button displayButton, @NonNull Button nextButton, @NonNull Button previousButton,
      @NonNull LinearLayout ptcParent, @NonNull TextView questionLabel,
      @NonNull TextView questionView) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.displayButton = displayButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.ptcParent = ptcParent;
    this.questionLabel = questionLabel;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcQaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcQaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachment left to the addView below;
    // a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fc_qa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcQaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the six lookups, so whichever lookup first returns null
    // leaves its own id for the message after the block.
    missingId: {
      id = R.id.answer_view;
      WebView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.display_button;
      Button displayButton = ViewBindings.findChildViewById(rootView, id);
      if (displayButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the four lookups
      // above succeeded and before question_label and question_view are searched.
      LinearLayout ptcParent = (LinearLayout) rootView;

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.question_view;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every field the constructor stores is
      // non-null as annotated.
      return new FcQaLayoutBinding((LinearLayout) rootView, answerView, displayButton, nextButton,
          previousButton, ptcParent, questionLabel, questionView);
    }
    // For example, when only next_button is missing, this resolves to a name ending in
    // id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
