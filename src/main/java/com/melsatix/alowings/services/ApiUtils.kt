/*
 * Builds ApiService instances on ApiWorker's shared Retrofit client.
 */
package com.melsatix.alowings.services

import retrofit2.Retrofit

object ApiUtils {

    /**
     * Read once, when the object is initialized. Retrofit rejects a base URL whose path does not
     * end in "/".
     */
    val BASE_URL: String = System.getProperty("alowings.baseUrl", "https://service.example/")
	const val BASE_URL_AUDIO = "https://file.service.example/"

    fun getAPIService(): ApiService {
        return ApiWorker.getClient(BASE_URL).create(ApiService::class.java)
    }
}
