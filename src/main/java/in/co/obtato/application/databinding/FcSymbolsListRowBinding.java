/*
 * Holds references to the four child views of a symbol list row under a LinearLayout root: a
 * document type text, a left image bar, the symbol image and a title text. The inflate overloads
 * create the row and pass its root to bind. bind finds each child by id in declaration order and
 * throws with the resource name of the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcSymbolsListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docTypeView;

  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final ImageView symbolView;

  @NonNull
  public final TextView titleView;

  private FcSymbolsListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView docTypeView,
      @NonNull ImageView leftBar, @NonNull ImageView symbolView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.docTypeView = docTypeView;
    this.leftBar = leftBar;
    this.symbolView = symbolView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSymbolsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSymbolsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row its layout parameters while
    // keeping the row as the returned view. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fc_symbols_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSymbolsListRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.docTypeView;
      TextView docTypeView = ViewBindings.findChildViewById(rootView, id);
      if (docTypeView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // symbolView is an ImageView, while titleView and docTypeView are TextViews. A layout view
      // of the wrong type fails with ClassCastException on assignment.
      id = R.id.symbolView;
      ImageView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FcSymbolsListRowBinding((LinearLayout) rootView, docTypeView, leftBar, symbolView,
          titleView);
    }
    // If docTypeView is absent, no further lookups run, and the message names docTypeView even
    // when other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
