/*
 * Builds a Retrofit implementation of a given API interface against one base URL. build makes an
 * OkHttp client whose read and connect timeouts are LOADING_TIMEOUT seconds, and it sets up a
 * lenient Gson. It then registers the converters and creates the proxy for apiClass.
 */
package com.telladex.aigenerator.data.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telladex.aigenerator.utils.LOADING_TIMEOUT
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitBuilder<T: Any>(
    private val apiClass: Class<T>,
    private val baseUrl: String
) {
    /**
     * Each call creates a new client and Retrofit instance, so callers should build once and keep
     * the result.
     */
    fun build(): T {
        val mClient = OkHttpClient.Builder()
            .readTimeout(LOADING_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(LOADING_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()

        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        // Retrofit asks converter factories in the order they were added, so Gson is tried before
        // scalars.
        val retrofit = Retrofit.Builder()
            .client(mClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

        return retrofit.create(apiClass)
    }
}
