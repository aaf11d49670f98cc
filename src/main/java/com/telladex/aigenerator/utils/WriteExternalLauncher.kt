/*
 * Holds a launcher registered on the fragment, so init belongs in the fragment's creation. On API
 * 29 and up, or when the permission is already held, the action runs at once. Otherwise the action
 * waits for the permission dialog and runs only if granted.
 */
package com.telladex.aigenerator.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

// Runs an action that writes to shared storage, asking for WRITE_EXTERNAL_STORAGE first where Android still needs it
class WriteExternalLauncher private constructor(private val fragment: Fragment) {
    private var onGrant: (() -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGrant?.invoke()
        // The action is cleared in every case, so a refused request leaves nothing to run on a
        // later grant.
        onGrant = null
    }

    fun launchAndDoOnGrant(action: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        ) {
            action()
        } else {
            onGrant = action
            launcher.launch(permission)
        }
    }

    companion object {
        fun init(fragment: Fragment) = WriteExternalLauncher(fragment)
    }
}
