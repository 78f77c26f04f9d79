// Stand-in for the consent SDK's ConsentInformation: the consent is stored in the app's preferences, and
// with no consent server the update always succeeds.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    static final String CONSENT = "consent";

    final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences(CONSENT, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        // Succeeds at once, ignoring its other arguments; the SDK asks a server and may call the
        // failure listener.
        onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
    }

    public void reset() {
        preferences.edit().clear().apply();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
