/*
 * Hilt bindings for the Realtime Database: one app-wide root reference, and bindings from the
 * premium, raffles and request interfaces to their implementations. The implementations come from
 * their @Inject constructors, so each receives the same singleton reference. The interface
 * bindings are unscoped, so each injection may build a new implementation instance.
 */
package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.data.repository.premium.RepositoryPremiumImpl
import com.apps.sensibilidade20.data.repository.raffles.RepositoryRafflesImpl
import com.apps.sensibilidade20.data.repository.request.RepositoryRequestImpl
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    /**
     * The root of the Realtime Database; each repository works under its own child.
     */
    @Provides
    @Singleton
    fun providesDatabaseReference(): DatabaseReference = FirebaseDatabase.getInstance().reference

    @Provides
    fun providesPremium(impl: RepositoryPremiumImpl): RepositoryPremium = impl

    @Provides
    fun providesRepoRafflesImpl(impl: RepositoryRafflesImpl): RepositoryRaffles = impl

    @Provides
    fun providesRequest(impl: RepositoryRequestImpl): RepositoryRequest = impl
}
