package com.dorvobex.purplesdk.sdkcore

import androidx.room.Room
import api.PSApiRepository
import app.core.CountlyEventTracker
import app.network.ApiRepository
import app.network.LoginResponseHandler
import app.network.PsApiRepository
import app.network.PsRepository
import app.network.RecordingController
import app.network.TokenInterceptor
import app.sync.AuthDataSource
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import remote.RedirectInterceptor
import remote.api.CloudSyncApi
import remote.api.ConfigApi
import remote.api.MediaSearchApi
import remote.api.ProfileApi
import remote.api.RecordingApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.PsDataSession

/**
 * What the SDK resolves through Koin. The Retrofit interfaces take their urls per call (@Url),
 * except RecordingApi, whose relative paths resolve against the recording server that the config
 * names; it (and the recording repository) is built when asked for. The token interceptor sees
 * each url as named, before the redirect.
 */
fun getPurpleSdkKoinModule(): Module = module {
    single { Room.databaseBuilder(androidContext(), PSDatabase::class.java, "ps_database").build() }
    single { PsDataSession(androidContext()) }
    single { CountlyEventTracker() }
    single { OkHttpClient.Builder().addInterceptor(TokenInterceptor()).addInterceptor(RedirectInterceptor()).build() }
    single { retrofit(get(), "http://localhost/") }
    single { get<Retrofit>().create(ConfigApi::class.java) }
    single { get<Retrofit>().create(CloudSyncApi::class.java) }
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(MediaSearchApi::class.java) }
    factory {
        val url = checkNotNull(PurpleSDK.recordingBaseUrl) { "No recording server in the config" }
        retrofit(get(), url.trimEnd('/') + "/").create(RecordingApi::class.java)
    }
    single { PSApiRepository(get()) }
    single { PsRepository() }
    single { ApiRepository() }
    single { AuthDataSource() }
    single { PsApiRepository(get()) }
    single { LoginResponseHandler(get(), get()) }
    factory { RecordingController(get()) }
}

private fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit =
    Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build()
