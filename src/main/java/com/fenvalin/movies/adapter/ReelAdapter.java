/*
 * Supplies one inflated page per reel to a paging list but binds no reel data to the page, so the
 * only work done per position is tagging the root view. The list and listener are kept by
 * reference, so the item count follows whatever the caller's list holds. Recycling any page calls
 * the stop callback every time, whichever page it was.
 */
package com.fenvalin.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalin.movies.R;
import com.fenvalin.movies.model.video.ReelsVideo;

import java.util.List;

/**
 * One list_of_reel page per reel, tagged "view" + position so the fragment can find it. A
 * recycled page calls the listener, which stops the player.
 */
public class ReelAdapter extends RecyclerView.Adapter<ReelAdapter.ViewHolder> {
    private final List<ReelsVideo> reelsVideos;
    private final Context context;
    private final OnStopPlayer onStopPlayer;

    public interface OnStopPlayer {
        void stopPlayer();
    }

    public ReelAdapter(List<ReelsVideo> reelsVideos, Context context, OnStopPlayer onStopPlayer) {
        this.reelsVideos=reelsVideos;
        this.context=context;
        this.onStopPlayer=onStopPlayer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_of_reel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag for position 0 is "view0" and for position 3 is "view3", so a lookup must build
        // exactly the same string.
        holder.itemView.setTag("view"+position);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        onStopPlayer.stopPlayer();
    }

    @Override
    public int getItemCount() {
        return reelsVideos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
