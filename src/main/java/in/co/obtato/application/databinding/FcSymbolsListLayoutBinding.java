/*
 * Binds a layout made of a LinearLayout root and one required ListView of symbols. inflate creates
 * the layout, attaches it to the parent only on request, and hands the root to bind. bind either
 * returns the holder or throws, naming the missing list view.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcSymbolsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView symbolsListView;

  private FcSymbolsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView symbolsListView) {
    this.rootView = rootView;
    this.symbolsListView = symbolsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSymbolsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSymbolsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so the returned view is the root, not the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fc_symbols_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSymbolsListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.symbols_list_view;
      ListView symbolsListView = ViewBindings.findChildViewById(rootView, id);
      if (symbolsListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FcSymbolsListLayoutBinding((LinearLayout) rootView, symbolsListView);
    }
    // With only one required view, the error always names symbols_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
