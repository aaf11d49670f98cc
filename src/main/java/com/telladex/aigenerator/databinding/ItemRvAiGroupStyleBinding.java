/*
 * Wraps the item_rv_ai_group_style layout, a ConstraintLayout root with a MaterialCardView, two
 * ImageViews and a BeforeAndAfterView, in a binding whose fields are fixed at construction.
 * inflate builds the tree, and bind verifies the four children by id in declaration order. Success
 * creates the instance through the private constructor; the first absent id instead becomes a
 * NullPointerException carrying its resource name. Callers can therefore treat every field of a
 * returned binding as non-null.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;
import com.obdelin.beforeafterslider.custom_view.BeforeAndAfterView;

/**
 * Only bind creates instances, so an instance exists only when all four child lookups succeeded.
 */
public final class ItemRvAiGroupStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView containerSlider;

    @NonNull
    public final ImageView ivPro;

    @NonNull
    public final ImageView ivStyleLogo;

    /**
     * Declared with the library's BeforeAndAfterView type, so the view under ivStyleLogoEffect
     * must be that class, or bind fails on the cast at assignment.
     */
    @NonNull
    public final BeforeAndAfterView ivStyleLogoEffect;

    private ItemRvAiGroupStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView containerSlider, @NonNull ImageView ivPro,
            @NonNull ImageView ivStyleLogo, @NonNull BeforeAndAfterView ivStyleLogoEffect) {
        this.rootView = rootView;
        this.containerSlider = containerSlider;
        this.ivPro = ivPro;
        this.ivStyleLogo = ivStyleLogo;
        this.ivStyleLogoEffect = ivStyleLogoEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvAiGroupStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that neither attaches nor gives the root container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvAiGroupStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself, which is what bind
        // needs. The addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_rv_ai_group_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvAiGroupStyleBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The first lookup sets id before searching, so a failure at any step leaves that
            // step's id for the message.
            id = R.id.containerSlider;
            MaterialCardView containerSlider = ViewBindings.findChildViewById(rootView, id);
            if (containerSlider == null) {
                break missingId;
            }

            id = R.id.ivPro;
            ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.ivStyleLogo;
            ImageView ivStyleLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleLogo == null) {
                break missingId;
            }

            id = R.id.ivStyleLogoEffect;
            // This is the last check: reaching it means containerSlider, ivPro and ivStyleLogo
            // were all found.
            BeforeAndAfterView ivStyleLogoEffect = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleLogoEffect == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout; a different root class throws
            // ClassCastException here.
            return new ItemRvAiGroupStyleBinding((ConstraintLayout) rootView, containerSlider, ivPro,
                    ivStyleLogo, ivStyleLogoEffect);
        }
        // Example: if containerSlider is absent, the very first break leaves id at
        // R.id.containerSlider, and none of the other three ids are searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
