/*
 * Builds list rows for FAQ entries, each a map read with the keys faq_question_number,
 * faq_question and faq_answer. getView inflates a fresh adptr_faq row, fills in the number,
 * question and answer, and wires a tap on the question bar. That tap toggles the answer panel and
 * swaps the plus and minus icons. Toggle state lives in an array captured by that row's listener,
 * so it belongs to that one inflated view only.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ans.youngbrainz.earncash.makemoney.Common.MyTextView;
import ans.youngbrainz.earncash.makemoney.R;

import java.util.ArrayList;
import java.util.HashMap;

class Adptr_FAQ extends BaseAdapter
{
    private Context context;
    private View view;
    /**
     * Backing list read by getCount, getItem and getView; getItemId returns the position itself,
     * so ids follow list order.
     */
    ArrayList<HashMap<String, String>> faq;
    public Adptr_FAQ(Context context, ArrayList<HashMap<String, String>> faq)
    {
        this.context = context;
        this.faq = faq;

    }

    @Override
    public int getCount()
    {
        return faq.size();
    }

    @Override
    public Object getItem(int position)
    {
        return faq.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and stored in the shared view field, which always
        // holds the most recently built row.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adptr_faq, null);
        final MyTextView tv_no,tv_ques,tv_ans;
        final LinearLayout ll_faq_ques,ll_faq_ans;
        final ImageView btn_plus,btn_minus;
        tv_no=(MyTextView)view.findViewById(R.id.tv_no);
        tv_ques=(MyTextView)view.findViewById(R.id.tv_ques);
        tv_ans=(MyTextView)view.findViewById(R.id.tv_ans);
        ll_faq_ques=(LinearLayout)view.findViewById(R.id.ll_faq_ques);
        ll_faq_ans=(LinearLayout)view.findViewById(R.id.ll_faq_ans);
        btn_plus=(ImageView)view.findViewById(R.id.btn_plus);
        btn_minus=(ImageView)view.findViewById(R.id.btn_minus);
        // Appends a period to the number, so "3" shows as "3.".
        tv_no.setText(faq.get(position).get("faq_question_number")+".");
        tv_ques.setText(faq.get(position).get("faq_question"));
        tv_ans.setText(faq.get(position).get("faq_answer"));
        // Expanded/collapsed state of the answer, indexed by position
        final int[] answer_state = new int[position + 1];
        ll_faq_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // State 0 counts as collapsed, so the first tap shows the answer; with position 3
                // the array has length 4 and only slot 3 is ever touched.
                if(answer_state[position]==0)
                {
                    ll_faq_ans.setVisibility(View.VISIBLE);
                    btn_plus.setVisibility(View.GONE);
                    btn_minus.setVisibility(View.VISIBLE);
                    answer_state[position] = 1;
                }
                else
                {
                    ll_faq_ans.setVisibility(View.GONE);
                    btn_plus.setVisibility(View.VISIBLE);
                    btn_minus.setVisibility(View.GONE);
                    answer_state[position] = 0;
                }
            }
        });

        return view;
    }
}
