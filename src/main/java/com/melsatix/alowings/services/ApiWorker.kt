/*
 * Builds and caches the Retrofit used by ApiUtils. It wires OkHttp with request logging and
 * 60-second connect and read timeouts, Gson parsing, and Observable return types.
 */
package com.melsatix.alowings.services

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiWorker {

	private var retrofit: Retrofit? = null

	// The Retrofit instance is built once; later calls reuse it regardless of baseUrl.
	fun getClient(baseUrl: String) : Retrofit {
		val logging = HttpLoggingInterceptor()
		// BASIC logs each request and response line, with status, body size and timing, but no
		// headers or bodies.
		logging.level = HttpLoggingInterceptor.Level.BASIC
		val okHttpClient = OkHttpClient.Builder()
		okHttpClient.connectTimeout(60, TimeUnit.SECONDS)
		okHttpClient.readTimeout(60, TimeUnit.SECONDS)
		okHttpClient.addInterceptor(logging)
		// The builder above becomes a client only here, on the first call. Later calls build a
		// builder and then discard it.
		if (retrofit == null) {
			retrofit = Retrofit.Builder()
				.baseUrl(baseUrl)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.client(okHttpClient.build()).build()
		}
		return retrofit!!
	}
}
