/*
 * Abstract BaseViewModel2 bound to session, API and data holder types.
 */
package unnamed

abstract class BaseRepository: BaseViewModel2<SessionHolder, ApiHolder<*>, DataHolder>() {
    init {
        SessionHolder()
        DataHolder()
    }
}
