/*
 * Wraps the item_images_number layout, a ConstraintLayout root holding an ImageView and a
 * RadioButton, in a binding object. The inflate overloads build the view tree and pass it to bind.
 * bind resolves img_size_pro first and img_size_rb second, and reports the first missing one as a
 * NullPointerException naming its resource. Only a successful bind reaches the private
 * constructor, so both child fields are non-null on any instance.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ItemImagesNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSizePro;

    @NonNull
    public final RadioButton imgSizeRb;

    private ItemImagesNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgSizePro, @NonNull RadioButton imgSizeRb) {
        this.rootView = rootView;
        this.imgSizePro = imgSizePro;
        this.imgSizeRb = imgSizeRb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent; the result is detached and has no container layout
     * params.
     */
    @NonNull
    public static ItemImagesNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagesNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the parent only informs layout params, and attaching happens solely
        // through the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_images_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagesNumberBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.img_size_pro;
            ImageView imgSizePro = ViewBindings.findChildViewById(rootView, id);
            if (imgSizePro == null) {
                break missingId;
            }

            // Looked up only after img_size_pro is found, so when both are missing the exception
            // names img_size_pro.
            id = R.id.img_size_rb;
            RadioButton imgSizeRb = ViewBindings.findChildViewById(rootView, id);
            if (imgSizeRb == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other view class fails this cast with
            // ClassCastException.
            return new ItemImagesNumberBinding((ConstraintLayout) rootView, imgSizePro, imgSizeRb);
        }
        // id holds whichever lookup broke out last. For example, a missing img_size_rb yields a
        // message ending in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
