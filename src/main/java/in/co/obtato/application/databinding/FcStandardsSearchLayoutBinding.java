/*
 * Holds the two views of the standards search layout, an FCOvalEditView search box and a ListView,
 * under a LinearLayout root. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and hand the root to bind. bind looks up the search box first and then the list, and
 * throws with the resource name of the first one it cannot find.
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

public final class FcStandardsSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCOvalEditView standardsSearchBox;

  @NonNull
  public final ListView standardsSearchListview;

  private FcStandardsSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FCOvalEditView standardsSearchBox, @NonNull ListView standardsSearchListview) {
    this.rootView = rootView;
    this.standardsSearchBox = standardsSearchBox;
    this.standardsSearchListview = standardsSearchListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcStandardsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcStandardsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, if any, only supplies layout parameters. When attachToParent is
    // true, it must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fc_standards_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcStandardsSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.standards_search_box;
      FCOvalEditView standardsSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (standardsSearchBox == null) {
        break missingId;
      }

      id = R.id.standards_search_listview;
      ListView standardsSearchListview = ViewBindings.findChildViewById(rootView, id);
      if (standardsSearchListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FcStandardsSearchLayoutBinding((LinearLayout) rootView, standardsSearchBox,
          standardsSearchListview);
    }
    // If the search box is missing, the list is never looked up, and the message names
    // standards_search_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
