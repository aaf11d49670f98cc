/*
 * Maps each permission kind to its Android manifest permission name; None and Notifications carry
 * an empty name instead of a manifest constant.
 */
package com.telladex.aigenerator.domain.entities

import android.Manifest

enum class PermissionType(val manifestString: String) {
    None(""),
    ManageAllFiles(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
    WriteExternalOnly(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    Notifications(""),
    Contacts(Manifest.permission.READ_CONTACTS)
}
