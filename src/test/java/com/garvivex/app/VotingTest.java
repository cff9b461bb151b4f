/*
 * Exercises the voting screen against the server: the user list with each row's total, the wait
 * dialog, the notice shown when loading fails, filtering by address from the box and from the
 * button, voting with its toasts, error statuses from a changed address, and a recycled row that
 * gets a late total. The server counts votes afresh for each test, so every test starts from zero.
 */
package com.garvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivex.app.Retrofit.ApiClient;
import com.garvivex.app.main.Vote_Adapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class VotingTest extends AppTest {

    /**
     * Runs the transaction before looking up recycler_view, because the home screen's first city
     * row has the same id and must have been replaced by then.
     */
    private static RecyclerView openVoting(MainActivity activity) {
        activity.findViewById(R.id.buttonVoting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The app's calls to the server; a call leaves it once its answer is posted to the main looper. */
    private static Dispatcher calls() {
        // Reaches the OkHttp client that Retrofit builds when none is given; since getClient
        // builds a new client when the address changes, this follows the client for the current
        // address.
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
    }

    /**
     * Null until a holder is bound at that position, so waitUntil can poll for a row to appear.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachUserWithTheirTotal() {
        RecyclerView list = openVoting(launch("1"));
        // The wait dialog was shown, and goes once the list is in.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        // Each row's total comes from a separate get_total_votes call, so the list can show before
        // its totals do.
        waitUntil(() -> "Total votes : 0".equals(text(list, 0, R.id.total_vote)));

        assertFalse(wait.isShowing());
        assertEquals(3, rows(list));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Asha Rao", text(list, 0, R.id.Name));
        assertEquals("Dance", text(list, 0, R.id.category));
        assertEquals("9800000001", text(list, 0, R.id.mobile));
        assertEquals("Female", text(list, 0, R.id.gender));
        assertEquals("Active", text(list, 0, R.id.status));
        // The profile address leads to no image, and the row shows the user drawable.
        assertEquals(R.drawable.user, resourceOf(row.findViewById(R.id.image_profile)));
    }

    @Test
    public void noticeShowsWhenTheListCannotBeLoaded() {
        server.stop();
        MainActivity activity = launch("1");
        RecyclerView list = openVoting(activity);
        TextView notice = activity.findViewById(R.id.txt_name);
        waitUntil(() -> notice.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, rows(list));

        // With no list, searching does nothing.
        ((EditText) activity.findViewById(R.id.editTextSearchLocation)).setText("Mumbai");
        activity.findViewById(R.id.buttonSerach).performClick();
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void searchNarrowsByAddressIgnoringCaseAndClearingBringsAllBack() {
        MainActivity activity = launch("1");
        RecyclerView list = openVoting(activity);
        waitUntil(() -> rows(list) == 3);
        View notice = activity.findViewById(R.id.txt_name);
        // Shown by hand so the test can see a matching search hide it again.
        notice.setVisibility(View.VISIBLE);

        EditText search = activity.findViewById(R.id.editTextSearchLocation);
        // Typing filters at once, and "MUMBAI" still matches the address, so case is ignored.
        search.setText("MUMBAI");
        waitUntil(() -> rows(list) == 1 && "Vikram Shah".equals(text(list, 0, R.id.Name)));
        assertEquals(View.GONE, notice.getVisibility());

        // The button filters with the text in the box.
        ((Vote_Adapter) list.getAdapter()).getFilter().filter("");
        waitUntil(() -> rows(list) == 3);
        // The filter was reset while the box still reads MUMBAI, so the click must narrow the list
        // to one row again.
        activity.findViewById(R.id.buttonSerach).performClick();
        waitUntil(() -> rows(list) == 1);

        search.setText("");
        waitUntil(() -> rows(list) == 3);
    }

    @Test
    public void voteIsCountedAndToasted() {
        RecyclerView list = openVoting(launch("1"));
        waitUntil(() -> text(list, 1, R.id.total_vote) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vote).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The server answers "successfully", and the toast shows "vote successfully".
        assertEquals("vote successfully", ShadowToast.getTextOfLatestToast());

        // Bound again, the row reads its total anew.
        list.getAdapter().notifyDataSetChanged();
        waitUntil(() -> "Total votes : 1".equals(text(list, 1, R.id.total_vote)));
        // The vote counts only for the user who was voted for, so the first row stays at zero.
        assertEquals("Total votes : 0", text(list, 0, R.id.total_vote));
    }

    @Test
    public void aRefusedVoteShowsTheServersMessage() {
        RecyclerView list = openVoting(launch("1"));
        waitUntil(() -> text(list, 1, R.id.total_vote) != null);
        View vote = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vote);
        vote.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        // The server refuses a second vote by the same user for the same contestant, and the toast
        // shows its message as sent.
        vote.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("You have already voted for this user", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorStatusRepliesLeaveTheScreenWorking() {
        MainActivity activity = launch("1");
        RecyclerView list = openVoting(activity);
        waitUntil(() -> "Total votes : 0".equals(text(list, 1, R.id.total_vote)));

        // From here every call is answered 404 Not Found, with no body.
        System.setProperty("videoapp.api", server.url() + "missing/");
        // Rebinding makes each row ask the new address for its total, and each request is answered
        // 404.
        list.getAdapter().notifyDataSetChanged();
        advance(100);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vote).performClick();
        // Waits for the toast and for every total request to end; advance then runs the callbacks
        // still queued on the main looper.
        waitUntil(() -> ShadowToast.getLatestToast() != null && calls().runningCallsCount() == 0);
        advance(10);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // An error reply leaves the row's last total in place.
        assertEquals("Total votes : 0", text(list, 1, R.id.total_vote));

        // Opened again, the list itself gets the error: the notice shows, and there is no list.
        RecyclerView again = openVoting(activity);
        TextView notice = activity.findViewById(R.id.txt_name);
        waitUntil(() -> notice.getVisibility() == View.VISIBLE && calls().runningCallsCount() == 0);
        advance(10);
        assertEquals(-1, rows(again));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aLateTotalIsNotWrittenIntoARowNowShowingAnotherUser() throws InterruptedException {
        RecyclerView list = openVoting(launch("1"));
        waitUntil(() -> text(list, 1, R.id.total_vote) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vote).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null && calls().runningCallsCount() == 0);

        // A recycled row is bound to the second user, who has one vote, and then to the third
        // before the main looper has handled the second user's total.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds a holder outside the list's own layout, so only the calls below bind it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        TextView total = row.itemView.findViewById(R.id.total_vote);
        adapter.bindViewHolder(row, 1);
        // Sleeps until OkHttp reports the total call finished; its answer is then queued on the
        // main looper, which has not run it yet.
        while (calls().runningCallsCount() > 0) {
            Thread.sleep(5);
        }
        adapter.bindViewHolder(row, 2);
        // Runs the late answer for the second user; the row, now bound to the third user, must not
        // take it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("Total votes : 1", total.getText().toString());
        waitUntil(() -> "Total votes : 0".equals(total.getText().toString()));
    }
}
