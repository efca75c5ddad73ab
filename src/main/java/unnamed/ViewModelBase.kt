package unnamed

import androidx.lifecycle.ViewModel

/**
 * The androidx ViewModel under the view models' base, so ViewModelProviders can create them.
 */
abstract class ViewModelBase : ViewModel()
