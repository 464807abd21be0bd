/*
 * Turns server videos into trending rows, filling title, story line and the premium badge, and
 * sends every tap back through one callback with the video id and an action name. Listeners are
 * set again on each bind, so a recycled row always reports the id of the video it now shows. The
 * caller's list is kept by reference, and the adapter has no click logic of its own.
 */
package com.fenvalin.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalin.movies.adapter.onclick.OnClickVideo;
import com.fenvalin.movies.databinding.ListOfTrendingBinding;
import com.fenvalin.movies.model.dashboard.VideoResponse;
import com.fenvalin.movies.utils.Constant;

import java.util.List;

/**
 * Rows of list_of_trending. The share icon sends SHARE, the watch-list icon WISHLIST, and the
 * row, its Watch button and More send DETAILS.
 */
public class TredingVideoAdapter extends RecyclerView.Adapter<TredingVideoAdapter.ViewHolder> {
    private final List<VideoResponse> videoResponses;
    private final Context context;
    private final OnClickVideo onClickVideo;

    public TredingVideoAdapter(List<VideoResponse> videoResponses, Context context, OnClickVideo onClickVideo) {
        this.videoResponses=videoResponses;
        this.context=context;
        this.onClickVideo=onClickVideo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListOfTrendingBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoResponse video=videoResponses.get(position);
        holder.binding.tvTitle.setText(video.title);
        holder.binding.tvStoryLine.setText(video.storyLine);
        // GONE rather than INVISIBLE, so a row without the badge gives up its space; both states
        // are set on every bind, so a recycled row never keeps a stale badge.
        holder.binding.ivPremium.setVisibility(video.premium ? View.VISIBLE : View.GONE);
        holder.binding.ivShare.setOnClickListener(v -> onClickVideo.callVideoOnClick(video.id, Constant.EnumKey.SHARE.name()));
        holder.binding.ivWatchList.setOnClickListener(v -> onClickVideo.callVideoOnClick(video.id, Constant.EnumKey.WISHLIST.name()));
        // One listener is shared by three views, so the row, Watch and More always send the same
        // DETAILS action.
        View.OnClickListener details=v -> onClickVideo.callVideoOnClick(video.id, Constant.EnumKey.DETAILS.name());
        holder.binding.watchBtn.setOnClickListener(details);
        holder.binding.tvMore.setOnClickListener(details);
        holder.itemView.setOnClickListener(details);
    }

    @Override
    public int getItemCount() {
        return videoResponses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListOfTrendingBinding binding;

        ViewHolder(ListOfTrendingBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
