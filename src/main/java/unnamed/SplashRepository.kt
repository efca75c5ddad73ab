/*
 * Starts the network calls used at splash time: recording a referral, registering the device,
 * migrating a user, checking the version and saving a referral link. Each public method builds a
 * request, queues it asynchronously on an ApiService from RetrofitClient, and wraps the caller's
 * success and failure lambdas in a nested ApiCallback subclass. Results reach those lambdas later,
 * through the callback. An IOException thrown while preparing or queueing the call is caught
 * locally and reported to failure at once.
 */
package unnamed

import android.os.Build
import java.io.IOException

object SplashRepository : ApiHolder<ApiService>() {

    /**
     * Returns as soon as the call is queued; the outcome comes later through success or failure.
     */
    fun sendReferralUser(
        success: (SimpleResponse) -> Unit,
        failure: (ApiError) -> Unit,
        referralUserId: String,
        userId: String
    ) {
        try {
            getApi()
                .setReferralLink(ReferralRequest(referralUserId, userId))
                .enqueue(ReferralCallback(success, failure))

        } catch (io: IOException) {
            // Only an IOException thrown while preparing or queueing lands here, and failure then
            // gets a default ApiError with no server detail.
            failure(ApiError())
        }
    }

    fun registerDevice(
        success: (LoginResponse) -> Unit,
        failure: (ApiError) -> Unit,
        deviceId: String,
        currency: String,
        language: String
    ) {
        try {
            // osVersion is the SDK level as a decimal string, so level 33 becomes "33"; appVersion
            // is the same literal that fetchAppInfo sends.
            getApi()
                .login(
                    DeviceRegisterRequest(
                        id = deviceId,
                        appVersion = "15.5",
                        osVersion = Build.VERSION.SDK_INT.toString(),
                        language = language,
                        currency = currency
                    )
                )
                .enqueue(DeviceRegisterCallback(success, failure))
        } catch (io: IOException) {
            failure(ApiError())
        }
    }

    fun migrateUser(
        success: (SimpleResponse) -> Unit,
        failure:(ApiError) -> Unit,
        oldUserId: String,
        userId: String,
        appName: String
    ) {
        try {
            // Named arguments bind each id by name, so reordering this method's parameters cannot
            // swap the old and new ids.
            getApi()
                .pairUsers(PairUsersRequest(userId = userId, oldUserId = oldUserId, appName = appName))
                .enqueue(UserMigrateCallback(success, failure))
        } catch (io: IOException) {
            failure(ApiError())
        }
    }

    fun fetchAppInfo(success: (CheckVersion) -> Unit, failure: (ApiError) -> Unit) {
        try {
            getApi()
                .checkVersion(CheckVersionRequest("15.5"))
                .enqueue(AppInfoCallback(success, failure))

        } catch (io: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Unlike sendReferralUser, success here receives a LoginResponse.
     */
    fun submitReferralLink(
        success: (LoginResponse) -> Unit,
        failure: (ApiError) -> Unit,
        referralLink: String,
        userId: String
    ) {
        try {
            getApi()
                .saveReferralLink(SaveReferralLinkRequest(referralLink = referralLink, userId = userId))
                .enqueue(ReferralLinkCallback(success, failure))
        } catch (io: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Asks the shared Retrofit instance in RetrofitClient for an ApiService on every call instead
     * of keeping one.
     */
    fun getApi(): ApiService {
        return RetrofitClient.retrofit.create(ApiService::class.java)
    }

    /**
     * The five nested callbacks differ only in response type; each hands ApiCallback's onSuccess
     * and onError hooks straight to the lambdas it holds.
     */
    class ReferralCallback(
        val success: (SimpleResponse) -> Unit, val failure: (ApiError) -> Unit
    ) : ApiCallback<SimpleResponse>() {
        override fun onSuccess(response: SimpleResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class DeviceRegisterCallback(
        val success: (LoginResponse) -> Unit,
        val failure: (ApiError) -> Unit
    ) : ApiCallback<LoginResponse>() {
        override fun onSuccess(response: LoginResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class UserMigrateCallback(
        val success: (SimpleResponse) -> Unit,
        val failure: (ApiError) -> Unit
    ) : ApiCallback<SimpleResponse>() {
        override fun onSuccess(response: SimpleResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class AppInfoCallback(
        val success: (CheckVersion) -> Unit,
        val failure: (ApiError) -> Unit
    ) : ApiCallback<CheckVersion>() {
        override fun onSuccess(response: CheckVersion) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class ReferralLinkCallback(
        val success: (LoginResponse) -> Unit,
        val failure: (ApiError) -> Unit
    ) : ApiCallback<LoginResponse>() {
        override fun onSuccess(response: LoginResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
