/*
 * Builds the networking objects as singletons: Moshi feeds Retrofit's converter, the OkHttpClient
 * carries timeouts and interceptors, Retrofit combines both with netEnv's base URL, and ApiService
 * wraps that Retrofit. Dagger matches providers to parameters by type, so each object is created
 * once and shared by everything that needs it.
 */
package com.tencent.overseas.core.data.di

import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.overseas.core.data.remote.ApiService
import com.tencent.overseas.core.data.remote.NetEnv
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class RemoteModule {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return ApiService(retrofit)
    }

    @Provides
    @Singleton
    fun provideRetrofit(netEnv: NetEnv, moshi: Moshi, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(netEnv.baseUrl)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(netEnv: NetEnv): OkHttpClient {
        // Connecting may take up to 10 seconds, reads and writes up to 5 seconds each.
        // Interceptors run in the order they are added, so the retry and logging interceptors
        // receive the request after its URL has been rewritten.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            // Point every request at the scheme and host of the current base URL
            .addInterceptor { chain ->
                val request = chain.request()
                val baseUrl = netEnv.baseUrl
                val parsedBaseUrl = Uri.parse(baseUrl).buildUpon().build()
                val newUrl = request.url.newBuilder()
                    .scheme(parsedBaseUrl.scheme.toString())
                    .host(parsedBaseUrl.host.toString())
                    .build()
                chain.proceed(request.newBuilder().url(newUrl).build())
            }
            .addInterceptor(RetryInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
