/*
 * Shows the rewards screen: a header with the user's stored balance, an optional banner ad and a
 * two-page swipe pager whose pages list redemption options fetched from the server. The activity
 * reads UserNetBalance from PreferenceUtil for display, and each page fragment reads the same key
 * to decide whether a tapped option is affordable. Both fragments post to the same
 * getReedemCriteria endpoint and keep only the entries whose ptm_reedem_type matches their page,
 * "2" for PayPal and "1" for Paytm. Tapping a header button or swiping changes the page, and the
 * scroll listener swaps the two header icons between their active and inactive images.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ans.youngbrainz.earncash.makemoney.Common.InternetConnection;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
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

/**
 * Hosts the header, the banner container and the ViewPager; every view field is looked up in
 * onCreate, so none is usable before setContentView has run.
 */
public class GetRewards extends AppCompatActivity {
    /**
     * Loaded once from assets and applied to all three header text views.
     */
    private Typeface font_heading;
    private TextView tv_title, tv_points, tv_head;
    private ImageView btn_menu;
    private LinearLayout adView, btn_paypal, btn_paytm;
    private ViewPager view_pager;
    private MyPagerAdapter pageAdapter;
    private ImageView iv_paypal, iv_paytm;
    /**
     * Created only when a connection is detected at creation time, so it stays null when offline.
     */
    AdView banner_adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_rewards);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + "myriad_set_pro_text.ttf");
        tv_title = findViewById(R.id.tv_title);
        tv_points = findViewById(R.id.tv_points);
        tv_head = findViewById(R.id.tv_head);
        tv_title.setText("Get Rewards");
        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        // Shows the balance string exactly as stored; if the key was never written, the empty
        // default leaves the field blank.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));
        tv_head.setTypeface(font_heading);

        btn_menu = findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the superclass's onBackPressed, so the back arrow in the header
                // behaves like the system back key.
                GetRewards.super.onBackPressed();
            }
        });
        adView = findViewById(R.id.adView);
        btn_paypal = findViewById(R.id.btn_paypal);
        btn_paytm = findViewById(R.id.btn_paytm);
        view_pager = findViewById(R.id.view_pager);
        // The two page fragments are not built here; the support fragment manager asks getItem for
        // each page when it is first needed and keeps it once made.
        pageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pageAdapter);
        iv_paypal = findViewById(R.id.iv_paypal);
        iv_paytm = findViewById(R.id.iv_paytm);

        // Connectivity is checked once, at creation, to decide whether the banner slot is filled
        // or collapsed; it is not re-checked later.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from preferences under admob_banner_id5, with an empty default
            // if it was never stored.
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            // The banner is attached to the container before loading, so it shows as soon as the
            // ad arrives.
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the visible area, so while swiping from
                // page 0 toward page 1 the first icon stays active until page 1 fully fills the
                // screen, and swiping back makes the first icon active again as soon as page 0
                // starts to show.
                if (position == 0) {
                    iv_paypal.setImageResource(R.drawable.paypal_active);
                    iv_paytm.setImageResource(R.drawable.paytm_deactive);
                }
                if (position == 1) {
                    iv_paytm.setImageResource(R.drawable.paytm_active);
                    iv_paypal.setImageResource(R.drawable.paypal_deactive);
                }
            }

            // Icon state is handled entirely in onPageScrolled, so the selection and scroll-state
            // callbacks do nothing.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btn_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls Home.show_click_ad, then moves to page 0; the scroll callbacks caused by
                // the move update the icons.
                Home.show_click_ad();
                view_pager.setCurrentItem(0);
            }
        });
        btn_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the other header button, but for page 1.
                Home.show_click_ad();
                view_pager.setCurrentItem(1);
            }
        });
    }

    /**
     * Supplies the pager's two pages by position: 0 is the PayPal list, 1 is the Paytm list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are requested because getCount returns 2; any other position
            // would fall through and return null.
            Fragment frg = null;
            switch (position) {
                case 0:
                    frg = new PayPal();
                    break;
                case 1:
                    frg = new Paytm();
                    break;
            }
            return frg;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    /**
     * Page 0 lists redemption criteria of type "2". array_paypal holds one map per option with the
     * keys ptm_id, ptm_points and ptm_money, and a list row's position is used directly as the
     * index into it.
     */
    public static class PayPal extends Fragment {
        ArrayList<HashMap<String, String>> array_paypal = new ArrayList<>();
        private ListView list_reward_paypal;
        Adptr_Paypal adptr_paypal;
        private LinearLayout ll_no_data,ll_no_net;
        private Typeface font_heading;

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            // Stored in the view field declared at the end of the class and returned to the pager.
            view = inflater.inflate(R.layout.paypal, container, false);
            list_reward_paypal = view.findViewById(R.id.list_reward_paypal);
            font_heading = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + "myriad_set_pro_text.ttf");
            TextView tv_coin = view.findViewById(R.id.tv_coin);
            TextView tv_rupee = view.findViewById(R.id.tv_rupee);

            ll_no_data=view.findViewById(R.id.ll_no_data);
            ll_no_net=view.findViewById(R.id.ll_no_net);

            tv_coin.setTypeface(font_heading);
            tv_rupee.setTypeface(font_heading);


            // The fetch starts only when online; otherwise the no-network layout is shown and the
            // list stays empty.
            if (InternetConnection.checkConnection(getActivity())) {
                GetPaypalDetail();
                ll_no_net.setVisibility(View.GONE);
            } else {
                ll_no_net.setVisibility(View.VISIBLE);
            }

            list_reward_paypal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Home.show_click_ad();
                    // Compares the stored balance with the option's point cost as integers; for
                    // example, a balance of "500" against ptm_points "250" opens the redeem
                    // screen, while "200" shows the toast. Integer.valueOf throws
                    // NumberFormatException if either string is empty or not a whole number.
                    if (Integer.valueOf(PreferenceUtil.getData(getActivity()).getString("UserNetBalance", "0")) >= Integer.valueOf(array_paypal.get(position).get("ptm_points"))) {
                        Intent intent = new Intent(getActivity(), Paypal_Redeem.class);
                        // Only the point cost and the criteria id are passed on to Paypal_Redeem,
                        // under the extras points and ptm_id.
                        intent.putExtra("points",array_paypal.get(position).get("ptm_points"));
                        intent.putExtra("ptm_id",array_paypal.get(position).get("ptm_id"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "You don't have sufficient coins..", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return view;
        }

        /**
         * Posts api_key to Base_url plus getReedemCriteria; on status "1" it fills array_paypal
         * and attaches a new adapter, and any other status or a JSON parse failure shows the
         * no-data layout.
         */
        private void GetPaypalDetail() {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    getString(R.string.Base_url)+"getReedemCriteria",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("commmo_respoce", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // status is compared as a string ignoring case, so only "1" counts
                                // as success; a missing status or criteriaList key throws
                                // JSONException and is handled in the catch.
                                if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("criteriaList");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Keeps only type "2" entries, while the Paytm page keeps
                                        // type "1" entries from the same response. If none match,
                                        // the list ends up empty but the no-data layout stays
                                        // hidden.
                                        if (jsonObject1.getString("ptm_reedem_type").equals("2")){
                                            HashMap<String,String> param = new HashMap<>();
                                            param.put("ptm_id",jsonObject1.getString("ptm_id"));
                                            param.put("ptm_points",jsonObject1.getString("ptm_points"));
                                            param.put("ptm_money",jsonObject1.getString("ptm_money"));
                                            array_paypal.add(param);
                                        }
                                    }
                                    // The adapter is built after the loop, so the list is set once
                                    // with the complete data.
                                    adptr_paypal = new Adptr_Paypal(getContext(),array_paypal);
                                    list_reward_paypal.setAdapter(adptr_paypal);
                                    ll_no_data.setVisibility(View.GONE);
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ll_no_data.setVisibility(View.VISIBLE);
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On any network or server error, the no-data view is shown and the
                            // error text is displayed to the user, unless the screen is gone.
                            if (getActivity() == null) {
                                return;
                            }
                            ll_no_data.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("Error", error.toString());
                        }
                    }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("api_key", PreferenceUtil.Apikey);
                    return params;
                }
            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Each attempt waits at most 20 seconds, written as 20 * 1000 milliseconds.
                    return 20 * 1000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 20 * 1000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // no retries: hand the error to the error listener
                    throw error;
                }
            });

            // Each call builds its own Volley request queue, bound to the hosting activity and
            // stopped once its one request has finished.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            RequestUtil.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);
        }

        /**
         * Root view inflated in onCreateView; the listeners and callbacks reach the list through
         * the fields set from it.
         */
        private View view;

    }

    /**
     * Page 1 works like the PayPal page, but it keeps type "1" entries in array_paytm and opens
     * Paytm_Redeem.
     */
    public static class Paytm extends Fragment {
        private ListView list_reward_paytm;
        private LinearLayout ll_no_data,ll_no_net;
        ArrayList<HashMap<String, String>> array_paytm = new ArrayList<>();
        Adptr_Paytm adptr_paytm;
        private Typeface font_heading;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.paytm, container, false);
            list_reward_paytm = view.findViewById(R.id.list_reward_paytm);
            font_heading = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + "myriad_set_pro_text.ttf");
            TextView tv_coin = view.findViewById(R.id.tv_coin);
            TextView tv_rupee = view.findViewById(R.id.tv_rupee);
            tv_coin.setTypeface(font_heading);
            tv_rupee.setTypeface(font_heading);

            ll_no_data=view.findViewById(R.id.ll_no_data);
            ll_no_net=view.findViewById(R.id.ll_no_net);

            // The fetch starts only when online; otherwise the no-network layout is shown.
            if (InternetConnection.checkConnection(getActivity())) {
                GetPaytmDetail();
                ll_no_net.setVisibility(View.GONE);
            } else {
                ll_no_net.setVisibility(View.VISIBLE);
            }

            list_reward_paytm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Home.show_click_ad();
                    // Same integer comparison as the PayPal page, with the same
                    // NumberFormatException if either value is not a whole number.
                    if (Integer.valueOf(PreferenceUtil.getData(getActivity()).getString("UserNetBalance", "0")) >= Integer.valueOf(array_paytm.get(position).get("ptm_points"))) {
                        Intent intent = new Intent(getActivity(), Paytm_Redeem.class);
                        intent.putExtra("points",array_paytm.get(position).get("ptm_points"));
                        intent.putExtra("ptm_id",array_paytm.get(position).get("ptm_id"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "You don't have sufficient coins..", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return view;
        }

        private View view;

        /**
         * Same request and parsing as GetPaypalDetail, including the 20-second timeout and the
         * single-use queue, but it keeps the entries whose type is "1".
         */
        private void GetPaytmDetail() {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    getString(R.string.Base_url)+"getReedemCriteria",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("commmo_respoce", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("criteriaList");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Type "1" entries only; those of type "2" belong to the
                                        // PayPal page.
                                        if (jsonObject1.getString("ptm_reedem_type").equals("1")){
                                            HashMap<String,String> param = new HashMap<>();
                                            param.put("ptm_id",jsonObject1.getString("ptm_id"));
                                            param.put("ptm_points",jsonObject1.getString("ptm_points"));
                                            param.put("ptm_money",jsonObject1.getString("ptm_money"));
                                            array_paytm.add(param);
                                        }
                                    }
                                    adptr_paytm = new Adptr_Paytm(getContext(),array_paytm);
                                    list_reward_paytm.setAdapter(adptr_paytm);
                                    ll_no_data.setVisibility(View.GONE);
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Returns early once the fragment is detached, because getActivity
                            // would then give null for the toast.
                            if (getActivity() == null) {
                                return;
                            }
                            ll_no_data.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("Error", error.toString());
                        }
                    }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("api_key", PreferenceUtil.Apikey);
                    return params;
                }
            };

            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 20 * 1000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 20 * 1000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // no retries: hand the error to the error listener
                    throw error;
                }
            });

            // A single-use queue, as on the PayPal page, stopped after its one request finishes.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            RequestUtil.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);

        }
    }
}
