/*
 * Shows a screen of five AdMob banners and reports clicks on four of them to a server that credits
 * the user's balance. onCreate reads the stored balance and slot labels from PreferenceUtil. It
 * loads a top banner only when InternetConnection reports a connection, and always builds the four
 * slot banners, each with its own listener. When a slot ad takes the user out of the app, the
 * listener calls Home.show_click_ad and then either posts a credit through AddCredit or, when
 * offline, opens No_Internet and finishes. AddCredit writes the returned balances back to
 * preferences and refreshes the header, so the stored and shown balance follow the server.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ans.youngbrainz.earncash.makemoney.Common.InternetConnection;
import ans.youngbrainz.earncash.makemoney.Common.MyTextView;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Banner_Zone extends AppCompatActivity {
    private Typeface font_heading;
    private ImageView btn_menu;
    private TextView tv_title, tv_points;
    /**
     * adVieww is the top banner and exists only when a connection was reported in onCreate;
     * adView1 to adView4 fill the four slots, and adView1 is replaced by a new view after every
     * click on slot one.
     */
    AdView adVieww, adView1, adView2, adView3, adView4;
    private LinearLayout adView;
    int one = 0, two = 0, three = 0, four = 0;

    private MyTextView tv_points_one, tv_points_two, tv_points_three, tv_points_four;
    private LinearLayout adView_one, adView_two, adView_three, adView_four;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner__zone);

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_title.setTypeface(font_heading);
        tv_title.setText("Banner Zone1");
        tv_points.setTypeface(font_heading);
        // Starts from the last stored net balance, or an empty string before any is saved; a
        // successful AddCredit response overwrites both this text and the stored value.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));


        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the header button acts like the
                // system back key.
                Banner_Zone.super.onBackPressed();
            }
        });


        tv_points_one=(MyTextView)findViewById(R.id.tv_points_one);
        tv_points_two=(MyTextView)findViewById(R.id.tv_points_two);
        tv_points_three=(MyTextView)findViewById(R.id.tv_points_three);
        tv_points_four=(MyTextView)findViewById(R.id.tv_points_four);

        // Each slot label shows the string stored under "Banner AdMob1_points", or an empty string
        // when nothing is stored.
        tv_points_one.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner AdMob1_points",""));
        tv_points_two.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner AdMob1_points",""));
        tv_points_three.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner AdMob1_points",""));
        tv_points_four.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner AdMob1_points",""));

        adView = (LinearLayout) findViewById(R.id.adView);
        adView_one = (LinearLayout) findViewById(R.id.adView_one);
        adView_two = (LinearLayout) findViewById(R.id.adView_two);
        adView_three = (LinearLayout) findViewById(R.id.adView_three);
        adView_four = (LinearLayout) findViewById(R.id.adView_four);

        // The top banner is only created when a connection is reported; otherwise its container is
        // set to GONE so it takes no space.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            adVieww = new AdView(getApplicationContext());
            adVieww.setAdSize(AdSize.BANNER);
            adVieww.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            // Registering a test device on the builder makes requests from that device receive
            // test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            // The view is attached to its container before loadAd, so the ad renders in place once
            // loaded.
            adView.addView(adVieww);
            adVieww.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);
        }

        // The four slot banners are built whatever the connection state, each reading its unit id
        // from admob_banner_id1 to admob_banner_id4, with an empty id when the key is missing.
        adView1 = new AdView(getApplicationContext());
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id1", ""));
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView_one.addView(adView1);
        adView1.loadAd(adRequest1);

        adView2 = new AdView(getApplicationContext());
        adView2.setAdSize(AdSize.BANNER);
        adView2.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id2", ""));
        AdRequest adRequest2 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView_two.addView(adView2);
        adView2.loadAd(adRequest2);

        adView3 = new AdView(getApplicationContext());
        adView3.setAdSize(AdSize.BANNER);
        adView3.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id3", ""));
        AdRequest adRequest3 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView_three.addView(adView3);
        adView3.loadAd(adRequest3);

        adView4 = new AdView(getApplicationContext());
        adView4.setAdSize(AdSize.BANNER);
        adView4.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id4", ""));
        AdRequest adRequest4 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView_four.addView(adView4);
        adView4.loadAd(adRequest4);


        // Listeners are attached after loadAd has already been called; only onAdLeftApplication
        // does any work, and the other callbacks just defer to AdListener.
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Home.show_click_ad runs on every click, before the connection check, so it also
                // runs when the user is then sent to No_Internet.
                Home.show_click_ad();

                if (InternetConnection.checkConnection(getApplicationContext())) {

                    // Every slot passes the same tag, 33, which AddCredit sends as credit_tag.
                    AddCredit(33);


                    // Load a fresh banner into the first slot after a click, in place of the
                    // clicked one and with this listener
                    adView1 = new AdView(getApplicationContext());
                    adView1.setAdSize(AdSize.BANNER);
                    adView1.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id1", ""));
                    // Here this is the anonymous AdListener itself, so the new banner keeps the
                    // same click handling and is replaced again on its own next click.
                    adView1.setAdListener(this);
                    AdRequest adRequest1 = new AdRequest.Builder()
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                            .build();
                    // Clearing the slot first keeps exactly one banner in it; without it, each
                    // click would stack another banner into adView_one.
                    adView_one.removeAllViews();
                    adView_one.addView(adView1);
                    adView1.loadAd(adRequest1);
                } else {
                    // When offline no credit request is sent, and finishing this activity means
                    // leaving No_Internet does not return to this screen.
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // Slots two to four credit a click the same way as slot one, but they keep the clicked
        // banner instead of loading a fresh one.
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Home.show_click_ad();

                if (InternetConnection.checkConnection(getApplicationContext())) {
                    AddCredit(33);
                 } else {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        adView3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Home.show_click_ad();

                if (InternetConnection.checkConnection(getApplicationContext())) {
                    AddCredit(33);
              } else {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        adView4.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Home.show_click_ad();

                if (InternetConnection.checkConnection(getApplicationContext())) {
                    AddCredit(33);
                 } else {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Posts api_key, the stored user_id and tag to Base_url plus "addBannerCredit" on a new
     * RequestQueue made for this call; the callbacks run later, on the main thread, and update
     * tv_points on success.
     */
    private void AddCredit(final int tag) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "addBannerCredit", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only a status of "1", in any letter case, updates anything; other statuses
                    // are ignored silently, with no message to the user.
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {


                        // Each key is written and applied on its own, so if a later key is missing
                        // from the response, getString throws and the keys already written stay
                        // saved.
                        PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints", jsonObject.getString("CreditedPoints")).apply();
                        // The header shows the new net balance straight from the response,
                        // matching the value just stored.
                        tv_points.setText(jsonObject.getString("UserNetBalance"));


                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the header and any preferences not yet
                    // written keep their old values.
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are shown to the user as a short toast with the error
                // text, and no balance is changed.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when the request is sent, so user_id is read from preferences at
                // that moment.
                Map<String, String> params = new HashMap<String, String>();

                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("credit_tag", String.valueOf(tag));

                return params;
            }
        };

        // Each attempt waits up to 20000 ms, and because retry rethrows the error, a failed
        // attempt goes straight to the error listener instead of being tried again.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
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


        // RequestUtil.stopWhenFinished receives the queue before the request is added to it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }


}
