/*
 * Builds numbered rows of a points-to-money table for the PayPal list, reading ptm_points and
 * ptm_money from each map. getView inflates adptr_paypal and applies the asset font to the three
 * text views. It then writes the row number, points and amount.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.R;

import java.util.ArrayList;
import java.util.HashMap;

class Adptr_Paypal extends BaseAdapter
{
    private Context context;
    private View view;
    private Typeface font_heading;
    /**
     * Rows are read in list order; getItemId returns the position, so item ids shift if the list
     * changes.
     */
    ArrayList<HashMap<String, String>> array_paypal;

    public Adptr_Paypal(Context context, ArrayList<HashMap<String, String>> array_paypal)
    {
        this.context = context;
        this.array_paypal = array_paypal;
    }

    @Override
    public int getCount()
    {
        return array_paypal.size();
    }

    @Override
    public Object getItem(int position)
    {
        return array_paypal.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adptr_paypal, null);
        // The font is reloaded from assets on each call.
        font_heading = Typeface.createFromAsset(context.getAssets(), "fonts/myriad_set_pro_text.ttf");

        /********* Initialization ********/
        TextView tv_rs,tv_coin,tv_no;

        tv_rs=(TextView)view.findViewById(R.id.tv_rs);
        tv_coin=(TextView)view.findViewById(R.id.tv_coin);
        tv_no=(TextView)view.findViewById(R.id.tv_no);


        /********** Font Set ***********/
        tv_rs.setTypeface(font_heading);
        tv_coin.setTypeface(font_heading);
        tv_no.setTypeface(font_heading);

        /********* Data Set ********/
        tv_no.setText(String.valueOf(position+1));
        // Uses the same ptm_ keys as the Paytm adapter.
        tv_coin.setText(array_paypal.get(position).get("ptm_points"));
        tv_rs.setText(array_paypal.get(position).get("ptm_money"));



        return view;
    }
}
