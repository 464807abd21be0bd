/*
 * Holds typed references to the layout's views, found once by id. Both inflate variants inflate
 * without attaching, attach afterwards only when asked, and then hand the root to bind, which
 * looks up each required child in turn. The first child that is not found stops the lookup, and
 * its resource name goes into a NullPointerException, so a layout edit that drops or renames an id
 * fails at inflation rather than later.
 */
package com.fenvalin.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvalin.movies.R;

/**
 * Binds fragment_new_and_trending: a RelativeLayout root with progressBar and trendingRecycler.
 */
public final class FragmentNewAndTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView trendingRecycler;

  private FragmentNewAndTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView trendingRecycler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.trendingRecycler = trendingRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAndTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAndTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, not the parent, and bind
    // needs that root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_and_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAndTrendingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so after a break it names the missing view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trendingRecycler;
      RecyclerView trendingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecycler == null) {
        break missingId;
      }

      return new FragmentNewAndTrendingBinding((RelativeLayout) rootView, progressBar,
          trendingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
