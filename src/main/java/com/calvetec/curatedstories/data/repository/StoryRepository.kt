/*
 * Serves categories and curated stories as flows that first emit what the local DAOs hold, then
 * Loading, then data from the remote source. Responses are never emitted directly: handleResponse
 * writes users, categories and stories to the DAOs, and the flow then re-reads the cache. The
 * database tables are the only state the methods share. Every cache read can yield null, so
 * collectors must handle null emissions alongside Resource values.
 */
package com.calvetec.curatedstories.data.repository

import com.calvetec.curatedstories.data.local.CategoriesDao
import com.calvetec.curatedstories.data.local.StoriesDao
import com.calvetec.curatedstories.data.local.UserStoriesDao
import com.calvetec.curatedstories.data.local.UsersDao
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.data.remote.StoryRemoteDataSource
import com.calvetec.curatedstories.model.Category
import com.calvetec.curatedstories.model.CuratedStoriesResponse
import com.calvetec.curatedstories.model.Story
import com.calvetec.curatedstories.model.UsersWithStories
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StoryRepository @Inject constructor(
    private val storyRemoteDataSource: StoryRemoteDataSource,
    private val usersDao: UsersDao,
    private val storiesDao: StoriesDao,
    private val userStoriesDao: UserStoriesDao,
    private val categoriesDao: CategoriesDao
) : BaseRepository() {

    /**
     * Emits cached categories or null, then Loading, then Success with the fetched names. If the
     * remote call is not Success, the flow ends after Loading and emits no error. flowOn runs the
     * blocking DAO and network work on the IO dispatcher.
     */
    suspend fun fetchCategories() = flow {
        emit(fetchCachedCategories())
        emit(Resource.Loading)
        val response = storyRemoteDataSource.fetchCategories()
        if (response is Resource.Success) {
            val categories: ArrayList<Category> = arrayListOf()
            // A null result leaves the list empty, so an empty Success is still emitted and
            // nothing is written.
            response.value.result?.let {
                categories.addAll(it.categoryList.map { Category(name = it) })
                categoriesDao.insertAll(categories)
            }
            emit(Resource.Success(categories))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Drops stories older than a day (86,400 s: the time column, takenAt, holds seconds); the query
     * takes 86,400,000 off, added back here.
     */
    private fun deleteStaleStories() = userStoriesDao.deleteStale(System.currentTimeMillis() / 1000 - 86400 + 86400000)

    /**
     * With isFromServer false, the collector gets only the cache read. Otherwise the cache is read
     * again after the response is stored, so the last emission reflects the database. After a
     * failed fetch, that last emission simply repeats the first read.
     */
    suspend fun fetchCuratedStories(categories: List<String>, isFromServer : Boolean = true) = flow {
        // Before the cache is read, so stale entries are not emitted.
        deleteStaleStories()
        emit(fetchCachedStories(categories))
        if(!isFromServer)
            return@flow
        emit(Resource.Loading)
        val response = storyRemoteDataSource.fetchCuratedStories(categories)
            handleResponse(response)
            emit(fetchCachedStories(categories))
    }.flowOn(Dispatchers.IO)

    /**
     * Same sequence as the list version, but the cache is filtered by the one category.
     */
    suspend fun fetchCuratedStories(category : String, isFromServer : Boolean = true) = flow {
        deleteStaleStories()
        emit(fetchCachedStoriesByCategory(category))
        if(!isFromServer)
            return@flow
        emit(Resource.Loading)
        val response = storyRemoteDataSource.fetchCuratedStories(mutableListOf(category, category))
        handleResponse(response)
        emit(fetchCachedStoriesByCategory(category))
    }.flowOn(Dispatchers.IO)


    /**
     * Cache only: emits a single value and never contacts the server.
     */
    suspend fun fetchAllStories() = flow {
        emit(fetchAllCachedStories())
    }.flowOn(Dispatchers.IO)

    /**
     * Reads from userStoriesDao, not categoriesDao; no cached categories (Room gives an empty list)
     * yield null rather than an empty Success, which would fetch stories for no category.
     */
    private fun fetchCachedCategories(): Resource<List<Category>>? {
        val categories = userStoriesDao.getCategories()
        return categories?.takeIf { it.isNotEmpty() }?.let { Resource.Success(it) }
    }

    private fun fetchAllCachedStories(): Resource<List<UsersWithStories>>? {
        return userStoriesDao.getAllUsersWithStories()?.let { Resource.Success(it) }
    }

    private fun fetchCachedStories(categories: List<String>): Resource<List<UsersWithStories>>? {
        return userStoriesDao.getByCategories(categories)?.let { Resource.Success(it) }
    }

    private fun fetchCachedStoriesByCategory(category : String): Resource<List<UsersWithStories>>? {
        return userStoriesDao.getByCategory(category)?.let { Resource.Success(it) }
    }

    /**
     * Writes a successful response and ignores any other outcome. Users are inserted first, then
     * categories, then all collected stories.
     */
    private fun handleResponse(response: Resource<CuratedStoriesResponse>) {
        if (response is Resource.Success) {
            val usersWithStories: ArrayList<UsersWithStories> = arrayListOf()
            val stories = arrayListOf<Story>()
            response.value.result?.let {
                usersDao.insertAll(it)
                val categories = arrayListOf<String>()

                it.forEach { curatedUser ->
                    categories.add(curatedUser.category)
                    stories.addAll(
                        curatedUser.story.map { story ->
                            story.userId = curatedUser.userId
                            story
                        }
                    )
                    val userWithStories = UsersWithStories()
                    userWithStories.user = curatedUser
                    userWithStories.stories = stories
                    usersWithStories.add(userWithStories)
                }
                categoriesDao.insertAll(categories.map {
                    Category(
                        name = it
                    )
                })
            }
            // Outside the let, so a null result reaches here with an empty list.
            storiesDao.insertAll(stories)

        }
    }
}
