// Stand-in for the consent SDK's entry point: no consent server is reached here. The consent form is
// needed while no consent is stored, and this stand-in's form stores it without showing anything.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // Stores consent without showing a form; the SDK shows one when consent is required.
        getConsentInformation(activity).preferences.edit().putBoolean(ConsentInformation.CONSENT, true).apply();
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
