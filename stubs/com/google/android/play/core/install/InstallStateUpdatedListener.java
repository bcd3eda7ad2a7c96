// Stand-in for Play in-app updates' InstallStateUpdatedListener (com.google.android.play:app-update).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
