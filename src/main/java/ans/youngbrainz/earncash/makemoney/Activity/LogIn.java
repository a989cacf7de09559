/*
 * Signs the user in through Facebook or Google, registers that identity with the app's server,
 * caches the server's reply in shared preferences, and routes to the next screen. onCreate opens
 * Home when the stored is_Login flag is "1"; either way it sets up both sign-in clients and
 * gathers device details. Both sign-in paths fill the shared fields id, user_name, user_email and
 * profile_pic, then call Register. Register posts those fields with the device details and, on
 * status "1", stores every returned setting and sets is_Login. The provider session is signed out
 * right after Register is queued. onActivityResult must hand results to both the Google handler
 * and the Facebook CallbackManager, or neither flow can finish.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ans.youngbrainz.earncash.makemoney.Common.InternetConnection;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
import ans.youngbrainz.earncash.makemoney.Common.RequestUtil;
import ans.youngbrainz.earncash.makemoney.Common.Utility;
import ans.youngbrainz.earncash.makemoney.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogIn extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Loaded from assets in onCreate and applied to the heading and both button labels.
     */
    private Typeface font_heading;
    /**
     * Picture URL of the signed-in account, built from the Facebook id or taken from the Google
     * account. Google sign-in sets it to an empty string when there is no photo, and it is stored
     * under "profile_pic" only after a successful registration.
     */
    String profile_pic = null;
    //facebook
    private LoginButton loginButton;
    private LinearLayout btn_fb, btn_google;
    /**
     * Provider account id from Facebook or Google, stored under "id" after a successful
     * registration.
     */
    private String id;
    /**
     * Created in fb_init, which onCreate calls before any click listener exists. onActivityResult
     * passes every result to it, so it must be set before any sign-in is started.
     */
    private CallbackManager callbackManager;
    private FacebookCallback<LoginResult> callback;
    /**
     * Set by whichever sign-in path succeeded; getParams reads them when the request body is
     * built, so both must be filled before Register is called.
     */
    private String user_name, user_email;
    private TextView tv_fb, tv_google, tv_head;
    //google
    private static final int RC_SIGN_IN = 7;
    /**
     * Built in gmail_init with enableAutoManage, so its connection follows the activity's start
     * and stop. signIn, signOut and the silent sign-in in onStart all go through it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Created on first use by showProgressDialog and reused after that; onDestroy cancels it if it
     * is still showing.
     */
    private ProgressDialog mProgressDialog;
    /**
     * m_deviceId starts as "" and keeps that value if the telephony lookup in onCreate throws. The
     * lookup can also return null, which getParams sends as "". onRequestPermissionsResult may
     * refresh it. android_id comes from Settings.Secure.
     */
    private String m_deviceId = "", android_id;
    //Device info
    private String manufacturer;
    private String PhoneModel;
    private String AndroidVersion;
    int currentPage = 0;
    /**
     * Filled from the Facebook profile and only written to the log; the request always sends
     * last_name as an empty string.
     */
    private String lastName;
    private String firstName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_fb = (LinearLayout) findViewById(R.id.btn_fb);
        btn_google = (LinearLayout) findViewById(R.id.btn_google);
        // Starts a chain of permission steps. onRequestPermissionsResult answers request codes 123
        // and 125 by calling checkPermission again with steps 2 and 3.
        Utility.checkPermission(this, 1);
        //init
        loginButton = new LoginButton(this);
        //if Login exist that time break this login
        SharedPreferences getprefs = PreferenceUtil.getData(getApplicationContext());
        // "1" is left by an earlier Register that returned status 1 for a user who was not
        // blocked. finish() does not return from onCreate, so the setup below still runs on this
        // closing activity.
        if (getprefs.getString("is_Login", "").equals("1")) {
            Intent intent = new Intent(getApplicationContext(), Home.class);
            startActivity(intent);
            finish();
        }

        // Logs the app's signing-certificate hash; the returned value is not used here.
        printKeyHash();
        fb_init();
        gmail_init();
        manufacturer = android.os.Build.MANUFACTURER;
        PhoneModel = android.os.Build.MODEL;
        AndroidVersion = android.os.Build.VERSION.RELEASE;
        TelephonyManager TelephonyMgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // getDeviceId throws SecurityException when the phone-state permission is missing; the
        // exception is swallowed and m_deviceId keeps "".
        try {
            m_deviceId = TelephonyMgr.getDeviceId();
        } catch (Exception ignored) {
        }
        // Read without a permission; it is sent to the server as android_id.
        android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_fb = (TextView) findViewById(R.id.tv_fb);
        tv_google = (TextView) findViewById(R.id.tv_google);
        tv_head.setTypeface(font_heading);
        tv_fb.setTypeface(font_heading);
        tv_google.setTypeface(font_heading);
        btn_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, No_Internet is opened and this screen is closed instead of
                // starting the login.
                if (InternetConnection.checkConnection(getApplicationContext())) {
                    // Asks for the public profile and email. The result comes back through
                    // onActivityResult to callbackManager and then to onSuccess in fb_init.
                    LoginManager.getInstance().logInWithReadPermissions(LogIn.this, Arrays.asList("public_profile", "email"));
                } else {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }
            }
        });
        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same connection check as the Facebook button. signIn then starts the Google
                // account chooser, whose result returns with RC_SIGN_IN.
                if (InternetConnection.checkConnection(getApplicationContext())) {
                    signIn();
                } else {
                    startActivity(new Intent(getApplicationContext(), No_Internet.class));
                    finish();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are decoded first when the code matches. Every result, Google's included,
        // is then passed to callbackManager so the Facebook flow can complete.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
        // Pass the activity result back to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For each signing certificate of this package, computes a SHA-1 digest ("SHA" in
     * MessageDigest) and Base64-encodes it; Base64.DEFAULT adds a trailing newline. Each hash is
     * logged, and the last one is returned. Any lookup or digest failure is only logged, and null
     * is returned.
     */
    public String printKeyHash() {
        String key = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", getApplicationContext().getPackageName());

            // Populated because GET_SIGNATURES was requested; with several certificates, only the
            // last hash survives in key.
            for (android.content.pm.Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key;
    }

    /**
     * Creates callbackManager and registers the login callback on it. Success leads to a profile
     * request, then to Register and logout; cancel and error only log.
     */
    private void fb_init() {
        callbackManager = CallbackManager.Factory.create();
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                System.out.println("onSuccess");

                //make request for user data
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                Log.e("LoginActivity", response.toString());
                                // Get facebook data from login
                                try {
                                    // getString throws JSONException when a key is missing. That
                                    // ends handling with a stack trace, without calling Register
                                    // or logging out, so id, first_name, last_name and name are
                                    // all required.
                                    id = object.getString("id");
                                    //Profile Url
                                    try {
                                        // Built from the account id; new URL only checks the
                                        // string's form, and on failure profile_pic keeps its
                                        // previous value.
                                        profile_pic = new URL("http://graph.facebook.com/" + id + "/picture?type=large").toString();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    //first Name
                                    firstName = object.getString("first_name");
                                    //last Name
                                    lastName = object.getString("last_name");
                                    //Full Name
                                    user_name = object.getString("name");
                                    Log.e("firstName", firstName);
                                    Log.e("lastName", lastName);
                                    Log.e("user_name", user_name);
                                    // The user may decline to share email. Without it, no
                                    // registration happens: two toasts are shown and the session
                                    // is cleared so another account can be tried.
                                    if (object.has("email")) {
                                        user_email = object.getString("email");
                                        Log.e("user_email", user_email);
                                        // Register only queues the request and returns at once, so
                                        // fb_signout runs before the server answers. This is
                                        // harmless because getParams reads the copied fields, not
                                        // the Facebook session.
                                        Register("FB");
                                        //invokes logout method
                                        fb_signout();
                                    } else {
                                        Toast.makeText(LogIn.this, "Facebook is not Povide your Email Id.", Toast.LENGTH_SHORT).show();
                                        Toast.makeText(LogIn.this, "So Login With Another Email.", Toast.LENGTH_SHORT).show();
                                        //invokes logout method
                                        fb_signout();
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                // Lists exactly the fields onCompleted reads; the Graph API returns only the
                // fields requested.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                System.out.println(error.getMessage());
                Log.e("FacebookLog", error.getMessage());
            }
        });
    }

    //invokes logout method
    public void fb_signout() {
        LoginManager.getInstance().logOut();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs 'install' and 'app activate' App Events.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Logs 'app deactivate' App Event.
        AppEventsLogger.deactivateApp(this);

    }

    //GMAIL
    private void gmail_init() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Opens the account chooser; onActivityResult receives the outcome under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Clears the Google session after registration, so the next start does not sign the user in
     * silently and the next tap shows the chooser again. The result is ignored.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    /**
     * The dialog is built once, indeterminate with a fixed message, and reused on later calls.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Wait Please..");
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        // hide() keeps the dialog object so showProgressDialog can show it again.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a still-visible dialog so it does not outlive the activity's window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /**
     * Called from onActivityResult after the chooser and from onStart after a silent sign-in. A
     * failed result is only logged.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.e("Gmail", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            user_name = acct.getDisplayName();
            user_email = acct.getEmail();
            id = acct.getId();
            try {
                // getPhotoUrl returns null for accounts without a photo. The resulting exception
                // is caught and profile_pic becomes "", so Register always gets a non-null value
                // from this path.
                profile_pic = acct.getPhotoUrl().toString();
            } catch (Exception exp) {
                Log.e("Exception", exp.toString());
                profile_pic = "";
            }
            // Same order as the Facebook path: queue registration with the copied fields, then
            // sign out of the provider.
            Register("Gmail");

            signOut();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so an account with valid cached credentials is registered with no
        // tap at all.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        // Done means the result is already available and is handled at once. Otherwise the
        // progress dialog covers the wait, and the callback hides it before handling the result,
        // whether or not it succeeded.
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            Log.d("Gmail Login", "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // If the user has not previously signed in on this device or the sign-in has expired,
            // this asynchronous branch will attempt to sign in the user silently.  Cross-device
            // single sign-on will occur in this branch.
            showProgressDialog();
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(@NonNull GoogleSignInResult googleSignInResult) {
                    hideProgressDialog();
                    handleSignInResult(googleSignInResult);
                }
            });
        }
    }

    /**
     * Only logged; the Google button stays active, but no sign-in can complete while the client
     * cannot connect.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        Log.d("Gmail", "onConnectionFailed:" + connectionResult);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The request codes come from Utility.checkPermission. Each handled code moves the chain
        // to its next step.
        switch (requestCode) {
            case 123: {
                // Both branches make the same call, so a denial does not stop the chain from
                // moving to step 2.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utility.checkPermission(this, 2);
                } else {
                    Utility.checkPermission(this, 2);
                }
                break;
            }
            case 125: {
                // As with 123, step 3 runs whether the permission was granted or denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utility.checkPermission(this, 3);
                } else {
                    Utility.checkPermission(this, 3);
                }
                break;
            }
            case 127: {
                // Only when granted is the device id read again here; after a denial, m_deviceId
                // keeps what onCreate got, usually "".
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    m_deviceId = telephonyManager.getDeviceId();
                    Log.e("Deviceid", String.valueOf(m_deviceId));
                }
                break;
            }
        }
    }

    /**
     * Posts the sign-in fields to Base_url + "register" and handles the reply on the main thread.
     * Social ("FB" or "Gmail") is stored only on success, and the response decides which screen
     * opens next.
     */
    private void Register(final String Social) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "register",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Every value below is read with getString, which throws on a missing
                            // key. A missing key stops storing partway: keys written before it
                            // stay, and is_Login is never set to "1".
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("Responsse", response);
                            // The status is compared as text, so "1" succeeds, and any other value
                            // goes to the failure branch.
                            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                //user details
                                JSONObject user_detail = jsonObject.getJSONArray("user_details").getJSONObject(0);
                                PreferenceUtil.putData(getApplicationContext()).putString("user_id", user_detail.getString("user_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("device_id", user_detail.getString("device_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserInvitationCode", user_detail.getString("UserInvitationCode")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserParentCode", user_detail.getString("UserParentCode")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserStatus", user_detail.getString("UserStatus")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserStatusMsg", user_detail.getString("UserStatusMsg")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserMode", user_detail.getString("UserMode")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserName", user_detail.getString("UserName")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserLastName", user_detail.getString("UserLastName")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserEmail", user_detail.getString("UserEmail")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserCountry", user_detail.getString("UserCountry")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", user_detail.getString("UserTotalBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", user_detail.getString("UserReedemBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", user_detail.getString("UserNetBalance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("DailyCheckIn", user_detail.getString("DailyCheckIn")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("DaillyBannerAd", user_detail.getString("DaillyBannerAd")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Appnext", user_detail.getString("Appnext")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Unity", user_detail.getString("Unity")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Voungle", user_detail.getString("Voungle")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppLovin", user_detail.getString("AppLovin")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdColony", user_detail.getString("AdColony")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("NativeX", user_detail.getString("NativeX")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("RevMob", user_detail.getString("RevMob")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("StartApp", user_detail.getString("StartApp")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("ChartBoost", user_detail.getString("ChartBoost")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdMob", user_detail.getString("AdMob")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("surpriseOffer", user_detail.getString("surpriseOffer")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("ProfileUpdate", user_detail.getString("ProfileUpdate")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("FbShare", user_detail.getString("FbShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("TwtShare", user_detail.getString("TwtShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("MailShare", user_detail.getString("MailShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("WhatsAppShare", user_detail.getString("WhatsAppShare")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("RatingDone", user_detail.getString("RatingDone")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("token", user_detail.getString("token")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("last_update", user_detail.getString("last_update")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("parentCodeReturnFlag", user_detail.getString("parentCodeReturnFlag")).apply();
                                //Device Details
                                PreferenceUtil.putData(getApplicationContext()).putString("Android_ID", user_detail.getString("Android_ID")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("manufacturer", user_detail.getString("manufacturer")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Model_Name", user_detail.getString("Model_Name")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Android_version", user_detail.getString("Android_version")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("release_info", user_detail.getString("release_info")).apply();
                                //common Details
                                JSONObject common_detail = jsonObject.getJSONArray("common_details").getJSONObject(0);
                                PreferenceUtil.putData(getApplicationContext()).putString("common_id", common_detail.getString("common_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Appnext_Limit", common_detail.getString("Appnext_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Unity_Limit", common_detail.getString("Unity_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Voungle_Limit", common_detail.getString("Voungle_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppLovin_Limit", common_detail.getString("AppLovin_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdColony_Limit", common_detail.getString("AdColony_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("NativeX_Limit", common_detail.getString("NativeX_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("RevMob_Limit", common_detail.getString("RevMob_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("StartApp_Limit", common_detail.getString("StartApp_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("ChartBoost_Limit", common_detail.getString("ChartBoost_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdMob_Limit", common_detail.getString("AdMob_Limit")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("VideoZoneVisible", common_detail.getString("VideoZoneVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("OfferWallVisible", common_detail.getString("OfferWallVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialAdVisible", common_detail.getString("InterstitialAdVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("SimpleTaskVisible", common_detail.getString("SimpleTaskVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("QuickPayOfferVisible", common_detail.getString("QuickPayOfferVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("BannerAdVisible", common_detail.getString("BannerAdVisible")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("Appnext_Visible", common_detail.getString("Appnext_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Unity_Visible", common_detail.getString("Unity_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Voungle_Visible", common_detail.getString("Voungle_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppLovin_Visible", common_detail.getString("AppLovin_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdColony_Visible", common_detail.getString("AdColony_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("NativeX_Visible", common_detail.getString("NativeX_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("RevMob_Visible", common_detail.getString("RevMob_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("StartApp_Visible", common_detail.getString("StartApp_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("ChartBoost_Visible", common_detail.getString("ChartBoost_Visible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdMob_Visible", common_detail.getString("AdMob_Visible")).apply();
                                //offerpannel row data for application
                                PreferenceUtil.putData(getApplicationContext()).putString("AdscendMediaVisible", common_detail.getString("AdscendMediaVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("EvlaraVisible", common_detail.getString("EvlaraVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("NativeXVisible", common_detail.getString("NativeXVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("SuperRewardVisible", common_detail.getString("SuperRewardVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("StartAppVisible", common_detail.getString("StartAppVisible")).apply();
                                //Interstitial Ad
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialAppNextVisible", common_detail.getString("InterstitialAppNextVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialRevMobVisible", common_detail.getString("InterstitialRevMobVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialLeadBoltVisible", common_detail.getString("InterstitialLeadBoltVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialStartAppVisible", common_detail.getString("InterstitialStartAppVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialNativeXVisible", common_detail.getString("InterstitialNativeXVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialChartBoostVisible", common_detail.getString("InterstitialChartBoostVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialAppLovinVisible", common_detail.getString("InterstitialAppLovinVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialAdMobVisible", common_detail.getString("InterstitialAdMobVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialInMobiVisible", common_detail.getString("InterstitialInMobiVisible")).apply();

                                //Banner Zone
                                PreferenceUtil.putData(getApplicationContext()).putString("bannerAdMobZoneVisible", common_detail.getString("bannerAdMobZoneVisible")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("bannerRevMobZoneVisible", common_detail.getString("bannerRevMobZoneVisible")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("AppMaintenance", common_detail.getString("AppMaintenance")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("MaintenanceMsg", common_detail.getString("MaintenanceMsg")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppCurrentVersion", common_detail.getString("AppCurrentVersion")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppUpdate", common_detail.getString("AppUpdate")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppUpdateMsg", common_detail.getString("AppUpdateMsg")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("AdColonyAppId", common_detail.getString("AdColonyAppId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdColonyZoneId", common_detail.getString("AdColonyZoneId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AppnextId", common_detail.getString("AppnextId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("UnityDeveloperId", common_detail.getString("UnityDeveloperId")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("VoungleAppId", common_detail.getString("VoungleAppId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("fbLink", common_detail.getString("fbLink")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("twtLink", common_detail.getString("twtLink")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("googleLink", common_detail.getString("googleLink")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("SuperSonicOfferWall", common_detail.getString("SuperSonicOfferWall")).apply();
                                //OfferWall Ad
                                PreferenceUtil.putData(getApplicationContext()).putString("SuperRewardOfferWall", common_detail.getString("SuperRewardOfferWall")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdscendMediaPublisherId", common_detail.getString("AdscendMediaPublisherId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("AdscendMediaOfferWallId", common_detail.getString("AdscendMediaOfferWallId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("WhitemobiOfferWall", common_detail.getString("WhitemobiOfferWall")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("EvlaraAppIdOfferWall", common_detail.getString("EvlaraAppIdOfferWall")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("EvlaraAppSecretOfferWall", common_detail.getString("EvlaraAppSecretOfferWall")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("NativeXAppIdOfferWall", common_detail.getString("NativeXAppIdOfferWall")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("PersonaLYOfferWallId", common_detail.getString("PersonaLYOfferWallId")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("CPALeadOfferWallUrl", common_detail.getString("CPALeadOfferWallUrl")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("TrialPayOfferWallAppKey", common_detail.getString("TrialPayOfferWallAppKey")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("TrialPayOfferWallButtonClickText", common_detail.getString("TrialPayOfferWallButtonClickText")).apply();


                                //Ad Settings
                                PreferenceUtil.putData(getApplicationContext()).putString("StartAppID", common_detail.getString("StartAppID")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("chartboost_client_id", common_detail.getString("chartboost_client_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("chartboost_app_id", common_detail.getString("chartboost_app_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("appnext_app_id", common_detail.getString("appnext_app_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_video_ad_id", common_detail.getString("admob_video_ad_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("revmob_app_id", common_detail.getString("revmob_app_id")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("inmobi_app_id", common_detail.getString("inmobi_app_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("inmobi_inter_id", common_detail.getString("inmobi_inter_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_inter_id", common_detail.getString("admob_inter_id")).apply();

                                PreferenceUtil.putData(getApplicationContext()).putString("leadbolt_video_app_id", common_detail.getString("leadbolt_video_app_id")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_banner_id1", common_detail.getString("admob_banner_id1")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_banner_id2", common_detail.getString("admob_banner_id2")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_banner_id3", common_detail.getString("admob_banner_id3")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_banner_id4", common_detail.getString("admob_banner_id4")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("admob_banner_id5", common_detail.getString("admob_banner_id5")).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("InterstitialAdCountLimit", common_detail.getString("InterstitialAdCountLimit")).apply();


                                //tag base points
                                JSONArray points_row = jsonObject.getJSONArray("tag_details");
                                for (int i = 0; i < points_row.length(); i++) {
                                    JSONObject row = points_row.getJSONObject(i);
                                    PreferenceUtil.putData(getApplicationContext()).putString(row.getString("tp_tag") + "_points", row.getString("tp_points")).apply();
                                }
                                // Set before routing; only the blocked-user branch below resets
                                // it, so the maintenance branch keeps the user signed in for the
                                // next start.
                                PreferenceUtil.putData(getApplicationContext()).putString("is_Login", "1").apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("profile_pic", profile_pic).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("id", id).apply();
                                PreferenceUtil.putData(getApplicationContext()).putString("Social", Social).apply();
                                // The routing reads back the values stored above. For example,
                                // AppMaintenance "1" with UserStatus "0" opens Home, and any other
                                // UserStatus opens BlockUser.
                                SharedPreferences send_pref = PreferenceUtil.getData(getApplicationContext());
                                // In this code, "1" is the value that lets users in; any other
                                // value, including a missing one, opens App_Maintanance.
                                if (send_pref.getString("AppMaintenance", "").equalsIgnoreCase("1")) {
                                    //allowAccess
                                    if (send_pref.getString("UserStatus", "").equalsIgnoreCase("0")) {
                                        Toast.makeText(LogIn.this, "Login Successfully.", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getApplicationContext(), Home.class));
                                        finish();
                                    } else {
                                        //If user Blocked
                                        PreferenceUtil.putData(getApplicationContext()).putString("is_Login", "0").apply();
                                        startActivity(new Intent(getApplicationContext(), BlockUser.class));
                                        finish();
                                    }
                                } else {
                                    //App maintenance
                                    startActivity(new Intent(getApplicationContext(), App_Maintanance.class));
                                    finish();
                                }
                            } else {

                                // A refused registration stores is_Login "0" and leaves the user
                                // on this screen to try again.
                                PreferenceUtil.putData(getApplicationContext()).putString("is_Login", "0").apply();
                                Toast.makeText(LogIn.this, "Login Failed", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and server errors are shown to the user as the raw error text.
                Toast.makeText(getApplicationContext(), volleyError.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", volleyError.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("email", user_email);
                params.put("name", user_name);
                params.put("device_id", m_deviceId == null ? "" : m_deviceId);
                params.put("last_name", "");
                params.put("android_id", android_id);
                params.put("manufacturer", manufacturer);
                params.put("model_name", PhoneModel);
                params.put("android_version", AndroidVersion);
                params.put("release_info", "");
                return params;
            }
        };
        // Each attempt may take 20000 ms. retry() rethrows the error, so the first timeout or
        // failure goes straight to the ErrorListener, whatever retry count is reported.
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
        // Each Register call creates its own queue and hands it to RequestUtil.stopWhenFinished
        // before adding the request.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
        Log.e("StringRequest", stringRequest.toString());
    }


}
