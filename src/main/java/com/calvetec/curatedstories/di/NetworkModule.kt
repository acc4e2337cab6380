/*
 * Supplies the HTTP stack that Hilt injects: a logging interceptor, an OkHttp client, and a
 * Retrofit instance built on that client. Retrofit parses JSON with Gson and adapts calls through
 * SynchronousCallAdapterFactory against a fixed base URL. None of the three providers is scoped
 * with @Singleton, so each injection builds a new object.
 */
package com.calvetec.curatedstories.di

import com.calvetec.curatedstories.data.remote.SynchronousCallAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module to tell Dagger about the classes that it should use to create a dependency.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            apply {
                // BODY level logs headers and full bodies of requests and responses.
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

    @Provides
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().build()

    /**
     * The base URL ends with a slash, which Retrofit requires for relative endpoint paths to
     * resolve under it.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://api.stories-backend.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
}
