/*
 * Shows the user's history on a two-page swiper, where page 0 lists redeemed rewards and page 1
 * lists credited points. The activity sets the heading fonts and shows the stored balance. It adds
 * a banner ad only when a connection is present, and wires the two tab buttons and the page-change
 * callback to the ViewPager. MyPagerAdapter creates the two fragments. Each fragment checks
 * connectivity in onCreateView, sends a one-shot POST, parses the JSON reply into a list of string
 * maps for a list adapter, and toggles its loading, no-data and no-network panels as it goes.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ans.youngbrainz.earncash.makemoney.Common.InternetConnection;
import ans.youngbrainz.earncash.makemoney.Common.RequestUtil;
import ans.youngbrainz.earncash.makemoney.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil.Apikey;
import static ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil.getData;

public class History extends AppCompatActivity {

    private ImageView btn_menu;

    /**
     * Loaded once in onCreate and shared by the title, balance and both tab labels.
     */
    private Typeface font_heading;
    private TextView tv_title, tv_points,tv_reward_history, tv_offer_history;
    private LinearLayout btn_offer_history, btn_reward_history;
    private MyPagerAdapter pageAdapter;
    private ViewPager view_pager;

    /**
     * adView is only the layout container; banner_adView is the ad placed inside it and stays null
     * when onCreate finds no connection.
     */
    private LinearLayout adView;
    AdView banner_adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // The font file must exist under assets/fonts, otherwise createFromAsset throws and the
        // screen fails to open.
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_reward_history = (LinearLayout) findViewById(R.id.btn_reward_history);
        btn_offer_history = (LinearLayout) findViewById(R.id.btn_offer_history);
        adView = (LinearLayout) findViewById(R.id.adView);

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        // The menu button is reused as a back button here, so its icon is swapped to the back
        // arrow.
        btn_menu.setImageResource(R.drawable.back_icon);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);

        tv_reward_history = (TextView) findViewById(R.id.tv_reward_history);
        tv_offer_history = (TextView) findViewById(R.id.tv_offer_history);

        tv_title.setText("History");
        tv_title.setTypeface(font_heading);

        tv_points.setTypeface(font_heading);
        // The balance is read as a stored string and shown unformatted; if nothing was stored
        // under UserNetBalance the label is empty.
        tv_points.setText(getData(getApplicationContext()).getString("UserNetBalance", ""));

        tv_reward_history.setTypeface(font_heading);
        tv_offer_history.setTypeface(font_heading);



        // Ads are only requested when a connection is present; offline the container is hidden so
        // it takes no space.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from preferences with an empty-string default, so it depends on
            // a value saved earlier under admob_banner_id5.
            banner_adView.setAdUnitId(getData(getApplicationContext()).getString("admob_banner_id5", ""));

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        }
        else  {
            adView.setVisibility(View.GONE);
        }


        // FragmentPagerAdapter keeps created fragments in the support fragment manager and
        // reattaches them, so each page's fragment and its fetched list survive while the activity
        // lives.
        pageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pageAdapter);

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home.show_click_ad is invoked first. History.super.onBackPressed then runs
                // AppCompatActivity's own back handling, which normally finishes this screen.
                Home.show_click_ad();
                History.super.onBackPressed();
            }
        });



        // Tab label colours are driven from onPageScrolled, where position is the page at the left
        // edge. Dragging from page 0 toward 1 keeps position at 0, so the labels flip only when
        // page 1 fully settles. Dragging from 1 back toward 0 makes position 0 at once, so page
        // 0's label darkens immediately. The darker colour marks the active tab.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (position == 0){
                    tv_reward_history.setTextColor(Color.parseColor("#222222"));
                    tv_offer_history.setTextColor(Color.parseColor("#b3b3b3"));
                }
                if (position == 1){
                    tv_reward_history.setTextColor(Color.parseColor("#b3b3b3"));
                    tv_offer_history.setTextColor(Color.parseColor("#222222"));
                }

            }

            // Left empty because the label colours are already handled in onPageScrolled.
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {


            }
        });


        // Tapping a tab scrolls the pager, which fires onPageScrolled, so the label colours follow
        // without extra code here.
        btn_reward_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_pager.setCurrentItem(0);
            }
        });

        btn_offer_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_pager.setCurrentItem(1);
            }
        });


    }



    /**
     * Public and static so the framework can recreate the fragment through its no-argument
     * constructor after a configuration change.
     */
    public static class Reward_History extends Fragment {
    private View view;
    private ListView list_reward_history;
        private LinearLayout loading_view, ll_no_data,ll_no_net;
        private SmileyLoadingView smily_progress_bar;
        /**
         * Rows are appended to this field on each successful fetch and the same list object is
         * handed to the adapter.
         */
        ArrayList<HashMap<String, String>> reward_history = new ArrayList<>();
        Adptr_Reward_History adptr_reward_history;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.reward_history, container,false);

        list_reward_history =(ListView) view.findViewById(R.id.list_reward_history);
        loading_view = (LinearLayout) view.findViewById(R.id.loading_view);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ll_no_net = (LinearLayout) view.findViewById(R.id.ll_no_net);
        smily_progress_bar = (SmileyLoadingView) view.findViewById(R.id.smily_progress_bar);
        // The spinner is started before the connectivity check, so it runs in both the online and
        // the offline branch.
        smily_progress_bar.start();

            // Offline, only the no-network panel is shown and no request is made; loading_view
            // keeps whatever visibility the layout gives it.
            if (InternetConnection.checkConnection(getActivity())) {
                loading_view.setVisibility(View.VISIBLE);
                ll_no_net.setVisibility(View.GONE);
                Reward_History();
            }
            else {
                ll_no_net.setVisibility(View.VISIBLE);

            }
        return view;
    }


        /**
         * Fetches the redeem history for the stored user id. Volley delivers the reply to the
         * listeners below on the main thread, which is why they can touch the views directly.
         */
        private void Reward_History() {


            // The endpoint URL is the Base_url string resource with the endpoint name appended, so
            // Base_url must end with the path separator.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "getReedemHistory",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String responce) {

                            // The raw reply is logged under a fixed tag before parsing, which
                            // helps when the JSON below fails.
                            Log.e("commmo_respoce", responce);
                            try {
                                JSONObject jsonObject = new JSONObject(responce);

                                // Success is a status equal to 1 compared as text, ignoring case.
                                // Any other value shows the no-data panel, and a missing status
                                // key throws JSONException into the catch below.
                                if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("reedemHistory");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject son = jsonArray.getJSONObject(i);
                                        HashMap<String, String> param = new HashMap<>();
                                        // Every field read here is required. getString throws on a
                                        // missing key, which abandons the remaining entries and
                                        // shows the no-data panel even if earlier rows were
                                        // already added to the list.
                                        param.put("user_pp_email", son.getString("user_pp_email"));
                                        param.put("user_pt_mobile", son.getString("user_pt_mobile"));
                                        param.put("reedem_type", son.getString("reedem_type"));
                                        param.put("reedem_points", son.getString("reedem_points"));
                                        param.put("reedem_money", son.getString("reedem_money"));
                                        param.put("reedem_status", son.getString("reedem_status"));
                                        param.put("reedem_status_message", son.getString("reedem_status_message"));

                                        // yyyy-MM-dd... -> dd/MM/yyyy
                                        String TimeStmp = son.getString("reedem_time");
                                        // Requires reedem_time to be at least ten characters with
                                        // year at 0 to 3, month at 5 to 6 and day at 8 to 9. The
                                        // three pieces are reordered day/month/year with slashes.
                                        String new_TimeStmp = TimeStmp.substring(8, 10) +"/"+ TimeStmp.substring(5, 7)  +"/"+ TimeStmp.substring(0, 4);
                                        param.put("reedem_time", new_TimeStmp);
                                        reward_history.add(param);
                                    }
                                    // The adapter is built only after the whole array is parsed,
                                    // so the list appears in one step and the loading panel is
                                    // hidden afterwards.
                                    adptr_reward_history = new Adptr_Reward_History(getContext(), reward_history);
                                    list_reward_history.setAdapter(adptr_reward_history);
                                    ll_no_data.setVisibility(View.GONE);
                                    loading_view.setVisibility(View.GONE);
                                } else  {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    loading_view.setVisibility(View.GONE);


                                }
                            } catch (JSONException e) {
                                // A malformed reply ends in the same no-data state as a failed
                                // status, so the user never sees a stuck spinner.
                                e.printStackTrace();
                                ll_no_data.setVisibility(View.VISIBLE);
                                loading_view.setVisibility(View.GONE);




                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error text is shown to the user as well as logged, unless the
                            // screen is gone.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("Error", error.toString());
                            // Network and server errors also end in the no-data panel after the
                            // toast, clearing the loading view.
                            ll_no_data.setVisibility(View.VISIBLE);
                            loading_view.setVisibility(View.GONE);




                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // These pairs are sent as the form body of the POST. The user id falls back to
                    // an empty string when none is stored.
                    params.put("api_key", Apikey);
                    params.put("user_id", getData(getActivity()).getString("user_id", ""));

                    return params;
                }
            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Volley reads this as milliseconds, so each attempt may wait up to 20 seconds
                    // before the error listener is called.
                    return 20000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 20000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // no retries: hand the error to the error listener
                    throw error;
                }

            });
            // Each call creates its own request queue, stopped once its one request has finished.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            RequestUtil.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);


    }

}




    /**
     * Mirrors Reward_History for credited points, using the getCreditHistory endpoint and the
     * creditHistory array. Like Reward_History it is public and static so it can be recreated by
     * the framework.
     */
    public static class Offer_History extends Fragment {
        private View view;
        private ListView list_offer_history;
        private LinearLayout loading_view, ll_no_data,ll_no_net;
        private SmileyLoadingView smily_progress_bar;
        /**
         * Shared with the adapter like reward_history; rows from each successful fetch are
         * appended here.
         */
        ArrayList<HashMap<String, String>> offer_history = new ArrayList<>();
        Adptr_Offer_History adptr_offer_history;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.offer_history, container,false);

            list_offer_history =(ListView) view.findViewById(R.id.list_offer_history);
            loading_view = (LinearLayout) view.findViewById(R.id.loading_view);
            ll_no_net = (LinearLayout) view.findViewById(R.id.ll_no_net);
            ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
            smily_progress_bar = (SmileyLoadingView) view.findViewById(R.id.smily_progress_bar);
            smily_progress_bar.start();

            // Same offline handling as the rewards page: only the no-network panel is shown and no
            // request is sent.
            if (InternetConnection.checkConnection(getActivity())) {
                loading_view.setVisibility(View.VISIBLE);
                ll_no_net.setVisibility(View.GONE);
                Offer_History();
            }
            else {
                ll_no_net.setVisibility(View.VISIBLE);

            }

            return view;
        }

        private void Offer_History() {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "getCreditHistory",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String responce) {

                            Log.e("commmo_respoce", responce);
                            try {
                                JSONObject jsonObject = new JSONObject(responce);

                                // The status is logged on its own before the check. A missing key
                                // already throws here and lands in the catch block.
                                Log.e("status", jsonObject.getString("status"));

                                if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("creditHistory");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject son = jsonArray.getJSONObject(i);
                                        HashMap<String, String> param = new HashMap<>();
                                        // credit_tag, credit_points, credit_id, user_id and
                                        // credit_time must all be present in each entry, otherwise
                                        // parsing stops at that entry.
                                        param.put("credit_tag", son.getString("credit_tag"));
                                        param.put("credit_points", son.getString("credit_points"));
                                        param.put("credit_id", son.getString("credit_id"));
                                        param.put("user_id", son.getString("user_id"));
                                        // yyyy-MM-dd... -> dd/MM/yyyy
                                        String TimeStmp = son.getString("credit_time");
                                        // Same reordering as the rewards page, so credit_time
                                        // needs the same ten-character year-month-day prefix.
                                        String new_TimeStmp = TimeStmp.substring(8, 10) +"/"+ TimeStmp.substring(5, 7)  +"/"+ TimeStmp.substring(0, 4);
                                        param.put("credit_time", new_TimeStmp);

                                        offer_history.add(param);
                                    }
                                    // getContext is used for the adapter while the request used
                                    // getActivity; both refer to the hosting activity while the
                                    // fragment is attached.
                                    adptr_offer_history = new Adptr_Offer_History(getContext(), offer_history);
                                    list_offer_history.setAdapter(adptr_offer_history);
                                    loading_view.setVisibility(View.GONE);
                                    ll_no_data.setVisibility(View.GONE);
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    loading_view.setVisibility(View.GONE);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ll_no_data.setVisibility(View.VISIBLE);
                                loading_view.setVisibility(View.GONE);

                            }

                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Returning early when the fragment is no longer attached avoids
                            // building a toast without a context.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("Error", error.toString());
                            ll_no_data.setVisibility(View.VISIBLE);
                            loading_view.setVisibility(View.GONE);


                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The same two form fields as the rewards request, so both endpoints identify
                    // the user the same way.
                    params.put("api_key", Apikey);
                    params.put("user_id", getData(getActivity()).getString("user_id", ""));

                    return params;
                }
            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Timeout of 20 seconds, matching the rewards request.
                    return 20000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 20000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // no retries: hand the error to the error listener
                    throw error;
                }

            });
            // As on the rewards page, a dedicated queue is created per call and stopped after its
            // single request.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            RequestUtil.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);


        }

    }








     /**
      * Non-static inner class of the activity, so it can only be created from an activity
      * instance, as onCreate does.
      */
     private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Positions other than 0 and 1 would return null, but getCount limits the pager to
            // those two.
            Fragment fragment = null;

            switch (pos) {
                case 0:
                    // Index 0 is the rewards page, matching btn_reward_history and the colour
                    // logic in onPageScrolled.
                    fragment = new Reward_History();
                    break;

                case 1:
                    // Index 1 is the credits page, matching btn_offer_history.
                    fragment = new Offer_History();
                    break;
            }

            return fragment;
        }


        @Override
        public int getCount() {
            // Must match the cases in getItem and the two tab buttons; raising it without adding a
            // case would hand the pager a null fragment.
            return 2;
        }
    }
}
