/*
 * Gives typed access to the upcoming layout's empty image, progress bar and list. bind looks them
 * up in the order ivEmpty, progressBar, upcomingRecycler and stops at the first one absent, so a
 * layout missing several reports only the earliest. The root is cast to RelativeLayout, so
 * changing the root element's type makes bind throw ClassCastException.
 */
package com.fenvalin.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvalin.movies.R;

/**
 * Binds fragment_upcoming: a RelativeLayout root with ivEmpty, progressBar and upcomingRecycler.
 */
public final class FragmentUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView upcomingRecycler;

  private FragmentUpcomingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView upcomingRecycler) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.progressBar = progressBar;
    this.upcomingRecycler = upcomingRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when asked, so a caller can
    // pass false and let the framework attach it.
    View root = inflater.inflate(R.layout.fragment_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still naming the missing view.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upcomingRecycler;
      RecyclerView upcomingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upcomingRecycler == null) {
        break missingId;
      }

      return new FragmentUpcomingBinding((RelativeLayout) rootView, ivEmpty, progressBar,
          upcomingRecycler);
    }
    // getResourceName returns the package-qualified entry name, such as "<package>:id/ivEmpty",
    // which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
