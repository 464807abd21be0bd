/*
 * Wraps the list_item_custom layout so callers hold its root card and two image views as fields.
 * Inflation always goes through bind, which finds each required child once and throws naming the
 * first absent id; bind also works on a view inflated by other code.
 */
package com.fenvalin.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvalin.movies.R;

public final class ListItemCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView thumbImg;

  /**
   * Only bind constructs this, after confirming both image views exist.
   */
  private ListItemCustomBinding(@NonNull CardView rootView, @NonNull ImageView ivPremium,
      @NonNull ImageView thumbImg) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.thumbImg = thumbImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the root is done separately, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the missing view for the
    // message below.
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.thumb_img;
      ImageView thumbImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbImg == null) {
        break missingId;
      }

      // Casting assumes a CardView root; another root type throws ClassCastException.
      return new ListItemCustomBinding((CardView) rootView, ivPremium, thumbImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
