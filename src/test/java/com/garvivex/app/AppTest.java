/*
 * Base for the Robolectric tests. Each test gets a fresh VideoAppServer, and the "videoapp.api"
 * property points ApiClient at it until the test ends, so server state such as counted votes is
 * new for every test. The helpers launch MainActivity with a user id, read the fragment in the
 * container or the resource an image came from, and drive the main looper's clock.
 */
package com.garvivex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import videoapp.VideoAppServer;

/**
 * Starts the stand-in server for each test, points the app at it, and launches MainActivity as
 * the sign-in screen would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected VideoAppServer server;

    @Before
    public void startServer() throws IOException {
        server = new VideoAppServer();
        // Must come before launch, because ApiClient reads the property when the app asks it for a
        // client.
        System.setProperty("videoapp.api", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("videoapp.api");
    }

    protected static MainActivity launch(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("user_id", userId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The drawable resource whose bitmap the view shows. */
    protected static int resourceOf(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /** Runs the main looper with its clock moved on by millis. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's background work and the main looper run until done holds, for 10 s at most. */
    protected static void waitUntil(BooleanSupplier done) {
        // The deadline uses the real clock because the looper's clock moves only when advance is
        // called. Each pass sleeps 20 ms of real time for the network threads and then moves the
        // looper's clock 10 ms. A full 10 s wait therefore moves the looper's clock by at most
        // about 5000 ms, which is enough for timed work such as the pager to tick.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            advance(10);
        }
    }
}
