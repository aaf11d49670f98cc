/*
 * Binds the item_paywall_privacy_buttons layout: a LinearLayout root with three required TextViews
 * exposed as public final fields. Inflation goes through one of the two inflate overloads, and
 * each of them hands the new root to bind. bind checks the three ids in order and either builds
 * the binding through the private constructor or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

/**
 * Each instance is created only by bind, so every TextView field refers to a child that existed
 * under the root at bind time.
 */
public final class ItemPaywallPrivacyButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPrivacyBilling;

    @NonNull
    public final TextView tvRestoreBilling;

    @NonNull
    public final TextView tvTermsBilling;

    private ItemPaywallPrivacyButtonsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPrivacyBilling, @NonNull TextView tvRestoreBilling,
            @NonNull TextView tvTermsBilling) {
        this.rootView = rootView;
        this.tvPrivacyBilling = tvPrivacyBilling;
        this.tvRestoreBilling = tvRestoreBilling;
        this.tvTermsBilling = tvTermsBilling;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaywallPrivacyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; otherwise the addView call below
     * throws.
     */
    @NonNull
    public static ItemPaywallPrivacyButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.item_paywall_privacy_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaywallPrivacyButtonsBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The order of these three lookups decides which id is reported when several are
            // absent: privacy first, then restore, then terms.
            id = R.id.tvPrivacyBilling;
            TextView tvPrivacyBilling = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyBilling == null) {
                break missingId;
            }

            id = R.id.tvRestoreBilling;
            TextView tvRestoreBilling = ViewBindings.findChildViewById(rootView, id);
            if (tvRestoreBilling == null) {
                break missingId;
            }

            id = R.id.tvTermsBilling;
            TextView tvTermsBilling = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsBilling == null) {
                break missingId;
            }

            // All three children were found; the root must itself be a LinearLayout, or this cast
            // throws ClassCastException.
            return new ItemPaywallPrivacyButtonsBinding((LinearLayout) rootView, tvPrivacyBilling,
                    tvRestoreBilling, tvTermsBilling);
        }
        // Example: if tvPrivacyBilling is present but tvRestoreBilling is absent, the break leaves
        // id at R.id.tvRestoreBilling. tvTermsBilling is never looked up, and the message names
        // the restore id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
