/*
 * Inflates or wraps the item_image_size layout and returns its root ConstraintLayout together with
 * four required children as fields, so callers do not repeat id lookups. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. bind looks up each child by
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. An instance holds nothing but these final view references.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

/**
 * Immutable holder: every field is set once in the constructor, and getRoot returns the root as
 * the ViewBinding contract requires.
 */
public final class ItemImageSizeBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is typed as ConstraintLayout because bind casts the given view to
     * that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPro;

    @NonNull
    public final AppCompatImageView ivSizeIcon;

    @NonNull
    public final LinearLayout llInfoContainer;

    @NonNull
    public final AppCompatTextView tvSizeName;

    private ItemImageSizeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPro,
            @NonNull AppCompatImageView ivSizeIcon, @NonNull LinearLayout llInfoContainer,
            @NonNull AppCompatTextView tvSizeName) {
        this.rootView = rootView;
        this.ivPro = ivPro;
        this.ivSizeIcon = ivSizeIcon;
        this.llInfoContainer = llInfoContainer;
        this.tvSizeName = tvSizeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the root's layout attributes are resolved against it,
        // while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_image_size, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageSizeBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.ivPro;
            AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.ivSizeIcon;
            AppCompatImageView ivSizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSizeIcon == null) {
                break missingId;
            }

            id = R.id.llInfoContainer;
            LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInfoContainer == null) {
                break missingId;
            }

            id = R.id.tvSizeName;
            AppCompatTextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeName == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ItemImageSizeBinding((ConstraintLayout) rootView, ivPro, ivSizeIcon,
                    llInfoContainer, tvSizeName);
        }
        // Reached only through a break. For example, if ivPro is found but ivSizeIcon is absent,
        // id still holds R.id.ivSizeIcon, and its full resource name ends up in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
