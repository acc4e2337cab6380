/*
 * Mutable record of one story: the owner's identity, media URLs, timing fields and a watched flag.
 * Every property has a default, so an empty instance can be created and filled in field by field.
 */
package com.calvetec.curatedstories.model

data class CuratedStory(
    var id: Int = 0,
    var pk: Long = 0,
    var category: String = "",
    var userId: String = "",
    var username: String = "",
    var fullName: String = "",
    var profilePic: String = "",
    var storyUrl: String = "",
    var imageUrl: String = "",
    var videoUrl: String = "",
    var thumbnailUrl: String = "",
    var takenAt: Long = 0,
    var expiringAt: Long = 0,
    var watched: Boolean = false
) {
    /**
     * Replaces the data-class toString, printing id under the label uid and leaving out pk,
     * category, fullName and thumbnailUrl.
     */
    override fun toString(): String {
        return "CuratedStory(uid=$id, username='$username', userId='$userId', " +
                "profilePic='$profilePic', imageUrl='$imageUrl', videoUrl='$videoUrl', " +
                "storyUrl='$storyUrl', takenAt=$takenAt, expiringAt=$expiringAt), " +
                "watched=$watched"
    }
}
