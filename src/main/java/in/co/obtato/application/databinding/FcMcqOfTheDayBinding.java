/*
 * Exposes the views of the fc_mcq_of_the_day layout: a ScrollView root with a category and a
 * question TextView, a RadioGroup, four RadioButtons, a LinearLayout section and a result Button.
 * inflate produces the tree and forwards its root to bind. bind resolves all nine children by id
 * and passes them, with the cast root, to the private constructor. Each option button is looked up
 * on its own, and nothing here checks that they sit inside optionsGroup.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcMcqOfTheDayBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns the concrete root type without a cast at call sites.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionsSection;

  @NonNull
  public final Button resultButton;

  private FcMcqOfTheDayBinding(@NonNull ScrollView rootView, @NonNull TextView category,
      @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull RadioButton option3,
      @NonNull RadioButton option4, @NonNull RadioGroup optionsGroup, @NonNull TextView question,
      @NonNull LinearLayout questionsSection, @NonNull Button resultButton) {
    this.rootView = rootView;
    this.category = category;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionsGroup = optionsGroup;
    this.question = question;
    this.questionsSection = questionsSection;
    this.resultButton = resultButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcMcqOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcMcqOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; the root is added through addView on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_mcq_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcMcqOfTheDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in declaration order from category to resultButton, and each overwrites
    // id before searching. If option2 and resultButton are both missing, the break happens at
    // option2, the message names it, and resultButton is never searched.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.option1;
      RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      RadioButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      // The group is searched from the root like the buttons, not used as the scope for the option
      // lookups.
      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionsSection;
      LinearLayout questionsSection = ViewBindings.findChildViewById(rootView, id);
      if (questionsSection == null) {
        break missingId;
      }

      id = R.id.resultButton;
      Button resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FcMcqOfTheDayBinding((ScrollView) rootView, category, option1, option2, option3,
          option4, optionsGroup, question, questionsSection, resultButton);
    }
    // The resource name of the first missing id becomes the NullPointerException message, so a
    // layout that lacks a view fails at bind time instead of on first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
