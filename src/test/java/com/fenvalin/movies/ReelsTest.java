package com.fenvalin.movies;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvalin.movies.ui.MainActivity;
import com.google.android.exoplayer2.Player;

import org.junit.Test;

public class ReelsTest extends StubTest {

    @Test
    public void theSelectedReelPlaysItsUrlUntilTheAdapterStopsIt() throws Exception {
        MainActivity activity=openTab(R.id.navReels);
        Player player=firstReelPlayer(activity);
        assertEquals(stub.url()+"hls/r1/index.m3u8", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        ViewPager2 viewPager=activity.findViewById(R.id.viewPager);
        RecyclerView pages=(RecyclerView) viewPager.getChildAt(0);
        viewPager.getAdapter().onViewRecycled(pages.findViewHolderForAdapterPosition(0));
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
