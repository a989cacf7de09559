/*
 * The main dashboard screen: it shows the user's cached balance and profile, offers earning zones,
 * a daily check-in and a navigation drawer, and runs interstitial and banner ads around them.
 * onCreate sets the layout, hides three bottom sheets, preloads an interstitial, fills labels from
 * shared preferences and makes this activity the click listener of every tappable view. onClick
 * picks a branch by comparing the clicked view with the fields, and nearly every branch first
 * calls show_click_ad, which counts taps in preferences and shows the interstitial when the count
 * reaches a stored limit. Zone buttons open their screen only when the matching "...Visible"
 * preference is "1", and show_dialog otherwise. The daily check-in posts to the server through
 * AddCredit, copies the returned balances and flags into preferences and updates tv_points. The
 * static context and mInterstitialAd are shared state, so context has to be set before AdMob or
 * show_click_ad run.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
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
import ans.youngbrainz.earncash.makemoney.Fragment.Banner_Bottom_Zone;
import ans.youngbrainz.earncash.makemoney.Fragment.CustomBottomSheetDialogFragment;
import ans.youngbrainz.earncash.makemoney.Fragment.Custom_Bottom_Zone;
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
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single click handler serves all views, and it tells them apart by reference. A view therefore
 * only works once its field is assigned from findViewById and this activity is registered as its
 * listener.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {
    /**
     * These are the six earning-zone buttons. Each one opens its zone only when its ...Visible
     * flag in preferences equals "1", and shows the not-available dialog otherwise.
     */
    private LinearLayout btn_video_zone;
    private LinearLayout btn_offer_wall_zone;
    private LinearLayout btn_interctial_ad;
    private LinearLayout btn_banner_ad;
    private LinearLayout btn_native_zone;
    private LinearLayout btn_my_offer;
    /**
     * onCreate gives most of these labels the heading typeface. tv_points shows UserNetBalance
     * from preferences and is rewritten on resume, on restart and after each successful credit
     * response.
     */
    private TextView tv_title, tv_points, tv_head, tv_video, tv_offer_wall, tv_inter, tv_banner, tv_native, tv_my_offer, tv_getMony, tv_getRew, tv_invt_frnd, tv_social
            , tv_User_name, tv_mail, tv_input, tv_history, tv_share, tv_FAQ, tv_terms, tv_privacy, tv_help, tv_rate, tv_logout;
    /**
     * These point labels show values stored under keys ending in _points, and a missing key leaves
     * them blank. The first two both read the "Parent Code Verification_points" key.
     */
    private TextView tv_input_invi_point, tv_invt_frnd_point, tv_daily_point;
    /**
     * Both typefaces are built from asset font files once per onCreate and shared by every label
     * that uses them.
     */
    private Typeface font_heading, font_normal;
    /**
     * imgView holds the profile picture, cropped to a circle, or a placeholder image. btn_menu
     * toggles the navigation drawer through drawer().
     */
    private ImageView imgView, btn_menu;
    /**
     * This overlay is shown as soon as the daily-credit card is tapped. Each outcome of that flow,
     * whether offline, already done, server status, JSON failure or network error, hides it again.
     */
    private LinearLayout loading_view;
    private SmileyLoadingView smily_progress_bar;

    /**
     * btn_input_invi_code opens the InputCode screen. btn_daily_credit starts the check-in request
     * AddCredit(2) when a connection is found.
     */
    private CardView btn_input_invi_code, btn_daily_credit;
    private CardView btn_invite_frnds;
    private CardView btn_get_rewards;
    private CardView btn_connet_social;

    /**
     * These are the drawer rows. Apart from logout, each row closes the drawer after starting its
     * screen or dialog.
     */
    private LinearLayout ll_input;
    private LinearLayout ll_history;
    private LinearLayout ll_share_app;
    private LinearLayout ll_faq;
    private LinearLayout ll_terms;
    private LinearLayout ll_policy;
    private LinearLayout ll_help;
    private LinearLayout ll_rating;
    private LinearLayout ll_logout;
    /**
     * Application context, assigned when the app starts (Splash) and again in onCreate. The static
     * ad helpers below read it.
     */
    public static Context context;


    /**
     * The drawer is opened and closed only through navigationView, both by drawer() and by the row
     * handlers in onClick.
     */
    private DrawerLayout drawer;
    /**
     * This container receives the banner AdView built in onCreate. It is made visible only when a
     * connection is found at that moment, and GONE otherwise.
     */
    private LinearLayout adView;

    private NavigationView navigationView;
    /**
     * Each of the three init_bottomshit* methods assigns this field in turn. After onCreate it
     * therefore refers to the behavior of bottom_banner_zone, while all three sheets have already
     * been set to hidden.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private CustomBottomSheetDialogFragment bottomsheetdialog;
    /**
     * A new video-zone sheet is created and stored here on every tap of btn_video_zone.
     */
    private Custom_Bottom_Zone custom_bottom_zone;
    /**
     * This field is static so the static ad helpers can reach it. AdMob replaces it with a fresh
     * instance that is still loading, and AdMob_Call calls AdMob right after showing, so a next ad
     * is already on its way.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * The banner is created only in the online branch of onCreate, so it stays null when the
     * device is offline.
     */
    AdView banner_adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the bottom-sheet setup and every findViewById
        // below look up views inside it.
        setContentView(R.layout.activity_home);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        font_normal = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/MyriadPro_Light.otf");

        // All three bottom sheets start hidden. Each call finds its sheet by id in the layout set
        // above.
        init_bottomshitMenu();
        init_bottomshitZone();
        init_bottomshit_bannerZone();


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        imgView = (ImageView) findViewById(R.id.imgView);
        // This assignment has to come before AdMob() below, which builds the interstitial from the
        // static context. show_click_ad also reads and writes preferences through the same
        // context.
        context = getApplicationContext();


        // This preloads the first interstitial, so it may already be loaded by the time
        // show_click_ad reaches the limit.
        AdMob();

        adView = (LinearLayout)findViewById(R.id.adView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_video = (TextView) findViewById(R.id.tv_video);
        tv_offer_wall = (TextView) findViewById(R.id.tv_offer_wall);
        tv_inter = (TextView) findViewById(R.id.tv_inter);
        tv_banner = (TextView) findViewById(R.id.tv_banner);
        tv_native = (TextView) findViewById(R.id.tv_native);
        tv_my_offer = (TextView) findViewById(R.id.tv_my_offer);
        tv_getMony = (TextView) findViewById(R.id.tv_getMony);
        tv_getRew = (TextView) findViewById(R.id.tv_getRew);
        tv_invt_frnd = (TextView) findViewById(R.id.tv_invt_frnd);
        tv_social = (TextView) findViewById(R.id.tv_social);
        tv_User_name = (TextView) findViewById(R.id.tv_User_name);
        tv_mail = (TextView) findViewById(R.id.tv_mail);
        tv_input = (TextView) findViewById(R.id.tv_input);
        tv_history = (TextView) findViewById(R.id.tv_history);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_FAQ = (TextView) findViewById(R.id.tv_FAQ);
        tv_terms = (TextView) findViewById(R.id.tv_terms);
        tv_privacy = (TextView) findViewById(R.id.tv_privacy);
        tv_help = (TextView) findViewById(R.id.tv_help);
        tv_rate = (TextView) findViewById(R.id.tv_rate);
        tv_logout = (TextView) findViewById(R.id.tv_logout);

        tv_input_invi_point = (TextView) findViewById(R.id.tv_input_invi_point);
        tv_invt_frnd_point = (TextView) findViewById(R.id.tv_invt_frnd_point);
        tv_daily_point = (TextView) findViewById(R.id.tv_daily_point);

        tv_input_invi_point.setTypeface(font_heading);
        tv_invt_frnd_point.setTypeface(font_heading);
        tv_daily_point.setTypeface(font_heading);

        // Point values come from preferences as plain strings. A key that was never stored shows
        // an empty label.
        tv_input_invi_point.setText(PreferenceUtil.getData(getApplicationContext()).getString("Parent Code Verification_points", ""));
        tv_invt_frnd_point.setText(PreferenceUtil.getData(getApplicationContext()).getString("Parent Code Verification_points", ""));
        tv_daily_point.setText(PreferenceUtil.getData(getApplicationContext()).getString("DailyCheckIn_points", ""));

        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        tv_head.setTypeface(font_heading);
        tv_offer_wall.setTypeface(font_heading);
        tv_inter.setTypeface(font_heading);
        tv_banner.setTypeface(font_heading);
        tv_native.setTypeface(font_heading);
        tv_my_offer.setTypeface(font_heading);
        tv_getMony.setTypeface(font_heading);
        tv_getRew.setTypeface(font_heading);
        tv_invt_frnd.setTypeface(font_heading);
        tv_social.setTypeface(font_heading);

        tv_title.setText(R.string.app_name);

        // This shows the cached balance. It stays an empty string until some response has stored
        // UserNetBalance.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));

        // A non-empty profile_pic means a picture exists. When Social equals "FB" in any letter
        // case, the URL is built from the stored id, so id 42 gives
        // .../42/picture?height=120&type=normal. Otherwise profile_pic itself is loaded as the
        // URL. Both paths are cropped to a circle.
        if (!PreferenceUtil.getData(getApplicationContext()).getString("profile_pic", "").isEmpty()) {
            if (PreferenceUtil.getData(getApplicationContext()).getString("Social", "").equalsIgnoreCase("FB")) {
                Picasso.with(this).load("https://graph.facebook.com/v2.2/" + PreferenceUtil.getData(getApplicationContext()).getString("id", "") + "/picture?height=120&type=normal").transform(new CropCircleTransformation()).into(imgView);
            } else {
                Picasso.with(getApplicationContext()).load(PreferenceUtil.getData(getApplicationContext()).getString("profile_pic", "")).transform(new CropCircleTransformation()).into(imgView);
            }

        } else {
            // When no profile_pic is stored, the bundled anonymous-user image is shown instead.
            imgView.setImageResource(R.drawable.anonymous_user);
        }
        tv_User_name.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserName", ""));
        tv_mail.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserEmail", ""));
        tv_User_name.setTypeface(font_heading);
        tv_mail.setTypeface(font_heading);
        tv_input.setTypeface(font_heading);
        tv_history.setTypeface(font_heading);
        tv_share.setTypeface(font_heading);
        tv_FAQ.setTypeface(font_heading);
        tv_terms.setTypeface(font_heading);
        tv_privacy.setTypeface(font_heading);
        tv_help.setTypeface(font_heading);
        tv_rate.setTypeface(font_heading);
        tv_logout.setTypeface(font_heading);

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_video_zone = (LinearLayout) findViewById(R.id.btn_video_zone);
        btn_offer_wall_zone = (LinearLayout) findViewById(R.id.btn_offer_wall_zone);
        btn_interctial_ad = (LinearLayout) findViewById(R.id.btn_interctial_ad);
        btn_banner_ad = (LinearLayout) findViewById(R.id.btn_banner_ad);
        btn_native_zone = (LinearLayout) findViewById(R.id.btn_native_zone);
        btn_my_offer = (LinearLayout) findViewById(R.id.btn_my_offer);
        loading_view = (LinearLayout) findViewById(R.id.loading_view);
        // The smiley spinner is started once here and sits inside the loading area that
        // loading_view shows and hides.
        smily_progress_bar = (SmileyLoadingView) findViewById(R.id.smily_progress_bar);
        smily_progress_bar.start();


        btn_invite_frnds = (CardView) findViewById(R.id.btn_invite_frnds);
        btn_get_rewards = (CardView) findViewById(R.id.btn_get_rewards);
        btn_connet_social = (CardView) findViewById(R.id.btn_connet_social);
        btn_input_invi_code = (CardView) findViewById(R.id.btn_input_invi_code);
        btn_daily_credit = (CardView) findViewById(R.id.btn_daily_credit);

        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        ll_share_app = (LinearLayout) findViewById(R.id.ll_share_app);
        ll_faq = (LinearLayout) findViewById(R.id.ll_faq);
        ll_terms = (LinearLayout) findViewById(R.id.ll_terms);
        ll_policy = (LinearLayout) findViewById(R.id.ll_policy);
        ll_help = (LinearLayout) findViewById(R.id.ll_help);
        ll_rating = (LinearLayout) findViewById(R.id.ll_rating);
        ll_logout = (LinearLayout) findViewById(R.id.ll_logout);

        // Every button, card and drawer row is routed to onClick below.
        btn_video_zone.setOnClickListener(this);
        btn_offer_wall_zone.setOnClickListener(this);
        btn_interctial_ad.setOnClickListener(this);
        btn_banner_ad.setOnClickListener(this);
        btn_native_zone.setOnClickListener(this);
        btn_my_offer.setOnClickListener(this);
        btn_menu.setOnClickListener(this);

        btn_invite_frnds.setOnClickListener(this);
        btn_get_rewards.setOnClickListener(this);
        btn_connet_social.setOnClickListener(this);
        ll_input.setOnClickListener(this);
        ll_history.setOnClickListener(this);
        ll_share_app.setOnClickListener(this);
        ll_faq.setOnClickListener(this);
        ll_terms.setOnClickListener(this);
        ll_policy.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        ll_rating.setOnClickListener(this);
        ll_logout.setOnClickListener(this);

        btn_input_invi_code.setOnClickListener(this);
        btn_daily_credit.setOnClickListener(this);

        // The connection is checked once, at creation. When online, the banner takes its unit id
        // from admob_banner_id5, is added to the container and then loads. When offline, the
        // container is hidden and no AdView is created.
        if(InternetConnection.checkConnection(getApplicationContext())){
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        }else {
            adView.setVisibility(View.GONE);
        }

    }

    //Navigation Drawer
    public void drawer() {
        // The open state is read from the START-gravity drawer, and navigationView is closed or
        // opened to flip it.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(navigationView);
        } else {
            drawer.openDrawer(navigationView);
        }
    }

    @Override
    public void onBackPressed() {

        // Two back presses within two seconds leave the screen. The first press sets the flag and
        // shows a toast, and the posted runnable clears the flag after 2000 ms. A second press
        // before then falls through to the default back handling.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * This flag is set by the first back press and cleared by the delayed runnable in
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The cached balance is re-read each time the screen comes back to the foreground. Values
        // written to preferences while another screen was on top then show here.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The same refresh runs on restart, and onResume follows it in the lifecycle, so the label
        // is written twice on that path.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));
    }


    @Override
    public void onClick(View v) {
        // Branches match the clicked view by reference, and the first match wins. Most branches
        // call show_click_ad before doing anything else, so each tap counts toward the
        // interstitial limit. The daily-credit branch counts only when online.
        if (v == btn_video_zone) {
            show_click_ad();
            // Only the exact string "1" opens the zone. A missing key reads as "" and leads to the
            // not-available dialog.
            if (PreferenceUtil.getData(getApplicationContext()).getString("VideoZoneVisible", "").equals("1")) {
                // The sheet is shown through the support fragment manager with the tag "Dialog". A
                // new instance is made each time.
                custom_bottom_zone = new Custom_Bottom_Zone();
                custom_bottom_zone.show(getSupportFragmentManager(), "Dialog");
            } else {
                show_dialog();
            }
        } else if (v == btn_offer_wall_zone) {
            show_click_ad();
            if (PreferenceUtil.getData(getApplicationContext()).getString("OfferWallVisible", "").equals("1")) {
                // The offer-wall zone is a separate activity, started from the application
                // context.
                startActivity(new Intent(getApplicationContext(), OfferWall_Zone.class));
            } else {
                show_dialog();
            }
        } else if (v == btn_interctial_ad) {
            show_click_ad();
            if (PreferenceUtil.getData(getApplicationContext()).getString("InterstitialAdVisible", "").equals("1")) {
                startActivity(new Intent(getApplicationContext(), Interstitial_Zone.class));
            } else {
                show_dialog();
            }

        } else if (v == btn_banner_ad) {
            show_click_ad();
            if (PreferenceUtil.getData(getApplicationContext()).getString("BannerAdVisible", "").equals("1")) {
                // The banner zone is another bottom-sheet fragment, created fresh on each tap.
                Banner_Bottom_Zone bannerdialog = new Banner_Bottom_Zone();
                bannerdialog.show(getSupportFragmentManager(), "Dialog");
            } else {
                show_dialog();
            }
        } else if (v == btn_native_zone) {
            show_click_ad();
            if (PreferenceUtil.getData(getApplicationContext()).getString("SimpleTaskVisible", "").equals("1")) {
                startActivity(new Intent(getApplicationContext(), SimpleTask.class));
            } else {
                show_dialog();
            }
        } else if (v == btn_my_offer) {
            show_click_ad();
            if (PreferenceUtil.getData(getApplicationContext()).getString("QuickPayOfferVisible", "").equals("1")) {
                startActivity(new Intent(getApplicationContext(), Quick_Pay.class));
            } else {
                show_dialog();
            }
        } else if (v == btn_invite_frnds) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), Invite_Frnds.class));
        } else if (v == btn_get_rewards) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), GetRewards.class));
        } else if (v == btn_connet_social) {
            show_click_ad();
            // The social-connect sheet is created and shown directly, and the bottomsheetdialog
            // field is left unchanged.
            new CustomBottomSheetDialogFragment().show(getSupportFragmentManager(), "Dialog");
        } else if (v == ll_input) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), InputCode.class));
            // The drawer is closed after the new screen starts, so it is already shut when the
            // user returns here.
            drawer.closeDrawer(navigationView);
        } else if (v == ll_history) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), History.class));
            drawer.closeDrawer(navigationView);
        } else if (v == ll_share_app) {
            show_click_ad();
            // This is a plain-text share intent whose body ends with a Play Store link built from
            // this app's package name. The chooser lets the user pick the target app.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Earn Cash Make Money\nKeep and Share this amazing application.https://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Earn Cash Make Money");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

            drawer.closeDrawer(navigationView);
        } else if (v == ll_faq) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), FAQ.class));
            drawer.closeDrawer(navigationView);
        } else if (v == ll_terms) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), Terms.class));
            drawer.closeDrawer(navigationView);
        } else if (v == ll_policy) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), Privacy_Policy.class));
            drawer.closeDrawer(navigationView);
        } else if (v == ll_help) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), Support.class));
            drawer.closeDrawer(navigationView);
        } else if (v == ll_rating) {
            show_click_ad();
            // The rating dialog fills the window and gets a transparent background, so only the
            // shapes drawn by dialog_rating are visible.
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_rating);
            MyTextView btn_no = (MyTextView) dialog.findViewById(R.id.btn_no);
            MyTextView btn_rate = (MyTextView) dialog.findViewById(R.id.btn_rate);
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing with "no" still counts as a tap toward the interstitial limit.
                    show_click_ad();
                    dialog.dismiss();
                }
            });
            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_click_ad();
                    // The market: URI asks a store app to open this package's page. If no activity
                    // can handle it, ActivityNotFoundException sends the user to the web store URL
                    // instead.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
            drawer.closeDrawer(navigationView);
        } else if (v == ll_logout) {
            // Logout starts the login screen and finishes this one. clear().commit() then wipes
            // every preference, including balances and the ad tap counter, and after that is_Login
            // is written as "0" so it survives the wipe.
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), LogIn.class));
            finish();
            PreferenceUtil.clearall(getApplicationContext()).clear().commit();
            PreferenceUtil.putData(getApplicationContext()).putString("is_Login", "0").apply();
            drawer.closeDrawer(navigationView);
        } else if (v == btn_input_invi_code) {
            show_click_ad();
            startActivity(new Intent(getApplicationContext(), InputCode.class));
        } else if (v == btn_daily_credit) {
            // The overlay is shown before the connectivity check, and each branch below either
            // hides it or leaves hiding to AddCredit's callbacks.
            loading_view.setVisibility(View.VISIBLE);
            if (InternetConnection.checkConnection(getApplicationContext())) {
                show_click_ad();
                // The request goes out only when DailyCheckIn is stored as "0". Any other value,
                // including a missing key read as "", ends with the already-done toast.
                if (PreferenceUtil.getData(getApplicationContext()).getString("DailyCheckIn", "").equals("0")) {
                    AddCredit(2);
                } else {
                    Toast.makeText(getApplicationContext(), "DailyCheckIn Already done.", Toast.LENGTH_SHORT).show();
                    loading_view.setVisibility(View.GONE);
                }
            } else {
                loading_view.setVisibility(View.GONE);
                // When offline, the app moves to the no-internet screen and this activity is
                // closed.
                startActivity(new Intent(getApplicationContext(), No_Internet.class));
                finish();
            }
        } else if (v == btn_menu) {
            show_click_ad();
            drawer();
        }
    }


    //ADD CREDITS API
    private void AddCredit(final int tag) {
        // This sends a form POST to Base_url plus addCreditForUser with api_key, user_id and
        // credit_tag. Volley delivers both callbacks on the main thread, so they can touch views
        // directly. The tag is sent as credit_tag and also decides whether the success toast runs,
        // with 2 being the daily check-in.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "addCreditForUser",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response body is logged before it is parsed.
                        Log.e("commmo_respoce", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any status other than "1", compared ignoring case, only hides the
                            // overlay and leaves the stored preferences unchanged.
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                // Each response field is copied into preferences under the same
                                // key, each with its own apply. If a field is missing, getString
                                // throws at that field, so the fields after it are not stored, and
                                // the catch below hides the overlay.
                                PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("DailyCheckIn", jsonObject.getString("DailyCheckIn")).apply();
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
                                // The label is set from the response directly rather than re-read
                                // from preferences, since apply writes asynchronously.
                                tv_points.setText(jsonObject.getString("UserNetBalance"));

                                // For tag 2, the toast confirms the check-in and the overlay is
                                // hidden. With the only call site passing 2, every success ends
                                // here.
                                if (tag == 2) {
                                    Toast.makeText(Home.this, "DailyCheckIn done successfully.", Toast.LENGTH_SHORT).show();
                                    loading_view.setVisibility(View.GONE);
                                }
                            } else {
                                loading_view.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading_view.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error, the error text is shown as a toast and logged, and
                // the overlay is hidden so the screen becomes usable again.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
                loading_view.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("credit_tag", String.valueOf(tag));
                return params;
            }
        };

        // Each attempt gets 20 seconds. retry rethrows the error it receives, so the first timeout
        // or failure goes straight to the error listener instead of being retried.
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

        // A fresh queue is created for this single request and handed to
        // RequestUtil.stopWhenFinished before the request is added to it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    //ADD SHARING CREDITS API
    private void SharingCredit(final int tag) {
        // This follows the same request shape as AddCredit, but posts to addSharingCredit with
        // sharecredit_tag. It has no overlay handling, and a failed parse or a non-"1" status
        // leaves preferences and the label unchanged.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "addSharingCredit",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("commmo_respoce", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success, the balances and the per-channel share flags (FbShare,
                            // TwtShare, MailShare, WhatsAppShare, RatingDone) are copied into
                            // preferences under the same keys.
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("FbShare", jsonObject.getString("FbShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("TwtShare", jsonObject.getString("TwtShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("MailShare", jsonObject.getString("MailShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("WhatsAppShare", jsonObject.getString("WhatsAppShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("RatingDone", jsonObject.getString("RatingDone")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("CreditedPoints", jsonObject.getString("CreditedPoints")).apply();
                                // The balance label is updated straight from the response, as in
                                // AddCredit.
                                tv_points.setText(jsonObject.getString("UserNetBalance"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only reported through a toast and the log, with no view state to
                // restore.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("sharecredit_tag", String.valueOf(tag));
                return params;
            }
        };

        // The timeout and no-retry policy is the same as in AddCredit: a 20-second timeout and the
        // first error passed straight to the error listener.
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

        // Again a dedicated queue is created for this single request and handed to
        // RequestUtil.stopWhenFinished before the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * The sheet with id bottomSheet is hidden. The callback's switch has an empty case for every
     * state and onSlide is empty, so state changes and dragging trigger no action here.
     */
    private void init_bottomshitMenu() {
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    private void init_bottomshitZone() {
        // The same setup applies to bottomSheet_zone. This overwrites the behavior stored by
        // init_bottomshitMenu, and that sheet stays hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet_zone));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    private void init_bottomshit_bannerZone() {
        // This is the last of the three assignments, so bottomSheetBehavior keeps the banner-zone
        // behavior for the rest of the activity.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_banner_zone));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * The method is static and reads only the static context and preferences, so it runs without a
     * Home instance once context is set. It builds a new interstitial with the admob_inter_id unit
     * id and starts loading it, replacing the previous instance.
     */
    public static void AdMob() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(PreferenceUtil.getData(context).getString("admob_inter_id", ""));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public static void AdMob_Call() {
        // The ad is shown only if it has finished loading. If it has not, nothing happens, and the
        // caller has already decided to reset the tap counter.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            AdMob();
        }
    }

    /**
     * interratialAd_count in preferences counts taps and starts at 0. When it equals the parsed
     * InterstitialAdCountLimit, the ad is attempted and the count resets to 0; otherwise it is
     * increased by one. With a limit of 3, calls one to three raise the count to 3, and the fourth
     * call shows the ad and resets it, giving one ad per four taps.
     */
    public static void show_click_ad() {
        int interratialAd_count = PreferenceUtil.getData(context).getInt("interratialAd_count", 0);
        if (interratialAd_count == Integer.parseInt(PreferenceUtil.getData(context).getString("InterstitialAdCountLimit", ""))) {
            AdMob_Call();
            PreferenceUtil.putData(context).putInt("interratialAd_count", 0).apply();
        } else {
            interratialAd_count++;
            PreferenceUtil.putData(context).putInt("interratialAd_count", interratialAd_count).apply();
        }
    }

    /**
     * The not-available message appears in a full-window dialog with a transparent background. Its
     * OK button counts as a tap toward the interstitial limit and then dismisses the dialog.
     */
    private void show_dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_zone_not);
        MyTextView btn_ok = (MyTextView) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_click_ad();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
