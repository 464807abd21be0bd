/*
 * Wraps the list_of_trending layout, a RelativeLayout root holding an image, three small image
 * views, a nested RelativeLayout, three text views and a button. The inflate overloads create the
 * tree and pass it to bind, which resolves all nine children in a fixed order and throws on the
 * first missing one, so a returned binding never has a null field. Code holding an inflated view
 * can call bind directly; the fields are final, so a binding stays tied to the views it was built
 * from.
 */
package com.fenvalin.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvalin.movies.R;

public final class ListOfTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWatchList;

  @NonNull
  public final RelativeLayout materialCardView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStoryLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton watchBtn;

  /**
   * Private so that every instance comes from bind with all nine views already found.
   */
  private ListOfTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ImageView ivPremium,
      @NonNull ImageView ivShare, @NonNull ImageView ivWatchList,
      @NonNull RelativeLayout materialCardView, @NonNull TextView tvMore,
      @NonNull TextView tvStoryLine, @NonNull TextView tvTitle,
      @NonNull AppCompatButton watchBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPremium = ivPremium;
    this.ivShare = ivShare;
    this.ivWatchList = ivWatchList;
    this.materialCardView = materialCardView;
    this.tvMore = tvMore;
    this.tvStoryLine = tvStoryLine;
    this.tvTitle = tvTitle;
    this.watchBtn = watchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the root; a non-null parent still gives it layout
    // params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_of_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfTrendingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from imageView to watchBtn; if imageView, ivPremium and ivShare
    // are found but ivWatchList is not, the break leaves id as R.id.ivWatchList and the message
    // names it, even if later views are missing too.
    missingId: {
      id = R.id.imageView;
      // The result is assigned straight to ShapeableImageView, so a view of another type with this
      // id throws ClassCastException rather than being reported as missing.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWatchList;
      ImageView ivWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchList == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      // Looked up and stored as a RelativeLayout; a view of another class under this id fails with
      // ClassCastException.
      RelativeLayout materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvStoryLine;
      TextView tvStoryLine = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watchBtn;
      // Typed as AppCompatButton, so a plain view with this id would fail the assignment.
      AppCompatButton watchBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ListOfTrendingBinding((RelativeLayout) rootView, imageView, ivPremium, ivShare,
          ivWatchList, materialCardView, tvMore, tvStoryLine, tvTitle, watchBtn);
    }
    // Only reached after a break, so id is always the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
