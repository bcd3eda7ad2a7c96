/*
 * Screen-level helpers that set up a WebView and show the app's dialogs: a delete confirmation, a
 * prompt for a favourite's name and a rate request. The name prompt reuses hideKeyboard from
 * UtilsCommon and toast from UtilsMessage. Each dialog reports the user's choice through a
 * callback rather than a return value, because the dialog is shown asynchronously.
 */
package com.apps.sensibilidade20.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.utils.UtilsCommon.hideKeyboard
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

object UtilsViews {

    fun configureWebView(
        activity: Activity,
        webView: WebView,
        urlAssets: String
    ) {
        // JavaScript is enabled before the first load so the loaded page can run its scripts.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(urlAssets)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Each link the page navigates to is handed to another app through ACTION_VIEW,
                // and returning true stops the WebView from loading it, so only the initial URL is
                // shown inside; if no app handles the link, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }
    }

    fun Context.delete(
        message: String,
        confirmDelete: () -> Unit,
    ) {
        val dialog = MaterialAlertDialogBuilder(this)
        // Uses the same confirm pattern as alertDialog but with a fixed title: the dialog is not
        // cancelable, and confirmDelete runs only on yes.
        dialog.setCancelable(false)
        dialog.setTitle(getString(R.string.delete_favorite))
        dialog.setMessage(message)
        dialog.setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
            confirmDelete.invoke()
            dialogInterface.dismiss()
        }
        dialog.setNegativeButton(getString(R.string.no)) { dialogInterface, _ ->
            dialogInterface.cancel()
        }
        dialog.create().show()
    }

    @JvmName("deleteIn")
    fun delete(context: Context, message: String, confirmDelete: () -> Unit) =
        context.delete(message, confirmDelete)

    fun Context.dialogNameFavorite(
        success: (String) -> Unit
    ) {
        val dialogView = LayoutInflater
            .from(this)
            .inflate(R.layout.name_dialog_favorite, null)

        val etName = dialogView
            .findViewById<TextInputEditText>(R.id.etNameDialog)
        val btnSave = dialogView
            .findViewById<MaterialButton>(R.id.btnProcess)

        val builder = AlertDialog
            .Builder(this).apply {
                setView(dialogView)
            }
        val dialog = builder.create().apply {
            // The transparent window background lets the inflated layout supply the visible
            // background instead of the default dialog frame.
            window?.setBackgroundDrawableResource(
                android.R.color.transparent
            )
        }

        btnSave.setOnClickListener {
            // Null text and whitespace-only input both become empty here, so "  " shows the hint
            // toast and leaves the dialog open, while " Home " is passed to success as "Home".
            val name = etName.text?.toString()?.trim().orEmpty()
            if(name.isNotEmpty()) {
                success(name)
                hideKeyboard(etName)
                dialog.dismiss()
            } else {
                toast(
                    getString(
                        R.string.hint_enter_name
                    )
                )
            }
        }
        dialog.show()
    }

    @JvmName("dialogNameFavoriteIn")
    fun dialogNameFavorite(context: Context, success: (String) -> Unit) =
        context.dialogNameFavorite(success)

    fun Context.dialogRate(
        confirm: () -> Unit
    ) {
        val dialogView = LayoutInflater
            .from(this)
            .inflate(R.layout.rate_dialog, null)

        val btnOk = dialogView
            .findViewById<TextView>(R.id.btn_dialog_ok)

        val builder = AlertDialog
            .Builder(this).apply {
                setView(dialogView)
            }
        val dialog = builder.create()
            .apply {
                window?.setBackgroundDrawableResource(
                    android.R.color.transparent
                )
            }

        btnOk.setOnClickListener {
            // The callback runs before dismissal; the dialog keeps the default cancelable setting,
            // so back or an outside tap still closes it without calling confirm.
            confirm.invoke()
            dialog.dismiss()
        }
        dialog.show()
    }
}
