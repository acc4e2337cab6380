package `in`.bribelix.storyview.utils

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Implemented by the Application: the story viewer plays videos through the one SimpleCache it provides.
 */
interface CacheProvider {
    fun provideCache(): SimpleCache

    fun initCache(appContext: Context, cacheDir: File): SimpleCache =
        SimpleCache(
            File(cacheDir, "stories"),
            LeastRecentlyUsedCacheEvictor(Constant.VIDEO_CACHE_BYTES),
            ExoDatabaseProvider(appContext)
        )
}
