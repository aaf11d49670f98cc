/*
 * Shows a cancelable report dialog from an inflated layout and maps its three buttons onto two
 * caller callbacks, dismissing the dialog after each callback runs.
 */
package com.telladex.aigenerator.presentation.screen_done

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.DialogReportImageBinding

object DialogReportImage {
    fun showDialog(activity: Activity, btnYesClickListener: () -> Unit, btnNoClickListener: () -> Unit) {
        val binding = DialogReportImageBinding.inflate(activity.layoutInflater)

        val builder = AlertDialog.Builder(activity, R.style.MyAlertDialog).apply {
            setView(binding.root)
        }

        val alertDialog = builder.create()
        // Clears the window background so only the layout's own drawing shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))!!
        // Tapping outside or pressing back dismisses the dialog without calling either callback.
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setCancelable(true)

        alertDialog.show()

        // The close button counts as a "no" answer.
        binding.btnCloseHideMessage.setOnClickListener {
            btnNoClickListener()
            alertDialog.dismiss()
        }

        binding.btnNoHideMessage.setOnClickListener {
            btnNoClickListener()
            alertDialog.dismiss()
        }

        binding.btnYesHideMessage.setOnClickListener {
            btnYesClickListener()
            alertDialog.dismiss()
        }
    }
}
