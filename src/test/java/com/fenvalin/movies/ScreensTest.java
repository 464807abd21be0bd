/*
 * Checks the video details screen and the mobile sign-in screen against the stub server that the
 * base class starts, and that every generated view binding inflates. Each test builds its activity
 * with Robolectric, then idles the main looper, directly or through waitFor, so the app's network
 * callbacks have run before anything is asserted.
 */
package com.fenvalin.movies;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenvalin.movies.databinding.*;
import com.fenvalin.movies.ui.VideoDetailsActivity;
import com.fenvalin.movies.ui.auth.MobileVerificationActivity;
import com.fenvalin.movies.utils.MyPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The two screens that the lists lead to, and the bindings.
 */
public class ScreensTest extends StubTest {

    /**
     * Puts the id under the "videoId" extra, the same key the upcoming list sets when it opens
     * this screen; setup() takes the activity through create, start and resume before returning.
     */
    private static VideoDetailsActivity details(String videoId) {
        Intent intent=new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("videoId", videoId);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheVideoOrToastForAnUnknownId() throws Exception {
        // The title arrives only after the stub answers, so it is polled rather than read once;
        // "v5" is the video the stub data titles Glass Harbour.
        TextView tvTitle=details("v5").findViewById(R.id.tvTitle);
        waitFor(() -> tvTitle.getText().toString().equals("Glass Harbour"));
        // An id missing from the data makes the stub answer 404 with "No such video", and the
        // screen is expected to show its generic toast instead.
        details("nope");
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyNumberIsRefusedAndStoresNothing() throws Exception {
        MobileVerificationActivity activity=Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        // With the number field left empty, the toast has to appear during the click itself, so no
        // waiting comes before the assert.
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any request that was sent anyway time to reach the stub and its
        // callback to run, so the two checks below would catch it.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertTrue(stub.tokens.isEmpty());
        assertNull(MyPreferences.getPreferences(activity).getUserId());
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        // Any started activity gives a themed context; the test passes as long as no inflate
        // throws.
        LayoutInflater inflater=LayoutInflater.from(Robolectric.buildActivity(MobileVerificationActivity.class).setup().get());
        ListItemBigLandscapeBinding.inflate(inflater);
        ListItemBigVerticalBinding.inflate(inflater);
        ListItemCustomBinding.inflate(inflater);
        ListOfAllVideoBinding.inflate(inflater);
        ListOfSearchBinding.inflate(inflater);
        ListOfTrendingBinding.inflate(inflater);
        ListOfVideoSingleBinding.inflate(inflater);
        VerticalListOfAllVideoBinding.inflate(inflater);
        FragmentNewAndTrendingBinding.inflate(inflater);
        FragmentReelsBinding.inflate(inflater);
        FragmentUpcomingBinding.inflate(inflater);
    }
}
