/*
 * Builds a home screen with a banner pager and its row of dot indicators, above eleven horizontal
 * rows of video items grouped by city. onCreateView binds the views, gives each row its own
 * reversed horizontal layout manager, creates the empty lists and then calls getData. GetDataCat
 * downloads the city list in the background into cat_id and cat_list, which stay index-aligned.
 * Its onPostExecute labels and reveals row i and starts the matching GetData task with the i-th
 * id. Each of those tasks fills its own videos list off the UI thread, then binds it to its
 * RecyclerView through a new Show_ReportAdapter.
 */
package com.garvivex.app.fragments;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvivex.app.R;
import com.garvivex.app.Retrofit.ApiClient;
import com.garvivex.app.main.CustomPagerAdapter;
import com.garvivex.app.main.Show_ReportAdapter;
import com.garvivex.app.others.AutoScrollViewPager;
import com.garvivex.app.others.ShowFormGetSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScrollPagerFragment extends Fragment {
    /**
     * Banner pager. It is configured and given its adapter in onCreateView, and its page changes
     * drive addBottomDots.
     */
    AutoScrollViewPager viewPager;
    /**
     * Dot indicators under the banner. addBottomDots rebuilds this array on every call, with one
     * TextView per entry in imgArray.
     */
    private TextView[] dots;
    private LinearLayout ll_dots;
    /**
     * Drawables handed to the banner adapter. Its length also sets how many dots addBottomDots
     * draws.
     */
    int[] imgArray;
    /**
     * One RecyclerView per city row. The number in each name matches the cat_list index, videos
     * list, cat_city label and GetData task of that row, and mRecyclerView is row 0.
     */
    RecyclerView mRecyclerView, mRecyclerView1, mRecyclerView2, mRecyclerView3, mRecyclerView4, mRecyclerView5,
            mRecyclerView6, mRecyclerView7, mRecyclerView8, mRecyclerView9, mRecyclerView10;
    /**
     * Item lists, one per row. The matching GetData task appends to its list in doInBackground and
     * passes it to Show_ReportAdapter in onPostExecute. No task touches another row's list.
     */
    List<ShowFormGetSet> videos, videos1, videos2, videos3, videos4, videos5, videos6, videos7, videos8, videos9,
            videos10;
    /**
     * Row header labels. GetDataCat.onPostExecute sets each one to a city name and makes it
     * VISIBLE. A label it never reaches keeps whatever visibility the layout gives it.
     */
    TextView cat_city, cat_city1, cat_city2, cat_city3, cat_city4, cat_city5, cat_city6, cat_city7, cat_city8,
            cat_city9, cat_city10;
    /**
     * Filled in parallel by GetDataCat, so the same index in both lists refers to one server
     * record. cat_id supplies the query value for get_videos.php and cat_list supplies the header
     * text, both in the server's array order.
     */
    List<String> cat_id, cat_list;

    /**
     * The order of steps matters: every view and list has to be assigned before getData is called
     * at the end, because the task callbacks write to these fields.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        viewPager = view.findViewById(R.id.autoscrollviewpager);
        ll_dots = view.findViewById(R.id.ll_dots);
        // Two drawables here give the banner's dot row two dots.
        imgArray = new int[] {
                R.drawable.logo1, R.drawable.logo3
        };

        viewPager.startAutoScroll();
        viewPager.setInterval(4000);
        viewPager.setCycle(true);
        viewPager.setStopScrollWhenTouch(true);
        // The adapter receives the same imgArray that addBottomDots uses to size its dots.
        viewPager.setAdapter(new CustomPagerAdapter(getActivity(), imgArray));
        // On every page change the dot row is rebuilt, and the selected position is the one
        // highlighted.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);
            }
        });
        // ViewPager does not call onPageSelected for the page it starts on, so the first dot is
        // highlighted here by hand.
        addBottomDots(0);


        // Each row's RecyclerView is found by an id whose numeric suffix matches the field name.
        // The row index used in GetDataCat follows the same numbering.
        mRecyclerView = view.
                findViewById(R.id.recycler_view);

        mRecyclerView1 = view.
                findViewById(R.id.recycler_view1);

        mRecyclerView2 = view.
                findViewById(R.id.recycler_view2);

        mRecyclerView3 = view.
                findViewById(R.id.recycler_view3);

        mRecyclerView4 = view.
                findViewById(R.id.recycler_view4);

        mRecyclerView5 = view.
                findViewById(R.id.recycler_view5);

        mRecyclerView6 = view.
                findViewById(R.id.recycler_view6);

        mRecyclerView7 = view.
                findViewById(R.id.recycler_view7);

        mRecyclerView8 = view.
                findViewById(R.id.recycler_view8);

        mRecyclerView9 = view.
                findViewById(R.id.recycler_view9);

        mRecyclerView10 = view.
                findViewById(R.id.recycler_view10);

        // Header labels follow the same numbering: cat_city heads row 0 and cat_city10 heads row
        // 10.
        cat_city = view.findViewById(R.id.cat_city);
        cat_city1 = view.findViewById(R.id.cat_city1);
        cat_city2 = view.findViewById(R.id.cat_city2);
        cat_city3 = view.findViewById(R.id.cat_city3);
        cat_city4 = view.findViewById(R.id.cat_city4);
        cat_city5 = view.findViewById(R.id.cat_city5);
        cat_city6 = view.findViewById(R.id.cat_city6);
        cat_city7 = view.findViewById(R.id.cat_city7);
        cat_city8 = view.findViewById(R.id.cat_city8);
        cat_city9 = view.findViewById(R.id.cat_city9);
        cat_city10 = view.findViewById(R.id.cat_city10);

        // Every RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time. The third argument, true, reverses the
        // layout, so in a left-to-right locale the first item sits at the right end of the row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView1.setLayoutManager(mLayoutManager1);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView2.setLayoutManager(mLayoutManager2);

        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView3.setLayoutManager(mLayoutManager3);

        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView4.setLayoutManager(mLayoutManager4);

        LinearLayoutManager mLayoutManager5 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView5.setLayoutManager(mLayoutManager5);

        LinearLayoutManager mLayoutManager6 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView6.setLayoutManager(mLayoutManager6);

        LinearLayoutManager mLayoutManager7 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView7.setLayoutManager(mLayoutManager7);

        LinearLayoutManager mLayoutManager8 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView8.setLayoutManager(mLayoutManager8);

        LinearLayoutManager mLayoutManager9 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView9.setLayoutManager(mLayoutManager9);

        LinearLayoutManager mLayoutManager10 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, true);
        mRecyclerView10.setLayoutManager(mLayoutManager10);

        // The lists are created before getData runs because the background tasks begin appending
        // as soon as they start. If the view is created again, the fields are replaced with new
        // empty lists.
        cat_list = new ArrayList<>();
        cat_id = new ArrayList<>();
        videos = new ArrayList<>();
        videos1 = new ArrayList<>();
        videos2 = new ArrayList<>();
        videos3 = new ArrayList<>();
        videos4 = new ArrayList<>();
        videos5 = new ArrayList<>();
        videos6 = new ArrayList<>();
        videos7 = new ArrayList<>();
        videos8 = new ArrayList<>();
        videos9 = new ArrayList<>();
        videos10 = new ArrayList<>();

        // Returns at once. The rows fill in later, as GetDataCat and then each row task finish.
        getData();
        return view;
    }

    /**
     * Clears the container and adds one bullet TextView per image in the base colour, then
     * recolours the entry at currentPage. For example, with two images and currentPage 1 it adds
     * two bullets and highlights the second. currentPage must be below imgArray.length, or the
     * array access throws.
     */
    private void addBottomDots(int currentPage) {
        // A new array is made on every call. removeAllViews on the next line drops the previous
        // bullets, so they don't pile up in ll_dots.
        dots = new TextView[imgArray.length];
        ll_dots.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            // "&#8226;" is the HTML entity for a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            // TextView.setTextSize with a single argument takes the value in scaled pixels (sp),
            // so the bullet size follows the user's font-size setting.
            dots[i].setTextSize(35);
            dots[i].setTextColor(Color.parseColor("#000000"));
            ll_dots.addView(dots[i]);
        }

        // An empty imgArray gives no dots, and this guard then skips the highlight instead of
        // indexing into an empty array.
        if (dots.length > 0) {
            dots[currentPage].setTextColor(Color.parseColor("#ff3a54"));
        }
    }

    /**
     * execute() with no executor runs on AsyncTask's default serial executor. So this task's
     * background work and that of every row task it starts run one after another, in the order
     * they were started.
     */
    public void getData() {
        new GetDataCat().execute();
    }

    /**
     * Loads the list of cities. Its onPostExecute then starts one row task per city, for at most
     * eleven cities.
     */
    private class GetDataCat extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends a GET to the base URL plus "get_city.php" and parses the body as a JSON array of
         * objects with "id" and "city" keys. Each object adds its id to cat_id and its city to
         * cat_list in the same pass. For example, [{"id":"4","city":"A"},{"id":"9","city":"B"}]
         * gives cat_id ["4","9"] and cat_list ["A","B"].
         */
        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_city.php");
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                // A body that is not a JSON array throws JSONException here. The catch below then
                // leaves both lists empty.
                JSONArray jArray = new JSONArray(jsonStr);
                // getString throws JSONException when a key is missing. That ends the loop, so the
                // records before the bad one stay in both lists and the rest are dropped, and the
                // two lists keep the same length.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String city = jsonObject.getString("city");

                    cat_id.add(id);
                    cat_list.add(city);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        // Each city row is shown and filled only if the server returned that many cities
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A city whose name is the empty string leaves its label unchanged and starts no
                // task for that row. Later indices are still tried.
                if (!cat_list.get(0).equals("")) {
                    cat_city.setText(cat_list.get(0));
                    cat_city.setVisibility(View.VISIBLE);
                    // The id at the same index as the name is passed in, so the label and the
                    // fetched videos refer to the same server record.
                    new GetData(cat_id.get(0)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(1).equals("")) {
                    cat_city1.setText(cat_list.get(1));
                    cat_city1.setVisibility(View.VISIBLE);
                    // Same steps as index 0, for the second city, which fills mRecyclerView1 under
                    // cat_city1.
                    new GetData1(cat_id.get(1)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(2).equals("")) {
                    cat_city2.setText(cat_list.get(2));
                    cat_city2.setVisibility(View.VISIBLE);
                    // The task class is picked by the row index, not by the id. Row 2 always fills
                    // videos2 and mRecyclerView2, whatever city id it is given.
                    new GetData2(cat_id.get(2)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(3).equals("")) {
                    cat_city3.setText(cat_list.get(3));
                    cat_city3.setVisibility(View.VISIBLE);
                    new GetData3(cat_id.get(3)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(4).equals("")) {
                    cat_city4.setText(cat_list.get(4));
                    cat_city4.setVisibility(View.VISIBLE);
                    // Indices 3 to 10 repeat the same three steps for their own label and task.
                    new GetData4(cat_id.get(4)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(5).equals("")) {
                    cat_city5.setText(cat_list.get(5));
                    cat_city5.setVisibility(View.VISIBLE);
                    new GetData5(cat_id.get(5)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(6).equals("")) {
                    cat_city6.setText(cat_list.get(6));
                    cat_city6.setVisibility(View.VISIBLE);
                    new GetData6(cat_id.get(6)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(7).equals("")) {
                    cat_city7.setText(cat_list.get(7));
                    cat_city7.setVisibility(View.VISIBLE);
                    new GetData7(cat_id.get(7)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(8).equals("")) {
                    cat_city8.setText(cat_list.get(8));
                    cat_city8.setVisibility(View.VISIBLE);
                    new GetData8(cat_id.get(8)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!cat_list.get(9).equals("")) {
                    cat_city9.setText(cat_list.get(9));
                    cat_city9.setVisibility(View.VISIBLE);
                    new GetData9(cat_id.get(9)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Index 10 is the last one checked. The class has no row for a twelfth city.
                if (!cat_list.get(10).equals("")) {
                    cat_city10.setText(cat_list.get(10));
                    cat_city10.setVisibility(View.VISIBLE);
                    new GetData10(cat_id.get(10)).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the videos for the city at index 0 and shows them in mRecyclerView, the first row.
     */
    private class GetData extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        /**
         * Id of the city to fetch, set once by the constructor. It is appended to the query string
         * unchanged.
         */
        String city_id;

        public GetData(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                // Each record must have "city", "category", "image" and "video" keys. A missing
                // key throws JSONException, which ends the loop with the earlier items kept in
                // videos.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    // The record's "city" value is stored as the item id, next to its image and
                    // video values.
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items are only appended here on the background thread. The list reaches the
                    // adapter only in onPostExecute, after the loop has finished.
                    videos.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView.setHasFixedSize(true);
            Show_ReportAdapter adapter = new Show_ReportAdapter(getActivity(), videos);
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 1, with videos1 and mRecyclerView1.
     */
    private class GetData1 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData1(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Appends to videos1 only, so this row's items never mix with another row's.
                    videos1.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView1.setHasFixedSize(true);
            Show_ReportAdapter adapter1 = new Show_ReportAdapter(getActivity(), videos1);
            mRecyclerView1.setAdapter(adapter1);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 2, with videos2 and mRecyclerView2.
     */
    private class GetData2 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData2(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The id given to GetData2 by GetDataCat comes from cat_id at index 2.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                // A record without one of the four keys ends the loop early. Items added before it
                // are still shown.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items go to videos2, which GetData2's onPostExecute hands to the adapter.
                    videos2.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView2.setHasFixedSize(true);
            Show_ReportAdapter adapter2 = new Show_ReportAdapter(getActivity(), videos2);
            mRecyclerView2.setAdapter(adapter2);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 3, with videos3 and mRecyclerView3.
     */
    private class GetData3 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData3(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 3, so these videos match the name shown
            // in cat_city3.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items go to videos3 in the same order the server array lists them.
                    videos3.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView3.setHasFixedSize(true);
            Show_ReportAdapter adapter3 = new Show_ReportAdapter(getActivity(), videos3);
            mRecyclerView3.setAdapter(adapter3);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 4, with videos4 and mRecyclerView4.
     */
    private class GetData4 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData4(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 4.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Only this task writes videos4, so the background appends and the UI-thread
                    // read here never overlap.
                    videos4.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView4.setHasFixedSize(true);
            Show_ReportAdapter adapter4 = new Show_ReportAdapter(getActivity(), videos4);
            mRecyclerView4.setAdapter(adapter4);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 5, with videos5 and mRecyclerView5.
     */
    private class GetData5 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData5(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 5.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items for the sixth city go to videos5.
                    videos5.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            mRecyclerView5.setHasFixedSize(true);
            Show_ReportAdapter adapter5 = new Show_ReportAdapter(getActivity(), videos5);
            mRecyclerView5.setAdapter(adapter5);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 6, with videos6 and mRecyclerView6.
     */
    private class GetData6 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData6(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 6.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items for the seventh city go to videos6.
                    videos6.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView6.setHasFixedSize(true);
            Show_ReportAdapter adapter6 = new Show_ReportAdapter(getActivity(), videos6);
            mRecyclerView6.setAdapter(adapter6);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 7, with videos7 and mRecyclerView7.
     */
    private class GetData7 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData7(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 7.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items for the eighth city go to videos7.
                    videos7.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView7.setHasFixedSize(true);
            Show_ReportAdapter adapter7 = new Show_ReportAdapter(getActivity(), videos7);
            mRecyclerView7.setAdapter(adapter7);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 8, with videos8 and mRecyclerView8.
     */
    private class GetData8 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData8(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 8.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items for the ninth city go to videos8.
                    videos8.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView8.setHasFixedSize(true);
            Show_ReportAdapter adapter8 = new Show_ReportAdapter(getActivity(), videos8);
            mRecyclerView8.setAdapter(adapter8);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 9, with videos9 and mRecyclerView9.
     */
    private class GetData9 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData9(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 9.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items for the tenth city go to videos9.
                    videos9.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView9.setHasFixedSize(true);
            Show_ReportAdapter adapter9 = new Show_ReportAdapter(getActivity(), videos9);
            mRecyclerView9.setAdapter(adapter9);
        }
    }

    /**
     * Works the same way as GetData, for the city at index 10, the last row. It uses videos10 and
     * mRecyclerView10.
     */
    private class GetData10 extends AsyncTask<String, Void, String> {
        String result = "";
        String jsonStr;
        String city_id;

        public GetData10(String id) {
            this.city_id = id;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpClient httpclient = new DefaultHttpClient();
            // The query uses the id from cat_id at index 10, the highest index GetDataCat reads.
            HttpGet httpget = new HttpGet(ApiClient.getBaseUrl() + "get_videos.php?city=" + city_id);
            try {
                HttpResponse resp = httpclient.execute(httpget);
                jsonStr = EntityUtils.toString(resp.getEntity());
                System.out.println("#####object registration=" + jsonStr);
                JSONArray jArray = new JSONArray(jsonStr);
                // The same four keys are required here. Parsing stops at the first record that
                // lacks one.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String city = jsonObject.getString("city");
                    String category = jsonObject.getString("category");
                    String image = jsonObject.getString("image");
                    String video = jsonObject.getString("video");

                    ShowFormGetSet lfg = new ShowFormGetSet();
                    lfg.setId(city);
                    lfg.setImage(image);
                    lfg.setVideo(video);
                    // Items for the eleventh city go to videos10.
                    videos10.add(lfg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mRecyclerView10.setHasFixedSize(true);
            Show_ReportAdapter adapter10 = new Show_ReportAdapter(getActivity(), videos10);
            mRecyclerView10.setAdapter(adapter10);
        }
    } 
}
