/*
 * Displays a fixed layout for the no-data case; it does nothing beyond setting its content view.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ans.youngbrainz.earncash.makemoney.R;

public class No_Data_Found extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_data_found);
    }
}
