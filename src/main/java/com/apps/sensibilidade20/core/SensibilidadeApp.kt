/*
 * Hilt application entry point whose onCreate builds the shared Prefs that code reads through the
 * companion field.
 */
package com.apps.sensibilidade20.core

import android.app.Application
import com.apps.sensibilidade20.data.local.Prefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SensibilidadeApp : Application() {

    companion object {
        /**
         * Set in onCreate, before any activity starts.
         */
        lateinit var prefs: Prefs
    }

    override fun onCreate() {
        super.onCreate()
        prefs = Prefs(this)
    }
}
