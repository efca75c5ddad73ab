package unnamed

/**
 * The Retrofit service RetrofitClient creates beside the others; it declares no calls.
 */
interface CommonService
