/*
 * Checks the upcoming tab against the stub. With the shipped data it lists two videos, and a row's
 * watch-list icon starts the details screen for that row's video. With every UPCOMING video
 * removed from the data, the tab shows the empty image.
 */
package com.fenvalin.movies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvalin.movies.ui.MainActivity;
import com.fenvalin.movies.ui.VideoDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.StubServer;

public class UpcomingTest extends StubTest {
    @Test
    public void listsTheUpcomingVideosAndTheirWatchListIconOpensTheDetails() throws Exception {
        MainActivity activity=openTab(R.id.navUpcoming);
        RecyclerView recycler=rows(activity, R.id.upcomingRecycler);
        // The stub returns the UPCOMING videos in data-file order, two of them, with v5 (Glass
        // Harbour) first.
        assertEquals(2, recycler.getAdapter().getItemCount());
        View first=recycler.getChildAt(0);
        assertEquals("Glass Harbour", text(first, R.id.tvTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.ivEmpty).getVisibility());
        first.findViewById(R.id.ivWatchList).performClick();
        // Robolectric only records the started intent and does not launch the details screen, so
        // the intent's target and extra are checked directly.
        Intent intent=shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("v5", intent.getStringExtra("videoId"));
    }

    @Test
    public void noUpcomingVideoShowsTheEmptyImage() throws Exception {
        // The default server is stopped before a new one is served on the edited data.
        stub.stop();
        JsonObject data=StubServer.readData();
        // asList() is a view backed by the array, so removeIf edits the data itself, and /upcoming
        // then answers with an empty list.
        data.getAsJsonArray("videos").asList().removeIf(video -> video.getAsJsonObject().get("type").getAsString().equals("UPCOMING"));
        serve(data);
        MainActivity activity=openTab(R.id.navUpcoming);
        View ivEmpty=activity.findViewById(R.id.ivEmpty);
        waitFor(() -> ivEmpty.getVisibility()==View.VISIBLE);
        // A hidden progress bar shows that loading finished and the empty image did not appear
        // while the request was still pending.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
