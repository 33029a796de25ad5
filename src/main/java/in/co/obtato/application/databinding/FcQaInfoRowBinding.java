/*
 * Binds the fc_qa_info_row layout, a CardView root whose public fields give typed access to two
 * text views, an image view and two linear layouts. inflate creates the tree and hands it to bind;
 * bind finds the five children by id in a fixed order and the private constructor only stores
 * them.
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

public final class FcQaInfoRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final LinearLayout answerViewParent;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final LinearLayout qaRow;

  @NonNull
  public final TextView questionView;

  private FcQaInfoRowBinding(@NonNull CardView rootView, @NonNull TextView answerView,
      @NonNull LinearLayout answerViewParent, @NonNull ImageView dropDownIcon,
      @NonNull LinearLayout qaRow, @NonNull TextView questionView) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.answerViewParent = answerViewParent;
    this.dropDownIcon = dropDownIcon;
    this.qaRow = qaRow;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcQaInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcQaInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_qa_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcQaInfoRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order answer_view, answer_view_parent, drop_down_icon, qa_row,
    // question_view and stop at the first null. For example, with the first two present and
    // drop_down_icon absent, id is left at R.id.drop_down_icon, qa_row and question_view are never
    // searched, and the exception text names drop_down_icon.
    missingId: {
      id = R.id.answer_view;
      TextView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.answer_view_parent;
      LinearLayout answerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (answerViewParent == null) {
        break missingId;
      }

      id = R.id.drop_down_icon;
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.qa_row;
      LinearLayout qaRow = ViewBindings.findChildViewById(rootView, id);
      if (qaRow == null) {
        break missingId;
      }

      id = R.id.question_view;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      return new FcQaInfoRowBinding((CardView) rootView, answerView, answerViewParent, dropDownIcon,
          qaRow, questionView);
    }
    // getResourceName gives the full name in the package:id/entry form, so the message points at
    // the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
