/*
 * Builds and shows messages to the user: yes/no confirmation dialogs, single-button alerts, an
 * indefinite snackbar with an install action, and toasts. Every helper is a Context extension
 * because button labels and fallback titles are read from string resources through that context.
 * Each helper also has a @JvmName twin that takes the context as an ordinary argument, which
 * avoids a JVM signature clash with the extension.
 */
package com.apps.sensibilidade20.core.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.apps.sensibilidade20.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

object UtilsMessage {

    fun Context.alertDialog(
        title: String,
        message: String,
        success: () -> Unit
    ) {
        MaterialAlertDialogBuilder(this).apply {
            // The dialog is not cancelable, so back or an outside tap cannot close it and only the
            // buttons do; only the yes button calls success, before dismissing.
            this.setCancelable(false)
            this.setTitle(title)
            this.setMessage(message)
            this.setPositiveButton(
                this.context.getString(R.string.yes)
            ) { dialogInterface, _ ->
                success()
                dialogInterface.dismiss()
            }
            this.setNegativeButton(
                this.context.getString(R.string.no)
            ) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
        }.create().show()
    }

    @JvmName("alertDialogIn")
    fun alertDialog(context: Context, title: String, message: String, success: () -> Unit) =
        context.alertDialog(title, message, success)

    fun Context.showAlert(
        title: String? = null,
        message: String,
    ) {
        MaterialAlertDialogBuilder(this)
            .setTitle(title ?: getString(R.string.app_name))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.accept)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }

    @JvmName("showAlertIn")
    fun showAlert(context: Context, title: String? = null, message: String) =
        context.showAlert(title, message)

    fun Context.snackBar(
        view: View,
        message: String,
        setAction: () -> Unit
    ) {
        Snackbar.make(
            view,
            message,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(getString(R.string.install)) {
            setAction()
        }.show()
    }

    @JvmName("snackBarIn")
    fun snackBar(context: Context, view: View, message: String, setAction: () -> Unit) =
        context.snackBar(view, message, setAction)

    fun Context.toast(
        message: String,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        Toast.makeText(
            this,
            message,
            duration
        ).show()
    }

    @JvmName("toastIn")
    fun toast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
        context.toast(message, duration)
}
