// Stand-in for the Facebook SDK: the Graph "me" request, answered on the device from the current
// Profile (id, name, picture) for the signed-in token; the Graph server is not rebuilt.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the "me" request on the device, not through the Graph API, from the current Profile, and
 * only when the token is the very current token object.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread with the requested "fields" that the current profile has. */
    public void executeAsync() {
        JSONObject me = null;
        Profile profile = Profile.getCurrentProfile();
        if (profile != null && accessToken != null && accessToken == AccessToken.getCurrentAccessToken()) {
            me = new JSONObject();
            String fields = parameters.getString("fields", "id,name");
            try {
                for (String field : fields.split(",")) {
                    field = field.trim();
                    if (field.equals("id")) {
                        me.put("id", profile.getId());
                    } else if (field.equals("name")) {
                        me.put("name", profile.getName());
                    } else if (field.startsWith("picture") && profile.getPictureUri() != null) {
                        JSONObject data = new JSONObject().put("url", profile.getPictureUri().toString());
                        me.put("picture", new JSONObject().put("data", data));
                    }
                }
            } catch (JSONException e) {
                me = null;
            }
        }
        final JSONObject object = me;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(object, new GraphResponse(object));
            }
        });
    }
}
