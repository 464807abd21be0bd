/*
 * Base for the app's Robolectric tests. Before each test it starts a fresh StubServer on the
 * shipped data and writes the server's address to the "movies.baseUrl" system property, and after
 * each test it stops that server. The static helpers open the main screen on a tab, wait for a
 * list to fill and find a reel's player. Each of them idles the main looper, because that is where
 * posted callbacks run.
 */
package com.fenvalin.movies;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvalin.movies.ui.MainActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Runs the stub server for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    /**
     * The server for the current test, replaced on every serve call; tests read its tokens and
     * wishlists to see what the app sent.
     */
    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        serve(StubServer.readData());
    }

    /** Starts the stub on the given data and points the app at it. */
    protected void serve(JsonObject data) throws Exception {
        // serve does not stop the server it replaces, so a test that swaps in new data stops the
        // old one first. The tests here call serve before building any activity.
        stub=new StubServer(data);
        System.setProperty("movies.baseUrl", stub.url());
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Lets the stub answer and the main looper run Retrofit's callbacks until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds in all, idling the looper
        // each round; the final assert fails the test if done never held.
        for (int i=0; i<500&&!done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app and opens a tab of its bottom navigation. */
    public static MainActivity openTab(int tab) {
        MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(tab);
        // Lets the work posted by the tab selection run before callers look for the tab's views.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The rows a tab's list has laid out, once the stub's answer is in. */
    public static RecyclerView rows(MainActivity activity, int recyclerId) throws InterruptedException {
        RecyclerView recycler=activity.findViewById(recyclerId);
        // Returns once at least one row is laid out, not all of them, so callers count items
        // through the adapter.
        waitFor(() -> recycler.getChildCount()>0);
        return recycler;
    }

    /** The text of a row's view. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The player in a reel's page, once the reels have loaded and that page plays one other than old. */
    public static Player reelPlayer(MainActivity activity, int page, Player old) throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        ViewPager2 viewPager=activity.findViewById(R.id.viewPager);
        // A page is found by the tag "view" plus its index, "view1" for page 1; the supplier gives
        // null while no such view is attached.
        Supplier<Player> player=() -> viewPager.findViewWithTag("view"+page)==null ? null
                : ((PlayerView) viewPager.findViewWithTag("view"+page).findViewById(R.id.playerView)).getPlayer();
        // Passing the previous player waits until the page holds a different one; passing null
        // just waits for the first.
        waitFor(() -> player.get()!=null&&player.get()!=old);
        return player.get();
    }
}
