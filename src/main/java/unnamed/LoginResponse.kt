/*
 * Gson model of a login reply carrying user, config and session id, each nullable so that it may
 * be absent from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("user")
        var user: User?,
        @SerializedName("config")
        var config: Config?,
        @SerializedName("sessionId")
        var sessionId: String?
){
    /**
     * The printed label is Login rather than the class name.
     */
    override fun toString(): String {
        return "Login(user=$user, config=$config, sessionId=$sessionId)"
    }
}
