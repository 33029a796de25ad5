/*
 * Wraps the dictionary-term screen: a LinearLayout root holding a WebView, four buttons and two
 * text views. Either inflate method builds the view tree and hands the root to bind, which looks
 * up each child by ID in a fixed order and returns one object holding every reference. If any
 * child is absent, bind throws instead of returning a partly filled binding. ptcParent and the
 * private root are the same LinearLayout, so getRoot() and ptcParent can be used interchangeably.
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

public final class DictionaryTermsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView definitionView;

  @NonNull
  public final Button displayButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  /**
   * Not found by ID: bind assigns the root LinearLayout itself here, so this is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final Button shareDefinition;

  @NonNull
  public final TextView termLabel;

  @NonNull
  public final TextView termView;

  private DictionaryTermsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView definitionView, @NonNull Button displayButton, @NonNull Button nextButton,
      @NonNull Button previousButton, @NonNull LinearLayout ptcParent,
      @NonNull Button shareDefinition, @NonNull TextView termLabel, @NonNull TextView termView) {
    this.rootView = rootView;
    this.definitionView = definitionView;
    this.displayButton = displayButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.ptcParent = ptcParent;
    this.shareDefinition = shareDefinition;
    this.termLabel = termLabel;
    this.termView = termView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryTermsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its XML layout params are not resolved
    // against a parent; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryTermsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the parent only supplies layout params; attaching
    // happens below, and only when asked. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dictionary_terms_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryTermsViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so the first null breaks out with id naming
    // that view, and later views are never searched. For example, if next_button is absent,
    // definition_view and display_button are found, id holds R.id.next_button, and the exception
    // names it.
    missingId: {
      id = R.id.definition_view;
      WebView definitionView = ViewBindings.findChildViewById(rootView, id);
      if (definitionView == null) {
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

      // No lookup and no change to id: the root must itself be a LinearLayout, or this cast throws
      // ClassCastException before share_definition is searched.
      LinearLayout ptcParent = (LinearLayout) rootView;

      id = R.id.share_definition;
      Button shareDefinition = ViewBindings.findChildViewById(rootView, id);
      if (shareDefinition == null) {
        break missingId;
      }

      id = R.id.term_label;
      TextView termLabel = ViewBindings.findChildViewById(rootView, id);
      if (termLabel == null) {
        break missingId;
      }

      id = R.id.term_view;
      TextView termView = ViewBindings.findChildViewById(rootView, id);
      if (termView == null) {
        break missingId;
      }

      return new DictionaryTermsViewLayoutBinding((LinearLayout) rootView, definitionView,
          displayButton, nextButton, previousButton, ptcParent, shareDefinition, termLabel,
          termView);
    }
    // The name is package-qualified, for example "in.co.obtato.application:id/term_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Absence surfaces as an exception rather than a null field, so every public field is non-null
    // once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
