/*
 * Shows a list of video entries as thumbnail images and opens FullvideoActivity for the tapped
 * one. Rows are bound from mItems by position. The click handler looks the item up again by the
 * holder's current position and passes its video value under the "video" extra.
 */
package com.garvivex.app.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivex.app.R;
import com.garvivex.app.activity.FullvideoActivity;
import com.garvivex.app.others.ShowFormGetSet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Show_ReportAdapter extends RecyclerView.Adapter<Show_ReportAdapter.ViewHolder> {

    List<ShowFormGetSet> mItems;
    Context context;
    private ArrayList<ShowFormGetSet> arraylist = new ArrayList<>();

    public Show_ReportAdapter(Context context, List<ShowFormGetSet> mItems) {

        this.mItems = mItems;
        this.context = context;
        arraylist.addAll(mItems);

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView videoView;
        public ViewHolder(View view) {
            super(view);
            // The whole row is the click target, not only the image.
            view.setOnClickListener(this);

            videoView = view.findViewById(R.id.videoView);



        }





        @Override
        public void onClick(View v) {
            // The position is read at click time, not captured at bind time, so a recycled holder
            // opens the item it currently shows.
            ShowFormGetSet item = mItems.get(getPosition());

            Intent intent=new Intent(context, FullvideoActivity.class).putExtra("video",item.getVideo());
            context.startActivity(intent);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_videos, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        final ShowFormGetSet item = mItems.get(i);

        // The logo drawable is shown while the thumbnail loads.
        Picasso.with(context).load(item.getImage()).placeholder(R.drawable.logo).into(viewHolder.videoView);

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
