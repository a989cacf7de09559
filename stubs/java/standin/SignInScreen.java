// Stand-in sign-in screen shown by the Facebook and Google Sign-In stand-ins: the user types a name and an e-mail.
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Collects a name and an e-mail and returns them as the activity result, so the caller has to
 * start it for a result to read them. OK returns RESULT_OK with both fields under EXTRA_NAME and
 * EXTRA_EMAIL, and Cancel returns RESULT_CANCELED with no data.
 */
public class SignInScreen extends Activity {
    public static final String EXTRA_TITLE = "standin.title";
    public static final String EXTRA_NAME = "standin.name";
    public static final String EXTRA_EMAIL = "standin.email";
    public static final int ID_NAME = 1;
    public static final int ID_EMAIL = 2;
    public static final int ID_OK = 3;
    public static final int ID_CANCEL = 4;

    /**
     * The one title is used as both the window title and the heading. Unlike AdScreen.intent, this
     * adds no FLAG_ACTIVITY_NEW_TASK, so a caller starting it from a context that is not an
     * Activity must add the flag itself.
     */
    public static Intent intent(Context context, String title) {
        return new Intent(context, SignInScreen.class).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView heading = new TextView(this);
        heading.setText(title);
        heading.setTextSize(20);
        layout.addView(heading);
        final EditText name = new EditText(this);
        name.setId(ID_NAME);
        name.setHint("Name");
        name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        layout.addView(name);
        final EditText email = new EditText(this);
        email.setId(ID_EMAIL);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(email);
        Button ok = new Button(this);
        ok.setId(ID_OK);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                // Both entries are trimmed, so one typed as only spaces comes back as an empty
                // string rather than null. Nothing checks that either field is filled in or that
                // the e-mail is well formed.
                data.putExtra(EXTRA_NAME, name.getText().toString().trim());
                data.putExtra(EXTRA_EMAIL, email.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(ok);
        Button cancel = new Button(this);
        cancel.setId(ID_CANCEL);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel sends no data. Back is not overridden here, and Android also reports
                // RESULT_CANCELED with null data when an activity finishes without a result set,
                // so the caller cannot tell Cancel from back.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
    }
}
