/*
 * Shows a screen with four RevMob banner slots and an optional AdMob banner, and credits the
 * user's points when a RevMob banner is clicked. onCreate binds the views and shows the stored net
 * balance. When a connection exists, it adds and loads an AdMob banner, and then it starts a
 * RevMob session. Once that session starts, each loadBannerN preloads one banner. That banner's
 * received callback calls the matching showBannerN to attach it to its slot, and its click
 * callback calls AddCredit. AddCredit posts to the server and writes the returned balances into
 * shared preferences and the title bar.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views and ad objects for one screen; all state lives in fields set in onCreate or by
 * RevMob callbacks.
 */
public class BannerZone2 extends AppCompatActivity {
    /**
     * Container for the AdMob banner; it is shown only when a connection exists at creation,
     * otherwise set to GONE so it takes no space.
     */
    private LinearLayout adView;

    /**
     * Labels under each RevMob slot, all filled in onCreate from preferences.
     */
    private MyTextView tv_points_one;
    private MyTextView tv_points_two;
    private MyTextView tv_points_three;
    private MyTextView tv_points_four;

    /**
     * Slots that receive RevMob banners; showBannerN looks each one up again by id rather than
     * using these fields.
     */
    private LinearLayout banner_one;
    private LinearLayout banner_two;
    private LinearLayout banner_three;
    private LinearLayout banner_four;

    private Typeface font_heading;
    private ImageView btn_menu;
    private TextView tv_title, tv_points;
    /**
     * Session handle returned by RevMob.startWithListener; null until that call returns, and every
     * loadBannerN calls preLoadBanner on it.
     */
    private RevMob revmob;


    /**
     * Banners returned by preLoadBanner; each is added to its slot only after its own received
     * callback fires.
     */
    private RevMobBanner banner1;
    private RevMobBanner banner2;
    private RevMobBanner banner3;
    private RevMobBanner banner4;

    int one = 0;
    int two = 0;
    int three = 0;
    int four = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_zone2);

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);

        tv_title.setTypeface(font_heading);
        tv_title.setText("Banner Zone2");
        tv_points.setTypeface(font_heading);
        // Shows the balance last saved by AddCredit, or empty text if none has been stored yet.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base class back handling directly, so the back icon closes this screen
                // as the system back key would.
                BannerZone2.super.onBackPressed();
            }
        });

        adView = (LinearLayout) findViewById(R.id.adView);
        banner_one = (LinearLayout) findViewById(R.id.banner_one);
        banner_two = (LinearLayout) findViewById(R.id.banner_two);
        banner_three = (LinearLayout) findViewById(R.id.banner_three);
        banner_four = (LinearLayout) findViewById(R.id.banner_four);

        tv_points_one = (MyTextView) findViewById(R.id.tv_points_one);
        tv_points_two = (MyTextView) findViewById(R.id.tv_points_two);
        tv_points_three = (MyTextView) findViewById(R.id.tv_points_three);
        tv_points_four = (MyTextView) findViewById(R.id.tv_points_four);

        // Connectivity is checked once here; if the device goes offline later, the AdMob banner
        // stays in place.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from preferences; if the key was never saved, the empty default
            // is passed through unchanged.
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));

            // The builder registers one test device, so that device receives test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();

            // The AdView is attached to the container first, then loadAd fills it when the request
            // completes.
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }


        // All four labels read the same key, so each slot shows the same point value.
        tv_points_one.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner RevMob1_points", ""));
        tv_points_two.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner RevMob1_points", ""));
        tv_points_three.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner RevMob1_points", ""));
        tv_points_four.setText(PreferenceUtil.getData(getApplicationContext()).getString("Banner RevMob1_points", ""));

        // The session is started last, so every view the banner callbacks touch is already bound.
        RevMob();

    }
/**
 * Assigned only in onCreate on the online branch; it stays null when there was no connection.
 */
AdView banner_adView;
    public void RevMob() {

        // The four banners are preloaded only from onRevMobSessionStarted, because loadBannerN
        // calls preLoadBanner on revmob, which must already hold the started session.
        revmob = RevMob.startWithListener(this, new RevMobAdsListener() {


            @Override
            public void onRevMobSessionStarted() {

                loadBanner1();
                loadBanner2();
                loadBanner3();
                loadBanner4();

            }

            @Override
            public void onRevMobSessionNotStarted(String s) {

            }
        },"YOUR_REVMOB_APP_ID");
    }


    /**
     * Preloads the first banner; loadBanner2 to loadBanner4 repeat this with their own field, show
     * method and slot.
     */
    public void loadBanner1() {
        banner1 = revmob.preLoadBanner(this, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                // Adding the banner to its slot waits until the ad has actually arrived.
                showBanner1();
                Log.i("RevMob", "Banner Ready to be Displayed");
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                Log.i("RevMob", "Banner Not Failed to Load");
            }

            @Override
            public void onRevMobAdDisplayed() {
                Log.i("RevMob", "Banner Displayed");
            }

            @Override
            public void onRevMobAdClicked() {
                super.onRevMobAdClicked();
                // Home.show_click_ad runs on every click, before the connection check.
                Home.show_click_ad();

                // Online, a credit request is posted with tag 34; the same tag is sent whichever
                // slot was clicked. Offline, the user is sent to No_Internet and this screen is
                // finished, so no credit request is made.
                if (InternetConnection.checkConnection(getApplicationContext()))
                    AddCredit(34);
                else
                {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }


            }
        });
    }

    /**
     * Same as loadBanner1 for banner2, showBanner2 and the banner_two slot, including the tag 34
     * credit on click.
     */
    public void loadBanner2() {
        banner2 = revmob.preLoadBanner(this, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                showBanner2();
                Log.i("RevMob", "Banner Ready to be Displayed");
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                Log.i("RevMob", "Banner Not Failed to Load");
            }

            @Override
            public void onRevMobAdDisplayed() {
                Log.i("RevMob", "Banner Displayed");
            }

            @Override
            public void onRevMobAdClicked() {
                super.onRevMobAdClicked();
                Home.show_click_ad();
                if (InternetConnection.checkConnection(getApplicationContext())){
                    AddCredit(34);}
                else
                {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
        });
    }


    /**
     * Same as loadBanner1 for banner3, showBanner3 and the banner_three slot.
     */
    public void loadBanner3() {
        banner3 = revmob.preLoadBanner(this, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                showBanner3();
                Log.i("RevMob", "Banner Ready to be Displayed");
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                Log.i("RevMob", "Banner Not Failed to Load");
            }

            @Override
            public void onRevMobAdDisplayed() {
                Log.i("RevMob", "Banner Displayed");
            }

            @Override
            public void onRevMobAdClicked() {
                super.onRevMobAdClicked();
                Home.show_click_ad();
                if (InternetConnection.checkConnection(getApplicationContext())){
                    AddCredit(34);}
                else
                {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
        });
    }

    /**
     * Same as loadBanner1 for banner4, showBanner4 and the banner_four slot.
     */
    public void loadBanner4() {
        banner4 = revmob.preLoadBanner(this, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                showBanner4();
                Log.i("RevMob", "Banner Ready to be Displayed");
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                Log.i("RevMob", "Banner Not Failed to Load");
            }

            @Override
            public void onRevMobAdDisplayed() {
                Log.i("RevMob", "Banner Displayed");
            }

            @Override
            public void onRevMobAdClicked() {
                super.onRevMobAdClicked();
                Home.show_click_ad();
                if (InternetConnection.checkConnection(getApplicationContext())){
                    AddCredit(34);}
                else
                {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
        });
    }



    /**
     * RevMob callbacks may arrive off the main thread, so the banner is attached inside
     * runOnUiThread, where Android requires view changes to happen.
     */
    public void showBanner1() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup view1 = (ViewGroup) findViewById(R.id.banner_one);
                // The slot is found again by id; it is the same view held in banner_one.
                view1.addView(BannerZone2.this.banner1);
                banner1.show();
            }
        });
    }

    public void showBanner2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // As in showBanner1, the banner is placed in its slot on the main thread and then
                // shown.
                ViewGroup view2 = (ViewGroup) findViewById(R.id.banner_two);
                view2.addView(BannerZone2.this.banner2);
                banner2.show();
            }
        });
    }

    public void showBanner3() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup view3 = (ViewGroup) findViewById(R.id.banner_three);
                view3.addView(BannerZone2.this.banner3);
                banner3.show();
            }
        });
    }

    public void showBanner4() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup view4 = (ViewGroup) findViewById(R.id.banner_four);
                view4.addView(BannerZone2.this.banner4);
                banner4.show();
            }
        });
    }

    /**
     * Posts a credit request for the saved user. On status 1, it stores the four returned balance
     * values and refreshes tv_points. The tag is sent as text, so 34 becomes "34".
     */
    private void AddCredit(final int tag) {
        final StringRequest myReq = new StringRequest(Request.Method.POST,
                getString(R.string.Base_url)+"addBannerCredit",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("commmo_respoce", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A status other than "1" is ignored silently. If a key is missing,
                            // getString throws JSONException, which is caught and printed.
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                // Each value is saved with its own apply. If UserNetBalance is
                                // missing, for example, the two earlier balances are already
                                // stored and the label is not updated.
                                PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints", jsonObject.getString("CreditedPoints")).apply();

                                // Volley delivers responses on the main thread, so the title-bar
                                // label can be set directly.
                                tv_points.setText(jsonObject.getString("UserNetBalance"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts reach here and are shown to the user as a toast with
                // the raw error text.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
            }
        }) {
            // Form fields for the POST body; user_id falls back to an empty string when no user id
            // is saved.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("credit_tag", String.valueOf(tag));
                return params;
            }
        };
        // Each attempt waits 20000 ms. Because retry rethrows the error, the first failure goes
        // straight to the error listener.
        myReq.setRetryPolicy(new RetryPolicy() {

            @Override
            public int getCurrentTimeout() {
                return (20000);
            }

            @Override
            public int getCurrentRetryCount() {
                return (20000);
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // no retries: hand the error to the error listener
                throw error;
            }
        });
        // A new queue is created for every request rather than shared across calls.
        RequestQueue queue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(queue);
        queue.add(myReq);
    }

    /**
     * Posts the user id to changeBannerAdFlag and, on status 1, stores the returned BannerAdFlag
     * in preferences. It uses the same retry and error handling as AddCredit.
     */
    private void BannerCron() {
        final StringRequest myReq = new StringRequest(Request.Method.POST,
                getString(R.string.Base_url)+"changeBannerAdFlag",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("commmo_respoce", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                // The flag is stored as the server's string, with no check of its
                                // value.
                                PreferenceUtil.putData(getApplicationContext()).putString("BannerAdFlag", jsonObject.getString("BannerAdFlag")).apply();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
            }
        }) {
            // Only api_key and user_id are sent here; there is no credit tag.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                return params;
            }
        };
        // Same single-attempt policy as in AddCredit: one 20000 ms try, then the error listener.
        myReq.setRetryPolicy(new RetryPolicy() {

            @Override
            public int getCurrentTimeout() {
                return (20000);
            }

            @Override
            public int getCurrentRetryCount() {
                return (20000);
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // no retries: hand the error to the error listener
                throw error;
            }
        });
        // As in AddCredit, a separate queue is made for this one request.
        RequestQueue queue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(queue);
        queue.add(myReq);
    }










}
