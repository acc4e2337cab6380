package instagram.photo.video.downloader.repost.insta.networking

/**
 * The form fields of an Instagram API request, each value sent as its text.
 */
class CommonParams private constructor(val map: HashMap<String, String>) {

    class Builder {
        private val map = HashMap<String, String>()

        fun add(key: String, value: Any): Builder {
            map[key] = value.toString()
            return this
        }

        fun build(): CommonParams = CommonParams(HashMap(map))
    }
}
