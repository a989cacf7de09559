/*
 * Fetches the list of custom offer-wall entries from the server and shows them in a ListView
 * through Adptr_Quick_Pay. onCreate sets the header, the cached balance, a banner ad and the back
 * button. If a connection exists it then calls Quick_Pay(); if not, it opens No_Internet and
 * finishes. Quick_Pay() posts only the api_key to getCustomOfferWallList and turns each returned
 * object into a map of twelve tco_ string fields. It collects these maps in the shared quick_pay
 * list and attaches a fresh adapter over it. No loading indicator is shown, and network errors
 * surface only as a toast.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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

public class Quick_Pay extends AppCompatActivity {
    private ImageView btn_menu;
    private TextView tv_title, tv_points;
    private Typeface font_heading;
    private ListView list_quick_pay;
    private LinearLayout layout_coins, adView;
    AdView banner_adView;

    /**
     * quick_pay belongs to the activity and is handed to the adapter as the list to display. Each
     * successful response clears and refills it.
     */
    Adptr_Quick_Pay adptr_quick_pay;
    ArrayList<HashMap<String, String>> quick_pay = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay);

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(font_heading);
        tv_title.setText("Quick Pay Offer");
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_points.setTypeface(font_heading);
        // Cached net balance from preferences, or empty if none was stored. Nothing on this screen
        // refreshes it.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));

        adView = (LinearLayout)findViewById(R.id.adView);

        // The ad and the list check connectivity separately, so the banner can load even if the
        // list request later fails.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        }
        else {
            adView.setVisibility(View.GONE);
        }

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                // Leaves the screen like the system back key, after Home.show_click_ad runs.
                Quick_Pay.super.onBackPressed();
            }
        });

        list_quick_pay = (ListView) findViewById(R.id.list_quick_pay);

        // Offline at open: No_Internet is started and this activity finishes, so the list is never
        // requested.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            Quick_Pay();
        } else {
            startActivity(new Intent(getApplicationContext(), No_Internet.class));
            finish();
        }
    }

    /**
     * A method, not a constructor, despite sharing the class name, because it declares a void
     * return type.
     */
    private void Quick_Pay() {
        StringRequest commonRequest = new StringRequest(Request.Method.POST,
                getString(R.string.Base_url) + "getCustomOfferWallList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        Log.e("commmo_respoce", ServerResponse);
                        try {
                            JSONObject jsonObject = new JSONObject(ServerResponse);
                            // Any status other than "1" is ignored silently: the list keeps
                            // whatever it showed before.
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                // Clearing first keeps entries from piling up if the response
                                // arrives more than once.
                                quick_pay.clear();
                                JSONArray jsonArray = jsonObject.getJSONArray("offerWallDetails");
                                // Rows keep the server's order. For example, an array of 3 objects
                                // yields maps at indexes 0, 1 and 2.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    HashMap<String, String> param = new HashMap<String, String>();
                                    // getString throws if a key is absent. If object 2 lacks
                                    // tco_banner, maps 0 and 1 are already in quick_pay, but the
                                    // adapter lines below are skipped.
                                    param.put("tco_id", object.getString("tco_id"));
                                    param.put("tco_name", object.getString("tco_name"));
                                    param.put("tco_package_name", object.getString("tco_package_name"));
                                    param.put("tco_app_link", object.getString("tco_app_link"));
                                    param.put("tco_banner", object.getString("tco_banner"));
                                    param.put("tco_app_icon", object.getString("tco_app_icon"));
                                    param.put("tco_app_description", object.getString("tco_app_description"));
                                    param.put("tco_total_credit", object.getString("tco_total_credit"));
                                    param.put("tco_install_credit", object.getString("tco_install_credit"));
                                    param.put("tco_after_install_credit", object.getString("tco_after_install_credit"));
                                    param.put("tco_duration_day", object.getString("tco_duration_day"));
                                    param.put("tco_status", object.getString("tco_status"));
                                    quick_pay.add(param);
                                }
                                // A new adapter is built on every successful response, using the
                                // application context.
                                adptr_quick_pay = new Adptr_Quick_Pay(getApplicationContext(), quick_pay);
                                list_quick_pay.setAdapter(adptr_quick_pay);
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), volleyError.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("Error", volleyError.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Only the api key is sent, so the request carries nothing about the user.
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                return params;
            }
        };
        // Each attempt may wait up to 20 seconds.
        commonRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 20 * 1000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }

            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                // no retries: hand the error to the error listener
                throw volleyError;
            }
        });
        // This queue is created with the activity as context and passed to
        // RequestUtil.stopWhenFinished before the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(commonRequest);
    }
}
