/*
 * Checks the New & Trending tab end to end against the stub server: list contents and badges, the
 * non-200 path, and what each row action leads to (share chooser, details intent, wishlist flow).
 * Each test opens the tab in a fresh activity and reads rows as laid out, so only visible children
 * are inspected. The wishlist tests also depend on stored preferences and on the tokens the stub
 * issued.
 */
package com.fenvalin.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvalin.movies.ui.MainActivity;
import com.fenvalin.movies.ui.VideoDetailsActivity;
import com.fenvalin.movies.ui.auth.MobileVerificationActivity;
import com.fenvalin.movies.utils.MyPreferences;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewAndTrendingTest extends StubTest {

    /**
     * Returns the first row shown in the trending list after the tab opens.
     */
    private View firstRow() throws InterruptedException {
        return rows(openTab(R.id.navNewAndTrending), R.id.trendingRecycler).getChildAt(0);
    }

    @Test
    public void listsOnlyTheNewReleasesWithTheirPremiumBadge() throws Exception {
        RecyclerView recycler=rows(openTab(R.id.navNewAndTrending), R.id.trendingRecycler);
        // getItemCount reflects the adapter's list, including rows that are not laid out.
        assertEquals(3, recycler.getAdapter().getItemCount());
        View first=recycler.getChildAt(0);
        View second=recycler.getChildAt(1);
        assertEquals("River of Lanterns", text(first, R.id.tvTitle));
        assertEquals("A ferryman carries one last passenger across a flooded city.", text(first, R.id.tvStoryLine));
        assertEquals("The Quiet Orbit", text(second, R.id.tvTitle));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivPremium).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ivPremium).getVisibility());
        // After a good answer the bar is expected to be GONE, unlike the non-200 case, where it
        // stays VISIBLE.
        assertEquals(View.GONE, recycler.getRootView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aNon200AnswerToastsAndKeepsTheProgressBar() throws Exception {
        // A base URL under a path the stub does not serve forces a non-200 answer; RetrofitClient
        // sees the changed property and rebuilds.
        System.setProperty("movies.baseUrl", stub.url()+"missing/");
        MainActivity activity=openTab(R.id.navNewAndTrending);
        // Toasts come from an async callback, so the test waits instead of asserting at once.
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheAppNameAndStoreLink() throws Exception {
        View row=firstRow();
        row.findViewById(R.id.ivShare).performClick();
        Intent chooser=shadowOf((MainActivity) row.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the intent wrapped under EXTRA_INTENT, not on the chooser itself.
        String text=((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Fenvalin Movies"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.fenvalin.movies"));
    }

    @Test
    public void theRowWatchAndMoreOpenTheDetails() throws Exception {
        View row=firstRow();
        // All three views must produce the same intent; getNextStartedActivity consumes each one,
        // so every click is checked on its own.
        for (View view : new View[]{row, row.findViewById(R.id.watchBtn), row.findViewById(R.id.tvMore)}) {
            view.performClick();
            Intent intent=shadowOf((MainActivity) row.getContext()).getNextStartedActivity();
            assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("v1", intent.getStringExtra("videoId"));
        }
    }

    @Test
    public void signedOutTheWishlistAsksToSignInThenSignedInItPosts() throws Exception {
        View row=firstRow();
        MainActivity activity=(MainActivity) row.getContext();
        row.findViewById(R.id.ivWatchList).performClick();
        // Signed out, the watch-list tap shows a dialog instead of calling the server; No closes
        // it and starts nothing.
        Dialog dialog=ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        row.findViewById(R.id.ivWatchList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkay).performClick();
        Intent signIn=shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileVerificationActivity.class.getName(), signIn.getComponent().getClassName());

        // The captured sign-in intent is reused to build that activity under Robolectric.
        MobileVerificationActivity verification=Robolectric.buildActivity(MobileVerificationActivity.class, signIn).setup().get();
        ((EditText) verification.findViewById(R.id.etMobile)).setText("9876543210");
        verification.findViewById(R.id.btnSignIn).performClick();
        // finish is called only after userId and token are stored, so isFinishing marks the
        // sign-in as complete.
        waitFor(verification::isFinishing);
        MyPreferences myPreferences=MyPreferences.getPreferences(activity);
        // The stored JWT must be the one the stub issued for that user id.
        assertEquals(stub.tokens.get(myPreferences.getUserId()), myPreferences.getJwtToken());

        row.findViewById(R.id.ivWatchList).performClick();
        waitFor(() -> "Wishlist added successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The third tap, now signed in, posts, and the stub's set for this user holds exactly v1.
        assertEquals(Set.of("v1"), stub.wishlists.get(myPreferences.getUserId()));
    }

    @Test
    public void aTokenTheServerNeverIssuedIsRefused() throws Exception {
        View row=firstRow();
        MyPreferences myPreferences=MyPreferences.getPreferences(row.getContext());
        // Writing preferences directly skips sign-in, so the Authorization value is one the stub
        // never issued.
        myPreferences.setUserId("user-1");
        myPreferences.setJwtToken("forged");
        row.findViewById(R.id.ivWatchList).performClick();
        waitFor(() -> "Something went wrong please try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stub.wishlists.isEmpty());
    }
}
