package com.prisanix.cameraviewx.matisse.filter;

import android.content.Context;

import com.prisanix.cameraviewx.matisse.internal.entity.Item;

/**
 * A rule added to the picker with addFilter: an item it refuses can't be chosen, and the picker
 * shows the reason.
 */
public abstract class Filter {

    /**
     * @return why the item can't be chosen, or null when it can
     */
    public abstract String filter(Context context, Item item);
}
