// Local stand-in for the app's REST backend and socket.io server (their replacement for runs and
// tests): starts both on 127.0.0.1 (free ports) over one in-memory state, and lets a test read and
// steer that state.
package localbackend

import okhttp3.mockwebserver.MockWebServer
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger

class LocalBackend {
    val store = Store()
    private val http = MockWebServer()
    private val socket = SocketHub()

    fun start(): LocalBackend {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        http.dispatcher = Routes(store)
        http.start(InetAddress.getByName("127.0.0.1"), 0)
        socket.start()
        store.baseUrl = baseUrl()
        store.socketUrl = socketUrl()
        store.emit = socket::send
        return this
    }

    fun stop() {
        store.shutdown()
        socket.stop()
        http.shutdown()
    }

    /** For the app's Retrofit base URL (ends with "/"). */
    fun baseUrl(): String = "http://127.0.0.1:${http.port}/"

    /** Also sent to the app as config.socketBaseUrl. */
    fun socketUrl(): String = "http://127.0.0.1:${socket.port}/"

    fun userByDevice(deviceId: String): Account? = synchronized(store) { store.byDevice(deviceId) }
    fun user(userId: String): Account? = synchronized(store) { store.accounts[userId] }
    fun joinedUsers(): Collection<String> = socket.joinedUsers()

    /** The app (version "15.5") is offered an update below [current] and forced below [minimum]. */
    fun setVersions(current: String, minimum: String) = synchronized(store) { store.currentVersion = current; store.minimumVersion = minimum }

    /** While set, /checkVersionEstablished answers HTTP 503 (the app shows its maintenance screen). */
    fun setMaintenance(on: Boolean) = synchronized(store) { store.versionCheckFails = on }

    /** The payment operator's decision on a pending withdraw; a refused one goes back to the balance. */
    fun setWithdrawStatus(withdrawId: String, succeeded: Boolean, errorMessage: String? = null) = synchronized(store) {
        store.settle(store.withdrawal(withdrawId), if (succeeded) "succeeded" else "returned", errorMessage)
    }

    fun giveCredits(userId: String, credits: Int) = synchronized(store) { store.earn(store.account(userId), credits) }
    /** The info message every user gets until the app has shown it (null tag: none). */
    fun setInfoPopUp(tag: String?, message: String = "") = synchronized(store) { store.infoPopUp = tag?.let { it to message } }
    fun lastHeader(name: String): String? = synchronized(store) { store.lastHeaders[name.lowercase()]?.firstOrNull() }
    fun setConfig(key: String, value: Any?) = synchronized(store) { store.config[key] = value }
    fun setPingInterval(ms: Long) { socket.pingIntervalMs = ms }

    /** Moves the backend's clock (hearts, chests, calendars, giveaway ends, leaderboard periods). */
    fun advanceClock(ms: Long) = synchronized(store) { store.clockOffsetMs += ms }

    fun setGameDelays(matchMs: Long, opponentMs: Long) = synchronized(store) { store.matchDelayMs = matchMs; store.opponentDelayMs = opponentMs }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = LocalBackend().start()
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
            println("REST backend: " + backend.baseUrl())
            println("socket.io:    " + backend.socketUrl())
            Thread.currentThread().join()
        }
    }
}
