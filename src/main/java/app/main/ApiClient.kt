/*
 * Builds one Retrofit instance on first use and exposes an ApiService created from it. Every
 * request goes through AuthInterceptor. Connect, read and write timeouts are 60 seconds, and
 * connection failures are retried. The base URL comes from the "satmap.api.url" system property
 * and falls back to a default when the property is unset.
 */
package app.main

import app.model.ApiService
import app.model.AuthInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object ApiClient {
    private var retrofitInstance: Retrofit? = null

   /**
    * Created once on first access through getRetrofit(); every later read returns the same service
    * proxy.
    */
   val service: ApiService by lazy { getRetrofit().create(ApiService::class.java) }

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            addInterceptor(AuthInterceptor())
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()
    }

    private fun getRetrofit(): Retrofit {
        if(retrofitInstance == null) {
            retrofitInstance = Retrofit.Builder()
                .baseUrl(System.getProperty("satmap.api.url", "http://api.example/"))
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return retrofitInstance!!
    }
}
