/*
 * Shows a screen of interstitial ad networks, each of which credits the user's balance when its ad
 * is clicked or completed. onCreate reads per-network visibility flags and ids from PreferenceUtil
 * storage, shows or hides each button, and preloads an ad only for the visible networks. onClick
 * checks connectivity, shows the matching preloaded ad, then starts loading the next one. SDK
 * callbacks, or onRestart for StartApp and Chartboost, call AddCredit with a fixed tag, which
 * POSTs to the server and copies the returned balances into preferences and the header. Any failed
 * connectivity check opens No_Internet and finishes this activity.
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
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdOpened;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdCollection;
import com.apptracker.android.nativead.ATNativeListener;
import com.apptracker.android.track.AppTracker;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemCurrencyData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.CurrencyListenerBase;
import com.nativex.monetization.listeners.CurrencyListenerV2;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick serves every button, because each button registers this activity as its
 * listener and the handler picks the action by comparing view identity.
 */
public class Interstitial_Zone extends AppCompatActivity implements View.OnClickListener{

    /**
     * adView is the container that holds the banner. The other layouts are the per-network
     * buttons, each shown or hidden in onCreate from its own preference flag.
     */
    private LinearLayout btn_app_nxt,btn_rev_mob,btn_lead_bolt,btn_StarApp,btn_NativeX,btn_ChartBoost,btn_AppLovin,btn_AdMob,btn_InMobi,adView;
    /**
     * Labels showing how many points each network pays. They are filled from preferences once in
     * onCreate and are never refreshed afterwards.
     */
    private  MyTextView tv_Appnext_points,tv_RevMob_points,tv_LeadBolt_points,tv_StarApp_points,tv_NativeX_points
            ,tv_ChartBoost_points,tv_AppLovin_points,tv_AdMob_points,tv_InMobi_points;
    /**
     * The RevMob session and its fullscreen ad. RevMob() reassigns the session and the session
     * callback reassigns fullscreen, so both change after every shown ad.
     */
    private RevMob revmob;
    private RevMobFullscreen fullscreen;
    /**
     * Gates showFullscreen. It is only ever assigned true, in onRevMobAdReceived.
     */
    public boolean fullscreenIsLoaded;
    InterstitialAd mInterstitialAd;
    private AppLovinSdk sdk;
    private TextView tv_points,tv_title;
    private Interstitial interstitial_Ad;
    /**
     * Built when the activity object is constructed. The ad is loaded only when the StartApp
     * button is tapped.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    AdView banner_adView;
    /**
     * Held in a field so the video-ended callback can dismiss the same dialog it belongs to.
     * Appplovin_call replaces it on each shown ad.
     */
    private static AppLovinInterstitialAdDialog interstitialAdDialog;
    private ImageView btn_menu;
    private Typeface font_heading;
    private AppLovinAd currentAd;
    /**
     * Set true by the AdMob onAdLoaded callback and false by onAdFailedToLoad. onClick calls
     * AdMob_Call only while it is true, so a tap before any load result does nothing, not even a
     * toast.
     */
    public boolean AdMob = false;
    InMobiInterstitial InMobi_interstitial;
    /**
     * These work as one-shot markers. 1 means a StartApp or Chartboost ad was just shown, so the
     * next onRestart posts tag 27 or 29 and resets the marker to 0. That way a single ad is
     * credited once, however many times the activity later restarts.
     */
    private int StartAp = 0,ChartB=0;

    /**
     * Passed to MonetizationManager.createSession by NativeX(). Every successful session
     * immediately fetches a Pause_Menu_Screen ad, which is what NativeXCall later checks and
     * shows.
     */
    private SessionListener sessionListener = new SessionListener()
    {
        //This method is called when MonetizationManager has finished trying to establish a session with NativeX servers.
        public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId)
        {
            if (success)
            {
                Log.e("Ready",sessionId );
                System.out.println("Wahoo! Now I'm ready to show an ad.");
                // onAdEventListener is read when this callback runs, after construction, so its
                // later declaration order among the fields does not matter.
                MonetizationManager.fetchAd(Interstitial_Zone.this, NativeXAdPlacement.Pause_Menu_Screen, onAdEventListener);

            }
            else
            {
                // On failure nothing is fetched, so the button stays visible and every tap ends in
                // the not-ready toast.
                Log.e("Problem","Not Ready to Show" );
                System.out.println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for some help - https://selfservice.nativex.com/Help");
            }
        }
    };

    /**
     * Receives every NativeX ad event for this activity. Only USER_NAVIGATES_OUT_OF_APP earns a
     * credit; every other event is just logged under its own tag.
     */
    private OnAdEventV2 onAdEventListener = new OnAdEventV2()
    {
        // This method is called whenever an ad is fetched, before displayed, etc.  Any ad event actually.
        public void onEvent(AdEvent adEvent, AdInfo adInfo, String errorMsg)
        {
            System.out.println("Placement: " + adInfo.getPlacement());

            switch (adEvent)
            {
                case ALREADY_FETCHED:
                    Log.e("ALREADY_FETCHED",errorMsg );
                    break;
                case BEFORE_DISPLAY:
                    Log.e("BEFORE_DISPLAY",errorMsg );
                    break;
                case DISPLAYED:
                    Log.e("DISPLAYED",errorMsg );
                    break;
                case ERROR:
                    Log.e("ERROR",errorMsg );
                    break;
                case FETCHED:
                    Log.e("FETCHED",errorMsg );

                    break;
                case NO_AD:
                    Log.e("NO_AD",errorMsg );
                    break;
                case USER_NAVIGATES_OUT_OF_APP:
                    Log.e("NativeX","clicked" );
                    // NativeX credits use tag 28, sent when the user leaves the app from the ad.
                    AddCredit(28);
                    break;
            }
        }
    };

    CurrencyListenerBase callback = new CurrencyListenerV2() {
        @Override
        public void onRedeem(RedeemCurrencyData info) {

            MonetizationManager.setCurrencyListener(callback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is initialised before setContentView, using the id stored under StartAppID.
        // With no stored id it receives an empty string.
        StartAppSDK.init(this, PreferenceUtil.getData(getApplicationContext()).getString("StartAppID",""), true);
        StartAppAd.disableSplash();
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_interstitial_zone);

        //Defining Font
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/myriad_set_pro_text.ttf");

        //Initialize ID
        btn_menu = findViewById(R.id.btn_menu);

        //set back button image resource
        btn_menu.setImageResource(R.drawable.back_icon);

        tv_title = findViewById(R.id.tv_title);
        tv_points = findViewById(R.id.tv_points);

        //set font
        tv_title.setTypeface(font_heading);
        tv_title.setText("Interstitial Zone");
        tv_points.setTypeface(font_heading);

        //set user current balance
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance",""));

        // Views are bound before any visibility change or listener registration, since those steps
        // dereference these fields.
        adView = findViewById(R.id.adView);
        btn_app_nxt=findViewById(R.id.btn_app_nxt);
        btn_rev_mob=findViewById(R.id.btn_rev_mob);
        btn_lead_bolt=findViewById(R.id.btn_lead_bolt);
        btn_StarApp=findViewById(R.id.btn_StarApp);
        btn_NativeX=findViewById(R.id.btn_NativeX);
        btn_ChartBoost=findViewById(R.id.btn_ChartBoost);
        btn_AppLovin=findViewById(R.id.btn_AppLovin);
        btn_AdMob=findViewById(R.id.btn_AdMob);
        btn_InMobi=findViewById(R.id.btn_InMobi);


        tv_Appnext_points=findViewById(R.id.tv_Appnext_points);
        tv_RevMob_points=findViewById(R.id.tv_RevMob_points);
        tv_LeadBolt_points=findViewById(R.id.tv_LeadBolt_points);
        tv_StarApp_points=findViewById(R.id.tv_StarApp_points);
        tv_NativeX_points=findViewById(R.id.tv_NativeX_points);
        tv_ChartBoost_points=findViewById(R.id.tv_ChartBoost_points);
        tv_AppLovin_points=findViewById(R.id.tv_AppLovin_points);
        tv_AdMob_points=findViewById(R.id.tv_AdMob_points);
        tv_InMobi_points=findViewById(R.id.tv_InMobi_points);

        // The preference keys follow the pattern "Interstitial <Network>_points", with StartApp
        // spelled out in full. A missing key leaves the label empty.
        tv_Appnext_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial AppNext_points",""));
        tv_RevMob_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial RevMob_points",""));
        tv_LeadBolt_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial LeadBolt_points",""));
        tv_StarApp_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial StartApp_points",""));
        tv_NativeX_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial NativeX_points",""));
        tv_ChartBoost_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial ChartBoost_points",""));
        tv_AppLovin_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial AppLovin_points",""));
        tv_AdMob_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial AdMob_points",""));
        tv_InMobi_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("Interstitial InMobi_points",""));

        //set listener
        btn_app_nxt.setOnClickListener(this);
        btn_rev_mob.setOnClickListener(this);
        btn_lead_bolt.setOnClickListener(this);
        btn_StarApp.setOnClickListener(this);
        btn_NativeX.setOnClickListener(this);
        btn_ChartBoost.setOnClickListener(this);
        btn_AppLovin.setOnClickListener(this);
        btn_AdMob.setOnClickListener(this);
        btn_InMobi.setOnClickListener(this);

        btn_menu.setOnClickListener(this);

        // The banner is built only when online; otherwise its container collapses so it takes no
        // space.
        if(InternetConnection.checkConnection(getApplicationContext())) {
            //set the admob banner here
            adView.setVisibility(View.VISIBLE);
            banner_adView=new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            // The banner unit id comes from preferences under admob_banner_id5. It must be set
            // before loadAd.
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5",""));
            // The builder marks a test device here, unlike the interstitial request in AdMob(),
            // which uses a plain builder.
            AdRequest adRequest=new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        }
        else
        {
            //hide the banner
            adView.setVisibility(View.GONE);
        }

        //checking internet connection here
        if(InternetConnection.checkConnection(getApplicationContext())) {

            //set visibility of all networks
            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialAppNextVisible","").equalsIgnoreCase("1"))
            {
                // A network counts as enabled only when its flag equals "1", ignoring case. A
                // missing flag reads as an empty string and hides the button. Preloading happens
                // only inside the visible branch, which matters because each *Call method
                // dereferences objects created here, and a hidden button can never be tapped.
                btn_app_nxt.setVisibility(View.VISIBLE);
                //load the appnext interstitial
                AppNext();
            }
            else
            {
                btn_app_nxt.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialRevMobVisible","").equalsIgnoreCase("1"))
            {
                btn_rev_mob.setVisibility(View.VISIBLE);
                // RevMob() only starts a session; the fullscreen ad is created once the
                // session-started callback fires.
                RevMob();
            }
            else
            {
                btn_rev_mob.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialLeadBoltVisible","").equalsIgnoreCase("1"))
            {
                btn_lead_bolt.setVisibility(View.VISIBLE);
                LeadBolt();
            }
            else {
                btn_lead_bolt.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialStartAppVisible","").equalsIgnoreCase("1"))
            {
                // StartApp has no preload step; its ad is requested when the button is tapped.
                btn_StarApp.setVisibility(View.VISIBLE);
            }
            else
            {
                btn_StarApp.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialNativeXVisible","").equalsIgnoreCase("1"))
            {
                btn_NativeX.setVisibility(View.VISIBLE);
                NativeX();
            }
            else
            {
                btn_NativeX.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialChartBoostVisible","").equalsIgnoreCase("1"))
            {
                btn_ChartBoost.setVisibility(View.VISIBLE);
                // Chartboost must be started here, with the "Default" location cached, before
                // onClick can call showInterstitial for that same location.
                Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
                Chartboost.onCreate(this);
                Chartboost.cacheInterstitial("Default");
                Chartboost.setShouldRequestInterstitialsInFirstSession(true);
            }
            else
            {
                btn_ChartBoost.setVisibility(View.GONE);
            }
            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialAppLovinVisible","").equalsIgnoreCase("1"))
            {
                btn_AppLovin.setVisibility(View.VISIBLE);
                Applovin();
            }
            else {
                btn_AppLovin.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialAdMobVisible","").equalsIgnoreCase("1"))
            {
                btn_AdMob.setVisibility(View.VISIBLE);
                // The AdMob interstitial object must exist before AdMob() runs, because that
                // method configures and loads it.
                mInterstitialAd = new InterstitialAd(this);
                AdMob();
            }
            else {
                btn_AdMob.setVisibility(View.GONE);
            }

            if(PreferenceUtil.getData(getApplicationContext()).getString("InterstitialInMobiVisible","").equalsIgnoreCase("1"))
            {
                btn_InMobi.setVisibility(View.VISIBLE);
                InMobi();
            }
            else {
                btn_InMobi.setVisibility(View.GONE);
            }
        }
        else {
            // Offline at startup, the activity never shows its buttons: it opens No_Internet and
            // finishes.
            startActivity(new Intent(getApplicationContext(),No_Internet.class));
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards the lifecycle event to Chartboost.
        Chartboost.onStart(this);
    }

    /**
     * Runs when this activity returns to the foreground after being stopped, for example after a
     * full-screen ad. Trace: the user taps ChartBoost, ChartB becomes 1 and the ad covers the
     * screen; on return this method sees ChartB == 1, sets it to 0 and posts AddCredit(29). If the
     * device is offline, the marker stays at 1 and the activity exits instead.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // StartAp is set only when showAd was actually called, so a not-ready tap never leads to a
        // credit here.
        if(StartAp==1)
        {
            if(InternetConnection.checkConnection(getApplicationContext())) {
                StartAp=0;
                AddCredit(27);
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }

        }

        if(ChartB==1)
        {
            if(InternetConnection.checkConnection(getApplicationContext())) {
                ChartB=0;
                AddCredit(29);
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }

        }

    }

    @Override
    public void onClick(View v) {

        // Every network branch follows the same order: connectivity check, then
        // Home.show_click_ad, then the network's own show routine. The not-ready toast comes from
        // that routine.
        if(v == btn_app_nxt){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                AppNextCall();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_menu){
            Home.show_click_ad();
            // Uses the superclass back behaviour, which leaves this screen.
            super.onBackPressed();

        }
        else if(v == btn_rev_mob){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                showFullscreen();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_lead_bolt){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                LeadBoltCall();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_StarApp){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                // The ready check runs in the same tap right after the load request. StartAp is
                // marked only on the branch that shows the ad.
                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                if (startAppAd.isReady()) {
                    StartAp=1;
                    startAppAd.showAd();
                } else
                    Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_NativeX){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                NativeXCall();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_ChartBoost){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                // ChartB is set on every tap with no readiness check here, so the next onRestart
                // posts tag 29 once.
                ChartB = 1;
                Chartboost.showInterstitial("Default");
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_AppLovin){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                Appplovin_call();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_AdMob){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                // The flag comes from the load listener. When it is false the tap does nothing
                // visible beyond Home.show_click_ad.
                if(AdMob)
                    AdMob_Call();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
        else if(v == btn_InMobi){
            if(InternetConnection.checkConnection(getApplicationContext())) {
                Home.show_click_ad();
                InMobi_Call();
            }
            else {
                startActivity(new Intent(getApplicationContext(),No_Internet.class));
                finish();
            }
        }
    }


    //inmobi code start from here
    private void InMobi() {

        // The SDK is initialised again on every reload, because InMobi_Call calls this method
        // after each shown ad.
        InMobiSdk.init(Interstitial_Zone.this, PreferenceUtil.getData(getApplicationContext()).getString("inmobi_app_id",""));
        // A new interstitial replaces the field on every call. The listener stays attached to its
        // own object, so callbacks from an ad already on screen still reach AddCredit.
        InMobi_interstitial = new InMobiInterstitial(Interstitial_Zone.this, 0L, new InMobiInterstitial.InterstitialAdListener() {
            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inmobiInterstitial, Map<Object, Object> map) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inmobiInterstitial) {

            }

            @Override
            public void onAdDismissed(InMobiInterstitial inmobiInterstitial) {
                Log.e("InMobi","onAdDismissed");
            }

            @Override
            public void onAdInteraction(InMobiInterstitial inmobiInterstitial, Map<Object, Object> map) {
                Log.e("InMobi","onAdInteraction");
                // Both onAdInteraction and onUserLeftApplication post tag 32, and each one sends
                // its own request whenever it fires.
                AddCredit(32);
            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inmobiInterstitial) {

            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inmobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inmobiInterstitial) {
                Log.e("InMobi","onUserLeftApplication");
                AddCredit(32);
            }
        });
        // load is asynchronous; InMobi_Call checks isReady later instead of relying on a callback.
        InMobi_interstitial.load();
    }

    /**
     * After the ad is shown, InMobi() immediately builds and loads the next interstitial, so the
     * following tap can find an ad ready.
     */
    private void InMobi_Call() {
        if (InMobi_interstitial.isReady()) {
            InMobi_interstitial.show();
            InMobi();
        } else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();

    }

    /**
     * Applies the unit id stored under admob_inter_id and requests an ad. The listener keeps the
     * AdMob flag in step with load success or failure, and leaving the app from the ad posts tag
     * 31.
     */
    private void AdMob(){

        mInterstitialAd.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_inter_id",""));
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Clearing the flag makes later taps do nothing until a load succeeds.
                AdMob = false;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AddCredit(31);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                // Setting the flag enables the branch in onClick that calls AdMob_Call.
                AdMob = true;
            }
        });

    }

    /**
     * Checks the SDK's own isLoaded as well as the flag before showing, then calls AdMob() to
     * request the next ad.
     */
    private void AdMob_Call(){
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
            AdMob();
        } else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only fetches the shared SDK instance; nothing is preloaded here. Appplovin_call instead
     * checks whether the SDK already has an ad ready to display.
     */
    public void Applovin(){

        //typical initialization
        sdk = AppLovinSdk.getInstance( this.getApplicationContext() );

    }

    /**
     * Shows an AppLovin interstitial only when one is already ready, in a new dialog with fresh
     * listeners. A click and the end of video playback each post tag 30, and the video-ended
     * callback also dismisses the dialog.
     */
    public void Appplovin_call(){

        if (AppLovinInterstitialAd.isAdReadyToDisplay( this )) {
            interstitialAdDialog = AppLovinInterstitialAd.create( sdk, Interstitial_Zone.this );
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
                    Log.e("AppLoveinInter","clicked" );
                    AddCredit(30);
                }
            });
            interstitialAdDialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener()
            {
                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                }
                @Override
                public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {

                    // Dismisses the dialog held in the field, which is the one that owns this
                    // listener until the next call replaces it.
                    interstitialAdDialog.dismiss();
                    Log.e("AppLoveinVideo","clicked" );
                    AddCredit(30);

                }
            });

            // The ad is ready, so it can be displayed right away
            interstitialAdDialog.show();

            // Fetches the SDK instance again after showing the ad.
            Applovin();

        }

        else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();

    }

    //appnext code starts from here
    private void AppNext(){
        // A new Interstitial is built on each call with the id stored under appnext_app_id, and it
        // begins loading right away.
        interstitial_Ad = new Interstitial(this, PreferenceUtil.getData(getApplicationContext()).getString("appnext_app_id",""));
        interstitial_Ad.loadAd();
        // The back button cannot close the ad, so it stays up until its own close control is used.
        interstitial_Ad.setBackButtonCanClose(false);
        interstitial_Ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                Log.e("AppNext","clicked" );
                // AppNext clicks post tag 24.
                AddCredit(24);
            }
        });

        interstitial_Ad.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {

            }
        });

        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
            }
        });


    }

    /**
     * After showing, AppNext() replaces interstitial_Ad with a fresh loading instance. The ad
     * already on screen keeps its own click callback.
     */
    private void AppNextCall(){

        if (interstitial_Ad.isAdLoaded()) {
            interstitial_Ad.showAd();
            AppNext();
        } else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();
    }



    //revmob code start from here
    public void RevMob(){
        // Starts a RevMob session. The fullscreen ad can only be created after
        // onRevMobSessionStarted, which then calls loadFullscreen.
        revmob = RevMob.startWithListener(this, new RevMobAdsListener() {
            @Override
            public void onRevMobSessionStarted() {
                // Called when the session starts. Ads can be cached after this point.
                loadFullscreen();
            }
            @Override
            public void onRevMobSessionNotStarted(String message) {
                // Called when the session was not started.
            }
        }, "YOUR_REVMOB_APP_ID");
    }

    /**
     * Creates the fullscreen ad for the current session. onRevMobAdReceived enables showFullscreen
     * and a click posts tag 25; a failed load only logs.
     */
    public void loadFullscreen(){
        fullscreen = revmob.createFullscreen(this, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                Log.i("RevMob", "Fullscreen loaded.");
                fullscreenIsLoaded = true;
            }
            @Override
            public void onRevMobAdNotReceived(String message) {
                Log.i("RevMob", "Fullscreen not received.");
            }
            @Override
            public void onRevMobAdDismissed() {
                Log.i("RevMob", "Fullscreen dismissed.");
            }
            @Override
            public void onRevMobAdClicked() {
                Log.e("RevMob", "Fullscreen clicked.");
                AddCredit(25);
            }
            @Override
            public void onRevMobAdDisplayed() {
                Log.i("RevMob", "Fullscreen displayed.");
            }
        });
    }

    /**
     * Shows the loaded fullscreen, then calls RevMob() so the new session's started callback
     * creates the next ad.
     */
    public void showFullscreen(){
        if(fullscreenIsLoaded){
            fullscreen.show();
            //restart the session to load the next fullscreen ad
            RevMob();
        }
        else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();
    }



    //leadbolt code start from here
    private void LeadBolt(){

        // Starts a LeadBolt session using the id stored under leadbolt_video_app_id, with
        // auto-caching enabled, then caches the "inapp" module that LeadBoltCall checks.
        AppTracker.startSession(getApplicationContext(), PreferenceUtil.getData(getApplicationContext()).getString("leadbolt_video_app_id",""),AppTracker.ENABLE_AUTO_CACHE);
        AppTracker.loadModuleToCache(getApplicationContext(), "inapp");
        // Only onModuleClicked earns a credit, posting tag 26. The native-ad listener below only
        // logs.
        AppTracker.setModuleListener(new AppModuleListener() {
            @Override
            public void onModuleLoaded(String s) {

            }

            @Override
            public void onModuleFailed(String s, String s1, boolean b) {

            }

            @Override
            public void onModuleCached(String s) {

            }

            @Override
            public void onModuleClicked(String s) {
                Log.e("LeadBolt","onModuleClicked" );
                AddCredit(26);
            }

            @Override
            public void onModuleClosed(String s) {
            }

            @Override
            public void onMediaFinished(boolean b) {

            }
        });
        AppTracker.setNativeListener(new ATNativeListener() {
            @Override
            public void onAdsLoaded(ATNativeAdCollection atNativeAdCollection) {
                Log.e("LeadBolt","onAdsLoaded" );
            }

            @Override
            public void onAdsFailed(String s) {
                Log.e("LeadBolt","onAdsFailed" );
            }

            @Override
            public void onAdClicked(ATNativeAd atNativeAd) {
                Log.e("LeadBolt","onAdClicked" );
            }
        });

    }

    public void LeadBoltCall(){

        // loadModule displays the cached "inapp" module. LeadBolt() is then called to start a new
        // session and cache the next one.
        if(AppTracker.isAdReady("inapp")) {
            AppTracker.loadModule(getApplicationContext(), "inapp");
            LeadBolt();
        }
        else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();

    }


    //NativeX code start from here
    private void NativeX(){
        // Starts a NativeX session with the id stored under NativeXAppIdOfferWall. Fetching
        // happens later, in sessionListener, once the session succeeds.
        MonetizationManager.createSession(getApplicationContext(),  PreferenceUtil.getData(getApplicationContext()).getString("NativeXAppIdOfferWall",""), sessionListener);

    }

    private void NativeXCall(){

        // The ad is shown only if the Pause_Menu_Screen placement was fetched. NativeX() is then
        // called to open a new session, whose listener fetches the next ad.
        if (MonetizationManager.isAdReady(NativeXAdPlacement.Pause_Menu_Screen))
        {
            MonetizationManager.showReadyAd(this, NativeXAdPlacement.Pause_Menu_Screen, null);
            NativeX();
        }
        else
            Toast.makeText(getApplicationContext(), R.string.AdNotReady, Toast.LENGTH_SHORT).show();

    }

    /**
     * Posts one credit request for a network-specific tag: 24 AppNext, 25 RevMob, 26 LeadBolt, 27
     * StartApp, 28 NativeX, 29 Chartboost, 30 AppLovin, 31 AdMob, 32 InMobi. Each call builds its
     * own request and queue, so two callbacks for one ad send two requests.
     */
    private void AddCredit(final int tag) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url)+"addInterstitialCredit",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("commmo_respoce",response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a status of "1" updates anything. Any other status is ignored
                            // without telling the user.
                            if(jsonObject.getString("status").equalsIgnoreCase("1")) {

                                // The four balances are copied into preferences so other screens
                                // read the server's values. The header then shows UserNetBalance,
                                // the same key onCreate reads.
                                PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance",jsonObject.getString("UserTotalBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance",jsonObject.getString("UserReedemBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance",jsonObject.getString("UserNetBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints",jsonObject.getString("CreditedPoints")).apply();

                                tv_points.setText(jsonObject.getString("UserNetBalance"));

                            }
                        } catch (JSONException e) {
                            // If the JSON cannot be parsed or a key is missing, the stack trace is
                            // printed and the balances already written stay as they are.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures only produce a toast and a log entry; the
                        // credit is not queued for a later attempt.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("Error", error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                // The form body carries the api key, the stored user_id (empty if none is stored)
                // and the tag as a decimal string, for example "29".
                Map<String, String> params = new HashMap<String, String>();

                params.put("api_key",PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id",""));
                params.put("credit_tag", String.valueOf(tag));

                return params;
            }
        };

        //set timeout to 20 seconds
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // This value is in milliseconds, giving a 20 second timeout.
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

        //add to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(Interstitial_Zone.this);
        // The queue is created fresh for this single request and handed to RequestUtil before the
        // request is added.
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

}
