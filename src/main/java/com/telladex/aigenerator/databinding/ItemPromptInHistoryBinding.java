/*
 * Binds the item_prompt_in_history layout: a LinearLayout root with a single required TextView.
 * Both inflate overloads end in bind, and bind is the only path to the private constructor.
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

public final class ItemPromptInHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemPromptText;

    private ItemPromptInHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemPromptText) {
        this.rootView = rootView;
        this.itemPromptText = itemPromptText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached item with no container layout params.
     */
    @NonNull
    public static ItemPromptInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromptInHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps resolve layout params only; attaching happens just below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_prompt_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromptInHistoryBinding bind(@NonNull View rootView) {
        // With only one required child, a plain check is enough here; the labeled break block used
        // for several lookups is not needed.
        int id = R.id.item_prompt_text;
        TextView itemPromptText = ViewBindings.findChildViewById(rootView, id);
        if (itemPromptText == null) {
            // Builds the message from the resource name of item_prompt_text, the only id that can
            // be missing here.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemPromptInHistoryBinding((LinearLayout) rootView, itemPromptText);
    }
}
