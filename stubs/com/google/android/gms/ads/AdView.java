// Stand-in for Google Mobile Ads' AdView, which no registry here serves. No ad server is
// reachable, so the banner takes its request and stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
