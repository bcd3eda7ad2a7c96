/*
 * Builds the app-wide Retrofit client with Gson conversion, creates the Api from it, and wires
 * both sensitivity repositories to their DAO and that Api. Retrofit, the Api and the two
 * sensitivity repositories are singletons. The device repository binding is unscoped, so it can be
 * built again for each injection. Retrofit rejects a base URL that does not end in a slash, so the
 * system property must end in one.
 */
package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.data.repository.device.RepositoryDeviceImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepositoryDpiSensitivityImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepositorySensitivityImpl
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    /**
     * The API's base URL is a setting: the system property "sensibilidade.api.url", else the API
     * server on this machine.
     */
    @Provides
    @Singleton
    fun providesRetrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("sensibilidade.api.url") ?: "http://127.0.0.1:8080/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Retrofit generates the implementation from the Api annotations, and the singleton scope
     * means this happens once.
     */
    @Provides
    @Singleton
    fun providesSensitivityApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    @Provides
    @Singleton
    fun providesSensitivityRepository(dao: SensitivityDao, api: Api): RepositorySensitivity =
        RepositorySensitivityImpl(dao, api)

    /**
     * The DPI repository gets the DPI DAO, and both repositories share the one Api instance.
     */
    @Provides
    @Singleton
    fun providesSensitivityDpiRepository(dao: SensitivityDpiDao, api: Api): RepositoryDpiSensitivity =
        RepositoryDpiSensitivityImpl(dao, api)

    @Provides
    fun providesDeviceRepository(impl: RepositoryDeviceImpl): RepositoryDevice = impl
}
