// Stand-in for the mobile ad SDK, which is not rebuilt here: it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in: a view that a layout can hold; it loads and shows no ad. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
