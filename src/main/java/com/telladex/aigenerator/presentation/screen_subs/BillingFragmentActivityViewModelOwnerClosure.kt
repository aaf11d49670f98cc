/*
 * Supplies the fragment's host activity as an owner; requireActivity throws if the fragment is not
 * attached when invoked.
 */
package com.telladex.aigenerator.presentation.screen_subs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BillingFragmentActivityViewModelOwnerClosure(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
