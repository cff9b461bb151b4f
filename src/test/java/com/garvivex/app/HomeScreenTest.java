/*
 * Checks the home screen against the server's data: the two-page logo pager with its row of dots
 * and its 4 s auto scroll, the pause while the pager is touched, one label and video row per named
 * city, a home screen that stays open when the server cannot be reached, and a tapped thumbnail
 * opening FullvideoActivity on its video.
 */
package com.garvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivex.app.activity.FullvideoActivity;
import com.garvivex.app.others.AutoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HomeScreenTest extends AppTest {

    /**
     * Gives -1 while the row has no adapter, which tells a row that was never filled from one that
     * was filled with no items.
     */
    private static int rowSize(MainActivity activity, int row) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(row)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static TextView label(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void pagerShowsBothLogosUnderDotsAndWrapsEveryFourSeconds() {
        MainActivity activity = launch("1");
        AutoScrollViewPager pager = activity.findViewById(R.id.autoscrollviewpager);
        assertEquals(2, pager.getAdapter().getCount());
        LinearLayout dots = activity.findViewById(R.id.ll_dots);
        assertEquals(2, dots.getChildCount());
        assertEquals(Color.parseColor("#ff3a54"), ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) dots.getChildAt(1)).getCurrentTextColor());

        assertEquals(0, pager.getCurrentItem());
        // Starting the activity takes a few frames of the 4 s already.
        advance(3900);
        assertEquals(0, pager.getCurrentItem());
        advance(100);
        assertEquals(1, pager.getCurrentItem());
        // The highlight follows the page.
        assertEquals(Color.BLACK, ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#ff3a54"), ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        // With two pages the next index, 2, is not below the count, so the pager cycles back to
        // page 0 instead of stopping.
        advance(4000);
        assertEquals(0, pager.getCurrentItem());

        ImageView first = (ImageView) pager.getChildAt(0);
        ImageView second = (ImageView) pager.getChildAt(1);
        // The drawables are set only after background work, so this needs real time; the children
        // are read by index, not by the page shown.
        waitUntil(() -> first.getDrawable() != null && second.getDrawable() != null);
        assertEquals(R.drawable.logo1, resourceOf(first));
        assertEquals(R.drawable.logo3, resourceOf(second));
    }

    @Test
    public void pagerWaitsWhileTouched() {
        MainActivity activity = launch("1");
        AutoScrollViewPager pager = activity.findViewById(R.id.autoscrollviewpager);
        // With touch stopping on, ACTION_DOWN cancels the pending tick, so 9000 ms, which would
        // otherwise cover two ticks, leave the pager on page 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        advance(9000);
        assertEquals(0, pager.getCurrentItem());
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // ACTION_UP restarts the chain with a full interval from now, so the first page change
        // comes 4000 ms later.
        advance(4000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void citiesWithNamesGetLabelsAndVideoRows() {
        MainActivity activity = launch("1");
        // Waits until the fourth city's row has an adapter (size 0 or more) before reading any
        // label.
        waitUntil(() -> rowSize(activity, R.id.recycler_view3) >= 0);

        assertEquals("Chennai", label(activity, R.id.cat_city).getText().toString());
        assertEquals(2, rowSize(activity, R.id.recycler_view));
        assertEquals("Mumbai", label(activity, R.id.cat_city1).getText().toString());
        assertEquals(1, rowSize(activity, R.id.recycler_view1));
        // The third city has no name: no label and no request for its videos.
        assertEquals(View.GONE, label(activity, R.id.cat_city2).getVisibility());
        assertEquals(-1, rowSize(activity, R.id.recycler_view2));
        assertEquals(View.VISIBLE, label(activity, R.id.cat_city3).getVisibility());
        assertEquals("Kolkata", label(activity, R.id.cat_city3).getText().toString());
        assertEquals(3, rowSize(activity, R.id.recycler_view3));
        assertEquals(View.GONE, label(activity, R.id.cat_city4).getVisibility());
        assertEquals(View.GONE, label(activity, R.id.cat_city10).getVisibility());
    }

    @Test
    public void homeStaysUpWithNoRowsWhenTheServerIsDown() throws InterruptedException {
        // Stopped before launch, so the city request meets a closed port rather than getting a
        // reply.
        server.stop();
        MainActivity activity = launch("1");
        // Tasks run one after another, so this one runs once the city request has ended.
        CountDownLatch cityRequestEnded = new CountDownLatch(1);
        AsyncTask.execute(cityRequestEnded::countDown);
        cityRequestEnded.await(10, TimeUnit.SECONDS);
        // Runs the failure callback that the ended request posted to the main looper.
        advance(100);

        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, label(activity, R.id.cat_city).getVisibility());
        assertEquals(-1, rowSize(activity, R.id.recycler_view));
    }

    @Test
    public void tappingAThumbnailPlaysItsVideo() {
        MainActivity activity = launch("1");
        RecyclerView row = activity.findViewById(R.id.recycler_view);
        // Waits until the second thumbnail of the first row is laid out and bound, which needs the
        // video list from the server.
        waitUntil(() -> row.findViewHolderForAdapterPosition(1) != null);
        row.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Robolectric records the started intent without creating the activity, so the player is
        // built from that intent below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullvideoActivity.class.getName(), intent.getComponent().getClassName());
        // The server hands out the relative video path joined to its own address, so the extra
        // carries the whole address.
        String video = server.url() + "uploads/chennai-song.mp4";
        assertEquals(video, intent.getStringExtra("video"));

        FullvideoActivity player = Robolectric.buildActivity(FullvideoActivity.class, intent).setup().get();
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
