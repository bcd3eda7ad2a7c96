/*
 * Provides two use cases built on Prefs.
 */
package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.subscritions.VerifySubscriptionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PrefsModule {

    @Provides
    fun provideVerifyCountUseCase(prefs: Prefs): VerifyCountUseCase = VerifyCountUseCase(prefs)

    @Provides
    fun providesVerifySubscription(prefs: Prefs): VerifySubscriptionUseCase =
        VerifySubscriptionUseCase(prefs)
}
