/*
 * Holds the shared Firebase Remote Config instance, created lazily on first access.
 */
package instagram.photo.video.downloader.repost.insta

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private val firebaseRemoteConfig by lazy {
    FirebaseRemoteConfig.getInstance()
}
