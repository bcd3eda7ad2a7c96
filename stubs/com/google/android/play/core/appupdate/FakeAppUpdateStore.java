// Part of the Play in-app updates stand-in (com.google.android.play:app-update): no Play Store.
// By default no update is available (UPDATE_NOT_AVAILABLE, install status UNKNOWN); only a
// test's own calls offer one or move its install status.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import java.util.ArrayList;
import java.util.List;

public final class FakeAppUpdateStore {

    private static int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private static int installStatus = InstallStatus.UNKNOWN;
    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    static final AppUpdateManager MANAGER = new AppUpdateManager() {
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            synchronized (FakeAppUpdateStore.class) {
                return Tasks.forResult(new AppUpdateInfo(updateAvailability, installStatus));
            }
        }

        /** Says whether a flow would start; no store screen is shown. */
        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
                ActivityResultLauncher<IntentSenderRequest> activityResultLauncher,
                AppUpdateOptions options) {
            return appUpdateInfo.isUpdateTypeAllowed(options.appUpdateType());
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            synchronized (FakeAppUpdateStore.class) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            synchronized (FakeAppUpdateStore.class) {
                listeners.remove(listener);
            }
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forResult(null);
        }
    };

    private FakeAppUpdateStore() {
    }

    /** Test hook: the store offers an update. */
    public static synchronized void offerUpdate() {
        updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
    }

    /** Test hook: the update's install status changes; registered listeners hear of it. */
    public static void setInstallStatus(int status) {
        List<InstallStateUpdatedListener> toTell;
        synchronized (FakeAppUpdateStore.class) {
            installStatus = status;
            toTell = new ArrayList<>(listeners);
        }
        for (InstallStateUpdatedListener listener : toTell) {
            listener.onStateUpdate(new InstallState(status));
        }
    }

    /** Test hook: back to no update and no listeners. */
    public static synchronized void reset() {
        updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        installStatus = InstallStatus.UNKNOWN;
        listeners.clear();
    }
}
