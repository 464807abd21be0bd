/*
 * Each tab selection builds a fresh fragment and replaces whatever the container holds, so no tab
 * keeps its state across switches. Any item other than reels or upcoming falls through to New &
 * Trending. The first fragment is added only on a fresh start, because after recreation the
 * fragment manager restores the one already shown.
 */
package com.fenvalin.movies.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenvalin.movies.R;
import com.fenvalin.movies.ui.fragment.NewAndTrendingFragment;
import com.fenvalin.movies.ui.fragment.ReelsFragment;
import com.fenvalin.movies.ui.fragment.UpcomingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: three tabs that swap their fragments in one container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView bottomNav=findViewById(R.id.bottomNav);
        bottomNav.setOnItemSelectedListener(item -> {
            if (item.getItemId()==R.id.navReels) {
                showFragment(new ReelsFragment());
            } else if (item.getItemId()==R.id.navUpcoming) {
                showFragment(new UpcomingFragment());
            } else {
                showFragment(new NewAndTrendingFragment());
            }
            return true;
        });
        if (savedInstanceState==null) {
            showFragment(new NewAndTrendingFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // commit is asynchronous, so the new fragment is not yet in place when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
