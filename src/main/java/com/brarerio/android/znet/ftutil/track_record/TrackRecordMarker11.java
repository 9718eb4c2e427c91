/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.brarerio.android.znet.ftutil.track_record;

public final class TrackRecordMarker11{
}
