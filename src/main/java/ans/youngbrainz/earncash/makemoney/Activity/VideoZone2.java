/*
 * Shows a screen of rewarded video buttons, one each for AdColony, AppLovin, Unity Ads, Vungle and
 * NativeX, and asks the backend to credit the user when a network reports a watched video.
 * onCreate stores the activity and application context in static fields, then shows and
 * initialises only the networks whose stored "<Name>_Visible" flag is "1". Each button tap checks
 * connectivity and calls a per-network show method, which either plays a ready ad or shows a
 * "Click After Sometime.." toast. Every reward callback reads that network's stored count and
 * calls AddCredit only when the count is at most 10. AddCredit posts a network-specific tag and
 * stores the balances and counts the server returns.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import ans.youngbrainz.earncash.makemoney.Common.Utility;
import ans.youngbrainz.earncash.makemoney.R;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemCurrencyData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.CurrencyListenerBase;
import com.nativex.monetization.listeners.CurrencyListenerV2;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the five ad buttons and as the Unity Ads listener, so Unity
 * callbacks arrive on this class's overridden methods.
 */
public class VideoZone2 extends AppCompatActivity implements View.OnClickListener,IUnityAdsListener {
    private LinearLayout btn_ad_colony_video;
    private LinearLayout btn_app_lovin_video;
    private LinearLayout btn_Unity_video;
    private LinearLayout btn_Vungle_video;
    private LinearLayout btn_NativeX_video;
    private Typeface font_heading;
    private ImageView btn_menu;
    private TextView tv_title;
    private TextView tv_points;
    private MyTextView tv_Adcolony_video_points;
    private MyTextView tv_Applovin_video_points;
    private MyTextView tv_Unity_video_points;
    private MyTextView tv_Vungle_video_points;
    private MyTextView tv_Nativex_video_points;
    /**
     * Application context held statically so the static show methods (Adcolony_call, Unity_call,
     * Vungle_call) can raise toasts without an instance; it is set in onCreate before any of them
     * can run.
     */
    private static Context context;

    /**
     * The most recently created instance, set in onCreate; listeners and static helpers use it as
     * their Context and Activity, so it must be set before any SDK is initialised.
     */
    private static VideoZone2 activity;
    //Ad colony Code
    private static int Adcolony_Flag=0;
    /**
     * Filled AdColony interstitial, assigned in onRequestFilled and destroyed and nulled in
     * onDestroy; because it is static it outlives one activity instance until that destroy runs.
     */
    private static AdColonyInterstitial ad;
    private AdColonyAdOptions ad_options;
    private AdColonyInterstitialListener listener;

    //App lovin code
    private static AppLovinSdk sdk;
    /**
     * AppLovin dialog built fresh on every tap in Appplovin_call; the static field only holds the
     * latest one.
     */
    private static AppLovinInterstitialAdDialog interstitialAdDialog;
    private AppLovinAd currentAd;

    //Unity code

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onVideoStarted() {

    }

    /**
     * Unity reward path: with a connection and a stored "Unity" count of at most 10, requests tag
     * 16; for example a stored "7" passes (7 <= 10) and sends 16, while "11" sends nothing.
     */
    @Override
    public void onVideoCompleted(String s, boolean b) {
        if(InternetConnection.checkConnection(activity))
        {
            if(Integer.parseInt(PreferenceUtil.getData(activity).getString("Unity",""))<=10)
            {
                AddCredit(16);
            }
        }
    }

    @Override
    public void onFetchCompleted() {
        // Fetch results are only logged; readiness for showing is checked later through
        // UnityAds.canShowAds in Unity_call.
        Log.e("UnityVideFailed","False");
    }

    @Override
    public void onFetchFailed() {
        Log.e("UnityVideFailed","true");
    }



    /**
     * Runs Unityy off the UI thread through AsyncTask's background worker.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Unityy();
            return null;
        }
    }



    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    /**
     * onExpiring re-requests with this field, while onResume requests with the stored
     * "AdColonyZoneId" preference.
     */
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    //Vungle Code
    final static VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Log tag used by every AdColony listener callback.
     */
    private final String TAG = "AdColonyDemo";


    //NativeX
    private OnAdEventV2 onAdEventListener;
    private SessionListener sessionListener;

    /**
     * Sets up the header, point labels and click handlers, then, only when online, initialises
     * each network that the stored preferences mark as visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_zone2);

        // The statics must be assigned first: Adcolony(), Unityy() and the NativeX listeners below
        // all use them during setup.
        context=getApplicationContext();
        activity=this;

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_title.setTypeface(font_heading);
        tv_title.setText("Video Zone2");
        tv_points.setTypeface(font_heading);
        // Balance shown is whatever AddCredit last stored, or empty text if nothing was stored
        // yet.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));


        //Widget id
        btn_ad_colony_video = (LinearLayout) findViewById(R.id.btn_ad_colony_video);
        btn_app_lovin_video = (LinearLayout) findViewById(R.id.btn_app_lovin_video);
        btn_Unity_video = (LinearLayout) findViewById(R.id.btn_Unity_video);
        btn_Vungle_video = (LinearLayout) findViewById(R.id.btn_Vungle_video);
        btn_NativeX_video = (LinearLayout) findViewById(R.id.btn_NativeX_video);

        tv_Adcolony_video_points = (MyTextView) findViewById(R.id.tv_Adcolony_video_points);
        tv_Applovin_video_points = (MyTextView) findViewById(R.id.tv_Applovin_video_points);
        tv_Unity_video_points = (MyTextView) findViewById(R.id.tv_Unity_video_points);
        tv_Vungle_video_points = (MyTextView) findViewById(R.id.tv_Vungle_video_points);
        tv_Nativex_video_points = (MyTextView) findViewById(R.id.tv_Nativex_video_points);

        //set points
        tv_Adcolony_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("AdColony_points",""));
        tv_Applovin_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("AppLovin_points",""));
        tv_Unity_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Unity_points",""));
        tv_Vungle_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Voungle_points",""));
        tv_Nativex_video_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("NativeX_points",""));

        //set Click
        btn_ad_colony_video.setOnClickListener(this);
        btn_app_lovin_video.setOnClickListener(this);
        btn_Unity_video.setOnClickListener(this);
        btn_Vungle_video.setOnClickListener(this);
        btn_NativeX_video.setOnClickListener(this);

        // Back arrow calls Home.show_click_ad before leaving the screen, the same call made before
        // every ad button action.
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                onBackPressed();
            }
        });

        // When offline, no network is initialised and no button visibility is changed here, so the
        // layout defaults apply and later taps only show the offline toast.
        if(InternetConnection.checkConnection(getApplicationContext()))
        {

            // Visibility flags compare case-insensitively with "1"; any other value, including a
            // missing key (read as ""), hides the button and skips that SDK's setup.
            if(PreferenceUtil.getData(getApplicationContext()).getString("AdColony_Visible","").equalsIgnoreCase("1"))
            {
                btn_ad_colony_video.setVisibility(View.VISIBLE);
                Adcolony();
            }
            else
            {
                btn_ad_colony_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("AppLovin_Visible","").equalsIgnoreCase("1"))
            {
                btn_app_lovin_video.setVisibility(View.VISIBLE);
                // AppLovin only gets its SDK instance here; readiness is checked and the dialog is
                // built at tap time in Appplovin_call.
                sdk=AppLovinSdk.getInstance(context);
            }
            else
            {
                btn_app_lovin_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("Unity_Visible","").equalsIgnoreCase("1"))
            {
                btn_Unity_video.setVisibility(View.VISIBLE);
                // Unity is initialised directly on the UI thread here.
                Unityy();
            }
            else
            {
                btn_Unity_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("Voungle_Visible","").equalsIgnoreCase("1"))
            {
                btn_Vungle_video.setVisibility(View.VISIBLE);
                Vounglel();
            }
            else
            {
                btn_Vungle_video.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("NativeX_Visible","").equalsIgnoreCase("1"))
            {
                btn_NativeX_video.setVisibility(View.VISIBLE);
                NativeX();
            }
            else
            {
                btn_NativeX_video.setVisibility(View.GONE);
            }

        }
        else
        {
            Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on view identity. Each branch checks connectivity again at tap time, because
     * connectivity may have changed since onCreate, then calls Home.show_click_ad and that
     * network's show method.
     */
    @Override
    public void onClick(View view) {
        if(view==btn_ad_colony_video)
        {
            if(InternetConnection.checkConnection(getApplicationContext()))
            {
                Home.show_click_ad();
                Adcolony_call();
            }
            else
            {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
        else
        if(view==btn_app_lovin_video)
        {
            if(InternetConnection.checkConnection(getApplicationContext()))
            {
                Home.show_click_ad();
                Appplovin_call();
            }
            else
            {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
        else
        if(view==btn_Unity_video)
        {
            if(InternetConnection.checkConnection(getApplicationContext()))
            {
                Home.show_click_ad();
                // Unity goes through a storage-permission check before showing, unlike the other
                // networks.
                check_READEXTERNALSTORAGE_Permission();
            }
            else
            {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
        else
        if(view==btn_Vungle_video)
        {
            if(InternetConnection.checkConnection(getApplicationContext()))
            {
                Home.show_click_ad();
                Vungle_call();
            }
            else
            {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
        else
        if(view==btn_NativeX_video)
        {
            if(InternetConnection.checkConnection(getApplicationContext()))
            {
                Home.show_click_ad();
                NativeXCall();
            }
            else
            {
                Toast.makeText(this, "Internet Connection Not Available..", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //Adcolony

    private void Adcolony() {

        // AdColony receives the stored user id plus the app and zone ids from preferences; empty
        // strings are passed if those keys are missing.
        AdColonyAppOptions app_options = new AdColonyAppOptions().setUserID(PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
        // App and zone ids come from the stored preferences
        AdColony.configure(this, app_options,PreferenceUtil.getData(getApplicationContext()).getString("AdColonyAppId", ""), PreferenceUtil.getData(getApplicationContext()).getString("AdColonyZoneId", ""));

        // Targeting metadata is fixed and identical for every user.
        AdColonyUserMetadata metadata = new AdColonyUserMetadata()
                .setUserAge(26)
                .setUserEducation("bachelors_degree")
                .setUserGender("male");

        // These options are kept in a field because onResume and onExpiring reuse them for later
        // interstitial requests.
        ad_options = new AdColonyAdOptions().setUserMetadata(metadata);
        // Keeps the filled interstitial and credits the user when it is closed
        listener = new AdColonyInterstitialListener()
        {
            @Override
            public void onRequestFilled(AdColonyInterstitial adv)
            {
                // A filled request is only cached here; nothing plays until the user taps and
                // Adcolony_call sees both the flag and a non-null ad.
                ad = adv;
                Adcolony_Flag = 1;
                Log.d(TAG, "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone)
            {
                Log.d(TAG, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad)
            {
                Log.d(TAG, "onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad)
            {
                // On expiry, a replacement is requested with this same listener, so the next fill
                // again lands in onRequestFilled.
                AdColony.requestInterstitial(ZONE_ID, this, ad_options);
                Log.d(TAG, "onExpiring");
            }
            @Override
            public void onClosed(AdColonyInterstitial ad)
            {
                super.onClosed(ad);
                // AdColony rewards on close rather than on completion: with a connection and a
                // stored "AdColony" count of at most 10, tag 19 is sent.
                if(InternetConnection.checkConnection(getApplicationContext()))
                {
                    if(Integer.parseInt(PreferenceUtil.getData(getApplicationContext()).getString("AdColony",""))<=10)
                    {
                        AddCredit(19);
                    }
                }
            }
            @Override
            public void onLeftApplication(AdColonyInterstitial ad)
            {
                super.onLeftApplication(ad);
            }
            @Override
            public void onClicked(AdColonyInterstitial ad)
            {
                super.onClicked(ad);
            }
        };


    }

    /**
     * Static show path for AdColony, using only the shared static state. A tap before any fill
     * (flag still 0 or ad null) only gets a toast.
     */
    public static void Adcolony_call() {
        if (Adcolony_Flag == 1 && ad != null) {
            ad.show();
        } else {
            Toast.makeText(context, "Click After Sometime..", Toast.LENGTH_SHORT).show();
        }
    }

    //Appplovin
    @SuppressWarnings("deprecation")
    public void Appplovin_call()
    {
        // Builds a new dialog only when AppLovin reports an ad ready. The load, display and click
        // listeners do nothing; only videoPlaybackEnded triggers a reward.
        if (AppLovinInterstitialAd.isAdReadyToDisplay(activity))
        {
            interstitialAdDialog = AppLovinInterstitialAd.create(sdk, activity);


            interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                }

                @Override
                public void failedToReceiveAd(int i) {
                }
            });

            interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                }
            });

            interstitialAdDialog.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                }
            });

            interstitialAdDialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {

                }

                @Override
                public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                    // Credit is requested whenever playback ends while online and the stored
                    // "AppLovin" count is at most 10; the tag sent is 18.
                    if(InternetConnection.checkConnection(activity))
                    {

                        if(Integer.parseInt(PreferenceUtil.getData(activity).getString("AppLovin",""))<=10)
                        {
                            AddCredit(18);

                        }
                    }


                }
            });



        //Appplovin Dialog Box
            interstitialAdDialog.show();

        }
        else
        {
            Toast.makeText(context, "Click After Sometime..", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On Android 6.0 (API 23) and later, when the permission is not yet granted, this tap only
     * asks for it through CheckStoragePermisstion and no ad is shown, so the user must tap again
     * after granting. Earlier versions grant at install, so they go straight to Unity_call.
     */
    private void check_READEXTERNALSTORAGE_Permission() {

        //Check For Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasGetReadPhoneStatePermission()) {
                CheckStoragePermisstion();
            } else {
                Unity_call();
            }


        } else {
            Unity_call();
        }


    }

    /**
     * Despite the method name, the permission checked is READ_EXTERNAL_STORAGE, tested against the
     * static activity.
     */
    private boolean hasGetReadPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Turns on Unity test mode, then initialises with this activity as both host and listener;
     * setListener repeats the registration, as onResume also does.
     */
    private void Unityy() {
        UnityAds.setTestMode(true);
        UnityAds.setTestDeveloperId("YOUR_UNITY_GAME_ID");

         UnityAds.init(this, "YOUR_UNITY_GAME_ID", this);
         UnityAds.setListener(this);
    }


    /**
     * Shows only when UnityAds.canShowAds() is true; the options map skips the offer screen, opens
     * without animation, leaves sound on and does not follow device orientation.
     */
    public static void Unity_call() {
        if(UnityAds.canShowAds())
        {
            Map<String, Object> optionsMap = new HashMap<String, Object>();
            optionsMap.put("noOfferScreen", true);
            optionsMap.put("openAnimated", false);
            optionsMap.put("sid", "gom");
            optionsMap.put("muteVideoSounds", false);
            optionsMap.put("useDeviceOrientationForVideo", false);
            UnityAds.show(optionsMap);
        }
        else
        {
            Toast.makeText(context, "Click After Sometime..", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Delegates to Utility.checkPermission with request code 1 on Android 6.0 and later only;
     * below that the method does nothing.
     */
    public static void CheckStoragePermisstion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utility.checkPermission(activity, 1);
        }
    }

    //Voungle
    private void Vounglel() {
        // Vungle is initialised with the stored "VoungleAppId" and given the reward listener; the
        // listener is removed again in onDestroy.
        String app_id = PreferenceUtil.getData(getApplicationContext()).getString("VoungleAppId","");
        vunglePub.init(this, app_id);
        vunglePub.setEventListeners(vungleDefaultListener);
    }

    /**
     * Static show path relying on the shared VunglePub singleton; plays only when it reports a
     * playable ad.
     */
    public static void Vungle_call() {
        if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
        } else {
            Toast.makeText(context, "Click After Sometime..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created with the instance, so it exists before Vounglel registers it; only onAdEnd has
     * behaviour.
     */
    private final EventListener vungleDefaultListener = new EventListener() {


        @Override
        public void onAdStart() {
        }

        @Override
        public void onAdUnavailable(String reason) {
            // Posts an empty runnable to the UI thread, so an unavailable ad has no visible
            // effect.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            // Vungle credits only a full view (wasSuccessfulView) when online with a stored
            // "Voungle" count of at most 10, sending tag 17; a partial view shows a toast asking
            // for the full video.
            if (wasSuccessfulView) {
                // The user viewed the entire video and is rewarded for watching it.
                if (InternetConnection.checkConnection(activity)) {
                    if (Integer.parseInt(PreferenceUtil.getData(activity).getString("Voungle", "")) <= 10) {
                        AddCredit(17);
                    }
                }

            } else {
                Toast.makeText(activity, "Please Show Full Video..", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {

        }
    };

    //NativeX
    private void NativeX() {
        // The session callback is the gate for NativeX: on success it fetches an ad, on failure it
        // only logs, so NativeXCall keeps reporting "not ready".
        sessionListener = new SessionListener() {
            public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String message) {
                if (success) {
                    Log.e("Ready",message);
                    System.out.println("Wahoo! Now I'm ready to show an ad.");
                    // Fetches for the Main_Menu_Screen placement, the same placement NativeXCall
                    // checks and shows.
                    MonetizationManager.fetchAd( activity, NativeXAdPlacement.Main_Menu_Screen, onAdEventListener );
                } else {
                    Log.e("Problem","Not Ready to Show");
                    System.out.println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for some help - https://selfservice.nativex.com/Help");
                }
            }
        };

        onAdEventListener = new OnAdEventV2() {
            @Override
            public void onEvent(AdEvent e, AdInfo adInfo, String msg) {
                // Logs the placement for every event before handling it.
                System.out.println("Placement: " + adInfo.getPlacement());
                switch (e) {
                    case ERROR: {
                        Log.e("ERROR",msg);
                        break;
                    }
                    case FETCHED: {
                        Log.e("FETCHED",msg);
                        break;
                    }

                    case BEFORE_DISPLAY: {
                        Log.e("BEFORE_DISPLAY",msg);
                        break;
                    }

                    case DISPLAYED: {
                        Log.e("DISPLAYED",msg);
                        break;
                    }

                    case IMPRESSION_CONFIRMED: {
                        // Credit the user once the impression is confirmed
                        if (InternetConnection.checkConnection(getApplicationContext())) {
                            if (Integer.parseInt(PreferenceUtil.getData(activity).getString("NativeX", "")) <= 10) {
                                AddCredit(20);
                            }
                        }
                        break;
                    }
                    case NO_AD: {
                        Log.e("NO_AD",msg);
                        break;
                    }


                    case ALREADY_FETCHED: {
                        Log.e("ALREADY_FETCHED",msg);
                        break;
                    }
                }
            }
        };
        // Starts the session last, after both listeners exist, using the stored
        // "NativeXAppIdOfferWall" id.
        MonetizationManager.createSession(getApplicationContext(), PreferenceUtil.getData(getApplicationContext()).getString("NativeXAppIdOfferWall", ""), sessionListener);
    }

    private void NativeXCall() {
        // Shows only an ad already fetched for Main_Menu_Screen; a null listener is passed, so
        // display events from this call do not reach onAdEventListener.
        if (MonetizationManager.isAdReady(NativeXAdPlacement.Main_Menu_Screen)) {
            MonetizationManager.showReadyAd(activity, NativeXAdPlacement.Main_Menu_Screen, null);

        } else {
            Toast.makeText(getApplicationContext(), "NativeX Not Ready, Click After Sometime..", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts the credit to "<Base_url>addCreditForUser" with the API key, the stored user id and
     * the network tag. On status "1" it stores the returned balances and per-network counts, and
     * the reward callbacks later read those counts for their "at most 10" gate.
     */
    private void AddCredit(int tag) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "addCreditForUser", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status equal to "1" (case-insensitive) updates anything; other
                    // statuses are ignored silently, and a malformed body is only printed.
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {

                        // The counts written here (for example "Unity" or "AdColony") are what
                        // each reward callback parses before deciding to call this method again.
                        PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("Appnext", jsonObject.getString("Appnext")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("Unity", jsonObject.getString("Unity")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("Voungle", jsonObject.getString("Voungle")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("AppLovin", jsonObject.getString("AppLovin")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("AdColony", jsonObject.getString("AdColony")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("NativeX", jsonObject.getString("NativeX")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("RevMob", jsonObject.getString("RevMob")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("StartApp", jsonObject.getString("StartApp")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("ChartBoost", jsonObject.getString("ChartBoost")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("AdMob", jsonObject.getString("AdMob")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints", jsonObject.getString("CreditedPoints")).apply();
                        // Only the net balance label refreshes; the per-network point labels keep
                        // the values read in onCreate.
                        tv_points.setText(jsonObject.getString("UserNetBalance"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures appear to the user as the raw Volley error text.
                Toast.makeText(VideoZone2.this.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

                Log.e("Error", error.toString());
            }
        }) {
            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() {
                // Form fields for the POST; credit_tag carries the network number chosen by the
                // caller, for example "16" from Unity.
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("credit_tag", String.valueOf(tag));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may wait up to 20000 ms before it fails.
                return 20000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }

            // Rethrowing makes the first failure final, so the error listener runs after a single
            // attempt.
            @Override
            public void retry(VolleyError error) throws VolleyError {
                // no retries: hand the error to the error listener
                throw error;
            }
        });


        // A new queue is created for every credit request and passed to
        // RequestUtil.stopWhenFinished before the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(VideoZone2.this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);

    }


    /**
     * Forwards resume to Vungle, refills AdColony when there is no cached ad or it has expired,
     * and points Unity at this activity and listener again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vunglePub.onResume();

        if( ad == null || ad.isExpired() )
        {
            // Uses the listener and options from Adcolony(), so that method must have run earlier
            // in onCreate for this request to reach onRequestFilled.
            AdColony.requestInterstitial(PreferenceUtil.getData(getApplicationContext()).getString("AdColonyZoneId", ""), listener, ad_options);
        }

        UnityAds.changeActivity(this);
        UnityAds.setListener(this);

    }

    /**
     * Pause is forwarded only to Vungle, pairing with vunglePub.onResume in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        vunglePub.onPause();
    }

    /**
     * Unregisters the Vungle listener so the singleton no longer calls into this instance, then
     * releases the cached AdColony ad.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        vunglePub.removeEventListeners(vungleDefaultListener);

        if( ad != null )
        {
            ad.destroy();
            // Nulling the static field makes the next onResume request a fresh interstitial
            // instead of reusing a destroyed one.
            ad = null;
        }

    }


    /**
     * Each redeem callback registers this same listener again with MonetizationManager.
     */
    CurrencyListenerBase callback = new CurrencyListenerV2() {
        @Override
        public void onRedeem(RedeemCurrencyData info) {
            MonetizationManager.setCurrencyListener(callback);
        }
    };



}
