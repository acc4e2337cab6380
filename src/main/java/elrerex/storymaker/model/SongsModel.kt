/*
 * Plain mutable holder for one song entry; the numeric fields start at 0 and the text fields start
 * at null.
 */
package elrerex.storymaker.model

class SongsModel {
    var song_id: Int = 0
    var song_name: String? = null
    var duration: Int = 0
    var fullpath: String? = null
}
