/*
 * Binds a cell-info item whose FrameLayout root holds one required TextView, tv_content; inflate
 * loads the layout, optionally adds it to a parent, and bind looks the TextView up and keeps it in
 * tvContent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemCellInfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvContent;

    private ListItemCellInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCellInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCellInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so a caller asking for attachment must supply a
        // parent.
        View root = inflater.inflate(R.layout.list_item_cell_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCellInfoBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // With a single lookup, the block has one outcome besides success: id stays
        // R.id.tv_content and the exception after the block names it.
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                // The cast requires the inflated root to be a FrameLayout.
                return new ListItemCellInfoBinding((FrameLayout) rootView, tvContent);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
