/*
 * Re-exposes the story library's cache setup under this package, with initCache just forwarding to
 * the library default.
 */
package com.calvetec.curatedstories.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import `in`.bribelix.storyview.utils.CacheProvider as StoryCacheProvider

interface CacheProvider : StoryCacheProvider {
    override fun initCache(appContext: Context, cacheDir: File): SimpleCache {
        return super.initCache(appContext, cacheDir)
    }
}
