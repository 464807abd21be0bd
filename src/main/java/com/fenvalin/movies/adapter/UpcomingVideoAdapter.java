/*
 * Reuses the trending adapter unchanged, with the same layout, bindings and click actions, under
 * its own type name for the upcoming list.
 */
package com.fenvalin.movies.adapter;

import android.content.Context;

import com.fenvalin.movies.adapter.onclick.OnClickVideo;
import com.fenvalin.movies.model.dashboard.VideoResponse;

import java.util.List;

/**
 * The upcoming rows are those of New & Trending, with the same clicks.
 */
public class UpcomingVideoAdapter extends TredingVideoAdapter {
    public UpcomingVideoAdapter(List<VideoResponse> videoResponses, Context context, OnClickVideo onClickVideo) {
        super(videoResponses, context, onClickVideo);
    }
}
