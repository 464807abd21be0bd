/*
 * Wraps the list_of_video_single layout, a ConstraintLayout root holding a card, two image views
 * for play and premium, a thumbnail, two text views and two inner layouts. The inflate overloads
 * build the tree and hand it to bind, which finds all eight children in a fixed order and throws
 * on the first missing one, so each field of a returned binding is non-null. bind can also wrap a
 * view inflated elsewhere, and the final fields keep the binding tied to that one tree.
 */
package com.fenvalin.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvalin.movies.R;

public final class ListOfVideoSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView thumbImg;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, which has checked all eight views first.
   */
  private ListOfVideoSingleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPremium, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout rl, @NonNull ImageView thumbImg, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivPlay = ivPlay;
    this.ivPremium = ivPremium;
    this.linearLayout4 = linearLayout4;
    this.rl = rl;
    this.thumbImg = thumbImg;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfVideoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfVideoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the ConstraintLayout root is what comes back; a non-null
    // parent still sets its layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_of_video_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfVideoSingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, ivPlay, ivPremium, linearLayout4, rl, thumb_img, tvDetails, tvTitle; if
    // the first five are found but thumb_img is not, the break leaves id as R.id.thumb_img and
    // only that view is named.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // Assigned to LinearLayout, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.thumb_img;
      ImageView thumbImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbImg == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ListOfVideoSingleBinding((ConstraintLayout) rootView, card, ivPlay, ivPremium,
          linearLayout4, rl, thumbImg, tvDetails, tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
