/*
 * Feeds a ListView with the invited friends' names. Each row shows its 1-based position and the
 * name at that index in the list passed in. getView inflates a new row on every call and applies
 * the app font to both text views.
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

/**
 * Adapter for the invited friends list; one user name per row.
 */
class Adptr_Frnd_List extends BaseAdapter
{
    private Context context;
    private View view;
    private Typeface font_heading;
    /**
     * The constructor stores the caller's list itself, so getCount and getItem always read the
     * caller's current contents.
     */
    ArrayList<String> frnd_list;

    public Adptr_Frnd_List(Context context, ArrayList<String> frnd_list)
    {
        this.context = context;
        this.frnd_list = frnd_list;
    }

    @Override
    public int getCount()
    {
        return frnd_list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return frnd_list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the row id, so an id names the same friend only while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adptr_frnd_list, null);
        font_heading = Typeface.createFromAsset(context.getAssets(), "fonts/myriad_set_pro_text.ttf");

        /********* Initialization ********/
        TextView tv_no,tv_name;
        tv_no=(TextView)view.findViewById(R.id.tv_no);
        tv_name=(TextView)view.findViewById(R.id.tv_name);

        /********** Font Set ***********/
        tv_no.setTypeface(font_heading);
        tv_name.setTypeface(font_heading);

        /********* Data Set ********/
        tv_no.setText(String.valueOf(position+1));
        // tv_no got position+1 just above, so the friend at index 0 shows as 1 and the friend at
        // index 1 shows as 2.
        tv_name.setText(frnd_list.get(position));

        return view;
    }
}
