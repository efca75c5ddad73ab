// Stand-in for the Facebook SDK: the profile picture link of a user, taken from the current
// Profile that a run or test set (null for any other user), sized by query parameters.
package com.facebook.internal;

import android.net.Uri;

import com.facebook.Profile;

public final class ImageRequest {
    private ImageRequest() {
    }

    public static Uri getProfilePictureUri(String userId, int width, int height) {
        Profile profile = Profile.getCurrentProfile();
        if (profile == null || profile.getPictureUri() == null || !profile.getId().equals(userId)) {
            return null;
        }
        return profile.getPictureUri().buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
