/*
 * Wraps the item_rv_ai_style layout, a ConstraintLayout root with a MaterialCardView, an ImageView
 * and a TextView, exposing each as a final field. Both inflate overloads end in bind, which looks
 * up the three children in order. bind constructs the binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;

public final class ItemRvAiStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView containerLogo;

    @NonNull
    public final ImageView ivStyleLogo;

    /**
     * tvPro is a TextView here, so a layout placing a non-text view under this id fails at bind
     * with ClassCastException.
     */
    @NonNull
    public final TextView tvPro;

    private ItemRvAiStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView containerLogo, @NonNull ImageView ivStyleLogo,
            @NonNull TextView tvPro) {
        this.rootView = rootView;
        this.containerLogo = containerLogo;
        this.ivStyleLogo = ivStyleLogo;
        this.tvPro = tvPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvAiStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; the explicit addView attaches only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_ai_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvAiStyleBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Checks run in the order containerLogo, ivStyleLogo, tvPro; the first one missing is
            // the id reported.
            id = R.id.containerLogo;
            MaterialCardView containerLogo = ViewBindings.findChildViewById(rootView, id);
            if (containerLogo == null) {
                break missingId;
            }

            id = R.id.ivStyleLogo;
            ImageView ivStyleLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleLogo == null) {
                break missingId;
            }

            id = R.id.tvPro;
            TextView tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            // All three children exist here; the root must be a ConstraintLayout, or the cast
            // throws ClassCastException.
            return new ItemRvAiStyleBinding((ConstraintLayout) rootView, containerLogo, ivStyleLogo,
                    tvPro);
        }
        // Example: if containerLogo is found but ivStyleLogo is missing, id stays
        // R.id.ivStyleLogo, tvPro is never checked, and the message names ivStyleLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
