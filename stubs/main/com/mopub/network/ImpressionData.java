// Stand-in for the MoPub SDK: impression-level revenue data; the stand-in ads have none, so
// listeners get null, as for an account without it.
package com.mopub.network;

public class ImpressionData {
    private ImpressionData() {
    }
}
