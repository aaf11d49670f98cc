/*
 * Shared base for the app's fragments: it gives typed access to the host activity as
 * FragmentsCommunicator and to MainActivity's AdManager, a default back action, a
 * runtime-permission flow and view visibility helpers. Callers first store permissions with
 * setPermissions and then call checkPermissions, which requests only the ones not yet granted. If
 * that call was marked required and any permission is refused, a toast asks the user to grant
 * them.
 */
package com.telladex.aigenerator.presentation._common

import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telladex.aigenerator.R
import com.telladex.aigenerator.ads.AdManager
import com.telladex.aigenerator.utils.ext.showToast

abstract class BaseFragment : Fragment() {

    /**
     * Both this cast and the one below run on every read, so they throw when the fragment is
     * detached or its host is not that type.
     */
    val communicator: FragmentsCommunicator get() = requireActivity() as FragmentsCommunicator

    val adManager: AdManager get() = (requireActivity() as MainActivity).getAdManager()

    val isDestroyed: Boolean get() = !isAdded || view == null

    private var permissions: Array<String> = emptyArray()
    private var permissionsRequired = false

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API requires registration at that point.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (permissionsRequired && result.containsValue(false)) {
            requireContext().showToast(R.string.grant_permissions_to_continue)
        }
    }

    open fun onBackPressed() {
        communicator.back()
    }

    fun setPermissions(permissions: Array<String>) {
        this.permissions = permissions
    }

    // Asks for the permissions set with setPermissions that are not granted yet
    fun checkPermissions(isRequired: Boolean) {
        permissionsRequired = isRequired
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) permissionsLauncher.launch(missing.toTypedArray())
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun View.visibleIf(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
