/*
 * Switches between the two screens with the buttons, and each time checks which fragment sits in
 * the container and that its layout is in the window.
 */
package com.garvivex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvivex.app.fragments.ScrollPagerFragment;
import com.garvivex.app.fragments.VotingFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void opensOnHomeAndGoesToVotingAndBack() {
        MainActivity activity = launch("1");
        assertTrue(shown(activity) instanceof ScrollPagerFragment);
        assertNotNull(activity.findViewById(R.id.autoscrollviewpager));

        activity.findViewById(R.id.buttonVoting).performClick();
        // The fragment commit is asynchronous, so the main looper must run the pending transaction
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof VotingFragment);
        assertNotNull(activity.findViewById(R.id.editTextSearchLocation));

        activity.findViewById(R.id.buttonHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ScrollPagerFragment);
        assertNotNull(activity.findViewById(R.id.autoscrollviewpager));
    }
}
