/*
 * Builds its whole screen in code: a single TextView holding the app name, a space and the build's
 * version name, with no layout file.
 */
package color.mixer.rgb;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the app's name and its version. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        setContentView(about);
    }
}
