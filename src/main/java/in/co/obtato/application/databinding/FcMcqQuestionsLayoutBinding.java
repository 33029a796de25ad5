/*
 * Collects typed references to every view in the fc_mcq_questions_layout layout: a ScrollView root
 * with four TextViews, a RadioGroup, four RadioButtons, three Buttons, two LinearLayout sections
 * and two FCHorizontalGraphBar views. Both inflate overloads end in bind. bind resolves the
 * sixteen children by id, stops at the first one missing, and passes them with the cast root to
 * the private constructor. Once construction succeeds, every field is final and non-null, so
 * callers can use them without checks.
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
import in.co.obtato.feelcom.fcviews.FCHorizontalGraphBar;

public final class FcMcqQuestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * bind assigns the found view to this custom type, so a view of another class under the same id
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FCHorizontalGraphBar averageScoreBar;

  @NonNull
  public final TextView correctAnswers;

  @NonNull
  public final Button nextButton;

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
  public final TextView pointsScored;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final LinearLayout questionsSection;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final LinearLayout resultSection;

  @NonNull
  public final Button viewAnswersButtons;

  @NonNull
  public final FCHorizontalGraphBar yourScoreBar;

  private FcMcqQuestionsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull FCHorizontalGraphBar averageScoreBar, @NonNull TextView correctAnswers,
      @NonNull Button nextButton, @NonNull RadioButton option1, @NonNull RadioButton option2,
      @NonNull RadioButton option3, @NonNull RadioButton option4, @NonNull RadioGroup optionsGroup,
      @NonNull TextView pointsScored, @NonNull TextView question, @NonNull TextView questionNumber,
      @NonNull LinearLayout questionsSection, @NonNull Button restartButton,
      @NonNull LinearLayout resultSection, @NonNull Button viewAnswersButtons,
      @NonNull FCHorizontalGraphBar yourScoreBar) {
    this.rootView = rootView;
    this.averageScoreBar = averageScoreBar;
    this.correctAnswers = correctAnswers;
    this.nextButton = nextButton;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionsGroup = optionsGroup;
    this.pointsScored = pointsScored;
    this.question = question;
    this.questionNumber = questionNumber;
    this.questionsSection = questionsSection;
    this.restartButton = restartButton;
    this.resultSection = resultSection;
    this.viewAnswersButtons = viewAnswersButtons;
    this.yourScoreBar = yourScoreBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcMcqQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root without parent-derived layout params; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcMcqQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the root afterwards when asked, and
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fc_mcq_questions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcMcqQuestionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in the fixed order below, each setting id first, and the first null
    // jumps past the constructor call. With nextButton and yourScoreBar both absent, for example,
    // the message names nextButton and the thirteen lookups after it are never made.
    missingId: {
      id = R.id.average_score_bar;
      FCHorizontalGraphBar averageScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreBar == null) {
        break missingId;
      }

      id = R.id.correct_answers;
      TextView correctAnswers = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswers == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The four options are found one by one from the root; nothing here ties them to
      // optionsGroup.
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

      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.points_scored;
      TextView pointsScored = ViewBindings.findChildViewById(rootView, id);
      if (pointsScored == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionsSection;
      LinearLayout questionsSection = ViewBindings.findChildViewById(rootView, id);
      if (questionsSection == null) {
        break missingId;
      }

      id = R.id.restart_button;
      Button restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      // Both sections are required, so a layout variant lacking either one fails in bind even if
      // the caller never touches it.
      id = R.id.resultSection;
      LinearLayout resultSection = ViewBindings.findChildViewById(rootView, id);
      if (resultSection == null) {
        break missingId;
      }

      id = R.id.view_answers_buttons;
      Button viewAnswersButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswersButtons == null) {
        break missingId;
      }

      // Checked last, so it is reported as missing only when every earlier view was found.
      id = R.id.your_score_bar;
      FCHorizontalGraphBar yourScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreBar == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all children are found; a different root type
      // raises ClassCastException instead of the missing-view error.
      return new FcMcqQuestionsLayoutBinding((ScrollView) rootView, averageScoreBar, correctAnswers,
          nextButton, option1, option2, option3, option4, optionsGroup, pointsScored, question,
          questionNumber, questionsSection, restartButton, resultSection, viewAnswersButtons,
          yourScoreBar);
    }
    // Converts the failing numeric id into its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
