// Stand-in for play-services-ads-identifier (served, but it needs a Google-signed Google Play
// services app to bind to): gives the advertising id that a run or test sets, else "not available".
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {
    /** Google Play services' status for "the service is missing". */
    private static final int SERVICE_MISSING = 1;

    private static volatile String advertisingId;

    private AdvertisingIdClient() {
    }

    /** Sets the device's advertising id (null: no Google Play services, so none). */
    public static void setAdvertisingId(String id) {
        advertisingId = id;
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        String id = advertisingId;
        if (id == null) {
            throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
