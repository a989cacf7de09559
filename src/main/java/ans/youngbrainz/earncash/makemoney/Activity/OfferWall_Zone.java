/*
 * Shows up to four offer-wall buttons, each visible only when its preference flag equals "1", plus
 * a banner ad when a connection exists. onCreate wires the buttons and, for the evlara wall,
 * initialises AdManager and OffersManager and asks for READ_PHONE_STATE. onResume opens a
 * MonetizationManager session whose callback, createSessionCompleted, sets the static _canShowAds
 * flag that Nativex_call reads. Opening the SuperRewards wall sets superRewards_resume_flag, so
 * the next onResume reads that wall's points and posts any non-zero total through AddCredit, which
 * stores the returned balances. The static activity field lets the static Evlara_call and
 * Nativex_call reach the current instance.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import com.adscendmedia.sdk.ui.OffersActivity;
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
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.playerize.superrewards.SRUserPoints;
import com.playerize.superrewards.SuperRewards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evlara.android.AdManager;
import net.evlara.android.os.EarnPointsOrderList;
import net.evlara.android.os.OffersManager;
import net.evlara.android.os.PointsChangeNotify;
import net.evlara.android.os.PointsEarnNotify;
import net.evlara.android.os.PointsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler and as the listener for the evlara points notifications and the
 * MonetizationManager ad, session and reward callbacks, so this one instance is what each SDK
 * calls back into.
 */
public class OfferWall_Zone extends AppCompatActivity implements View.OnClickListener, PointsChangeNotify, PointsEarnNotify, OnAdEventV2, SessionListener, RewardListener {

    private LinearLayout btn_offer_wall_nativex, adView;
    private Typeface font_heading;
    private ImageView btn_menu;
    private TextView tv_title, tv_points;
    private LinearLayout btn_offer_wall_adscan;
    private LinearLayout btn_offer_wall_super;
    private MyTextView tv_points_evlara;
    private MyTextView tv_points_nativex;
    private MyTextView tv_points_super;
    private MyTextView tv_points_adscan;
    private SRUserPoints srUserPoints;
    private SuperRewards superRewards;
    private LinearLayout btn_offer_wall_evlara;
    AdView banner_adView;
    private LinearLayout loading_view;
    private SmileyLoadingView smily_progress_bar;
    /**
     * Set to 1 when the SuperRewards wall is opened and reset to 0 only after a valid points
     * update in onResume. srUserPoints is created in that same click, so onResume reads it only
     * while this flag is 1.
     */
    private int superRewards_resume_flag = 0;
    /**
     * Latest created instance, used as the Context by the static helpers. onDestroy clears it only
     * if it still points to this instance, so a newer screen created before the old one is
     * destroyed keeps its reference.
     */
    private static OfferWall_Zone activity;
    /**
     * Static, so the value outlives any one instance until the next createSessionCompleted result
     * replaces it.
     */
    private static boolean _canShowAds = false;
    /**
     * Request code passed to requestPermissions for the READ_PHONE_STATE prompt.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall__zone);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        // Must be assigned before checkReadPhoneStatePermission runs further down, because the
        // static permission helpers use this field as their Context.
        activity = this;
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_title.setTypeface(font_heading);
        tv_title.setText("Offerwall Zone");
        tv_points.setTypeface(font_heading);
        // Shows the cached balance; a missing key leaves the header empty until AddCredit stores a
        // new value.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));

        smily_progress_bar = (SmileyLoadingView) findViewById(R.id.smily_progress_bar);
        smily_progress_bar.start();

        adView = (LinearLayout) findViewById(R.id.adView);

        loading_view = (LinearLayout) findViewById(R.id.loading_view);

        btn_offer_wall_adscan = (LinearLayout) findViewById(R.id.btn_offer_wall_adscan);
        btn_offer_wall_evlara = (LinearLayout) findViewById(R.id.btn_offer_wall_evlara);
        btn_offer_wall_nativex = (LinearLayout) findViewById(R.id.btn_offer_wall_nativex);
        btn_offer_wall_super = (LinearLayout) findViewById(R.id.btn_offer_wall_super);

        tv_points_adscan = (MyTextView) findViewById(R.id.tv_points_adscan);
        tv_points_evlara = (MyTextView) findViewById(R.id.tv_points_evlara);
        tv_points_nativex = (MyTextView) findViewById(R.id.tv_points_nativex);
        tv_points_super = (MyTextView) findViewById(R.id.tv_points_super);

        btn_offer_wall_adscan.setOnClickListener(this);
        btn_offer_wall_evlara.setOnClickListener(this);
        btn_offer_wall_nativex.setOnClickListener(this);
        btn_offer_wall_super.setOnClickListener(this);
        btn_menu.setOnClickListener(this);

        // The banner is built only when online; otherwise its container is hidden and
        // banner_adView stays null.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);

            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from preferences, so the server-side settings decide which
            // banner unit loads.
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        // Every visibility check below compares the stored flag with "1" ignoring case; a missing
        // key yields "", which hides the button.
        if (PreferenceUtil.getData(getApplicationContext()).getString("AdscendMediaVisible", "").equalsIgnoreCase("1")) {
            btn_offer_wall_adscan.setVisibility(View.VISIBLE);
        } else {
            btn_offer_wall_adscan.setVisibility(View.GONE);
        }

        if (PreferenceUtil.getData(getApplicationContext()).getString("EvlaraVisible", "").equalsIgnoreCase("1")) {
            btn_offer_wall_evlara.setVisibility(View.VISIBLE);
            // The id and secret are passed to init before initOfferWall, so the OffersManager and
            // PointsManager calls that follow run after AdManager is set up.
            AdManager.getInstance(this).init(PreferenceUtil.getData(getApplicationContext()).getString("EvlaraAppIdOfferWall", ""), PreferenceUtil.getData(getApplicationContext()).getString("EvlaraAppSecretOfferWall", ""));
            initOfferWall();
            checkReadPhoneStatePermission();
        } else {
            btn_offer_wall_evlara.setVisibility(View.GONE);
        }

        if (PreferenceUtil.getData(getApplicationContext()).getString("NativeXVisible", "").equalsIgnoreCase("1")) {
            btn_offer_wall_nativex.setVisibility(View.VISIBLE);
        } else {
            btn_offer_wall_nativex.setVisibility(View.GONE);
        }

        if (PreferenceUtil.getData(getApplicationContext()).getString("SuperRewardVisible", "").equalsIgnoreCase("1")) {
            btn_offer_wall_super.setVisibility(View.VISIBLE);
        } else {
            btn_offer_wall_super.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A session is created on every resume rather than once, and its result arrives later in
        // createSessionCompleted; until then _canShowAds keeps its previous value.
        MonetizationManager.createSession(this, PreferenceUtil.getData(getApplicationContext()).getString("NativeXAppIdOfferWall", ""), PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""), this);
        MonetizationManager.setRewardListener(this);

        if (superRewards_resume_flag == 1) {
            if (InternetConnection.checkConnection(getApplicationContext())) {
                try {
                    // Only a true result reads the new points and clears the flag; a false result
                    // or an exception leaves the flag at 1, so the next resume tries the sync
                    // again.
                    boolean validUpdate = srUserPoints.updatePoints(PreferenceUtil.getData(getApplicationContext()).getString("SuperRewardOfferWall", ""), PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                    if (validUpdate) {
                        srUserPoints.getNewPoints();
                        int totalpoints = srUserPoints.getTotalPoints();
                        superRewards_resume_flag = 0;
                        // A zero total means nothing new was earned, so no server request is made.
                        if (totalpoints != 0) {
                            AddCredit(totalpoints);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the evlara listeners only when the same flag that set them up in onCreate is
        // still "1".
        if (PreferenceUtil.getData(getApplicationContext()).getString("EvlaraVisible", "").equalsIgnoreCase("1")) {
            destroyOfferWall();
        }
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Posts the SuperRewards total to addSuperReewardCredit with the user id. On status "1" it
     * stores the four returned balance values and refreshes the header; any other status shows a
     * retry toast, and a malformed response is only printed.
     */
    private void AddCredit(final int totalpoints) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "addSuperReewardCredit", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints", jsonObject.getString("CreditedPoints")).apply();
                        tv_points.setText(jsonObject.getString("UserNetBalance"));
                    } else {
                        Toast.makeText(getApplicationContext(), "Please try again later.", Toast.LENGTH_SHORT).show();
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
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("points", String.valueOf(totalpoints));
                return params;
            }
        };

        // Each attempt waits 20000 ms, and retry rethrows at once, so a timeout or network failure
        // reaches the error listener after a single attempt.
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

        // A fresh queue is created for each call rather than shared across the screen.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Each wall button checks connectivity first; when offline it opens No_Internet and
        // finishes this screen instead of opening the wall.
        if (v == btn_offer_wall_adscan) {
            if (InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                Intent intent = OffersActivity.getIntentForOfferWall(getApplicationContext(), PreferenceUtil.getData(getApplicationContext()).getString("AdscendMediaPublisherId", ""), PreferenceUtil.getData(getApplicationContext()).getString("AdscendMediaOfferWallId", ""), PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                startActivity(intent);
            } else {
                startActivity(new Intent(getApplicationContext(), No_Internet.class));
                finish();
            }
        } else if (v == btn_offer_wall_evlara) {
            if (InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                Evlara_call();
            } else {
                startActivity(new Intent(getApplicationContext(), No_Internet.class));
                finish();
            }
        } else if (v == btn_offer_wall_nativex) {
            if (InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                Nativex_call();
            } else {
                startActivity(new Intent(getApplicationContext(), No_Internet.class));
                finish();
            }
        } else if (v == btn_offer_wall_super) {
            if (InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                // Both objects are created per click, and the flag is set after showOffers so that
                // returning to this screen triggers the points sync in onResume.
                superRewards = new SuperRewards(getResources(), "ans.youngbrainz.earncash.makemoney");
                srUserPoints = new SRUserPoints(this);
                superRewards.showOffers(OfferWall_Zone.this, PreferenceUtil.getData(getApplicationContext()).getString("SuperRewardOfferWall", ""), PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                superRewards_resume_flag = 1;
            } else {
                startActivity(new Intent(getApplicationContext(), No_Internet.class));
                finish();
            }
        } else if (v == btn_menu) {
            Home.show_click_ad();
            // Calls the superclass back handling directly, after the click ad.
            super.onBackPressed();
        }
    }

    /**
     * Registers this instance for both points notifications; destroyOfferWall removes the same two
     * registrations and ends the OffersManager session.
     */
    private void initOfferWall() {
        OffersManager.getInstance(this).onAppLaunch();
        PointsManager.getInstance(this).registerNotify(this);
        PointsManager.getInstance(this).registerPointsEarnNotify(this);
    }

    private void destroyOfferWall() {
        PointsManager.getInstance(this).unRegisterNotify(this);
        PointsManager.getInstance(this).unRegisterPointsEarnNotify(this);
        OffersManager.getInstance(this).onAppExit();
    }

    @Override
    public void onPointBalanceChange(int i) {

    }

    @Override
    public void onPointEarn(Context context, EarnPointsOrderList earnPointsOrderList) {

    }

    /**
     * Static, so it relies on the activity field set in onCreate; with the permission held it
     * opens the wall, otherwise it asks for the permission and the user must tap again after
     * granting.
     */
    public static void Evlara_call() {
        if (hasGetReadPhoneStatePermission()) {
            OffersManager.getInstance(activity).showOffersWall();
        } else {
            requestReadPhoneStatePermission();
        }
    }

    private void checkReadPhoneStatePermission() {
        // Runtime permission prompts exist only from Android M; older versions grant it at
        // install, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasGetReadPhoneStatePermission()) {
                requestReadPhoneStatePermission();
            }
        }
    }

    private static boolean hasGetReadPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestReadPhoneStatePermission() {
        Toast.makeText(activity, "Only grant the permission, can you start the mission!", Toast.LENGTH_SHORT).show();

        // Asks through the activity field with REQUEST_READ_PHONE_STATE as the request code, after
        // the toast explains why.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onEvent(AdEvent adEvent, AdInfo adInfo, String s) {
    }

    /**
     * Adds each reward's double amount to an int through compound assignment, which narrows after
     * each addition; for example, 2 plus an amount of 2.7 gives 4.
     */
    @Override
    public void onRedeem(RedeemRewardData redeemRewardData) {
        int totalRewardAmount = 0;

        List<Reward> rewards = redeemRewardData.getRewards();
        for (Reward reward : rewards) {
            Log.d("SampleApp", "Reward: rewardName:" + reward.getRewardName() + " rewardId:" + reward.getRewardId() + " amount:" + Double.toString(reward.getAmount()));
            totalRewardAmount += reward.getAmount();
        }
    }

    /**
     * On success it allows ads and prefetches the Game_Launch placement so Nativex_call can show
     * it later; on failure it clears the flag so the button only shows a toast.
     */
    @Override
    public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String message) {
        // results - "success" is true if createSession was successful, offerwallEnabled is true if your offerwall is enabled, message contains specific information
        if (success) {
            System.out.println("Wahoo! We are now ready to show an ad!");
            _canShowAds = true;
            MonetizationManager.fetchAd(this, NativeXAdPlacement.Game_Launch, this);
        } else {
            System.out.println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for help https://selfservice.nativex.com/Help");
            _canShowAds = false;
        }
    }

    /**
     * Static and driven by _canShowAds; this screen is both the Context and the event listener for
     * the shown ad.
     */
    public static void Nativex_call() {
        if (_canShowAds) {
            MonetizationManager.showReadyAd(activity, NativeXAdPlacement.Game_Launch, activity);
        } else {
            Toast.makeText(activity, "Click After Sometime..", Toast.LENGTH_SHORT).show();
        }
    }

}
