/*
 * Watches a RecyclerView's scrolling and calls onLoadMore once a downward scroll leaves the last
 * adapter item on screen, for example index 19 of 20 items.
 */
package instagram.photo.video.downloader.repost.insta.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a list scrolled downwards shows its last item, so the next page can be
 * requested.
 */
class InfiniteScrollProvider {
    fun attach(recyclerView: RecyclerView, onLoadMore: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls and horizontal-only scrolls (dy of zero or less) never ask for
                // more.
                if (dy <= 0) return
                val layoutManager = recyclerView.layoutManager
                val lastVisible = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
                    is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                    else -> return
                }
                // Any later downward scroll step that ends with the last item still shown calls
                // onLoadMore again. A layout manager that is not a LinearLayoutManager returns
                // before this check, so it never loads more.
                if (lastVisible >= layoutManager.itemCount - 1) onLoadMore()
            }
        })
    }
}
