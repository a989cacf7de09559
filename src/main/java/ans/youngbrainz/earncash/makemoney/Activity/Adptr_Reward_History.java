/*
 * Shows redemption history rows, choosing a payout icon and contact field by reedem_type and a
 * status label and background by reedem_status. getView inflates adptr_reward_history and applies
 * the asset font to the four text views. It then fills in the contact, time, status and points
 * from the record's string map.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.R;

import java.util.ArrayList;
import java.util.HashMap;

class Adptr_Reward_History extends BaseAdapter
{
    private Context context;
    private View view;
    ArrayList<HashMap<String, String>> reward_history;

    private Typeface font_heading;
    /**
     * Instance fields reassigned on every getView call; they reference only the latest row built.
     */
    private TextView tv_mail,tv_date,tv_status,tv_coin;
    private ImageView iv_payer;

    public Adptr_Reward_History(Context context, ArrayList<HashMap<String, String>> reward_history)
    {
        this.context = context;
        this.reward_history = reward_history;
    }

    @Override
    public int getCount()
    {
        return reward_history.size();
    }

    @Override
    public Object getItem(int position)
    {
        return reward_history.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adptr_reward_history, null);
        // The font is loaded from assets once per row.
        font_heading = Typeface.createFromAsset(context.getAssets(), "fonts/myriad_set_pro_text.ttf");

        /********* Views Initialization ********/
        tv_mail = (TextView)view.findViewById(R.id.tv_mail);
        tv_date = (TextView)view.findViewById(R.id.tv_date);
        tv_status = (TextView)view.findViewById(R.id.tv_status);
        tv_coin = (TextView)view.findViewById(R.id.tv_coin);
        iv_payer = (ImageView)view.findViewById(R.id.iv_payer);

        /********* Font Set ********/
        tv_mail.setTypeface(font_heading);
        tv_date.setTypeface(font_heading);
        tv_status.setTypeface(font_heading);
        tv_coin.setTypeface(font_heading);

        /********* Data Set ********/
        if (reward_history.get(position).get("reedem_type").equals("1"))
        {
            iv_payer.setImageResource(R.drawable.paypal_active);
            tv_mail.setText(reward_history.get(position).get("user_pp_email"));
        }
        else
        {
            iv_payer.setImageResource(R.drawable.paytm_active);
            tv_mail.setText(reward_history.get(position).get("user_pt_mobile"));
        }
        // The redemption time is shown unformatted.
        tv_date.setText(reward_history.get(position).get("reedem_time"));
        // Status Set
        if (reward_history.get(position).get("reedem_status").equals("0"))
        {
            tv_status.setText("Requested");
            tv_status.setBackgroundResource(R.drawable.requested);
        }
        else if (reward_history.get(position).get("reedem_status").equals("1"))
        {
            tv_status.setText("Process");
            tv_status.setBackgroundResource(R.drawable.process);
        }
        else if (reward_history.get(position).get("reedem_status").equals("2"))
        {
            tv_status.setText("Successful");
            tv_status.setBackgroundResource(R.drawable.success);
        }
        else if (reward_history.get(position).get("reedem_status").equals("3"))
        {
            tv_status.setText("Failed");
            tv_status.setBackgroundResource(R.drawable.failed);
        }
        // Points are shown exactly as stored under reedem_points.
        tv_coin.setText(reward_history.get(position).get("reedem_points"));

        return view;
    }
}
