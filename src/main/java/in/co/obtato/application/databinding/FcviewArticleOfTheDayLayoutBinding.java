/*
 * Binds an article-of-the-day layout to typed fields under a FrameLayout root. The fields are two
 * header ImageViews, two TextViews and a LinearLayout title container. The root is also published
 * as articleOfTheDayParentView. Both inflate overloads inflate the resource and call bind, which
 * finds each child by ID in a fixed order. bind throws a NullPointerException naming the first ID
 * that is missing.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * {@link ViewBinding} for {@code fcview_article_of_the_day_layout.xml}.
 */
public final class FcviewArticleOfTheDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleOfTheDay;

  @NonNull
  public final FrameLayout articleOfTheDayParentView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final LinearLayout articleTitleParent;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageView staticHeaderImageView;

  private FcviewArticleOfTheDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView articleOfTheDay, @NonNull FrameLayout articleOfTheDayParentView,
      @NonNull TextView articleTitle, @NonNull LinearLayout articleTitleParent,
      @NonNull ImageView headerImageView, @NonNull ImageView staticHeaderImageView) {
    this.rootView = rootView;
    this.articleOfTheDay = articleOfTheDay;
    this.articleOfTheDayParentView = articleOfTheDayParentView;
    this.articleTitle = articleTitle;
    this.articleTitleParent = articleTitleParent;
    this.headerImageView = headerImageView;
    this.staticHeaderImageView = staticHeaderImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewArticleOfTheDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewArticleOfTheDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done afterwards by addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fcview_article_of_the_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewArticleOfTheDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup writes its ID into id before searching. An early break therefore leaves
    // id on the missing view's ID for the message below.
    missingId: {
      id = R.id.article_of_the_day;
      TextView articleOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (articleOfTheDay == null) {
        break missingId;
      }

      // This is taken from the root after the first lookup. A layout missing article_of_the_day
      // therefore reports that ID before the root's type is ever checked. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout articleOfTheDayParentView = (FrameLayout) rootView;

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_title_parent;
      LinearLayout articleTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleParent == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.static_header_image_view;
      ImageView staticHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (staticHeaderImageView == null) {
        break missingId;
      }

      // After this call, rootView and articleOfTheDayParentView refer to the same FrameLayout, so
      // changes made through one show through the other.
      return new FcviewArticleOfTheDayLayoutBinding((FrameLayout) rootView, articleOfTheDay,
          articleOfTheDayParentView, articleTitle, articleTitleParent, headerImageView,
          staticHeaderImageView);
    }
    // getResourceName maps the numeric ID left in id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
