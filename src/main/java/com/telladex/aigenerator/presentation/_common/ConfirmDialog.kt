/*
 * Shows a yes/no confirmation from the dialog_confirmation layout and hides the description or the
 * no button when its text is null. Each button dismisses the dialog before running its callback.
 * When autoDismiss allows cancelling, a cancel also runs onNoClick.
 */
package com.telladex.aigenerator.presentation._common

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.telladex.aigenerator.R

object ConfirmDialog {
    // autoDismiss: the dialog may also be dismissed by back or a tap outside, which counts as "no"
    fun show(
        activity: Activity,
        title: String,
        message: String? = null,
        cancelButtonText: String? = activity.getString(R.string.cancel),
        autoDismiss: Boolean,
        onYesClick: () -> Unit,
        onNoClick: () -> Unit
    ) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_confirmation, null)
        val alertDialog = AlertDialog.Builder(activity, R.style.MyAlertDialog).setView(view).create()
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(autoDismiss)
        alertDialog.setOnCancelListener { onNoClick() }

        view.findViewById<TextView>(R.id.dialog_title).text = title
        view.findViewById<TextView>(R.id.dialog_description).apply {
            text = message
            isVisible = message != null
        }
        view.findViewById<View>(R.id.btn_yes).setOnClickListener {
            // dismiss() does not fire the cancel listener, so a button click runs only its own
            // callback and never onNoClick a second time.
            alertDialog.dismiss()
            onYesClick()
        }
        view.findViewById<TextView>(R.id.btn_no).apply {
            text = cancelButtonText
            isVisible = cancelButtonText != null
            setOnClickListener {
                alertDialog.dismiss()
                onNoClick()
            }
        }
        alertDialog.show()
    }
}
