/*
 * Callback used by RecentToolsAdapter when a recent tool is tapped.
 */
package instagram.photo.video.downloader.repost.insta.home.adapters

import instagram.photo.video.downloader.repost.insta.home.ToolProvider.ToolsModel

interface RecentItemClicked {
    fun onToolClicked(tool: ToolsModel)
}
