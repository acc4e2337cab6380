/*
 * Records microphone audio to a WAV file, uploads it for song recognition, and stores recognised
 * songs in a local recent-music list. registerHandler starts a recording and posts a main-thread
 * runnable that stops it after a delay chosen by tryCtr. Stopping triggers the upload, and a
 * successful reply with no result increments tryCtr and calls registerHandler again. Outcomes
 * reach observers through songResponse and errorRecording. insertMusicInDb reads youtubeId, so
 * setLinkAndYoutubeId should run on the same SongDetails first.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong

import android.media.AudioFormat
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvetec.curatedstories.data.remote.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import instagram.photo.video.downloader.repost.insta.data.remote.dto.SongDetails
import instagram.photo.video.downloader.repost.insta.data.remote.dto.SongResponse
import instagram.photo.video.downloader.repost.insta.hashtags.RSATokenGenerator
import instagram.photo.video.downloader.repost.insta.home.whatthesong.repository.WtsRepository
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.utils.Constant
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import omrecorder.AudioRecordConfig
import omrecorder.OmRecorder
import omrecorder.PullTransport
import omrecorder.PullableSource
import omrecorder.Recorder

@HiltViewModel
class WtsToolsViewModel @Inject constructor(private val repository: WtsRepository) : ViewModel() {

    /**
     * Set only after startRecording succeeds, and checked by stopRecording so that a failed start
     * never leads to a stop or an upload.
     */
    private var isRecording = false
    private var mediaHandler: Handler? = null
    private var mediaRunnable: Runnable? = null
    private var recorder: Recorder? = null
    /**
     * Index of the current attempt: 0, 1 and 2 select 5, 10 and 15 second recordings, and 3 or
     * more means no tries are left. Only resetTryCtr sets it back to zero.
     */
    private var tryCtr: Int = 0

    /**
     * Generated once when the view model is built and sent with every upload.
     */
    val token: String = RSATokenGenerator().getJwtToken()
    /**
     * Every attempt writes to this same path, so each recording replaces the previous one.
     */
    private val mediaFile: File = File(Constant.HIDDEN_DOWNLOAD_PATH + "AudioRecording.wav")
    var youtubeId: String = ""

    private val _errorRecording: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorRecording: LiveData<Boolean> = _errorRecording

    //NOTE: RECENT MUSIC LIST
    private val _recentMusic: MutableLiveData<List<Music>> = MutableLiveData<List<Music>>(emptyList())
    val recentMusic: LiveData<List<Music>> = _recentMusic

    fun resetTryCtr() {
        tryCtr = 0
    }

    /**
     * Long.MIN_VALUE is the "no tries left" marker. For example, tryCtr 3 returns it and
     * registerHandler reports an error instead of recording.
     */
    private fun getRecordingTime(): Long {
        return when (tryCtr) {
            0 -> TRY_ONE
            1 -> TRY_TWO
            2 -> TRY_THREE
            else -> Long.MIN_VALUE
        }
    }

    /**
     * Cancels any pending stop before a new attempt, so an earlier timer cannot cut the new
     * recording short.
     */
    fun registerHandler() {
        if (mediaHandler != null && mediaRunnable != null) {
            mediaHandler!!.removeCallbacks(mediaRunnable!!)
        }
        val tryRecordingTime = getRecordingTime()
        if (tryRecordingTime != Long.MIN_VALUE) {
            startRecording()
            // The stop timer is posted only if recording actually started. Otherwise
            // startRecording has already set errorRecording.
            if (isRecording) {
                mediaHandler = Handler(Looper.getMainLooper())
                mediaRunnable = Runnable { unsubscribeHandler() }
                mediaHandler!!.postDelayed(mediaRunnable!!, tryRecordingTime)
            }
        } else {
            _errorRecording.value = true
        }
    }

    private fun startRecording() {
        // Captures mono 16-bit PCM at 44100 Hz from the microphone into mediaFile.
        recorder = OmRecorder.wav(
            PullTransport.Default(
                PullableSource.Default(
                    AudioRecordConfig.Default(
                        MediaRecorder.AudioSource.MIC,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioFormat.CHANNEL_IN_MONO,
                        44100
                    )
                )
            ), mediaFile
        )
        try {
            recorder!!.startRecording()
            isRecording = true
        } catch (ex: IOException) {
            ex.printStackTrace()
            _errorRecording.value = true
        }
    }

    /**
     * If stopping throws, the exception is only printed, the upload is skipped and isRecording
     * stays true.
     */
    private fun stopRecording() {
        try {
            if (isRecording) {
                recorder!!.stopRecording()
                recorder = null
                isRecording = false
                uploadAudio()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs from the posted runnable when the recording time ends, and stops only if a timer was
     * registered.
     */
    private fun unsubscribeHandler() {
        if (mediaHandler != null && mediaRunnable != null) {
            mediaHandler!!.removeCallbacks(mediaRunnable!!)
            stopRecording()
        }
    }

    private fun uploadAudio() {
        val fileUpload = MultipartBody.Part.createFormData(
            "file", mediaFile.name, mediaFile.asRequestBody(
                "audio/*".toMediaTypeOrNull()
            )
        )
        viewModelScope.launch {
            // Observers see Loading during every retry, because the value is replaced only when a
            // final reply arrives.
            _songResponse.value = Resource.Loading
            val response = repository.getSong(token, fileUpload)
            // No song recognised: record again, longer (10 s, then 15 s), until the tries run out.
            if (response is Resource.Success && (response.value as SongResponse?)?.result == null) {
                tryCtr++
                registerHandler()
            } else {
                _songResponse.value = response
            }
        }
    }

    private val _songResponse = MutableLiveData<Resource<SongResponse>>()
    val songResponse: LiveData<Resource<SongResponse>> = _songResponse

    fun setLinkAndYoutubeId(songDetails: SongDetails) {
        // Full links carry the id in the "v" query parameter, short ".be/" links in the path
        if (songDetails.songLink.indexOf(".be/") == -1) {
            val params =
                songDetails.songLink.split("?").getOrElse(1) { "" }.split("&").toTypedArray()
            for (s in params) {
                if (s.startsWith("v=")) {
                    youtubeId = s.substring(2)
                    songDetails.songLink = "https://www.youtube.com/watch?v=" + youtubeId
                }
            }
        } else {
            songDetails.songLink = songDetails.songLink
                .substring(songDetails.songLink.indexOf(".be/") + 4)
                .split("?").toTypedArray()[0]
            youtubeId = songDetails.songLink
            songDetails.songLink = "https://www.youtube.com/watch?v=$youtubeId"
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the load before reading recentMusic.
     */
    fun getRecentMusicList(): Job =
        viewModelScope.launch {
            _recentMusic.value = repository.getRecentMusicList()
        }

    /**
     * Empty titles and artists are stored as placeholders. A row is inserted only when no stored
     * music already has this youtubeId.
     */
    fun insertMusicInDb(songDetails: SongDetails) {
        val musicModel = Music()
        musicModel.musicTitle = if (songDetails.title.isEmpty()) "Unknown Title" else songDetails.title
        musicModel.musicArtist = if (songDetails.artist.isEmpty()) "Unknown Artist" else songDetails.artist
        musicModel.musicThumb = songDetails.thumbnail
        musicModel.musicUrl = songDetails.songLink
        musicModel.musicYoutubeId = youtubeId
        viewModelScope.launch {
            if (repository.getMusicByYoutubeId(youtubeId) == null) {
                repository.insertRecentMusic(musicModel)
            }
        }
    }

    companion object {
        /**
         * Recording durations in milliseconds, passed to postDelayed.
         */
        private const val TRY_ONE = 5000L
        private const val TRY_TWO = 10000L
        private const val TRY_THREE = 15000L
    }

}
