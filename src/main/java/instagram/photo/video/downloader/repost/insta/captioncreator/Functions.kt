package instagram.photo.video.downloader.repost.insta.captioncreator

/**
 * Fancy-font captions. Remote Config "fonts" gives three groups, "cool", "fancy" and "formal",
 * each a map of style name to that style's alphabet: the styled forms of [ORIGINAL], in that
 * order. CaptionCreatorActivity hands the cached maps to the first instance; the sheet's later
 * no-argument instances (CaptionListFragment) use the same maps.
 */
class Functions() {

    constructor(
        cool: HashMap<String, String>,
        fancy: HashMap<String, String>,
        formal: HashMap<String, String>
    ) : this() {
        styles = listOf(cool, fancy, formal)
    }

    /**
     * The text in every style, group by group and by style name within a group. A character the
     * style has no form for stays as typed.
     */
    fun changeStyleOriginal(text: String): List<String> {
        val list = ArrayList<String>()
        for (group in styles) {
            for (name in group.keys.sorted()) {
                list.add(changeStyle(text, group[name] ?: continue))
            }
        }
        return list
    }

    private fun changeStyle(text: String, alphabet: String): String {
        val styled = characters(alphabet)
        return characters(text).joinToString("") { c ->
            val i = ORIGINAL.indexOf(c)
            if (c.length == 1 && i in styled.indices) styled[i] else c
        }
    }

    /** Splits by code point: most styled letters lie outside the BMP (two chars each). */
    private fun characters(s: String): List<String> {
        val out = ArrayList<String>()
        var i = 0
        while (i < s.length) {
            val n = Character.charCount(s.codePointAt(i))
            out.add(s.substring(i, i + n))
            i += n
        }
        return out
    }

    companion object {
        const val ORIGINAL = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        /** The maps of the last activity start: cool, fancy, formal. */
        private var styles: List<HashMap<String, String>> = emptyList()
    }
}
