/*
 * Immutable place record with address and city text, lat/lng coordinates as doubles, numeric ids
 * and an untyped has_viewer_saved value.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class Location(
    val address: String,
    val city: String,
    val external_source: String,
    val facebook_places_id: Long,
    val has_viewer_saved: Any,
    val is_eligible_for_guides: Boolean,
    val lat: Double,
    val lng: Double,
    val name: String,
    val pk: Long,
    val short_name: String
)
