// Stand-in for the Facebook SDK (facebook-login; its login and Graph servers can't be had here):
// the access token of the Facebook account that a run or test signs in with setCurrentAccessToken.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Sets the signed-in Facebook account (null: none, so a login fails as "no account"). */
    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
