/*
 * Shows a help and support screen where the user types a subject and a message and posts them to
 * the server's userReportForSupport endpoint. onCreate sets up the header and adds a banner ad
 * only when a connection check passes. It also attaches two click handlers; the submit handler
 * checks that both fields are non-empty, checks the connection, shows the loading overlay and
 * calls SupportRequest. SupportRequest sends a Volley POST whose parameters are read from the edit
 * texts when the request is encoded. Every outcome (success, server refusal, unparsable body or
 * network failure) hides the overlay again.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Support extends AppCompatActivity {

    private ImageView btn_menu;
    private TextView tv_title, tv_points;
    /**
     * Loaded once from the app assets in onCreate and applied to both the title and the points
     * text.
     */
    private Typeface font_heading;

    private EditText et_sub, et_comment;
    private Button btn_submit;
    private LinearLayout layout_coins;

    /**
     * Overlay made visible just before SupportRequest is called and hidden again by each response
     * branch, so it must be hidden on every path out of the request.
     */
    private LinearLayout loading_view;
    private SmileyLoadingView smily_progress_bar;

    /**
     * Container the banner AdView is added into at runtime; set to GONE when offline so it takes
     * no layout space.
     */
    private LinearLayout adView;
    AdView banner_adView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/myriad_set_pro_text.ttf");
        btn_menu = findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_points = findViewById(R.id.tv_points);
        layout_coins = findViewById(R.id.layout_coins);
        tv_title.setText("Help & Support");
        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        // Shows the stored balance string, falling back to an empty string when nothing is stored
        // under UserNetBalance.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance",""));
        // INVISIBLE rather than GONE, so the coin row still reserves its space in the header on
        // this screen.
        layout_coins.setVisibility(View.INVISIBLE);

        adView = findViewById(R.id.adView);

        et_sub = findViewById(R.id.et_sub);
        et_comment = findViewById(R.id.et_comment);
        btn_submit = findViewById(R.id.btn_submit);

        loading_view = findViewById(R.id.loading_view);
        smily_progress_bar = findViewById(R.id.smily_progress_bar);
        smily_progress_bar.start();

        // The banner is built and loaded only when online; its ad unit id is read from the
        // admob_banner_id5 preference, so an unset key gives an empty id.
        if(InternetConnection.checkConnection(getApplicationContext())){
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5",""));
            AdRequest adRequest = new AdRequest.Builder()
                    // Check the LogCat to get your test device ID
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();

            // The AdView is created in code, so it has to be attached to the container before it
            // can be displayed, then loading starts.
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        }else {
            adView.setVisibility(View.GONE);
        }
        btn_menu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Home.show_click_ad runs on every back tap, before the activity is left.
                Home.show_click_ad();
                onBackPressed();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // The emptiness check uses the untrimmed text, so input of only spaces passes here
                // and is then sent trimmed to an empty string by getParams.
                if(et_sub.getText().toString().isEmpty() || et_comment.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),"Fields can't left blank.",Toast.LENGTH_SHORT).show();
                }else {
                    if(InternetConnection.checkConnection(getApplicationContext())) {
                        loading_view.setVisibility(View.VISIBLE);
                        SupportRequest();
                    }else {
                        // Offline at submit time opens No_Internet and finishes this screen, so
                        // the typed subject and message are discarded.
                        startActivity(new Intent(getApplicationContext(), No_Internet.class));
                        Support.this.finish();
                    }
                }
            }
        });
    }

    /**
     * Builds and sends the support POST; results come back on the main thread through the two
     * listeners, which also own hiding loading_view.
     */
    private void SupportRequest(){
        String url = getString(R.string.Base_url) + "userReportForSupport";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared as text, so only "1" in any case counts as success;
                    // success clears both fields, anything else keeps them and shows the server's
                    // message so the user can resend.
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        et_sub.setText("");
                        et_comment.setText("");
                        loading_view.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Message sent successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
                loading_view.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id",""));
                params.put("subject", et_sub.getText().toString().trim());
                params.put("message", et_comment.getText().toString().trim());
                return params;
            }
        };

        // A 20000 ms timeout and a retry that rethrows mean the first timeout or failure goes
        // straight to onErrorResponse.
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
        // A new queue is created for each submit, and RequestUtil.stopWhenFinished is registered
        // on it before the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(request);
    }
}
