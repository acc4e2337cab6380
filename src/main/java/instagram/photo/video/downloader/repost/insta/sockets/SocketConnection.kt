package instagram.photo.video.downloader.repost.insta.sockets

import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

/**
 * The socket.io link to the app's backend. A device the backend accepted as a worker keeps a
 * socket open under its user id (init); the post saver opens a client socket, asks the backend to
 * scrape a post (createScrapingJob) and gets the result back as "jobCompleted" or "jobFailed".
 */
object SocketConnection {

    private const val SOCKET_URL = "https://api.backend.example/"

    private var workerSocket: Socket? = null
    private var clientSocket: Socket? = null

    interface SocketClientListener {
        fun onClientInitialised(client: Socket)
        fun onClientConnected(client: Socket)
        fun onConnectError(error: Any?)
        fun onJobCompleted(response: JSONObject)
        fun onJobFailed(response: JSONObject)
        fun onClientDisconnected()
    }

    /** Opens the worker socket once, identified by the logged-in user's id and handle. */
    fun init() {
        if (workerSocket != null) return
        val sharedPrefUtil = SharedPrefUtil.getInstance()
        val options = IO.Options()
        options.query = "userId=${sharedPrefUtil.getString("USER_ID", "")}" +
                "&userName=${sharedPrefUtil.getString("INSTA_HANDLE", "")}&role=worker"
        workerSocket = IO.socket(SOCKET_URL, options).also { it.connect() }
    }

    /**
     * Builds the client socket and hands it to the listener at once (the caller connects it), then
     * reports its connection, the job's outcome and its disconnection.
     */
    fun initClient(listener: SocketClientListener) {
        val socket = IO.socket(SOCKET_URL)
        clientSocket = socket
        socket.on(Socket.EVENT_CONNECT) { listener.onClientConnected(socket) }
        socket.on(Socket.EVENT_CONNECT_ERROR) { args -> listener.onConnectError(args.firstOrNull()) }
        socket.on("jobCompleted") { args -> listener.onJobCompleted(args.toJson()) }
        socket.on("jobFailed") { args -> listener.onJobFailed(args.toJson()) }
        socket.on(Socket.EVENT_DISCONNECT) { listener.onClientDisconnected() }
        listener.onClientInitialised(socket)
    }

    /** Asks the backend to scrape the post at url over the client socket. */
    fun createScrapingJob(url: String) {
        clientSocket?.emit("createScrapingJob", JSONObject().put("url", url))
    }

    private fun Array<out Any?>.toJson(): JSONObject = when (val first = firstOrNull()) {
        is JSONObject -> first
        null -> JSONObject()
        else -> JSONObject(first.toString())
    }
}
