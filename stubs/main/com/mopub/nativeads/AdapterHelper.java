// Stand-in for the MoPub SDK: builds a native ad's view from the ViewBinder's layout (placing ads
// in a list is left to the app, so the start and interval are not used).
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        View view = convertView != null
                ? convertView
                : LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
        nativeAd.prepare(view);
        return view;
    }
}
