package `in`.bribelix.storyview.utils

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Implemented by the Application: the story viewer plays its videos through the one SimpleCache
 * it provides (ExoPlayer allows a single SimpleCache per folder in a process).
 */
interface CacheProvider {

    fun provideCache(): SimpleCache

    /**
     * A cache of at most 100 MB in the "story_media" folder under cacheDir, dropping the least
     * recently used media first.
     */
    fun initCache(appContext: Context, cacheDir: File): SimpleCache {
        return SimpleCache(
            File(cacheDir, "story_media"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            ExoDatabaseProvider(appContext)
        )
    }
}
