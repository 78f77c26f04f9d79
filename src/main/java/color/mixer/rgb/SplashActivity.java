/*
 * Launch screen that asks the consent SDK to refresh the consent state, lets it show its form when
 * one is required, and then hands over to ColorMixerActivity. All three outcomes (form closed,
 * form error, failed update) call openMixer, so control never stays here.
 */
package color.mixer.rgb;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Launcher screen: runs the consent flow, then opens the mixer. An error in the consent flow opens the mixer
 * all the same.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The dismissal callback ignores the FormError it is given, so a dismissal with or without
        // an error both lead to the mixer.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> openMixer()),
                formError -> openMixer());
    }

    private void openMixer() {
        startActivity(new Intent(getApplicationContext(), ColorMixerActivity.class));
        // Finishing keeps the splash off the back stack, so Back from the mixer does not return
        // here and rerun the consent flow.
        finish();
    }
}
