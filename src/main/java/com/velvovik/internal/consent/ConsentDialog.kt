/*
 * Decides at start whether to show a consent dialog or to finish at once with a status, based on
 * settings, stored consent and the preferences in ConsentPreferences. When a dialog is needed,
 * start() builds it, fills its views through bindDialogViews and keeps it in the dialog field.
 * onClick turns an accept or decline tap into a result. The open dialog is the only shared state,
 * and every path that ends the flow calls dismissDialog before handing a status to the base class.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.ErrorReporter
import com.velvovik.internal.services.CoreServices
import com.velvovik.sdk.android.R

internal class ConsentDialog : ConsentFlowBase(), View.OnClickListener {

    /**
     * Set only after show() succeeds; dismissDialog always clears it, so a second dismiss does
     * nothing.
     */
    private var dialog: Dialog? = null

    private fun bindDialogViews(dialog: Dialog, activity: Activity) {
        dialog.findViewById<TextView?>(R.id.cas_consent_body)?.apply {
            val appLabel = activity.packageManager.getApplicationLabel(activity.applicationInfo)
            // The body is built as HTML with the app label and an anchor whose href is
            // privacyPolicyUrl, or a built-in address when that is null or empty.
            var tos = "$appLabel personalizes your advertising experience by showing you ads that our partners believe are more relevant and useful to you. Refer to our <a href=\""
            val policyUrl = privacyPolicyUrl
            tos += if (policyUrl.isNullOrEmpty()) "https://orbis.example/privacy-policy-3/" else policyUrl
            tos += "\">Privacy Policy</a> for details."

            text = Html.fromHtml(tos, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)

            // Without a movement method the anchor span would render but would not open the link
            // when tapped.
            movementMethod = LinkMovementMethod.getInstance()
        }

        dialog.findViewById<Button>(R.id.cas_consent_accept).apply {
            setOnClickListener(this@ConsentDialog)
            // Clearing the tint lets the button's own background drawable show instead of the
            // theme tint.
            backgroundTintList = null
        }

        dialog.findViewById<TextView>(R.id.cas_consent_decline)?.apply {
            setOnClickListener(this@ConsentDialog)
            if (CoreServices.settings.regulationName == "ccpa") {
                text = resources.getText(R.string.cas_consent_do_not_sell)
            }
        }

        dialog.findViewById<LinearLayout>(R.id.cas_consent_agrees)?.apply {
            addView(
                createBenefitRow(
                    activity,
                    "You would like a personalized ad experience",
                    R.drawable.cas_megaphone
                )
            )
            addView(
                createBenefitRow(
                    activity,
                    "You help to keep our content free for everyone",
                    R.drawable.cas_heart
                )
            )
            // Only the third row's wording depends on the regulation; the first two rows are
            // always added.
            if (CoreServices.settings.regulationName == "ccpa") {
                addView(
                    createBenefitRow(
                        activity,
                        "You authorize the sale or sharing of device information",
                        R.drawable.cas_file
                    )
                )
            } else {
                addView(
                    createBenefitRow(
                        activity,
                        "You authorize the store or access to device information",
                        R.drawable.cas_file
                    )
                )
            }
        }
    }

    private fun createBenefitRow(context: Activity, text: String, icon: Int) =
        TextView(context).apply {
            this.text = text
            setTextColor(Color.BLACK)
            val dm = context.resources.displayMetrics
            // Converts 5dp to pixels, rounding by adding 0.5 before truncating; at density 2.75
            // this gives 13.75 + 0.5 = 14.25, so 14.
            compoundDrawablePadding = (5 * dm.density + 0.5f).toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                0,
                0,
                0
            )
        }

    /**
     * IllegalArgumentException is swallowed without a log, other failures are logged, and the
     * field is cleared either way.
     */
    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (ignored: IllegalArgumentException) {
        } catch (e: Throwable) {
            Log.println(Log.WARN, "orbis.example", "Consent Flow: Dismiss dialog failed: $e")
        }
        dialog = null
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls into else and returns, so v is known to be non-null
        // below.
        val result: Int = when (v?.id) {
            R.id.cas_consent_accept -> {
                1
            }
            R.id.cas_consent_decline -> {
                2
            }
            else -> return
        }
        // Disabling the button stops a second tap from delivering a second result before the
        // dialog is gone.
        v.isEnabled = false
        dismissDialog()
        super.finish(result)
    }

    override fun restart() {
        restartFlow()
    }

    override fun start() {
        // Any dialog left from an earlier start is closed first.
        dismissDialog()

        // 0 means the dialog has to be shown
        var status = 0
        // If hasStoredConsent() is true and the mode is not 1, status stays 0 and the dialog is
        // shown.
        if (CoreServices.settings.consentFlowMode == 1) {
            status = 5
        } else if (!hasStoredConsent()) {
            if (ConsentPreferences.hasPurposeConsents) {
                status = 3
            } else {
                // If consent is already collected or no regulation name is set, only a
                // debugGeography of 1 can set status to 1.
                if (!isConsentCollected() && CoreServices.settings.regulationName != null) {
                    if (CoreServices.settings.isAppliesGDPR || CoreServices.settings.isAppliesCCPA) {
                        status = 1
                    }
                } else {
                    Log.println(Log.WARN, "orbis.example", "Consent Flow: Debugging geography $debugGeography")
                    if (debugGeography == 1) {
                        status = 1
                    }
                }
                // A status still at 0 becomes 4, and a status of 1 becomes defaultFlowStatus. So
                // on this branch the dialog shows only when defaultFlowStatus is 0.
                status = if (status == 0) 4 else CoreServices.settings.defaultFlowStatus
            }
        }

        if (status != 0) {
            // Apply result status
            dismissDialog()
            super.finish(status)
            return
        }

        try {
            // With no current activity, start returns without a dialog and without finishing.
            val activity = currentActivity() ?: return
            val dialog = ConsentDialogBuilder.create(activity)
            bindDialogViews(dialog, activity)
            dialog.show()
            this.dialog = dialog
        } catch (e: Throwable) {
            // Any failure while building or showing the dialog is reported and ends the flow with
            // status 10.
            ErrorReporter.report(e, "Create GDPR dialog failed: ", "orbis.example", e)
            dismissDialog()
            super.finish(10)
        }
    }

    /**
     * Whatever status is passed in, this closes the dialog and passes 12 to the base class.
     */
    override fun finish(status: Int) {
        dismissDialog()
        super.finish(12)
    }
}
