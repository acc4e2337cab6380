/*
 * Immutable bundle of what one banner ad request uses: host activity, lifecycle, container view,
 * ad unit, size and an optional listener that may be null.
 */
package com.calvetec.adutils.models

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.calvetec.adutils.callbacks.BannerAdLoadCallback
import com.google.android.gms.ads.AdSize

data class BannerAdItem(
        val activity: Activity,
        val id: Long,
        val lifecycle: Lifecycle,
        val viewGroup: ViewGroup,
        val adUnit: String,
        val adSize: AdSize,
        val bannerAdLoadCallback: BannerAdLoadCallback?
)
