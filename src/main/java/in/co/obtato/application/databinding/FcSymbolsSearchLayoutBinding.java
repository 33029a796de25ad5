/*
 * Binds the symbols search layout, an FCOvalEditView search box and a ListView, under a
 * LinearLayout root. inflate creates the layout, attaches it to the parent only when asked, and
 * calls bind. bind looks up the search box and then the list by id, and throws naming the first
 * one it cannot find.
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
import in.co.obtato.feelcom.fcviews.FCOvalEditView;

public final class FcSymbolsSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCOvalEditView symbolsSearchBox;

  @NonNull
  public final ListView symbolsSearchListView;

  private FcSymbolsSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FCOvalEditView symbolsSearchBox, @NonNull ListView symbolsSearchListView) {
    this.rootView = rootView;
    this.symbolsSearchBox = symbolsSearchBox;
    this.symbolsSearchListView = symbolsSearchListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSymbolsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSymbolsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only provides layout parameters. addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_symbols_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSymbolsSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.symbols_search_box;
      FCOvalEditView symbolsSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (symbolsSearchBox == null) {
        break missingId;
      }

      id = R.id.symbols_search_list_view;
      ListView symbolsSearchListView = ViewBindings.findChildViewById(rootView, id);
      if (symbolsSearchListView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FcSymbolsSearchLayoutBinding((LinearLayout) rootView, symbolsSearchBox,
          symbolsSearchListView);
    }
    // For example, if only symbols_search_list_view is missing, the search box lookup succeeds and
    // the message names symbols_search_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
