/*
 * Keeps the current session id, user, config and a loaded flag for the whole process. User and
 * config can be replaced only through setUser and setConfig. Those setters, like the credit and
 * balance updates, write the new value first and then call every observer. setUser also marks the
 * session loaded, even when the user passed is null. Observers stay referenced until
 * removeObserver is called.
 */
package unnamed

/**
 * Process-wide mutable session state with no synchronization. Observers are kept in a plain list,
 * and each is notified in the order it was added.
 */
object UserSession {

    var sessionId: String? = null
        private set

    /**
     * Lets Java callers use UserSession.getUser() as a static method; the setter stays private.
     */
    @JvmStatic
    var user: User? = null
        private set
    var config: Config? = null
        private set

    private var loaded: Boolean = false

    private val observers = arrayListOf<Observer>()

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun getUserBalance(): Int {
        return this.user?.credits ?: 0
    }

    /**
     * Returns false when there is no user or no chest list, and true as soon as any chest reports
     * IN_PROGRESS.
     */
    fun hasChestInProgress(): Boolean {
        return user?.chests?.firstOrNull {
            it.getState() == CollectionState.IN_PROGRESS
        } != null
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Dispatch iterates the live list, so an observer that adds or removes observers inside a
     * callback makes the iteration throw ConcurrentModificationException.
     */
    fun notifyConfigChanged() {
        observers.forEach {
            it.onConfigChanged(config)
        }
    }

    fun notifyUserChanged() {
        observers.forEach {
            it.onUserChanged(user)
        }
    }

    /**
     * The balance is read once per observer. With no user or a null balance, no observer is called
     * at all.
     */
    fun notifyBalanceChanged() {
        observers.forEach {
            user?.userBalanceWithCurrency?.let { it1 -> it.onBalanceChanged(it1) }
        }
    }

    interface Observer {

        fun onCreditsChanged(credits: Int) {}
        fun onBalanceChanged(userBalanceWithCurrency: String) {}
        fun onConfigChanged(config: Config?) {}
        fun onUserChanged(user: User?) {}
        fun onRefreshed() {}
    }

    fun reset() {
    }

    fun refresh() {
        notifyRefreshed()
    }

    fun notifyRefreshed() {
        observers.forEach {
            it.onRefreshed()
        }
    }

    fun setUser(user: User?) {
        this.loaded = true
        this.user = user
        notifyUserChanged()
    }

    /**
     * credits is passed on as the new total, and earnCredits as the amount reported to observers.
     * For credits 150 and earnCredits 20, the user's credits become 150, then every observer gets
     * onUserChanged and afterwards onCreditsChanged(20).
     */
    fun addEarnedCredits(earnedCredits: RewardStatus) {
        addCredits(earnedCredits.credits)
        notifyCreditsEarned(earnedCredits)
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun addCredits(credits: Int) {
        // The value is the user's new total. Observers are notified even when no user is set.
        this.user?.credits = credits
        notifyUserChanged()
    }

    /**
     * An observer added twice is notified twice, and one removeObserver call drops only one of the
     * two entries.
     */
    fun addObserver(observer: Observer) {
        this.observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        this.observers.remove(observer)
    }

    fun setConfig(config: Config?) {
        this.config = config
        notifyConfigChanged()
    }

    fun notifyCreditsEarned(credits: RewardStatus) {
        observers.forEach {
            it.onCreditsChanged(credits.earnCredits)
        }
    }

    fun setUserBalance(userBalanceWithCurrency: String) {
        this.user?.userBalanceWithCurrency = userBalanceWithCurrency
        notifyBalanceChanged()
    }


}
