/*
 * Shows a two-page screen where the user either enters an invitation code or sees the names of
 * friends they invited, with the net balance in the header and a banner ad when online. The
 * activity attaches a two-page adapter to a ViewPager. The header buttons switch pages, and the
 * scroll listener recolors their labels to mark the visible page. The code page posts the entered
 * code to the server; on success it stores the returned balances in preferences and writes the new
 * net balance into the header through the static UpdatePoint. UpdatePoint needs tv_points, which
 * only this activity's onCreate sets. The friend page posts the user's id and fills a list with
 * the names in the reply.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class InputCode extends AppCompatActivity {
    private Typeface font_heading;
    private LinearLayout btn_input_Code,btn_frnd_list,adView;
    private ImageView btn_menu;
    private TextView tv_title;
    private TextView tv_input_Code,tv_frnd_list;
    /**
     * Static so that UpdatePoint, called from the code page's network reply, can reach it without
     * an activity reference; it holds whichever header view the most recent onCreate found.
     */
    private static TextView tv_points;
    private ViewPager view_pager;
    private MyPagerAdapter pageAdapter;
     AdView banner_adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        btn_input_Code =(LinearLayout) findViewById(R.id.btn_input_Code);
        btn_frnd_list =(LinearLayout) findViewById(R.id.btn_frnd_list);
        adView = (LinearLayout) findViewById(R.id.adView);
        view_pager=(ViewPager)findViewById(R.id.view_pager);

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Invite & Input Code");

        tv_points = (TextView) findViewById(R.id.tv_points);
        // Starts from the cached net balance; shows an empty string if no balance has been stored
        // yet.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance",""));


        tv_input_Code = (TextView) findViewById(R.id.tv_input_Code);
        tv_frnd_list = (TextView) findViewById(R.id.tv_frnd_list);

        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        tv_input_Code.setTypeface(font_heading);
        tv_frnd_list.setTypeface(font_heading);

        // Pages are served by the nested adapter through the support fragment manager, so page 0
        // is the code entry and page 1 is the friend list.
        pageAdapter  = new InputCode.MyPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pageAdapter);

        // The banner is built and loaded only when the connection check passes; otherwise the ad
        // container is set to GONE so it takes no layout space.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            // The ad unit id is read from preferences and falls back to an empty string when none
            // has been saved.
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5",""));

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);

        }else {
            adView.setVisibility(View.GONE);
        }
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();

                // Calls the superclass back handling directly, so the screen closes as it would on
                // a back press.
                InputCode.super.onBackPressed();
            }
        });

        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {

            }

            // Recoloring happens while scrolling rather than on selection. position is the
            // leftmost visible page, so while dragging from page 0 toward page 1 it stays 0 and
            // the code label stays dark. It becomes 1 only once page 1 fully fills the view, and
            // then the friend label turns dark.
            public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

                if(position==0)
                {
                    tv_input_Code.setTextColor(Color.parseColor("#222222"));
                    tv_frnd_list.setTextColor(Color.parseColor("#b3b3b3"));

                }
                if(position==1)
                {
                    tv_input_Code.setTextColor(Color.parseColor("#b3b3b3"));
                    tv_frnd_list.setTextColor(Color.parseColor("#222222"));

                }
            }

            public void onPageSelected(int position) {

            }
        });


        btn_input_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();

                // setCurrentItem scrolls the pager, which fires onPageScrolled and updates the
                // label colors; no color change is needed here.
                view_pager.setCurrentItem(0);
            }
        });
        btn_frnd_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();

                view_pager.setCurrentItem(1);
            }
        });
    }

    /**
     * Supplies a fixed set of two pages. FragmentPagerAdapter keeps the fragments it creates, so
     * getItem builds a page only when the fragment manager holds none for that position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment = null;

            // Only positions 0 and 1 are handled, matching getCount and the order of the header
            // buttons; any other position yields null.
            switch(pos)
            {
                case 0:
                    fragment = new Input_Code();
                    break;

                case 1:
                    fragment = new Frnd_list();
                    break;

            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases in getItem and to the two header buttons that
            // select pages by index.
            return 2;
        }
    }

    /**
     * Code-entry page: it checks that the field is not empty and that a connection exists, then
     * shows the loading overlay and sends the code with Apply_Code.
     */
    public static class Input_Code extends Fragment {

        private Typeface font_heading;
        private View view;
        private TextView tv_note;
        private EditText et_code;
        ImageView btn_apply;
        private LinearLayout loading_view;
        private SmileyLoadingView smily_progress_bar;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view= inflater.inflate(R.layout.input_code, container, false);
            font_heading = Typeface.createFromAsset(getActivity().getAssets(), "fonts/myriad_set_pro_text.ttf");
            tv_note = (TextView) view.findViewById(R.id.tv_note);
            et_code = (EditText) view.findViewById(R.id.et_code);
            btn_apply = (ImageView) view.findViewById(R.id.btn_apply);
            loading_view=(LinearLayout)view.findViewById(R.id.loading_view);
            smily_progress_bar=(SmileyLoadingView)view.findViewById(R.id.smily_progress_bar);
            // The animation starts once when the view is created; whether it is seen is controlled
            // only by loading_view's visibility.
            smily_progress_bar.start();

            tv_note.setTypeface(font_heading);
            et_code.setTypeface(font_heading);

            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Home.show_click_ad();
                    // Only an empty field is rejected here. A code made only of spaces passes this
                    // check and is sent trimmed to an empty string.
                    if (et_code.getText().toString().isEmpty()){
                        Toast.makeText(getActivity(),"Please enter code first.",Toast.LENGTH_SHORT).show();
                    }else {
                        if (InternetConnection.checkConnection(getActivity())){
                            // The overlay is shown before the request, and every reply path in
                            // Apply_Code hides it again: success, rejection, parse failure and
                            // network error.
                            loading_view.setVisibility(View.VISIBLE);
                            Apply_Code();
                        }else {
                            // Without a connection no request is made; the No_Internet screen
                            // opens instead.
                            startActivity(new Intent(getActivity(),No_Internet.class));
                        }
                    }

                }
            });

            return view;
        }

        /**
         * Posts to Base_url followed by "parentCodeVerification". Volley calls the listeners on
         * the main thread, so the views can be touched directly in them.
         */
        private void Apply_Code() {
            // The reply may come after the user has left this screen: it is handled with the
            // application's context, which outlives the fragment.
            final Context context = getActivity().getApplicationContext();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url)+"parentCodeVerification", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("Responsse",response);
                        // A status of "1", compared without case, is success; any other value is
                        // reported as an invalid code. A missing status key throws and ends in the
                        // catch below.
                        if (jsonObject.getString("status").equalsIgnoreCase("1")){

                            Toast.makeText(context,"Successfully applied.",Toast.LENGTH_SHORT).show();

                            // Each balance is saved with its own editor and apply. If a key is
                            // missing, the keys before it are already stored when the exception is
                            // thrown. For example, if UserNetBalance is absent, the first three
                            // values are saved but the header is not updated.
                            PreferenceUtil.putData(context).putString("UserParentCode",jsonObject.getString("UserParentCode")).apply();
                            PreferenceUtil.putData(context).putString("UserTotalBalance",jsonObject.getString("UserTotalBalance")).apply();
                            PreferenceUtil.putData(context).putString("UserReedemBalance",jsonObject.getString("UserReedemBalance")).apply();
                            PreferenceUtil.putData(context).putString("UserNetBalance",jsonObject.getString("UserNetBalance")).apply();
                            // Pushes the new net balance into the host activity's header through
                            // the static view.
                            InputCode.UpdatePoint( jsonObject.getString("UserNetBalance"));
                            loading_view.setVisibility(View.GONE);

                        }else {
                            Toast.makeText(context,"Invalid Code.",Toast.LENGTH_SHORT).show();
                            loading_view.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON only hides the overlay; the user gets no
                        // message.
                        e.printStackTrace();
                        loading_view.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Shows the raw Volley error text to the user and hides the overlay.
                    Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error",error.toString());
                    loading_view.setVisibility(View.GONE);
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("api_key", PreferenceUtil.Apikey);
                    params.put("user_id",PreferenceUtil.getData(getActivity()).getString("user_id",""));
                    params.put("parent_code",et_code.getText().toString().trim());
                    params.put("invitation_code",PreferenceUtil.getData(getActivity()).getString("UserInvitationCode",""));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Each attempt may wait 20000 ms, that is 20 seconds, before timing out.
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
            // A new request queue is created for each call and stopped once its request has finished.
            com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            RequestUtil.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);
            Log.e("StringRequest",stringRequest.toString());
        }

    }

    /**
     * Friend-list page: each time its view is created it requests the invited names if a
     * connection exists; otherwise it shows the no-connection panel and sends nothing.
     */
    public static class Frnd_list extends Fragment {
        private View view;
        private ListView list_frnd;
        Adptr_Frnd_List adptr_frnd_list;
        private LinearLayout  ll_no_data;
        private LinearLayout ll_no_net;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view= inflater.inflate(R.layout.frnd_list, container, false);
            ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
            ll_no_net=(LinearLayout)view.findViewById(R.id.ll_no_net);
            list_frnd = (ListView) view.findViewById(R.id.list_frnd);

            // The no-data panel is left unchanged until the reply arrives; the reply alone decides
            // whether it shows.
            if (InternetConnection.checkConnection(getActivity())) {
                FrndList();
                ll_no_net.setVisibility(View.GONE);
            }else{
                ll_no_net.setVisibility(View.VISIBLE);
            }

            return view;
        }

        private void FrndList() {

            // Posts to Base_url followed by "getInvitedFriendList"; the reply is expected to carry
            // a status and an InvitedList array.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.Base_url)+"getInvitedFriendList", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("Responsse",response);
                        if (jsonObject.getString("status").equalsIgnoreCase("1")){

                            // Each array entry's UserName is collected in order. A reply with two
                            // entries gives a two-row list, and an entry without UserName throws
                            // and shows the no-data panel.
                            JSONArray jsonArray = jsonObject.getJSONArray("InvitedList");

                            final ArrayList<String> array = new ArrayList<String>();
                            array.clear();
                            for (int i=0; i< jsonArray.length(); i++){
                                array.add(jsonArray.getJSONObject(i).getString("UserName"));
                            }
                            // An empty array counts as no data. INVISIBLE hides the panel but
                            // keeps its space in the layout.
                            if (array.size()>0){
                                adptr_frnd_list = new Adptr_Frnd_List(getContext(), array);
                                list_frnd.setAdapter(adptr_frnd_list);
                                ll_no_data.setVisibility(View.INVISIBLE);
                            }else {
                                ll_no_data.setVisibility(View.VISIBLE);
                            }

                        }else {
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Returns early when the fragment is no longer attached, because there is then
                    // no activity to use for the toast.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error",error.toString());
                    ll_no_data.setVisibility(View.VISIBLE);
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // Only the key and the user's id are sent; the server works out the list from
                    // the user id.
                    params.put("api_key", PreferenceUtil.Apikey);
                    params.put("user_id",PreferenceUtil.getData(getActivity()).getString("user_id",""));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // Each attempt may wait 20 seconds; the retry method below sends the first
                    // failure straight to the error listener.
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
            com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            RequestUtil.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);
            Log.e("StringRequest",stringRequest.toString());
        }


    }
    /**
     * Sets the header balance text from any caller. It depends on an InputCode onCreate having
     * run, since tv_points is assigned there.
     */
    public static  void UpdatePoint(String point){
        tv_points.setText(point);
    }
}
