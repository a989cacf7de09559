/*
 * Offers up to five rewarded-video buttons, one each for Appnext, RevMob, Chartboost, AdMob and
 * StartApp, and asks the server to credit the user after a video. onCreate reads per-network
 * visibility flags and point labels from stored preferences and preloads the Appnext, RevMob and
 * AdMob videos. onClick shows the chosen network's video when online. Appnext, RevMob and AdMob
 * report completion through their callbacks. Chartboost and StartApp are tracked by the chartboost
 * and startApp flags, which onClick sets and onRestart consumes. Each path credits only while that
 * network's stored counter, parsed as an integer, is at most 10, calling AddCredit with a
 * network-specific tag; AddCredit then stores the server's balances and counters and refreshes the
 * header balance.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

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
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnVideoEnded;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoZone1 extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {

    private ImageView btn_menu;
    private TextView tv_title, tv_points;
    private Typeface font_heading;

    /**
     * Shown or hidden in onCreate by each network's "<name>_Visible" preference; the Appnext
     * button is only ever set VISIBLE here, never hidden, so its default comes from the layout.
     */
    private LinearLayout btn_app_nxt_video, btn_rev_mob_video, btn_ChartBoost_video, btn_AdMob_video, btn_StartApp_video;
    private MyTextView tv_AppNext_video_points, tv_RevMob_video_points, tv_ChartBoost_video_points, tv_AdMob_video_points, tv_StartApp_video_points;

    /**
     * Appnext rewarded video; replaced by a new instance each time AppNextt runs, including when
     * Appnext_call finds it not loaded.
     */
    private RewardedVideo fullScreenVideo;
    /**
     * RevMob video created in loadVideo after the RevMob session has started; showVideo only
     * touches it once videoIslodaded is true.
     */
    private RevMobFullscreen video;
    private RevMob revmob;
    /**
     * Stays null when AdMob_Visible is not "1" or the device was offline in onCreate, which the
     * AdMob click branch checks before use.
     */
    private RewardedVideoAd mAd;
    /**
     * Created during field initialisation with this activity as its context.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Set to 1 when a Chartboost or StartApp video is launched; onRestart resets a flag to 0 only
     * when online, and requests a credit only while the flag is 1.
     */
    private int chartboost = 0, startApp = 0;

    /**
     * True from onRevMobVideoLoaded until the video starts or an ad is not received; while false,
     * showVideo does nothing.
     */
    private boolean videoIslodaded = false;

    /**
     * StartApp is initialised with the StartAppID preference and its splash is disabled before the
     * layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, PreferenceUtil.getData(getApplicationContext()).getString("StartAppID",""), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_video_zone1);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_menu = findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_points = findViewById(R.id.tv_points);
        tv_title.setTypeface(font_heading);
        tv_title.setText("Video Zone1");
        tv_points.setTypeface(font_heading);
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance",""));

        btn_app_nxt_video = findViewById(R.id.btn_app_nxt_video);
        btn_rev_mob_video = findViewById(R.id.btn_rev_mob_video);
        btn_ChartBoost_video = findViewById(R.id.btn_ChartBoost_video);
        btn_AdMob_video = findViewById(R.id.btn_AdMob_video);
        btn_StartApp_video = findViewById(R.id.btn_StartApp_video);

        tv_AppNext_video_points = findViewById(R.id.tv_AppNext_video_points);
        tv_RevMob_video_points = findViewById(R.id.tv_RevMob_video_points);
        tv_ChartBoost_video_points = findViewById(R.id.tv_ChartBoost_video_points);
        tv_AdMob_video_points = findViewById(R.id.tv_AdMob_video_points);
        tv_StartApp_video_points = findViewById(R.id.tv_StartApp_video_points);

        tv_AppNext_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Appnext_points",""));
        tv_RevMob_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("RevMob_points",""));
        tv_ChartBoost_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("ChartBoost_points",""));
        tv_AdMob_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("AdMob_points",""));
        tv_StartApp_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("StartApp_points",""));

        btn_app_nxt_video.setOnClickListener(this);
        btn_rev_mob_video.setOnClickListener(this);
        btn_ChartBoost_video.setOnClickListener(this);
        btn_AdMob_video.setOnClickListener(this);
        btn_StartApp_video.setOnClickListener(this);

        btn_menu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                onBackPressed();
            }
        });

        // Appnext loading starts even when offline, while the other networks below are prepared
        // only inside the connection check.
        AppNextt();
        if(InternetConnection.checkConnection(getApplicationContext())){
            if(PreferenceUtil.getData(getApplicationContext()).getString("Appnext_Visible", "").equalsIgnoreCase("1")){
                btn_app_nxt_video.setVisibility(View.VISIBLE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("RevMob_Visible", "").equalsIgnoreCase("1")){
                btn_rev_mob_video.setVisibility(View.VISIBLE);
                // The RevMob session is started only when its button is shown; loadVideo then runs
                // from the session-start callback.
                RevMob();
            }else {
                btn_rev_mob_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("ChartBoost_Visible", "").equalsIgnoreCase("1")){
                btn_ChartBoost_video.setVisibility(View.VISIBLE);
            }else {
                btn_ChartBoost_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("AdMob_Visible", "").equalsIgnoreCase("1")){
                btn_AdMob_video.setVisibility(View.VISIBLE);
                // The instance is created and this activity registered as its listener before the
                // first load, so that onRewardedVideoAdClosed can request the AdMob credit.
                mAd = MobileAds.getRewardedVideoAdInstance(this);
                mAd.setRewardedVideoAdListener(this);
                AdMobRewardedVideoAd();
            }else {
                btn_AdMob_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("StartApp_Visible", "").equalsIgnoreCase("1")){
                btn_StartApp_video.setVisibility(View.VISIBLE);
            }else {
                btn_StartApp_video.setVisibility(View.GONE);
            }
        }else {
            Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so Appnext is initialised and Chartboost is
        // notified on every start, not just the first.
        Appnext.init(getApplicationContext());
        Chartboost.onStart(this);
    }

    @Override
    public void onClick(View v) {
        if(v == btn_app_nxt_video){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                Appnext_call();
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }else if(v == btn_rev_mob_video){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                showVideo();
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }else if(v == btn_ChartBoost_video){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                // This screen has no Chartboost completion callback, so the flag only records that
                // a video was launched and onRestart requests the credit when the user returns.
                Chartboost.showRewardedVideo("Default");
                chartboost = 1;
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }else if(v == btn_AdMob_video){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                // mAd is null when AdMob was hidden or the device was offline in onCreate; a null
                // or not-yet-loaded ad shows a toast instead.
                if (mAd != null && mAd.isLoaded()) {
                    mAd.show();
                } else {
                    Toast.makeText(getApplicationContext(), "AdMob Video Ad is not loaded.", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }else if(v == btn_StartApp_video){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
                // Load and show are called back to back, and the flag is set whether or not a
                // video actually played.
                startAppAd.showAd();
                startApp = 1;
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs when the user comes back to this activity after another screen covered it. Offline, the
     * flags stay at 1, so a later restart with a connection can still credit. Example: a stored
     * ChartBoost counter of "10" passes the check and sends tag 23, while "11" sends nothing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(chartboost == 1){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                chartboost = 0;
                // The stored counter is refreshed from the server in AddCredit, so the limit of 10
                // is applied to the server's latest value.
                if (Integer.parseInt(PreferenceUtil.getData(getApplicationContext()).getString("ChartBoost","")) <= 10) {
                    AddCredit(23);
                }
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
        if(startApp == 1){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                startApp = 0;
                if (Integer.parseInt(PreferenceUtil.getData(getApplicationContext()).getString("StartApp","")) <= 10) {
                    AddCredit(22);
                }
            }else {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //** App Nextt

    private void AppNextt() {
        // Each call builds a new RewardedVideo with fresh callbacks and starts loading it,
        // replacing the previous instance in fullScreenVideo.
        fullScreenVideo = new RewardedVideo(this, "YOUR_APPNEXT_PLACEMENT_ID");
        // Load errors are ignored here; Appnext_call reloads whenever it finds the ad not loaded.
        fullScreenVideo.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
            }
        });

        fullScreenVideo.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                Log.e("Finish","Finished Appnext");
                if(InternetConnection.checkConnection(VideoZone1.this)) {
                    // Sends tag 15 only while the stored Appnext counter is 10 or less; offline
                    // completion is not credited later.
                    if (Integer.parseInt(PreferenceUtil.getData(VideoZone1.this).getString("Appnext","")) <= 10) {
                        AddCredit(15);
                    }
                }else {
                    Toast.makeText(VideoZone1.this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        fullScreenVideo.loadAd();
    }

    public void Appnext_call() {
        if(fullScreenVideo.isAdLoaded()){
            // Video length is set to "15" just before showing.
            fullScreenVideo.setVideoLength("15");
            fullScreenVideo.showAd();
        }else {
            // When the ad is not loaded, a fresh load starts and the user is asked to tap again
            // later; this tap plays nothing.
            AppNextt();
            Toast.makeText(this, "Appnext is not ready, click after sometime.", Toast.LENGTH_SHORT).show();
        }
    }

    //** AdMob
    private void AdMobRewardedVideoAd() {
        // The AdMob ad unit id comes from the admob_video_ad_id preference.
        mAd.loadAd(PreferenceUtil.getData(getApplicationContext()).getString("admob_video_ad_id",""), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The AdMob credit is requested when the ad closes, not from onRewarded, which is empty. It
     * uses tag 35 and applies the same limit of 10 to the stored AdMob counter.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if(InternetConnection.checkConnection(getApplicationContext())) {
            if (Integer.parseInt(PreferenceUtil.getData(getApplicationContext()).getString("AdMob","")) <= 10) {
                AddCredit(35);
            }
        }else {
            Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    //** RevMob

    public void RevMob() {
        // Starts a RevMob session with the revmob_app_id preference; if the session does not
        // start, the callback is empty, so no video is ever loaded and the button stays inert.
        revmob = RevMob.startWithListener(this, new RevMobAdsListener() {
            @Override
            public void onRevMobSessionStarted() {
                loadVideo();
            }

            @Override
            public void onRevMobSessionNotStarted(String message) {
            }
        }, PreferenceUtil.getData(getApplicationContext()).getString("revmob_app_id",""));
    }

    public void loadVideo() {
        // The listener keeps videoIslodaded in step with the video's state and requests tag 21
        // when the video finishes.
        video = revmob.createVideo(this, new RevMobAdsListener() {
            @Override
            public void onRevMobVideoLoaded() {
                videoIslodaded = true;
            }

            @Override
            public void onRevMobVideoStarted(){
                videoIslodaded = false;
            }

            @Override
            public void onRevMobVideoFinished() {
                super.onRevMobVideoFinished();
                if(InternetConnection.checkConnection(getApplicationContext())) {
                    if (Integer.parseInt(PreferenceUtil.getData(getApplicationContext()).getString("RevMob","")) <= 10) {
                        // Tag 21 is sent only while the stored RevMob counter is 10 or less.
                        AddCredit(21);
                    }
                }else {
                    Toast.makeText(VideoZone1.this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                videoIslodaded = false;
            }
        });
    }

    public void showVideo() {
        // Nothing happens when no video is loaded, and no new load is started here.
        if(videoIslodaded){
            video.showVideo();
        }
    }

    //** Credit

    private void AddCredit(final int tag){
        // Posts credit_tag to addCreditForUser. On status "1" it stores the three balance strings
        // and ten per-network counters from the response, including networks not on this screen,
        // then updates the header balance. Any other status is ignored without a message. A
        // missing key throws JSONException after the keys before it have already been stored.
        String url = getString(R.string.Base_url) + "addCreditForUser";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("status").equalsIgnoreCase("1")){
                        PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance",jsonObject.getString("UserTotalBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance",jsonObject.getString("UserReedemBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance",jsonObject.getString("UserNetBalance")).apply();

                        PreferenceUtil.putData(getApplicationContext()).putString("Appnext",jsonObject.getString("Appnext")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("Unity",jsonObject.getString("Unity")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("Voungle",jsonObject.getString("Voungle")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("AppLovin",jsonObject.getString("AppLovin")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("AdColony",jsonObject.getString("AdColony")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("NativeX",jsonObject.getString("NativeX")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("RevMob",jsonObject.getString("RevMob")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("StartApp",jsonObject.getString("StartApp")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("ChartBoost",jsonObject.getString("ChartBoost")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("AdMob",jsonObject.getString("AdMob")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints",jsonObject.getString("CreditedPoints")).apply();

                        // The header balance is updated from the same response value that was just
                        // stored, so the screen and preferences agree.
                        tv_points.setText(jsonObject.getString("UserNetBalance"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(),Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id",""));
                // The tag is sent as decimal text; this screen uses 15 for Appnext, 21 for RevMob,
                // 22 for StartApp, 23 for Chartboost and 35 for AdMob.
                params.put("credit_tag", String.valueOf(tag));
                return params;
            }
        };

        // With a 20000 ms timeout and a retry that rethrows, a single failure is reported by toast
        // and no credit is retried.
        request.setRetryPolicy(new RetryPolicy() {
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
        // A new queue per credit request, created with the activity as context and registered with
        // RequestUtil.stopWhenFinished before the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(request);
    }
}
