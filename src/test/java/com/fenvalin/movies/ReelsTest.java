/*
 * Covers the reels player lifecycle: the current page plays its reel URL, recycling stops it, a
 * swipe releases the old player and starts the next reel from zero, and pausing releases the
 * player until resume. The last test checks that an answer arriving after leaving a tab is dropped
 * and that a failed request shows a toast.
 */
package com.fenvalin.movies;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvalin.movies.ui.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ReelsTest extends StubTest {

    @Test
    public void theSelectedReelPlaysItsUrlUntilTheAdapterStopsIt() throws Exception {
        MainActivity activity=openTab(R.id.navReels);
        Player player=reelPlayer(activity, 0, null);
        assertEquals(stub.url()+"hls/r1/index.m3u8", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // BUFFERING shows the player was prepared with the stream; IDLE would mean it never
        // started or was stopped.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        ViewPager2 viewPager=activity.findViewById(R.id.viewPager);
        RecyclerView pages=(RecyclerView) viewPager.getChildAt(0);
        // Calling onViewRecycled directly fires ReelAdapter's stop callback without a real scroll,
        // so the player should drop to IDLE.
        viewPager.getAdapter().onViewRecycled(pages.findViewHolderForAdapterPosition(0));
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void aSwipeReleasesTheLastReelAndPlaysTheNextFromItsStartAndPausingReleasesItTillResume() throws Exception {
        ActivityController<MainActivity> controller=Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity=controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navReels);
        ExoPlayer first=(ExoPlayer) reelPlayer(activity, 0, null);
        // Seeking the first reel to 5 s lets the test check that the next reel does not inherit
        // that position.
        first.seekTo(5000);

        ViewPager2 viewPager=activity.findViewById(R.id.viewPager);
        viewPager.beginFakeDrag();
        // A drag of 60% of the pager height passes half a page, so the release settles on page 1.
        viewPager.fakeDragBy(-viewPager.getHeight()*0.6f);
        viewPager.endFakeDrag();
        // Advancing the main looper by a second lets the settle animation and the page callbacks
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ExoPlayer second=(ExoPlayer) reelPlayer(activity, 1, null);
        assertEquals(stub.url()+"hls/r2/index.m3u8", second.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(0, second.getCurrentPosition());
        // Release ends the player's playback thread, so its death shows the first player was
        // released.
        waitFor(() -> !first.getPlaybackLooper().getThread().isAlive());

        controller.pause();
        waitFor(() -> !second.getPlaybackLooper().getThread().isAlive());
        controller.resume();
        Player resumed=reelPlayer(activity, 1, second);
        assertEquals(stub.url()+"hls/r2/index.m3u8", resumed.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aLateAnswerAfterLeavingIsDroppedAndAFailedRequestToasts() throws Exception {
        MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav=activity.findViewById(R.id.bottomNav);
        for (int tab : new int[]{R.id.navReels, R.id.navUpcoming}) {
            bottomNav.setSelectedItemId(tab);
            // Running pending transactions after each tap makes each tab's fragment really start,
            // not only the last one.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        rows(activity, R.id.upcomingRecycler);
        // With the stub stopped, the reels request from the next tap fails, and the test waits for
        // its toast.
        stub.stop();
        bottomNav.setSelectedItemId(R.id.navReels);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }
}
