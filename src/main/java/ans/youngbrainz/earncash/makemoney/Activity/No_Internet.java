/*
 * Shows a fixed offline notice from the activity_no_internet layout. It has no logic of its own
 * and does not check connectivity again.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ans.youngbrainz.earncash.makemoney.R;

/**
 * Screen shown in place of any screen that needs the server while the device is offline.
 */
public class No_Internet extends AppCompatActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }
}
