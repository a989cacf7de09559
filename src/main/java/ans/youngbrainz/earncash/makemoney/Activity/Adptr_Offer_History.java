/*
 * Supplies rows for a list of credited-offer records, each a string map with credit_points,
 * credit_time and credit_tag. For every position getView inflates adptr_offer_history and loads
 * the text font from assets. It then applies that font to the three text views and fills them from
 * the record.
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

class Adptr_Offer_History extends BaseAdapter
{
    private Context context;
    private View view;
    ArrayList<HashMap<String, String>> offer_history;

    private Typeface font_heading;
    /**
     * Shared by all calls and overwritten each time getView builds a row, so they only point at
     * the latest row's views.
     */
    private TextView tv_description,tv_date,tv_coin;

    public Adptr_Offer_History(Context context, ArrayList<HashMap<String, String>> offer_history)
    {
        this.context = context;
        this.offer_history = offer_history;
    }

    @Override
    public int getCount()
    {
        return offer_history.size();
    }

    @Override
    public Object getItem(int position)
    {
        return offer_history.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adptr_offer_history, null);
        // The typeface is created from the asset file anew for every row rather than once per
        // adapter.
        font_heading = Typeface.createFromAsset(context.getAssets(), "fonts/myriad_set_pro_text.ttf");

        /********* Initialization ********/
        tv_description=(TextView)view.findViewById(R.id.tv_description);
        tv_date=(TextView)view.findViewById(R.id.tv_date);
        tv_coin=(TextView)view.findViewById(R.id.tv_coin);

        /********* Font Set ********/
        tv_description.setTypeface(font_heading);
        tv_date.setTypeface(font_heading);
        tv_coin.setTypeface(font_heading);

        /********* Data Set ********/
        tv_coin.setText(offer_history.get(position).get("credit_points"));
        tv_date.setText(offer_history.get(position).get("credit_time"));
        tv_description.setText(offer_history.get(position).get("credit_tag"));

        return view;
    }
}
