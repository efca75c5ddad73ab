package unnamed

import com.google.gson.annotations.SerializedName

/**
 * This class represents the JSON response of a version check.
 *
 * @property hasUpdate A boolean indicating whether there is a new version available.
 * @property forceUpdate A boolean indicating whether the update is mandatory.
 */
data class CheckVersion (

    @SerializedName("hasUpdate"   ) val hasUpdate   : Boolean = false,
    @SerializedName("forceUpdate" ) val forceUpdate : Boolean = false,
    @SerializedName("androidUrl"  ) val androidUrl  : String  = ""

)
