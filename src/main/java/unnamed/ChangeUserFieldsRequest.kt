/*
 * Carries a user id plus optional new name, address, email and telephone values, with Gson keys
 * fixed by annotations, and gives value-based equality, hashing and text form over all five
 * fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChangeUserFieldsRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("adress")
    val address: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("telephone")
    val telephone: String?) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ChangeUserFieldsRequest
                && userId == other.userId
                && name == other.name
                && address == other.address
                && email == other.email
                && telephone == other.telephone
    }

    /**
     * Fields are combined in declaration order with multiplier 31 and a null field counts as 0, so
     * two requests that are equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (telephone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChangeUserFieldsRequest(userId=$userId, name=$name, address=$address, email=$email, telephone=$telephone)"
}
