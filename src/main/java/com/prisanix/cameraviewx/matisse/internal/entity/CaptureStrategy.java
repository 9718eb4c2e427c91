package com.prisanix.cameraviewx.matisse.internal.entity;

/**
 * Where a photo taken through the camera app is stored: the app's Pictures folder on external
 * storage when external, else in its internal files; the camera app writes it through the
 * FileProvider with this authority.
 */
public class CaptureStrategy {
    public final boolean external;
    public final String authority;

    public CaptureStrategy(boolean external, String authority) {
        this.external = external;
        this.authority = authority;
    }
}
