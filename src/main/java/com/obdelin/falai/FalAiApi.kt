/*
 * Builds one shared Retrofit client for the remote image API and exposes its generated
 * FalAiApiService to the package. The OkHttp client, lenient Gson and Retrofit instance are object
 * properties initialised in declaration order, so the client and Gson exist before Retrofit is
 * built.
 */
package com.obdelin.falai

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL = "https://fal.run/fal-ai/"

object FalAiApi  {
    /**
     * Each of the three timeouts is 120 seconds to allow slow image generation; BASIC logging
     * records only request and response lines.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .readTimeout(120, TimeUnit.SECONDS)
        .connectTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
        ).dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {
                return  Dns.SYSTEM.lookup(hostname)
            }
        })
        .build()


    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private val retrofitInstance: Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(System.getProperty("falai.baseUrl", BASE_URL))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    internal val apiService: FalAiApiService = retrofitInstance.create(FalAiApiService::class.java)

}
