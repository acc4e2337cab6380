package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.userInfo.User
import instagram.photo.video.downloader.repost.insta.room.PostsDb

/**
 * Stores name, handle and cookies as an Account and returns its row id. Throws if PostsDb.getInstance() returns null.
 */
internal fun saveAccount(user: User, cookies: String): Long =
    PostsDb.getInstance()!!.accountsDao().insert(
        Account(
            name = user.fullName,
            handle = user.username,
            cookie = cookies
        )
    )
