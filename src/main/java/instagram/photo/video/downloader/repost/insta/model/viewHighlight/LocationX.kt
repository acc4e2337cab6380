/*
 * Holds the same place fields as Location except is_eligible_for_guides; has_viewer_saved is typed
 * Any, so readers must cast it.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class LocationX(
    val address: String,
    val city: String,
    val external_source: String,
    val facebook_places_id: Long,
    val has_viewer_saved: Any,
    val lat: Double,
    val lng: Double,
    val name: String,
    val pk: Long,
    val short_name: String
)
