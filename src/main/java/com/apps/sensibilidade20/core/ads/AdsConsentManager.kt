package com.apps.sensibilidade20.core.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gestiona el consentimiento de los usuarios para mostrar anuncios
 * Utiliza el User Messaging Platform (UMP) de Google
 */
@Singleton
class AdsConsentManager @Inject constructor(
    context: Context
) {
    /**
     * Created once for the singleton, so every method reads and updates this same consent state.
     */
    private val consentInformation: ConsentInformation = 
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Verifica si el usuario ha dado consentimiento para recibir anuncios
     */
    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    /**
     * Solicita al usuario su consentimiento para mostrar anuncios
     */
    fun gatherConsent(
        activity: Activity,
        onConsentCompleted: (canRequestAds: Boolean, error: String?) -> Unit
    ) {
        // Default parameters, with no debug geography or under-age tag set.
        val params = ConsentRequestParameters.Builder().build()

        // The failure path always reports false, even if consent was granted in an earlier
        // session.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The form appears only when UMP requires it, and a form error still reports the
                // current canRequestAds value together with the message.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    onConsentCompleted(
                        consentInformation.canRequestAds(),
                        loadAndShowError?.message
                    )
                }
            },
            { error ->
                onConsentCompleted(false, error.message)
            }
        )
    }

    /**
     * Verifica si hay opciones de privacidad disponibles
     */
    fun isPrivacyOptionsRequired(): Boolean {
        // Only REQUIRED counts, so NOT_REQUIRED and UNKNOWN (before any update) both give false.
        return consentInformation.privacyOptionsRequirementStatus == 
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Muestra formulario de opciones de privacidad (para config)
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onDismissed: (error: String?) -> Unit
    ) {
        // onDismissed receives null when the form closes without error.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onDismissed(formError?.message)
        }
    }
}
