/*
 * Binds the item_rv_ai_see_all_group_style layout: a ConstraintLayout root holding a
 * MaterialCardView, an ImageView, a BeforeAndAfterView and a TextView. Both inflate overloads
 * defer to bind. bind searches the four ids in declaration order and builds the binding only if
 * each is present; otherwise it throws a NullPointerException naming the first id not found.
 * Unlike the other style item, ivStyleLogo here is typed as BeforeAndAfterView, not ImageView.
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
import com.obdelin.beforeafterslider.custom_view.BeforeAndAfterView;

/**
 * Fields are public and final; after bind succeeds they are never null or reassigned.
 */
public final class ItemRvAiSeeAllGroupStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView containerSlider;

    @NonNull
    public final ImageView ivPro;

    /**
     * The view under ivStyleLogo must be a BeforeAndAfterView in this layout; an ImageView there
     * fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final BeforeAndAfterView ivStyleLogo;

    /**
     * Bound from the id title_image; the field name differs from the id text but refers to the
     * same view.
     */
    @NonNull
    public final TextView titleImage;

    private ItemRvAiSeeAllGroupStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView containerSlider, @NonNull ImageView ivPro,
            @NonNull BeforeAndAfterView ivStyleLogo, @NonNull TextView titleImage) {
        this.rootView = rootView;
        this.containerSlider = containerSlider;
        this.ivPro = ivPro;
        this.ivStyleLogo = ivStyleLogo;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvAiSeeAllGroupStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached, with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvAiSeeAllGroupStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens solely in the addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_ai_see_all_group_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvAiSeeAllGroupStyleBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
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
            BeforeAndAfterView ivStyleLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleLogo == null) {
                break missingId;
            }

            // Last lookup; it runs only when the card, ivPro and ivStyleLogo have all been found.
            id = R.id.title_image;
            TextView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ItemRvAiSeeAllGroupStyleBinding((ConstraintLayout) rootView, containerSlider,
                    ivPro, ivStyleLogo, titleImage);
        }
        // Example: with title_image absent and the rest present, id ends as R.id.title_image, and
        // the message carries that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
