/*
 * Binds the fc_qa_of_the_day layout under a ScrollView root, exposing a WebView, two text views, a
 * LinearLayout and a Button. inflate builds the tree and passes it to bind, which requires all
 * five children and throws on the first one it cannot find.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcQaOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebView answer;

  @NonNull
  public final TextView category;

  /**
   * Unlike the field of the same name in FcQaLayoutBinding, this one is a child found by the
   * ptc_parent id, not the root.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button show;

  private FcQaOfTheDayBinding(@NonNull ScrollView rootView, @NonNull WebView answer,
      @NonNull TextView category, @NonNull LinearLayout ptcParent, @NonNull TextView question,
      @NonNull Button show) {
    this.rootView = rootView;
    this.answer = answer;
    this.category = category;
    this.ptcParent = ptcParent;
    this.question = question;
    this.show = show;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcQaOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent, so no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcQaOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_qa_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcQaOfTheDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is answer, category, ptc_parent, question, show; if both category and show are
    // missing, only category is reported because the block breaks out at the first null.
    missingId: {
      id = R.id.answer;
      WebView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      // The root is cast to ScrollView only once every child is found, so a wrong root type
      // surfaces here as ClassCastException.
      return new FcQaOfTheDayBinding((ScrollView) rootView, answer, category, ptcParent, question,
          show);
    }
    // Translates the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
