/*
 * Fetches the FAQ list from the server and shows it in a ListView, switching between loading,
 * no-connection and no-data panels. onCreate sets up the header, loads a banner when online, and
 * calls FAQ() only when a connection is reported. FAQ() posts the api_key to getFaq, rebuilds the
 * FAQS rows from faq_questions and sets a new Adptr_FAQ adapter on list_faq. Every outcome,
 * whether success, other status, bad JSON or network error, hides loading_view, so the spinner
 * never stays up after a response.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQ extends AppCompatActivity {
    private Typeface font_heading;
    private ImageView btn_menu;
    private TextView tv_title;

    private ListView list_faq;
    private LinearLayout layout_coins;
    private LinearLayout loading_view,ll_no_data,ll_no_net;

    /**
     * Each row maps faq_question_number, faq_question and faq_answer to strings; the list is
     * cleared and refilled on every successful load.
     */
    ArrayList<HashMap<String,String>> FAQS=new ArrayList<>();
    Adptr_FAQ adptr_faq;
    private SmileyLoadingView smily_progress_bar;

    private LinearLayout adView;
    AdView banner_adView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(font_heading);
        tv_title.setText("FAQs");

        loading_view=(LinearLayout)findViewById(R.id.loading_view);
        adView=(LinearLayout)findViewById(R.id.adView);
        smily_progress_bar = (SmileyLoadingView) findViewById(R.id.smily_progress_bar);
        // The spinner starts before the connection check, so it runs even when the screen then
        // shows the no-connection panel with loading_view hidden.
        smily_progress_bar.start();
        ll_no_data=(LinearLayout)findViewById(R.id.ll_no_data);
        ll_no_net=(LinearLayout)findViewById(R.id.ll_no_net);
        layout_coins=(LinearLayout)findViewById(R.id.layout_coins);
        // INVISIBLE hides the coin badge but keeps its space, so the header layout stays the same
        // as on other screens.
        layout_coins.setVisibility(View.INVISIBLE);


        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button calls Home.show_click_ad before leaving this screen through the
                // superclass back handling.
                Home.show_click_ad();
                FAQ.super.onBackPressed();
            }
        });



        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5", ""));
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);
        }


        list_faq=(ListView) findViewById(R.id.list_faq);

        // The connection is checked again here, apart from the banner check; when offline, no
        // request is sent and only ll_no_net is shown.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            loading_view.setVisibility(View.VISIBLE);
            ll_no_net.setVisibility(View.GONE);
            FAQ();
        } else {

            loading_view.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);

        }
    }


    private void FAQ() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url) + "getFaq", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("commmo_respoce", response);


                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {

                        // Clearing first keeps a second successful response from adding its
                        // questions after the old ones.
                        FAQS.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("faq_questions");
                        // Each array element becomes one row, so a faq_questions array of 3
                        // objects gives 3 maps in FAQS; if an element lacks one of the three keys,
                        // getString throws and the catch below hides the spinner without setting
                        // an adapter.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectt = jsonArray.getJSONObject(i);
                            HashMap<String, String> param = new HashMap<>();
                            param.put("faq_question_number", jsonObjectt.getString("faq_question_number"));
                            param.put("faq_question", jsonObjectt.getString("faq_question"));
                            param.put("faq_answer", jsonObjectt.getString("faq_answer"));

                            FAQS.add(param);
                        }

                        // A new adapter is built over FAQS on every success; an empty array still
                        // reaches here and gives an empty list, with ll_no_data kept hidden.
                        adptr_faq=new Adptr_FAQ(getApplicationContext(),FAQS);
                        list_faq.setAdapter(adptr_faq);

                        loading_view.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.GONE);
                    }else {
                        // Any status other than "1" shows the no-data panel instead of the list.
                        ll_no_data.setVisibility(View.VISIBLE);
                        loading_view.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After a parse error only the spinner is hidden; neither ll_no_data nor
                    // ll_no_net is shown.
                    loading_view.setVisibility(View.GONE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors show the error text in a toast and hide the spinner,
                // leaving whatever list was already there.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", error.toString());
                loading_view.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("api_key", PreferenceUtil.Apikey);

                return params;
            }
        };

        // Same policy as the other requests: each attempt waits up to 20000 ms, and retry
        // rethrows, so a failure goes straight to the error listener.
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


        // Each call makes its own RequestQueue and hands it to RequestUtil.stopWhenFinished before
        // adding the request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        RequestUtil.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }
}
