/*
 * Stateless helpers shared by the app's screens: they apply the stored light or dark theme, clear
 * text fields, capitalise words, build a time-stamped title, change view visibility, hide the soft
 * keyboard and observe LiveData for a single value. Each extension function has a plain twin that
 * takes the receiver as its first argument and only calls the extension. The @JvmName on each twin
 * is needed because both functions compile to the same JVM signature, such as hide(View), and
 * would otherwise clash.
 */
package com.apps.sensibilidade20.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.apps.sensibilidade20.core.SensibilidadeApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UtilsCommon {

    /**
     * Only MODE_NIGHT_YES or MODE_NIGHT_NO is set, chosen from the saved preference, so the
     * system-wide night setting is not followed.
     */
    fun applyTheme() {
        val isDark = SensibilidadeApp.prefs
            .isDarkTheme

        AppCompatDelegate.setDefaultNightMode(
            if (isDark) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }

    fun clearEditText(view: View) {
        // Only EditText instances among the view's touchables are emptied, and other touchable
        // views are skipped.
        for (child in view.touchables) {
            if (child is EditText) {
                child.setText("")
            }
        }
    }

    // Capitalises the first letter of every space-separated word
    fun firstChar(text: String): String {
        // Empty pieces from repeated spaces are kept, so "ab  cd" becomes "Ab  Cd" with both
        // spaces intact; letters after the first are left unchanged.
        return text.split(" ").joinToString(" ") { word ->
            if (word.isNotEmpty()) {
                word[0].titlecase() + word.substring(1)
            } else {
                word
            }
        }
    }

    fun generateTitleWithDate(): String {
        // A new formatter is built on each call and gives an abbreviated weekday, an unpadded day,
        // an abbreviated month and 24-hour time, spelled in the device's current locale.
        val format = SimpleDateFormat(
            "EEE d MMM HH:mm",
            Locale.getDefault()
        )
        return format.format(Date())
    }

    fun View.hide() {
        visibility = View.GONE
    }

    @JvmName("hideView")
    fun hide(view: View) = view.hide()

    fun Context.hideKeyboard(view: View) {
        val imm = this
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmName("hideKeyboardOf")
    fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    @JvmName("invisibleView")
    fun invisible(view: View) = view.invisible()

    fun <T> LiveData<T>.observeOnce(
        lifecycleOwner: LifecycleOwner,
        observer: (T) -> Unit
    ) {
        observe(
            lifecycleOwner,
            object : Observer<T> {
                override fun onChanged(value: T) {
                    // The observer is removed before the callback runs, so the callback fires at
                    // most once even if it posts a new value; this@observeOnce is the LiveData,
                    // while this is the anonymous observer.
                    this@observeOnce.removeObserver(this)
                    observer(value)
                }
            }
        )
    }

    fun EditText.setTextClear() {
        setText("")
    }

    @JvmName("setTextClearOf")
    fun setTextClear(editText: EditText) = editText.setTextClear()

    fun View.show() {
        visibility = View.VISIBLE
    }

    @JvmName("showView")
    fun show(view: View) = view.show()
}
