// Local stand-in for the app's socket.io server (replacement of its server): accepts "join"
// {userId, deviceId}, sends "ping" at a steady pace and delivers the backend's events to the sockets
// joined as a user.
package localbackend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.protocol.JacksonJsonSupport
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class SocketHub {
    private lateinit var server: SocketIOServer
    private val joined = ConcurrentHashMap<UUID, String>()
    private val pinger = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "local-socket-ping").apply { isDaemon = true } }
    private var pinging: ScheduledFuture<*>? = null
    var port = 0
        private set

    /** The app arms a reconnect 15 s after each "ping", so the pace stays below that. */
    var pingIntervalMs = 3000L
        set(value) { field = value; if (pinging != null) schedulePing() }

    fun start() {
        port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        server = SocketIOServer(Configuration().apply {
            hostname = "127.0.0.1"
            port = this@SocketHub.port
            // Null values stay in the payloads: the app reads keys such as "chest" even when they are null.
            jsonSupport = object : JacksonJsonSupport() {
                override fun init(objectMapper: ObjectMapper) {
                    super.init(objectMapper)
                    objectMapper.setSerializationInclusion(JsonInclude.Include.ALWAYS)
                }
            }
        })
        server.addEventListener("join", Map::class.java) { client, data, _ -> joined[client.sessionId] = data["userId"]?.toString().orEmpty() }
        server.addDisconnectListener { joined.remove(it.sessionId) }
        server.start()
        schedulePing()
    }

    private fun schedulePing() {
        pinging?.cancel(false)
        pinging = pinger.scheduleAtFixedRate({ server.broadcastOperations.sendEvent("ping", mapOf("time" to System.currentTimeMillis())) },
            pingIntervalMs, pingIntervalMs, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        pinger.shutdownNow()
        server.stop()
    }

    fun joinedUsers(): Collection<String> = joined.values

    fun send(userId: String?, event: String, payload: Any) {
        if (userId == null) server.broadcastOperations.sendEvent(event, payload)
        else server.allClients.filter { joined[it.sessionId] == userId }.forEach { it.sendEvent(event, payload) }
    }
}
