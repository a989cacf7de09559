/*
 * Collects a first name, last name and email for a voucher whose points and ptm_id arrive as
 * intent extras, and posts them with the user id to the server's paypalReedemRequest endpoint. The
 * redeem button requires all three fields to be non-empty and a connection, shows loading_view,
 * then calls paytmReedemRequest. Every outcome of that request hides loading_view again. A success
 * stores the three returned balances in preferences, refreshes the header and clears the form.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class Paypal_Redeem extends AppCompatActivity {

    private Typeface font_heading;
    private ImageView btn_menu;
    private TextView tv_title, tv_points, tv_desc, tv_note;
    private EditText et_first, et_last, et_email;
    private Button btn_redeem;
    private LinearLayout loading_view;
    private SmileyLoadingView smily_progress_bar;
    AdView banner_adView;
    private LinearLayout adView;

    /**
     * Taken from the intent extras and sent unchanged as the ptm_id parameter.
     */
    String ptm_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal__redeem);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_note = (TextView) findViewById(R.id.tv_note);

        // Expects the launching screen to supply both extras; points is used only in the
        // description text.
        String points = getIntent().getExtras().getString("points");
        ptm_id = getIntent().getExtras().getString("ptm_id");

        tv_desc.setText("You have to spend " + points + " coins to redeem this voucher.");

        et_first = (EditText) findViewById(R.id.et_first);
        et_last = (EditText) findViewById(R.id.et_last);
        et_email = (EditText) findViewById(R.id.et_email);

        btn_redeem = (Button) findViewById(R.id.btn_redeem);
        adView = (LinearLayout) findViewById(R.id.adView);
        loading_view = (LinearLayout) findViewById(R.id.loading_view);
        smily_progress_bar = (SmileyLoadingView) findViewById(R.id.smily_progress_bar);
        smily_progress_bar.start();

        tv_title.setText("Paypal Redeem");
        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));
        tv_desc.setTypeface(font_heading);
        tv_note.setTypeface(font_heading);

        et_first.setTypeface(font_heading);
        et_last.setTypeface(font_heading);
        et_email.setTypeface(font_heading);

        btn_redeem.setTypeface(font_heading);

        // The banner is built only when online; otherwise its container is hidden and
        // banner_adView stays null.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);

            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }


        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // The qualified super call runs the activity's own back handling from inside the
                // anonymous listener.
                Paypal_Redeem.super.onBackPressed();
            }
        });

        btn_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // The emptiness check uses the untrimmed text, so a field holding only spaces
                // passes here but is sent as an empty string, since getParams trims.
                if (!et_first.getText().toString().isEmpty() && !et_last.getText().toString().isEmpty() && !et_email.getText().toString().isEmpty()) {
                    if (InternetConnection.checkConnection(getApplicationContext())) {
                        // Shown before the request so the user cannot miss that it is running;
                        // every response and error path hides it again.
                        loading_view.setVisibility(View.VISIBLE);
                        paytmReedemRequest();
                    } else {
                        startActivity(new Intent(getApplicationContext(), No_Internet.class));
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Fields can't left blank.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the redeem form and applies the server's answer to preferences and the screen.
     */
    private void paytmReedemRequest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "paypalReedemRequest", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status "1" means the server accepted the request and returned the new
                    // balances.
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        PreferenceUtil.putData(getApplicationContext()).putString("UserTotalBalance", jsonObject.getString("UserTotalBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserReedemBalance", jsonObject.getString("UserReedemBalance")).apply();
                        PreferenceUtil.putData(getApplicationContext()).putString("UserNetBalance", jsonObject.getString("UserNetBalance")).apply();
                        tv_points.setText(jsonObject.getString("UserNetBalance"));
                        et_first.setText("");
                        et_last.setText("");
                        et_email.setText("");
                        loading_view.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Paypal redeem requested successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        // On any other status, the server's own message is shown as the toast.
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        loading_view.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed response hides the spinner without a toast, so the user sees no
                    // result.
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
                // The field values are read when Volley builds the request body, after the request
                // is queued.
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_key", PreferenceUtil.Apikey);
                params.put("user_id", PreferenceUtil.getData(getApplicationContext()).getString("user_id", ""));
                params.put("pp_email", et_email.getText().toString().trim());
                params.put("fisrtName", et_first.getText().toString().trim());
                params.put("lastName", et_last.getText().toString().trim());
                params.put("ptm_id", ptm_id);
                return params;
            }
        };

        // Each attempt waits 20000 ms, and retry rethrows at once, so a failure reaches the error
        // listener after a single attempt.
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

        // A fresh queue is created per request on the application context.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }
}
