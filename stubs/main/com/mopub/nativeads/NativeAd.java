// Stand-in for the MoPub SDK: a native ad of one ad unit (no creative from a server); it records
// its impression (ImpressionsEmitter) the first time one of its views is attached to a window.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import com.mopub.network.ImpressionsEmitter;

public class NativeAd {
    private final String adUnitId;
    private boolean impressionRecorded;

    public NativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void prepare(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                recordImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private synchronized void recordImpression() {
        if (!impressionRecorded) {
            impressionRecorded = true;
            ImpressionsEmitter.send(adUnitId, null);
        }
    }
}
