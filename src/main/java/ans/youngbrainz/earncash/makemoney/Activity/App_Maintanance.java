/*
 * Shows a maintenance screen whose message text is read from stored preferences under
 * MaintenanceMsg, with an empty string as the fallback.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ans.youngbrainz.earncash.makemoney.Common.MyTextView;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
import ans.youngbrainz.earncash.makemoney.R;

public class App_Maintanance extends AppCompatActivity
{

    private MyTextView tv_maintan_msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or tv_maintan_msg would be null.
        setContentView(R.layout.activity_app_maintanance);

        /******* Views Initialization ******/
        tv_maintan_msg = (MyTextView) findViewById(R.id.tv_maintan_msg);

        /******* Show Maintanance Message ******/
        tv_maintan_msg.setText(PreferenceUtil.getData(getApplicationContext()).getString("MaintenanceMsg", ""));
    }

    @Override
    public void onBackPressed()
    {
        // Back closes this activity by calling finish() directly instead of the default back
        // handling.
        finish();
    }
}
