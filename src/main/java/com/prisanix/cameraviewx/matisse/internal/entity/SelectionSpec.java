/*
 * Carries the picker's settings from the calling screen to MatisseActivity through one static
 * instance rather than through the Intent.
 */
package com.prisanix.cameraviewx.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.prisanix.cameraviewx.matisse.MimeType;
import com.prisanix.cameraviewx.matisse.engine.impl.GlideEngine;
import com.prisanix.cameraviewx.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The choices of the picker being opened, set by SelectionCreator and read by MatisseActivity.
 */
public final class SelectionSpec {
    /**
     * Shared by both sides; whoever called getCleanInstance last decides what the picker sees.
     */
    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public boolean countable;
    /**
     * Without maxSelectable, one file can be chosen.
     */
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    /**
     * Each spec has its own list, so filters never carry over between pickers.
     */
    public final List<Filter> filters = new ArrayList<>();
    public int gridExpectedSize;
    /**
     * Unspecified leaves rotation to the device.
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public GlideEngine imageEngine = new GlideEngine();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    /**
     * Replaces the instance, so a reference fetched earlier keeps the old values; MatisseActivity
     * fetches it when constructed.
     */
    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }
}
