/*
 * Holds typed references to the views of the fc_main_titles_layout layout: a RelativeLayout root,
 * an ExtendedFloatingActionButton and a RecyclerView. Either inflate overload builds the view tree
 * and hands its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * resolves each child by id and is the only caller of the private constructor, so every final
 * field is set exactly once.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.obtato.application.R;

public final class FcMainTitlesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton localSearchButton;

  @NonNull
  public final RecyclerView titleListView;

  private FcMainTitlesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton localSearchButton,
      @NonNull RecyclerView titleListView) {
    this.rootView = rootView;
    this.localSearchButton = localSearchButton;
    this.titleListView = titleListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcMainTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcMainTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while false stops it attaching;
    // addView then attaches only on request, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fc_main_titles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcMainTitlesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id first, so when one returns null the break leaves id naming the first
    // missing view, which the code after the block reports.
    missingId: {
      id = R.id.local_search_button;
      ExtendedFloatingActionButton localSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (localSearchButton == null) {
        break missingId;
      }

      id = R.id.title_list_view;
      RecyclerView titleListView = ViewBindings.findChildViewById(rootView, id);
      if (titleListView == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new FcMainTitlesLayoutBinding((RelativeLayout) rootView, localSearchButton,
          titleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
