/*
 * Declares the Retrofit POST endpoints for version check, login, referral links and user pairing.
 * Each takes a request object as the JSON body and returns a Call whose ApiResponse wraps the
 * typed payload, matching what ApiCallback consumes. Login and saveReferralLink both return
 * LoginResponse.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("/checkVersionEstablished")
    fun checkVersion(@Body request: CheckVersionRequest): Call<ApiResponse<CheckVersion>>

    @POST("/loginEstablished")
    fun login(@Body request: DeviceRegisterRequest): Call<ApiResponse<LoginResponse>>

    @POST("/setMyReferralLinkEstablished")
    fun setReferralLink(@Body request: ReferralRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/saveReferralLinkEstablished")
    fun saveReferralLink(@Body request: SaveReferralLinkRequest): Call<ApiResponse<LoginResponse>>

    @POST("/pairUsersBetweenApps")
    fun pairUsers(@Body request: PairUsersRequest): Call<ApiResponse<SimpleResponse>>
}
