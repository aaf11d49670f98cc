/*
 * Wraps the item_pro_benefit layout, a LinearLayout root with one ImageView and one TextView.
 * inflate creates the tree, and bind, which both inflate overloads call, finds the two children by
 * id before building the binding. If a child is absent, bind throws a NullPointerException whose
 * message carries the resource name of the first id that failed, so a layout lacking either view
 * cannot produce an instance.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ItemProBenefitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemProBenefitIv;

    @NonNull
    public final TextView itemProBenefitTv;

    private ItemProBenefitBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemProBenefitIv, @NonNull TextView itemProBenefitTv) {
        this.rootView = rootView;
        this.itemProBenefitIv = itemProBenefitIv;
        this.itemProBenefitTv = itemProBenefitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, which is the same as calling the three-argument overload
     * with null and false.
     */
    @NonNull
    public static ItemProBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater here; when attachToParent is true, the addView
        // below does it, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.item_pro_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProBenefitBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.item_pro_benefit_iv;
            ImageView itemProBenefitIv = ViewBindings.findChildViewById(rootView, id);
            if (itemProBenefitIv == null) {
                break missingId;
            }

            // Reached only if item_pro_benefit_iv was found, so a layout missing both views
            // reports item_pro_benefit_iv.
            id = R.id.item_pro_benefit_tv;
            TextView itemProBenefitTv = ViewBindings.findChildViewById(rootView, id);
            if (itemProBenefitTv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the bound view is
            // another class.
            return new ItemProBenefitBinding((LinearLayout) rootView, itemProBenefitIv,
                    itemProBenefitTv);
        }
        // getResourceName turns the failing id into its full package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
