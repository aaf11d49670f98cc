/*
 * Builds and shows a full-screen free-trial dialog that loops a muted video and sends each button
 * press to one of three caller callbacks. The caller supplies the ExoPlayer, and show() only
 * configures and starts it without ever releasing it. Each button clears the dismiss listener
 * before calling its own callback, so onDismiss does not also fire when dismiss() runs.
 */
package com.telladex.aigenerator.presentation._common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.DialogFreeTrialBinding
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.utils.firebase.LogEvents

object FreeTrialDialog {

    fun show(
        activity: Activity,
        showAdButton: Boolean = true,
        player: ExoPlayer,
        onDismiss: () -> Unit,
        onSubscribe: () -> Unit,
        onWatchAdToCreate: () -> Unit
    ) {
        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
        val binding = DialogFreeTrialBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)
        val alertDialog = builder.create()

        alertDialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setGravity(Gravity.CENTER)
                setDimAmount(0.90f)
            }
            // Fires on back press, outside touch or any other dismissal; the buttons replace it
            // before they dismiss.
            setOnDismissListener {
                onDismiss()
            }
        }

        binding.playerVideoFreeTrial.player = player.apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            // Seeks to the start of the first media item, so a reused player always begins from
            // zero.
            seekTo(0, 0L)
            playWhenReady = true
        }

        // The 2 dp is scaled by density, e.g. 2 × 3.0 = 6 px on a 3.0-density screen, and toInt()
        // truncates any fraction.
        binding.dialogLayout.strokeWidth =
            binding.root.context.pxFromDp(2f).toInt()

        binding.btnExit.setOnClickListener {
            LogEvents.log("click_dialog_free_trial_btn_exit")
            // The listener is cleared here so that dismiss() below does not call onDismiss a
            // second time after the explicit call.
            alertDialog.setOnDismissListener { }
            onDismiss()
            alertDialog.dismiss()
        }

        binding.btnSubscribe.setOnClickListener {
            LogEvents.log("click_dialog_free_trial_btn_sub")
            alertDialog.setOnDismissListener { }
            onSubscribe()
            alertDialog.dismiss()
        }

        if (showAdButton) {
            binding.btnWatchAd.setOnClickListener {
                FirebaseLog.itemEvents("click_dialog_free_trial_btn_ad")
                alertDialog.setOnDismissListener { }
                onWatchAdToCreate()
                alertDialog.dismiss()
            }
        } else {
            // The button is hidden, so it never gets a click listener in this case.
            binding.btnWatchAd.visibility = View.GONE
        }

        alertDialog.show()
        LogEvents.log("show_dialog_free_trial")
    }

    private fun Context.pxFromDp(dp: Float): Float {
        return dp * this.resources.displayMetrics.density
    }
}
