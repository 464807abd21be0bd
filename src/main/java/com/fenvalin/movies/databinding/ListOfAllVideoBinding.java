/*
 * Wraps the list_of_all_video layout, whose root is a RelativeLayout holding a card, a text view
 * and two image views. The inflate overloads create the tree and pass it to bind, which looks up
 * the four children in a fixed order and throws on the first one missing, so every field of a
 * returned binding is non-null. Callers with an inflated view can call bind directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvalin.movies.R;

public final class ListOfAllVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView epiNumber;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView thumbImg;

  /**
   * Private so that instances only come from bind, after all four lookups succeeded.
   */
  private ListOfAllVideoBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TextView epiNumber, @NonNull ImageView ivPremium, @NonNull ImageView thumbImg) {
    this.rootView = rootView;
    this.card = card;
    this.epiNumber = epiNumber;
    this.ivPremium = ivPremium;
    this.thumbImg = thumbImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; a non-null parent still
    // supplies layout params, while attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_of_all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfAllVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, epiNumber, ivPremium, thumb_img; if card and epiNumber are found but
    // ivPremium is not, the break leaves id equal to R.id.ivPremium and the exception names that
    // resource.
    missingId: {
      id = R.id.card;
      // The found view is assigned to the declared type, so a view of another type under this id
      // throws ClassCastException here.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.epiNumber;
      TextView epiNumber = ViewBindings.findChildViewById(rootView, id);
      if (epiNumber == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ListOfAllVideoBinding((RelativeLayout) rootView, card, epiNumber, ivPremium,
          thumbImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
