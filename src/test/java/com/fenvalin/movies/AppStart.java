/*
 * main hands this class to JUnit, prints any failure traces and exits 0 or 1, so a script can
 * check the outcome. The single test drives the real activity through each tab in order, waits for
 * that screen's content, then renders the window into a PNG and prints a one-line summary. It
 * relies on the inherited helpers rows, text, reelPlayer and waitFor.
 */
package com.fenvalin.movies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvalin.movies.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here, not a test: runs the stub server, launches MainActivity under Robolectric
 * (the host) and, for each tab, prints what the screen shows and writes target/screens/TAB.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers="w360dp-h640dp")
public class AppStart extends StubTest {

    public static void main(String[] args) {
        // runClasses runs the test in-process, so Robolectric sets up its Android environment just
        // as it does under a test runner.
        Result result=JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav=activity.findViewById(R.id.bottomNav);
        show(activity, "new-and-trending", titles(rows(activity, R.id.trendingRecycler)));

        bottomNav.setSelectedItemId(R.id.navReels);
        // The summary reads the media URI from page 0's player, so the line shows which stream the
        // first reel loaded.
        show(activity, "reels", "reel 1 playing "+reelPlayer(activity, 0, null).getCurrentMediaItem().playbackProperties.uri);

        bottomNav.setSelectedItemId(R.id.navUpcoming);
        // The upcoming tab ends either with rows or with the empty image, so the wait accepts
        // either one before the capture.
        waitFor(() -> activity.findViewById(R.id.upcomingRecycler)!=null
                &&(((RecyclerView) activity.findViewById(R.id.upcomingRecycler)).getChildCount()>0
                ||activity.findViewById(R.id.ivEmpty).getVisibility()==View.VISIBLE));
        show(activity, "upcoming", activity.findViewById(R.id.ivEmpty).getVisibility()==View.VISIBLE
                ? "the empty image shows" : titles(activity.findViewById(R.id.upcomingRecycler)));
    }

    private static String titles(RecyclerView recycler) {
        List<String> titles=new ArrayList<>();
        for (int i=0; i<recycler.getChildCount(); i++) {
            titles.add(text(recycler.getChildAt(i), R.id.tvTitle));
        }
        return String.join(", ", titles);
    }

    private static void show(MainActivity activity, String tab, String shows) throws Exception {
        View screen=activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the Config qualifiers; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap=Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png=new File("target/screens/"+tab+".png");
        // mkdirs creates target/screens on the first run; its result is ignored because it also
        // returns false when the folder already exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out=new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(tab+": "+shows+" ("+png+")");
    }
}
