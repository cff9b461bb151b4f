/*
 * Drives paging with a main-looper Handler and one self-rescheduling Runnable. startAutoScroll
 * posts the Runnable after interval ms, and each run moves one page and posts itself again until
 * stopAutoScroll removes it. A touch pauses the chain only when it is running, and
 * isStoppedByTouch makes the lifting of the finger restart only what the touch paused.
 */
package com.garvivex.app.others;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll is called. With
 * cycling on, it goes from the last page back to the first; with stop-when-touch on, it waits
 * while a finger is down and goes on when the touch ends.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * In milliseconds; the first tick comes one full interval after startAutoScroll.
     */
    private long interval = 1500;
    private boolean isAutoScroll, isCycle, stopScrollWhenTouch, isStoppedByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int next = getCurrentItem() + 1;
            if (adapter != null && next < adapter.getCount()) {
                setCurrentItem(next);
            } else if (adapter != null && isCycle) {
                setCurrentItem(0);
            }
            // Reposted even when no page changed, so with cycling off the chain keeps ticking on
            // the last page. Example with two pages: on page 1, next is 2, which is not below 2,
            // so cycling goes to page 0.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Dropping any pending run first keeps a second start from running two chains at twice the
        // pace.
        handler.removeCallbacks(scrollNext);
        handler.postDelayed(scrollNext, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollNext);
    }

    /** Takes effect at once: a running scroll waits the new interval from now. */
    public void setInterval(long interval) {
        this.interval = interval;
        if (isAutoScroll) {
            startAutoScroll();
        }
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && isStoppedByTouch) {
                isStoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
