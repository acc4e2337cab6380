package com.calvetec.newsfeedsdk.utils

import android.os.Handler
import android.os.Looper
import com.calvetec.newsfeedsdk.FeedSdk
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

/**
 * Live cricket scores over socket.io from the feed backend: "live_score" pushes (a JSON text with
 * data.filename and data.Innings) go to the registered callback on the main thread.
 */
object SocketConnection {
    private var socket: Socket? = null
    private var callback: SocketClientCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setSocketListeners(callback: SocketClientCallback) {
        this.callback = callback
        val s = socket ?: IO.socket(FeedSdk.BASE_URL).also { created ->
            created.on(Socket.EVENT_CONNECT) { created.emit("get_live_score") }
            created.on("get_live_score") { args ->
                val data = args.firstOrNull() as? JSONObject ?: return@on
                mainHandler.post { this.callback?.getLiveScore(data) }
            }
            created.on("live_score") { args ->
                val data = args.firstOrNull() ?: return@on
                mainHandler.post { this.callback?.onLiveScoreUpdate(data.toString()) }
            }
            socket = created
        }
        if (!s.connected()) s.connect()
    }

    interface SocketClientCallback {
        fun getLiveScore(liveScoreObject: JSONObject)
        fun onLiveScoreUpdate(liveScoreData: String)
    }
}
