// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an empty banner that
// keeps the last request it is handed and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /**
     * A public field the SDK's AdView does not have, which lets tests see whether loadAd was
     * called.
     */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
