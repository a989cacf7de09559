/*
 * Runs a one-time surprise offer: tapping the click-me view shows an AdMob interstitial. When the
 * user leaves the app through that ad, AddSurpriseCredit asks the server to credit points. The
 * surpriseOffer preference decides the layout. "0" shows the button and footer note; "1" hides
 * them and shows an already-used message. A successful credit response overwrites that preference.
 * The interstitial is created and loaded in onCreate when online, or on the first tap otherwise,
 * and the activity itself is the click listener for the back and click-me views.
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
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnClickListener lets onClick tell the back and click-me views apart by reference.
 */
public class SimpleTask extends AppCompatActivity implements View.OnClickListener {
    private ImageView btn_menu;
    private Typeface font_heading;
    private TextView tv_title, tv_points;
    private MyTextView tv_surprise_text, btn_clickme, tv_footer_note;
    private LinearLayout layout_coins, adView;
    AdView banner_adView;

    InMobiInterstitial InMobi_interstitial;
    InterstitialAd mInterstitialAd;
    /**
     * Set by the interstitial listener: true after onAdLoaded, false after onAdFailedToLoad.
     */
    public boolean AdMob = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_task);

        tv_surprise_text = (MyTextView) findViewById(R.id.tv_surprise_text);
        btn_clickme = (MyTextView) findViewById(R.id.btn_clickme);
        tv_footer_note = (MyTextView) findViewById(R.id.tv_footer_note);

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        tv_title.setText("Simple Task");
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));

        adView = (LinearLayout)findViewById(R.id.adView);

        // Creating the interstitial here starts its load before the user can tap. When offline,
        // mInterstitialAd stays null and AdMob_Call creates it later.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            mInterstitialAd = new InterstitialAd(this);
            AdMob();
        }

        btn_menu.setOnClickListener(this);
        btn_clickme.setOnClickListener(this);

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

        // Only "0" and "1" change the views. Any other stored value, or none, leaves them as the
        // layout declares.
        if (PreferenceUtil.getData(getApplicationContext()).getString("surpriseOffer", "").equalsIgnoreCase("0")) {
            btn_clickme.setVisibility(View.VISIBLE);
            tv_footer_note.setVisibility(View.VISIBLE);
        } else if (PreferenceUtil.getData(getApplicationContext()).getString("surpriseOffer", "").equalsIgnoreCase("1")) {
            tv_surprise_text.setText("You already used this offer so wait for next Surprise offer. Thank You!");
            btn_clickme.setVisibility(View.GONE);
            tv_footer_note.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btn_menu) {
            Home.show_click_ad();
            SimpleTask.super.onBackPressed();
        } else if (view == btn_clickme) {
            // Offline on tap: No_Internet replaces this screen and it finishes without showing an
            // ad.
            if (InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                AdMob_Call();
            } else {
                startActivity(new Intent(getApplicationContext(), No_Internet.class));
                finish();
            }
        }
    }

    /**
     * Sets the ad unit, starts loading the interstitial and attaches the listener whose callbacks
     * drive the AdMob flag and the credit request.
     */
    private void AdMob() {
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // No reload is started after a failure. Later taps find the ad not loaded and get
                // the "not ready" toast until the screen is reopened.
                AdMob = false;
            }

            // The surprise credit is granted once the user leaves the app through the interstitial
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Connectivity is checked again at the moment the user leaves. Offline means the
                // credit is never requested and this screen finishes.
                if (InternetConnection.checkConnection(getApplicationContext())) {
                    AddSurpriseCredit();
                } else {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                AdMob = true;
            }
        });
    }
    /**
     * Shows the interstitial if it has loaded. If the ad was created on this tap, it has only just
     * begun loading, so isLoaded() is false and the toast appears. A later tap can then show it.
     */
    private void AdMob_Call() {
        if (mInterstitialAd == null) {
            // The screen was opened offline: the interstitial is made and loaded now.
            mInterstitialAd = new InterstitialAd(this);
            AdMob();
        }
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Toast.makeText(getApplicationContext(), "AdMob Not Ready, Click After Sometime..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the api key and user id to Base_url + "addSurpriseCreditForUser". On success it stores
     * the server's balances and the new surpriseOffer value, then switches the screen to its
     * already-used state.
     */
    private void AddSurpriseCredit() {
        StringRequest commonRequest = new StringRequest(Request.Method.POST,
                getString(R.string.Base_url) + "addSurpriseCreditForUser",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        Log.e("commmo_respoce", ServerResponse);
                        try {
                            JSONObject jsonObject = new JSONObject(ServerResponse);
                            // status is compared as a string. Only "1" counts as a granted credit;
                            // anything else toasts the server's message and leaves the button
                            // visible.
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                                // Storing surpriseOffer makes the next onCreate take the matching
                                // branch, so the offer stays hidden once the server reports it
                                // used.
                                PreferenceUtil.putData(getApplicationContext()).putString("surpriseOffer", jsonObject.getString("surpriseOffer")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints", jsonObject.getString("CreditedPoints")).apply();
                                tv_points.setText(jsonObject.getString("UserNetBalance"));
                                // The credited amount comes from the server's CreditedPoints,
                                // which is also cached in preferences.
                                Toast.makeText(getApplicationContext(), "Congrates you got " + jsonObject.getString("CreditedPoints") + " Credits.", Toast.LENGTH_SHORT).show();
                                tv_surprise_text.setText("You already used this offer so wait for next Surprise offer. Thank You!");
                                btn_clickme.setVisibility(View.GONE);
                                // INVISIBLE keeps the note's space in the layout, unlike the GONE
                                // used in onCreate.
                                tv_footer_note.setVisibility(View.INVISIBLE);
                            } else {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed reply or a missing key is only printed. The balance and
                            // the button stay as they were.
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
                // The amount is not sent. The server decides it from the user id and reports it
                // back.
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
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
        // A new request queue is built for each credit request and passed to
        // RequestUtil.stopWhenFinished before the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(commonRequest);
    }
}
