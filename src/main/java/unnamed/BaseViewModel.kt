/*
 * Abstract view model base, covariant in its model holder type, adding no members.
 */
package unnamed

abstract class BaseViewModel<out T: BaseModelHolder<*>>: ViewModelBase() {

}
