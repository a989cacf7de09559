/*
 * Launch screen that decides where the app goes next. On the first run it seeds eight banner
 * counters with "0", then reads the stored is_Login flag. A logged-out user is sent to LogIn after
 * two seconds. A logged-in user with a connection triggers a POST whose JSON reply is copied field
 * by field into preferences, then routed to Home, BlockUser or App_Maintanance; without a
 * connection the screen moves to No_Internet after half a second. Each navigation also finishes
 * this activity, so Back does not return to the splash, and the signing key hash is logged after
 * the routing work has been scheduled.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no server data in fields; everything the reply carries is written to preferences, and the
 * routing at the end of the response handler reads its decisions back from there.
 */
public class Splash extends AppCompatActivity {
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and the delayed navigation runnables posted from onCreate run on the UI thread.
	 */
	Handler handler = new Handler();
	private ProgressBar progressBar;
	/**
	 * Static so that show_progress and hide_progress can be called without an instance. It is only
	 * assigned in onCreate, so those helpers throw NullPointerException if called before any
	 * Splash has reached that assignment.
	 */
	private static LinearLayout loading_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The click-paced interstitial (Home.show_click_ad) runs on every screen, also before Home.
		Home.context = getApplicationContext();
		Home.AdMob();

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// The one-time flag lives in the default shared preferences and defaults to false, so the
		// block below runs on a fresh install or after app data is cleared, and is skipped on
		// every later launch.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Seeds AdMob and RevMob banner slots one to four with the string "0". Each put opens its
		// own editor and applies it separately, so the eight writes are independent of each other
		// and of the flag commit below.
		if (!preferences.getBoolean("firstTime", false)) {
			// <---- run your one time code here
			PreferenceUtil.putData(getApplicationContext())
					.putString("AdMobBanner_one", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("AdMobBanner_two", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("AdMobBanner_three", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("AdMobBanner_four", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("RevMobBanner_one", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("RevMobBanner_two", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("RevMobBanner_three", "0").apply();
			PreferenceUtil.putData(getApplicationContext())
					.putString("RevMobBanner_four", "0").apply();

			// mark first time has ran.
			SharedPreferences.Editor editor = preferences.edit();
			// commit writes synchronously, unlike the apply calls above, so the flag is on disk
			// before onCreate moves on to the login check.
			editor.putBoolean("firstTime", true);
			editor.commit();
		}

		// Assigned before any routing is scheduled, so the static progress helpers work from this
		// point on for as long as this view exists.
		loading_view = (LinearLayout) findViewById(R.id.loading_view);
		// A missing is_Login falls back to "" and is treated like "0", both meaning logged out.
		// Any other value, such as "1", takes the server path below; BlockUser routing later
		// resets it to "0".
		if (PreferenceUtil.getData(getApplicationContext())
				.getString("is_Login", "").equalsIgnoreCase("")
				|| PreferenceUtil.getData(getApplicationContext())
						.getString("is_Login", "").equalsIgnoreCase("0")) {
			// The two-second delay keeps the splash visible before LogIn opens; finishing after
			// startActivity removes the splash from the back stack.
			handler.postDelayed(new Runnable() {
				public void run() {
					Splash.this.startActivity(new Intent(getApplicationContext(),
							LogIn.class));
					Splash.this.finish();
				}
			}, 2000);

			// The logged-out path has no request to wait for, so the spinner is hidden while the
			// delay runs.
			progressBar.setVisibility(View.GONE);
		} else {

			// The spinner stays visible while GetUserDetail's request is in flight; the screen is
			// left only when the response handler starts another activity.
			progressBar.setVisibility(View.VISIBLE);
			// The connection is checked once here; the result picks between a live fetch and the
			// No_Internet screen.
			if (InternetConnection.checkConnection(this)) {
				GetUserDetail();
			} else {
				// Half a second here against two seconds on the LogIn path, since there is nothing
				// to show while offline.
				handler.postDelayed(new Runnable() {
					public void run() {
						Splash.this.startActivity(new Intent(getApplicationContext(),
								No_Internet.class));
						Splash.this.finish();

					}
				}, 500);

			}
		}

		// Check KeyHash
		printKeyHash();

	}

	/**
	 * Builds a SHA-1 digest ("SHA") of each signing certificate, Base64-encodes it with DEFAULT,
	 * and logs it. A 20-byte digest gives ceil(20/3)*4 = 28 characters, and DEFAULT
	 * appends a line break. With several signatures only the last hash is returned. Null is
	 * returned if an exception occurs or there are no signatures. onCreate ignores the return
	 * value.
	 */
	public String printKeyHash() {
		// Stays null unless at least one signature is hashed, which is how the caller would tell
		// failure apart from a result.
		String keyhash = null;
		try {
			// GET_SIGNATURES makes PackageManager fill info.signatures with this package's signing
			// certificates; the package name comes from the application context, so it is always
			// this app's own package.
			PackageInfo info = getPackageManager().getPackageInfo(
					getApplicationContext().getPackageName(),
					PackageManager.GET_SIGNATURES);
			Log.e("Package Name=", getApplicationContext().getPackageName());

			for (Signature signature : info.signatures) {
				// A fresh digest is taken for each certificate, so one hash never carries bytes
				// from the previous signature.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// DEFAULT keeps padding and the trailing newline, so the logged text ends with a
				// line break.
				keyhash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
				Log.e("Key Hash=", keyhash);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("No such an algorithm", e.toString());
		} catch (Exception e) {
			// Catches any other Exception after the two specific ones, so a failure here is only
			// logged and never reaches onCreate.
			Log.e("Exception", e.toString());
		}

		return keyhash;
	}

	/**
	 * Posts api_key and the stored user_id to Base_url + "getSpecificUserCommonDetails". On a
	 * status "1" reply it mirrors user_details[0], common_details[0] and each tag_details entry
	 * into preferences under the JSON field names, then routes by AppMaintenance and UserStatus.
	 * It is only reached from onCreate when logged in and connected.
	 */
	private void GetUserDetail() {
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				getString(R.string.Base_url)
						+ "getSpecificUserCommonDetails",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The body carries the user token and ad network secrets, so it is not logged
						Log.e("commmo_respoce", "response received");
						try {
							// The JSONObject constructor throws JSONException when the body is not
							// a JSON object; the catch at the end only prints the stack trace, so
							// the spinner stays on screen.
							JSONObject jsonObject = new JSONObject(response);
							// Status is compared as text; Android's org.json getString turns a
							// numeric 1 into "1", so both forms match. With any other status
							// nothing is stored and no screen is opened, so the splash remains as
							// it is.
							if (jsonObject.getString("status")
									.equalsIgnoreCase("1")) {
								// Only the first element of user_details is read; an empty array
								// makes getJSONObject(0) throw JSONException before anything is
								// stored.
								JSONArray jsonArray = jsonObject
										.getJSONArray("user_details");
								JSONObject obj_chek = jsonArray
										.getJSONObject(0);
								// Each field is copied under the same key name it has in the JSON,
								// with one editor and one apply per key. getString throws when a
								// field is absent, and keys applied before that point stay stored,
								// so a reply missing a later field leaves preferences partly
								// updated with no navigation.
								PreferenceUtil
										.putData(getApplicationContext())
										.putString("user_id",
												obj_chek.getString("user_id"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"device_id",
												obj_chek.getString("device_id"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserInvitationCode",
												obj_chek.getString("UserInvitationCode"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserParentCode",
												obj_chek.getString("UserParentCode"))
										.apply();
								
								// UserStatus is read back from preferences at the end of this
								// handler to choose between Home and BlockUser, so it must be
								// stored before the routing check runs.
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserStatus",
												obj_chek.getString("UserStatus"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserStatusMsg",
												obj_chek.getString("UserStatusMsg"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserMode",
												obj_chek.getString("UserMode"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserName",
												obj_chek.getString("UserName"))
										.apply();								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserLastName",
												obj_chek.getString("UserLastName"))
										.apply();								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserEmail",
												obj_chek.getString("UserEmail"))
										.apply();								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserCountry",
												obj_chek.getString("UserCountry"))
										.apply();								
								
								// Balances are stored as the server's text rather than as numbers,
								// so any code that computes with them has to parse the strings
								// first.
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserTotalBalance",
												obj_chek.getString("UserTotalBalance"))
										.apply();								
								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserReedemBalance",
												obj_chek.getString("UserReedemBalance"))
										.apply();								
								
								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"UserNetBalance",
												obj_chek.getString("UserNetBalance"))
										.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"DailyCheckIn",
										obj_chek.getString("DailyCheckIn"))
								.apply();	
								
								
					
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"DaillyBannerAd",
										obj_chek.getString("DaillyBannerAd"))
								.apply();	
								
								// Per-network user values follow, each stored under the network
								// name exactly as the JSON spells it.
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"Appnext",
										obj_chek.getString("Appnext"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"Unity",
										obj_chek.getString("Unity"))
								.apply();	
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"Voungle",
										obj_chek.getString("Voungle"))
								.apply();	
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AppLovin",
										obj_chek.getString("AppLovin"))
								.apply();		
								

								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AdColony",
										obj_chek.getString("AdColony"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"NativeX",
										obj_chek.getString("NativeX"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"RevMob",
										obj_chek.getString("RevMob"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"StartApp",
										obj_chek.getString("StartApp"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"ChartBoost",
										obj_chek.getString("ChartBoost"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AdMob",
										obj_chek.getString("AdMob"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"surpriseOffer",
										obj_chek.getString("surpriseOffer"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"ProfileUpdate",
										obj_chek.getString("ProfileUpdate"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"FbShare",
										obj_chek.getString("FbShare"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"TwtShare",
										obj_chek.getString("TwtShare"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"MailShare",
										obj_chek.getString("MailShare"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"WhatsAppShare",
										obj_chek.getString("WhatsAppShare"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"RatingDone",
										obj_chek.getString("RatingDone"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"token",
										obj_chek.getString("token"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"last_update",
										obj_chek.getString("last_update"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"parentCodeReturnFlag",
										obj_chek.getString("parentCodeReturnFlag"))
								.apply();	
	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"Android_ID",
										obj_chek.getString("Android_ID"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"manufacturer",
										obj_chek.getString("manufacturer"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"Model_Name",
										obj_chek.getString("Model_Name"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"Android_version",
										obj_chek.getString("Android_version"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"release_info",
										obj_chek.getString("release_info"))
								.apply();	
								
								
								
								
								
								// Second block. Only common_details[0] is read, with the same
								// rules: an empty array or a missing field throws JSONException
								// and leaves everything written so far in place.
								JSONArray jsonAr_user = jsonObject
										.getJSONArray("common_details");
								JSONObject obj_user = jsonAr_user
										.getJSONObject(0);
								PreferenceUtil
										.putData(getApplicationContext())
										.putString("common_id",
												obj_user.getString("common_id"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"Appnext_Limit",
												obj_user.getString("Appnext_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"Unity_Limit",
												obj_user.getString("Unity_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"Voungle_Limit",
												obj_user.getString("Voungle_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AppLovin_Limit",
												obj_user.getString("AppLovin_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AdColony_Limit",
												obj_user.getString("AdColony_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"NativeX_Limit",
												obj_user.getString("NativeX_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"RevMob_Limit",
												obj_user.getString("RevMob_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"StartApp_Limit",
												obj_user.getString("StartApp_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"ChartBoost_Limit",
												obj_user.getString("ChartBoost_Limit"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AdMob_Limit",
												obj_user.getString("AdMob_Limit"))
										.apply();
								// Visibility flags and limits are kept as the server's strings,
								// not booleans or ints, so readers compare or parse text.
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"VideoZoneVisible",
												obj_user.getString("VideoZoneVisible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"OfferWallVisible",
												obj_user.getString("OfferWallVisible"))
										.apply();
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialAdVisible",
										obj_user.getString("InterstitialAdVisible"))
								.apply();
						
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"SimpleTaskVisible",
										obj_user.getString("SimpleTaskVisible"))
								.apply();
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"QuickPayOfferVisible",
										obj_user.getString("QuickPayOfferVisible"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"BannerAdVisible",
										obj_user.getString("BannerAdVisible"))
								.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"Appnext_Visible",
												obj_user.getString("Appnext_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"Unity_Visible",
												obj_user.getString("Unity_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"Voungle_Visible",
												obj_user.getString("Voungle_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AppLovin_Visible",
												obj_user.getString("AppLovin_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AdColony_Visible",
												obj_user.getString("AdColony_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"NativeX_Visible",
												obj_user.getString("NativeX_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"RevMob_Visible",
												obj_user.getString("RevMob_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"StartApp_Visible",
												obj_user.getString("StartApp_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"ChartBoost_Visible",
												obj_user.getString("ChartBoost_Visible"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AdMob_Visible",
												obj_user.getString("AdMob_Visible"))
										.apply();
								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AdscendMediaVisible",
												obj_user.getString("AdscendMediaVisible"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"EvlaraVisible",
												obj_user.getString("EvlaraVisible"))
										.apply();
								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"NativeXVisible",
												obj_user.getString("NativeXVisible"))
										.apply();
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"SuperRewardVisible",
												obj_user.getString("SuperRewardVisible"))
										.apply();
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"StartAppVisible",
										obj_user.getString("StartAppVisible"))
								.apply();
								
								
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"InterstitialAppNextVisible",
												obj_user.getString("InterstitialAppNextVisible"))
										.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialRevMobVisible",
										obj_user.getString("InterstitialRevMobVisible"))
								.apply();
								
							
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"InterstitialLeadBoltVisible",
												obj_user.getString("InterstitialLeadBoltVisible"))
										.apply();
								
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialStartAppVisible",
										obj_user.getString("InterstitialStartAppVisible"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialNativeXVisible",
										obj_user.getString("InterstitialNativeXVisible"))
								.apply();
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialChartBoostVisible",
										obj_user.getString("InterstitialChartBoostVisible"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialAppLovinVisible",
										obj_user.getString("InterstitialAppLovinVisible"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialAdMobVisible",
										obj_user.getString("InterstitialAdMobVisible"))
								.apply();
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialInMobiVisible",
										obj_user.getString("InterstitialInMobiVisible"))
								.apply();
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"bannerAdMobZoneVisible",
										obj_user.getString("bannerAdMobZoneVisible"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"bannerRevMobZoneVisible",
										obj_user.getString("bannerRevMobZoneVisible"))
								.apply();
								
							
								
								// AppMaintenance is read back below to pick the next screen; as
								// with UserStatus, it has to be applied before that check.
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AppMaintenance",
												obj_user.getString("AppMaintenance"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"MaintenanceMsg",
												obj_user.getString("MaintenanceMsg"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AppCurrentVersion",
												obj_user.getString("AppCurrentVersion"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AppUpdate",
												obj_user.getString("AppUpdate"))
										.apply();
								PreferenceUtil
										.putData(getApplicationContext())
										.putString(
												"AppUpdateMsg",
												obj_user.getString("AppUpdateMsg"))
										.apply();

								
								
								// Network app ids and keys follow, also as strings; an absent id
								// makes getString throw here, and the tag points and routing below
								// are then skipped.
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AdColonyAppId",
										obj_user.getString("AdColonyAppId"))
								.apply();
								
			
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AdColonyZoneId",
										obj_user.getString("AdColonyZoneId"))
								.apply();
								
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AppnextId",
										obj_user.getString("AppnextId"))
								.apply();
								
						
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"UnityDeveloperId",
										obj_user.getString("UnityDeveloperId"))
								.apply();
								
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"VoungleAppId",
										obj_user.getString("VoungleAppId"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"fbLink",
										obj_user.getString("fbLink"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"twtLink",
										obj_user.getString("twtLink"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"googleLink",
										obj_user.getString("googleLink"))
								.apply();
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"SuperSonicOfferWall",
										obj_user.getString("SuperSonicOfferWall"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"SuperRewardOfferWall",
										obj_user.getString("SuperRewardOfferWall"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AdscendMediaPublisherId",
										obj_user.getString("AdscendMediaPublisherId"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"AdscendMediaOfferWallId",
										obj_user.getString("AdscendMediaOfferWallId"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"WhitemobiOfferWall",
										obj_user.getString("WhitemobiOfferWall"))
								.apply();	
								
						
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"EvlaraAppIdOfferWall",
										obj_user.getString("EvlaraAppIdOfferWall"))
								.apply();	
								
						
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"EvlaraAppSecretOfferWall",
										obj_user.getString("EvlaraAppSecretOfferWall"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"NativeXAppIdOfferWall",
										obj_user.getString("NativeXAppIdOfferWall"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"PersonaLYOfferWallId",
										obj_user.getString("PersonaLYOfferWallId"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"CPALeadOfferWallUrl",
										obj_user.getString("CPALeadOfferWallUrl"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"TrialPayOfferWallAppKey",
										obj_user.getString("TrialPayOfferWallAppKey"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"TrialPayOfferWallButtonClickText",
										obj_user.getString("TrialPayOfferWallButtonClickText"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"StartAppID",
										obj_user.getString("StartAppID"))
								.apply();	
								
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"chartboost_client_id",
										obj_user.getString("chartboost_client_id"))
								.apply();	
								
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"chartboost_app_id",
										obj_user.getString("chartboost_app_id"))
								.apply();	
								
							
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"appnext_app_id",
										obj_user.getString("appnext_app_id"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_video_ad_id",
										obj_user.getString("admob_video_ad_id"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"revmob_app_id",
										obj_user.getString("revmob_app_id"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"inmobi_app_id",
										obj_user.getString("inmobi_app_id"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"inmobi_inter_id",
										obj_user.getString("inmobi_inter_id"))
								.apply();	
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_inter_id",
										obj_user.getString("admob_inter_id"))
								.apply();	
								
								
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"leadbolt_video_app_id",
										obj_user.getString("leadbolt_video_app_id"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_banner_id1",
										obj_user.getString("admob_banner_id1"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_banner_id2",
										obj_user.getString("admob_banner_id2"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_banner_id3",
										obj_user.getString("admob_banner_id3"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_banner_id4",
										obj_user.getString("admob_banner_id4"))
								.apply();	
								
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"admob_banner_id5",
										obj_user.getString("admob_banner_id5"))
								.apply();	
								
								// Last field taken from common_details; only the tag points remain
								// before routing.
								PreferenceUtil
								.putData(getApplicationContext())
								.putString(
										"InterstitialAdCountLimit",
										obj_user.getString("InterstitialAdCountLimit"))
								.apply();
								
								// tag_details is required as well. A missing key throws
								// JSONException after all the fields above are stored, and routing
								// is skipped.
								JSONArray jsonAr_tag = jsonObject.getJSONArray("tag_details");
								// Each tag is stored under key tp_tag + "_points" holding
								// tp_points. For example, {"tp_tag":"rating","tp_points":"5"}
								// stores "rating_points" = "5". A repeated tag overwrites the
								// earlier value, and an empty array writes nothing but still lets
								// routing run.
								for (int i = 0; i < jsonAr_tag.length(); i++) {
									JSONObject obj_tag = jsonAr_tag.getJSONObject(i);					
									PreferenceUtil
									.putData(getApplicationContext())
									.putString(obj_tag.getString("tp_tag")+"_points", obj_tag.getString("tp_points"))
									.apply();
								}
								
								
								
								
								
								// Only AppMaintenance equal to "1", ignoring case, leads on to
								// Home or BlockUser; any other value, including "0" or empty,
								// opens App_Maintanance. Traced: AppMaintenance "1" with
								// UserStatus "0" opens Home, while AppMaintenance "1" with
								// UserStatus "2" opens BlockUser.
								if (PreferenceUtil
										.getData(getApplicationContext())
										.getString("AppMaintenance", "")
										.equalsIgnoreCase("1")) {
									// UserStatus "0" is the only value that reaches Home; every
									// other status, including empty, is sent to BlockUser.
									if (PreferenceUtil
											.getData(getApplicationContext())
											.getString("UserStatus", "")
											.equalsIgnoreCase("0")) {
										startActivity(new Intent(
												getApplicationContext(), Home.class));
										finish();
									} else {
										// Resetting is_Login to "0" makes the next launch take the
										// logged-out branch in onCreate and go to LogIn, instead
										// of fetching details again.
										PreferenceUtil
												.putData(getApplicationContext())
												.putString("is_Login", "0")
												.apply();
										startActivity(new Intent(
												getApplicationContext(),
												BlockUser.class));
										finish();
									}
								} else {
									startActivity(new Intent(
											getApplicationContext(),
											App_Maintanance.class));
									finish();
								}
							}
						} catch (JSONException e) {
							// A malformed or incomplete reply is only printed; the user stays on
							// the splash with the spinner showing, and preferences keep whatever
							// was applied before the failure.
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network or HTTP failure shows Volley's error text as a short toast and
						// logs it. No navigation follows, so the splash stays until the user
						// leaves it.
						Toast.makeText(getApplicationContext(),
								error.toString(), Toast.LENGTH_SHORT).show();
						Log.e("Error", error.toString());
					}
				}) {

			// Volley calls this while building the POST body and sends the map form-encoded.
			@Override
			protected Map<String, String> getParams() {

				Map<String, String> params = new HashMap<String, String>();
				// The key comes from PreferenceUtil's static field and user_id from preferences; a
				// missing user_id is sent as "". The reply then rewrites user_id with the server's
				// value.
				params.put("api_key", PreferenceUtil.Apikey);
				params.put("user_id", PreferenceUtil
						.getData(getApplicationContext()).getString("user_id",
								""));
				return params;
			}

		};

		// Custom policy. Each attempt may wait up to 20000 ms (20 seconds), and retry rethrows at
		// once, so a single timeout or failure goes straight to onErrorResponse.
		stringRequest.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				// Returns the same 20000 on every call, so the timeout does not grow between
				// attempts.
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

		// A new request queue is created on every call and stopped once its request has finished.
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		RequestUtil.stopWhenFinished(requestQueue);
		// Adding the request starts dispatch. A queue built by Volley.newRequestQueue delivers
		// both listeners on the main thread, which is why they can show toasts and start
		// activities directly.
		requestQueue.add(stringRequest);

	}

	/**
	 * Static, so any caller reaches the loading view of the most recently created Splash; it
	 * relies on onCreate having assigned loading_view.
	 */
	public static void show_progress() {
		loading_view.setVisibility(View.VISIBLE);
	}

	/**
	 * Counterpart of show_progress with the same precondition; GONE also removes the view from
	 * layout, so it takes no space while hidden.
	 */
	public static void hide_progress() {
		loading_view.setVisibility(View.GONE);
	}

}
