// Stand-in for the ads SDK's banner view, which no registry here serves. It takes the place the
// layout gives it, keeps the request it is asked to load and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad size or unit ID check here, unlike the SDK, which throws.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** True once an ad was asked for; as no ad ever arrives, it stays true. */
    public boolean isLoading() {
        return request != null;
    }
}
