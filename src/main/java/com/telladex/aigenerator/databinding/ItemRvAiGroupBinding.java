/*
 * Binds the item_rv_ai_group layout: a ConstraintLayout root holding two ImageView or TextView
 * pairs and a RecyclerView, each exposed as a final field. The inflate overloads create the tree
 * and defer to bind. bind looks the four children up in a fixed order and calls the private
 * constructor only when all are present; otherwise it throws a NullPointerException naming the
 * first missing id. The class sets no adapter or layout manager on the RecyclerView; it only
 * stores the reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ItemRvAiGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSeeAll;

    /**
     * Stored as found; no adapter, layout manager or listener is attached by this class.
     */
    @NonNull
    public final RecyclerView rvStyles;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvSeeAll;

    private ItemRvAiGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSeeAll,
            @NonNull RecyclerView rvStyles, @NonNull TextView tvGroupName,
            @NonNull TextView tvSeeAll) {
        this.rootView = rootView;
        this.ivSeeAll = ivSeeAll;
        this.rvStyles = rvStyles;
        this.tvGroupName = tvGroupName;
        this.tvSeeAll = tvSeeAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvAiGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvAiGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root; the explicit addView
        // then attaches it only on request, and a null parent fails there.
        View root = inflater.inflate(R.layout.item_rv_ai_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvAiGroupBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookup order ivSeeAll, rvStyles, tvGroupName, tvSeeAll decides which id appears in
            // the exception when more than one is absent.
            id = R.id.ivSeeAll;
            ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSeeAll == null) {
                break missingId;
            }

            id = R.id.rvStyles;
            // The generic lookup is assigned to RecyclerView, so a view of another class under
            // this id fails with ClassCastException instead of the missing-view exception.
            RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
            if (rvStyles == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvSeeAll;
            TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            // All four children were found; the root must be a ConstraintLayout for this cast to
            // succeed.
            return new ItemRvAiGroupBinding((ConstraintLayout) rootView, ivSeeAll, rvStyles,
                    tvGroupName, tvSeeAll);
        }
        // Example: if only tvGroupName is missing, the first two lookups pass, the third breaks
        // with id set to R.id.tvGroupName, and tvSeeAll is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
