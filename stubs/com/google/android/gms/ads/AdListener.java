// Stand-in for the ad SDK's AdListener: the stand-in AdView tells it when its blank ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
