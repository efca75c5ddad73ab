// Stand-in for the MoPub SDK's resource class: its check-mark drawable is the app's ic_check.
package com.mopub.mobileads;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_check = com.quadalin.R.drawable.ic_check;

        private drawable() {
        }
    }
}
