package instagram.photo.video.downloader.repost.insta.fragments

import kotlinx.coroutines.delay

/**
 * Suspends for three seconds on each call and ignores its value.
 */
suspend fun randomPagerTimerTick(value: Int) {
    delay(3000)
}
