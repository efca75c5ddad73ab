package unnamed

/**
 * Process-wide mutable session state with no synchronization. Observers are kept in a plain list.
 * None is ever removed, and each is notified in the order it was added.
 */
object UserSession {

    private var sessionId: String? = null

    private var user: User? = null
    private var config: Config? = null

    private var loaded: Boolean = false

    private val observers = arrayListOf<Observer>()

    @JvmStatic
    fun getUser(): User? {
        return user
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun getUserBalance(): Int {
        // Reports 0 while no user is set.
        return this.user?.getCredits() ?: 0
    }

    fun getConfig(): Config? {
        return config
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun hasChestInProgress(): Boolean {
        // True if any chest maps to IN_PROGRESS. False when there is no user or no chest list.
        return user?.getChests()?.firstOrNull {
            it.getState() == CollectionState.IN_PROGRESS
        } != null
    }

    fun isLoaded(): Boolean {
        return loaded
    }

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

    fun notifyBalanceChanged() {
        observers.forEach {
            // Observers receive nothing when the user or its balance string is null.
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

    fun setUser(user: User) {
        // loaded is set before the notification, so observers already see isLoaded() as true.
        this.loaded = true
        this.user = user
        notifyUserChanged()
    }

    fun addEarnedCredits(earnedCredits: RewardStatus) {
        // Order matters: observers first get onUserChanged from addCredits, then onCreditsChanged.
        addCredits(earnedCredits.creditsEarned)
        notifyCreditsEarned(earnedCredits)
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun addCredits(credits: Int) {
        // The value goes to setCredits as given. Observers are notified even when no user is set.
        this.user?.setCredits(credits)
        notifyUserChanged()
    }

    fun addObserver(observer: Observer) {
        this.observers.add(observer)
    }

    fun setConfig(config: Config) {
        this.config = config
        notifyConfigChanged()
    }

    fun notifyCreditsEarned(credits: RewardStatus) {
        observers.forEach {
            it.onCreditsChanged(credits.getEarnCredits())
        }
    }

    fun setUserBalance(userBalanceWithCurrency: String) {
        this.user?.setUserBalanceWithCurrency(userBalanceWithCurrency)
        notifyBalanceChanged()
    }


}
