/*
 * Declares two suspend POST endpoints whose relative paths resolve against the Retrofit base URL.
 * Each takes the raw Authorization header value and a JSON body. Each returns the full Response so
 * callers can check the status and read the error body.
 */
package com.obdelin.falai

import com.obdelin.falai.dto.AiStyleRequestBody
import com.obdelin.falai.dto.AiStyleResponse
import com.obdelin.falai.dto.TextToImgRequestBody
import com.obdelin.falai.dto.TextToImgResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface FalAiApiService {

    @Headers("Content-Type: application/json")
    @POST("stable-cascade")
    suspend fun getTextToImgImages(
        @Header("Authorization") apiKey: String,
        @Body body: TextToImgRequestBody
    ): Response<TextToImgResponse>


    @Headers("Content-Type: application/json")
    @POST("instantid/lcm")
    suspend fun getAiStyleImage(
        @Header("Authorization") apiKey: String,
        @Body body: AiStyleRequestBody
    ): Response<AiStyleResponse>


}
