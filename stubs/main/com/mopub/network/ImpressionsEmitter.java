// Stand-in for the MoPub SDK: passes each impression of the stand-in ads to the registered
// listeners on the main thread.
package com.mopub.network;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImpressionsEmitter {
    private static final List<ImpressionListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addListener(ImpressionListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void send(String adUnitId, ImpressionData impressionData) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ImpressionListener listener : LISTENERS) {
                listener.onImpression(adUnitId, impressionData);
            }
        });
    }
}
