package com.calvetec.adutils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Ad unit ids that can be changed without a release: Remote Config holds the id under the
 * placement's name; an unset (or unreadable) value leaves the built-in default id.
 */
object DynamicsAds {

    fun getDynamicAdsId(defaultId: String, name: String): String {
        val remoteId = runCatching { FirebaseRemoteConfig.getInstance().getString(name) }.getOrNull()
        return if (remoteId.isNullOrBlank()) defaultId else remoteId
    }
}
