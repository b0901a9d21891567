// Stand-in for the ad service's AdListener: with no ad server, no ad loads and onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
