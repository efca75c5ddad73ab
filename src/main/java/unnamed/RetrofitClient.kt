/*
 * Sets up the shared Retrofit instance on OkHttp with retry, header and logging interceptors.
 * initRetrofit has to run before retrofit is read, or the lateinit property throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    lateinit var retrofit: Retrofit

    fun initRetrofit() {
        val logging = HttpLoggingInterceptor()
        // With level NONE the logging interceptor lets traffic pass without writing anything.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val clientBuilder = OkHttpClient.Builder()
        // Application interceptors run in the order added, so RetryInterceptor sits outside
        // HeaderInterceptor, and logging runs last before the network.
        clientBuilder.addInterceptor(RetryInterceptor())
        clientBuilder.addInterceptor(HeaderInterceptor)
        clientBuilder.addInterceptor(logging)
        val client = clientBuilder.build()
        // The base URL comes from the quadalin.api.url system property, falling back to the
        // default; Retrofit requires it to end in a slash.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("quadalin.api.url", "https://api.example/"))
            .client(client)
            // Callbacks come on the main thread, as Retrofit gives them on a device.
            .callbackExecutor { MainThreadRunner.runOnMainThread(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val commonService = retrofit.create(CommonService::class.java)
    }
}
