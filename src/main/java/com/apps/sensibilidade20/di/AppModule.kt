/*
 * Hilt module for the app-wide singleton graph: it builds the Room database file
 * "sensibilidade_20", derives each DAO from that one instance, and wraps the DAOs in repository
 * implementations. It also sets up Remote Config, Prefs and the ad helpers that AdsManager
 * combines. Hilt works out the call order from the parameters, so the database always exists
 * before any DAO or repository that needs it. Room upgrades an existing database only through the
 * registered 1→2 and 2→3 migrations. An upgrade from any version without a path throws when the
 * database opens, because no destructive fallback is configured.
 */
package com.apps.sensibilidade20.di

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.core.ads.BannerAdHelper
import com.apps.sensibilidade20.core.ads.InterstitialAdHelper
import com.apps.sensibilidade20.core.ads.RewardedAdHelper
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.local.database.AppDatabase
import com.apps.sensibilidade20.data.repository.favorite.FavoriteRepositoryImpl
import com.apps.sensibilidade20.data.repository.player.RepositoryPlayersImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepoSensibilidadeDpiImpl
import com.apps.sensibilidade20.data.repository.sensitivity.RepoSensibilidadeImpl
import com.apps.sensibilidade20.data.repository.subscritions.SubscriptionRepositoryImpl
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    //region new version Implementation
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this statement from failing if a favorite table is already
            // present.
            db.execSQL(
                """
            CREATE TABLE IF NOT EXISTS favorite (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                title TEXT NOT NULL,
                general INTEGER NOT NULL,
                redDot INTEGER NOT NULL,
                scope2 INTEGER NOT NULL,
                scope4 INTEGER NOT NULL,
                awm INTEGER NOT NULL,
                lookFree INTEGER NOT NULL,
                dpi INTEGER NOT NULL,
                btnShot INTEGER NOT NULL
            )
            """
            )
            Log.d("Migration", "Table 'favorite' created successfully")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both tables are dropped before they are recreated, so every stored sensitivity row
            // is lost on upgrade while favorite keeps its data. The drops must come first because
            // the CREATE TABLE statements below have no IF NOT EXISTS.
            db.execSQL("DROP TABLE IF EXISTS sensitivity")
            db.execSQL("DROP TABLE IF EXISTS sensitivity_dpi")
            // Recria a tabela `sensitivity`
            db.execSQL(
                """
CREATE TABLE sensitivity (
    id INTEGER PRIMARY KEY NOT NULL,
    title TEXT NOT NULL,
    general INTEGER NOT NULL,
    red_dot INTEGER NOT NULL,
    scope2 INTEGER NOT NULL,
    scope4 INTEGER NOT NULL,
    awm INTEGER NOT NULL,
    look_free INTEGER NOT NULL,
    dpi INTEGER NOT NULL,
    btn_shot INTEGER NOT NULL,
    model TEXT NOT NULL,
    version INTEGER NOT NULL
)
            """.trimIndent()
            )

            // Recria a tabela `sensitivity_dpi`
            db.execSQL(
                """
CREATE TABLE sensitivity_dpi (
    id INTEGER PRIMARY KEY NOT NULL,
    title TEXT NOT NULL,
    general INTEGER NOT NULL,
    red_dot INTEGER NOT NULL,
    scope2 INTEGER NOT NULL,
    scope4 INTEGER NOT NULL,
    awm INTEGER NOT NULL,
    look_free INTEGER NOT NULL,
    dpi INTEGER NOT NULL,
    btn_shot INTEGER NOT NULL,
    model TEXT NOT NULL,
    version INTEGER NOT NULL
)
            """.trimIndent()
            )

            // Room also validates indexes, so these names and their (title, version) columns have
            // to match what the entities declare.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_sensitivity_title_version ON sensitivity(title, version)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_sensitivity_dpi_title_version ON sensitivity_dpi(title, version)")
            Log.d("Migration", "Tables 'sensitivity' and 'sensitivity_dpi' recreated successfully")
        }
    }

    //endregion

    //region data Base
    @Provides
    @Singleton
    fun providesRoom(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java, "sensibilidade_20"
        )
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
            )
            .build()

    /**
     * Each DAO provider calls into the same singleton AppDatabase, so all DAOs share one database
     * connection pool.
     */
    @Provides
    @Singleton
    fun providesGenerateSensitivity(db: AppDatabase): FavoriteDao = db.generateDao()

    @Provides
    @Singleton
    fun providesSensitivity(db: AppDatabase): SensitivityDao = db.sensitivityDao()

    @Provides
    @Singleton
    fun providesSensitivityDpi(db: AppDatabase): SensitivityDpiDao = db.sensitivityDpiDao()

    //endregion

    @Provides
    @Singleton
    fun providesRepositorySensitivity(dao: SensitivityDao): RepoSensibilidade =
        RepoSensibilidadeImpl(dao)

    @Provides
    @Singleton
    fun providesRepositorySensitivityDpi(dao: SensitivityDpiDao): RepoSensibilidadeDpi =
        RepoSensibilidadeDpiImpl(dao)

    /**
     * Returns the client at once, while its settings, defaults and fetch are still applied
     * asynchronously.
     */
    @Provides
    @Singleton
    fun providesRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // 3600 seconds is one hour; fetches requested within that window are answered from the
            // cached values.
            minimumFetchIntervalInSeconds = 3600L
        }
        // Neither task is awaited, so the returned instance may briefly run with the library's
        // default settings.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Injeta o arquivo XML como valor padrão
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The fetch result is not awaited. Reads made right after injection see the XML defaults
        // or previously activated values until the fetch completes.
        remoteConfig.fetchAndActivate()
        return remoteConfig
    }

    @Provides
    fun providesRepoPlayerImpl(impl: RepositoryPlayersImpl): RepositoryPlayers = impl

    @Provides
    @Singleton
    fun providesFavorite(dao: FavoriteDao): FavoriteRepository =
        FavoriteRepositoryImpl(dao)

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): Prefs = Prefs(context)

    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Provides
    @Singleton
    fun providesSubscriptionRepository(repo: SubscriptionRepositoryImpl): SubscriptionRepository =
        repo

    /**
     * A single shared instance, so AdsManager and any other injector see the same rewarded-ad
     * state.
     */
    @Provides
    @Singleton
    fun provideRewardedAdHelper(@ApplicationContext context: Context): RewardedAdHelper {
        return RewardedAdHelper(context)
    }

    /**
     * This provider is unscoped and constructs a new helper, so each injection point gets its own
     * InterstitialAdHelper instance.
     */
    @Provides
    fun provideInterstitialAdHelper(@ApplicationContext context: Context): InterstitialAdHelper {
        return InterstitialAdHelper(context)
    }

    /**
     * AdsManager is a singleton, so it keeps the interstitial helper it received first for the
     * whole app lifetime. BannerAdHelper is not provided here and must come from its own
     * injectable constructor.
     */
    @Provides
    @Singleton
    fun provideAdsManager(
        @ApplicationContext context: Context,
        rewardedAdHelper: RewardedAdHelper,
        bannerAdHelper: BannerAdHelper,
        interstitialAdHelper: InterstitialAdHelper
    ): AdsManager {
        return AdsManager(context, rewardedAdHelper, bannerAdHelper, interstitialAdHelper)
    }

}
