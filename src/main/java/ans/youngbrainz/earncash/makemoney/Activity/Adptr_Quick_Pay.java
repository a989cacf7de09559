/*
 * Lists quick-pay offers, showing each offer's icon, name, description and total credit from the
 * tco_ keys in its map. Tapping a row calls Home.show_click_ad() and then opens Quick_Pay_Details
 * with that offer's whole map as an extra. The map passed on is the same one this row displays.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ans.youngbrainz.earncash.makemoney.Common.MyTextView;
import ans.youngbrainz.earncash.makemoney.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

class Adptr_Quick_Pay extends BaseAdapter
{
    private Context context;
    private View view;
    ArrayList<HashMap<String, String>> quick_pay;

    public Adptr_Quick_Pay(Context context, ArrayList<HashMap<String, String>> quick_pay)
    {
        this.context = context;
        this.quick_pay = quick_pay;
    }

    @Override
    public int getCount()
    {
        return quick_pay.size();
    }

    @Override
    public Object getItem(int position)
    {
        return quick_pay.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adptr_quick, null);

        /********* Initialization ********/
        MyTextView tv_app_point,tv_app_desc,tv_app_name;
        LinearLayout layout_quick_pay;
        final ImageView iv_quick;

        tv_app_point=(MyTextView)view.findViewById(R.id.tv_app_point);
        tv_app_desc=(MyTextView)view.findViewById(R.id.tv_app_desc);
        tv_app_name=(MyTextView)view.findViewById(R.id.tv_app_name);
        layout_quick_pay=(LinearLayout)view.findViewById(R.id.layout_quick_pay);
        iv_quick=(ImageView)view.findViewById(R.id.iv_quick);

         /********* Set Data ********/
        Picasso.with(context).load(quick_pay.get(position).get("tco_app_icon")).resize(100, 100).into(iv_quick);
        tv_app_name.setText(quick_pay.get(position).get("tco_name"));
        tv_app_desc.setText(quick_pay.get(position).get("tco_app_description"));
        tv_app_point.setText(quick_pay.get(position).get("tco_total_credit"));

        // The whole row layout is the tap target, not only the icon or the text.
        layout_quick_pay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Home.show_click_ad();
                Intent intent = new Intent(context, Quick_Pay_Details.class);
                // HashMap is Serializable, so the whole offer map travels in the intent under
                // single_offer_details; position is final so the listener can read it at tap time.
                intent.putExtra("single_offer_details", quick_pay.get(position));
                // Needed because startActivity is called on a plain Context, which may not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return view;
    }
}
