/*
 * Shows the reason an account is blocked, read from the "UserStatusMsg" preference, with a link
 * that opens Support. Back closes only this screen.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ans.youngbrainz.earncash.makemoney.Common.MyTextView;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
import ans.youngbrainz.earncash.makemoney.R;

public class BlockUser extends AppCompatActivity {

    private MyTextView tv_block_msg,tv_contact_admin;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_user);

        tv_block_msg=(MyTextView)findViewById(R.id.tv_block_msg);
        tv_contact_admin=(MyTextView)findViewById(R.id.tv_contact_admin);

        tv_block_msg.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserStatusMsg",""));

        tv_contact_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Support.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Calls finish instead of the default back handling, so back always just closes this
        // screen.
        finish();
    }
}
