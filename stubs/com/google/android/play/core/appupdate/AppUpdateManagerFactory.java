// Stand-in for Play in-app updates' AppUpdateManagerFactory (com.google.android.play:app-update).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return FakeAppUpdateStore.MANAGER;
    }
}
