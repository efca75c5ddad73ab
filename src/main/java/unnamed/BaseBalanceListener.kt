/*
 * Abstract repository base that registers each new instance as a UserSession observer and, by
 * default, ignores user changes.
 */
package unnamed

abstract class BaseBalanceListener : AbstractRepository(), UserSession.Observer {

    init {
        UserSession.addObserver(this)
    }

    override fun onUserChanged(user: User?) {
        // Do nothing
    }
}
