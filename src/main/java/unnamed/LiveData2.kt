package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData the repositories post their results into.
 */
typealias LiveData2<T> = MutableLiveData<T>
