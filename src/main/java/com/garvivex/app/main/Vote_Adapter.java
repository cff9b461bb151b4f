/*
 * Binds users to vote rows, fetches each row's vote total from the server, and sends a vote when
 * the row's button is tapped. Rows read from filteredData, which starts as the full list.
 * ItemFilter always searches mItems and replaces filteredData with the users that match, after
 * which the whole list is redrawn. Vote totals are requested on every bind and tagged with the
 * user being shown, so replies that arrive after a holder was rebound are ignored.
 */
package com.garvivex.app.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivex.app.MainActivity;
import com.garvivex.app.R;
import com.garvivex.app.Retrofit.ApiClient;
import com.garvivex.app.Retrofit.ApiInterface;
import com.garvivex.app.model.Message;
import com.garvivex.app.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Vote_Adapter extends RecyclerView.Adapter<Vote_Adapter.ViewHolder> {

    /**
     * The full, unfiltered list; it is the same list object the caller passed in.
     */
    ArrayList<User> mItems;
    Context context;

    public Activity mActivity;
    public Vote_Adapter(Activity mActivity, ArrayList<User> mItems) {

        this.mItems = mItems;
        this.mActivity = mActivity;
        this.context = mActivity;

        // Field initializers, including filteredData = null further down, run before this body, so
        // this assignment is the one that holds; rows show the full list until the first filter
        // pass.
        filteredData = mItems;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_profile;
        TextView vote;

        TextView total_vote,status,Name,category,mobile,gender;

        public ViewHolder(View view) {
            super(view);


            image_profile = view.findViewById(R.id.image_profile);
            vote = view.findViewById(R.id.vote);
            total_vote = view.findViewById(R.id.total_vote);
            status = view.findViewById(R.id.status);
            Name = view.findViewById(R.id.Name);
            category = view.findViewById(R.id.category);
            mobile = view.findViewById(R.id.mobile);
            gender = view.findViewById(R.id.gender);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vote_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        // Indexes the filtered list, as getItemCount does, so positions refer to the rows on
        // screen.
        final User item = filteredData.get(i);

        viewHolder.Name.setText(item.getName());
        viewHolder.category.setText(item.getShow_name());
        viewHolder.mobile.setText(item.getMobile());
        viewHolder.gender.setText(item.getGender());
        viewHolder.status.setText(item.getStatus());

        Picasso.with(context).load(item.getProfile()).placeholder(R.drawable.user).into(viewHolder.image_profile);

   // A request is sent on every bind, including each time a recycled holder is rebound. The tag
   // names the user the row shows now, so a late reply for an earlier user is dropped.
   viewHolder.total_vote.setTag(item);
   Call<Message> call = ApiClient.getClient().create(ApiInterface.class)
                .get_total_votes(item.getId());



        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {


                Message obj = response.body();
                // An error status has no body, and a reply for a user the row no longer shows is late.
                if (obj == null || viewHolder.total_vote.getTag() != item) {
                    return;
                }

                // An empty vote string is shown as zero: "" gives "Total votes : 0", and "7" gives
                // "Total votes : 7".
                if(obj.getVotes().equals("")) {
                    viewHolder.total_vote.setText("Total votes : " + "0");
                }else {
                    viewHolder.total_vote.setText("Total votes : " + obj.getVotes());

                }

            }

            // A failed request leaves the total text unchanged.
            @Override
            public void onFailure(Call<Message> call, Throwable t) {
            }
        });


        // A new listener is set on each bind, so the vote goes to the user the row currently
        // shows.
        viewHolder.vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends MainActivity.s_user_id, the literal "1" and the shown user's id; each tap
                // sends a new request.
                Call<Message> call = ApiClient.getClient().create(ApiInterface.class)
                        .vote_contenstent( MainActivity.s_user_id,"1",item.getId()) ;



                call.enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {


                        Message obj = response.body();

                        // Only the exact reply "successfully" counts as success; any other message
                        // is shown as sent, and an error status, which has no body, by its reason.
                        if (obj == null) {
                            Toast.makeText(mActivity, "" + response.message(), Toast.LENGTH_LONG).show();
                        } else if (obj.getMessage().equals("successfully")) {
                            Toast.makeText(mActivity, "vote successfully", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mActivity, "" + obj.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    // A failed vote request gives the user no feedback.
                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                    }
                });

            }
        });




    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }


    //filter method


    private ArrayList<User> filteredData = null;
    /**
     * One filter instance serves every call; getFilter returns that same object each time.
     */
    private ItemFilter mFilter = new ItemFilter();

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test: the query "MU" becomes "mu" and keeps
            // a user whose address is "Mumbai", and an empty query keeps every user, since every
            // string contains the empty string.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always searches the full list, so narrowing the query and then widening it again
            // brings back users an earlier query removed.
            final ArrayList<User> list = mItems;

            int count = list.size();
            // Sized to the full count, which is the most the result can hold.
            final ArrayList<User> nlist = new ArrayList<User>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getAddress();
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering finishes on a worker
            // thread, so the shown list is only swapped here.
            filteredData = (ArrayList<User>) results.values;
            notifyDataSetChanged();
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the filtered list changes.
        return position;
    }

}
