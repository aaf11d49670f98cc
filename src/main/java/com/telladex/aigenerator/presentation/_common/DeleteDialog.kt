/*
 * Asks the user to confirm deleting count photos. A count of 1 uses the singular title; any other
 * count, 0 included, fills ph_delete_photos with the number, so count 3 formats it with 3.
 */
package com.telladex.aigenerator.presentation._common

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.telladex.aigenerator.R

object DeleteDialog {
    fun show(activity: Activity, count: Int, onDelete: () -> Unit, onCancel: () -> Unit) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_delete, null)
        // Unlike ConfirmDialog, this dialog stays cancelable by default, so back or a tap outside
        // closes it without calling onCancel.
        val alertDialog = AlertDialog.Builder(activity, R.style.MyAlertDialog).setView(view).create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<TextView>(R.id.tv_title).text =
            if (count == 1) activity.getString(R.string.delete_1_photo) else activity.getString(R.string.ph_delete_photos, count)
        view.findViewById<View>(R.id.btn_yes).setOnClickListener {
            alertDialog.dismiss()
            onDelete()
        }
        view.findViewById<View>(R.id.btn_no).setOnClickListener {
            alertDialog.dismiss()
            onCancel()
        }
        alertDialog.show()
    }
}
