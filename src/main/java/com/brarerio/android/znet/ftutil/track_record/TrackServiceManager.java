/*
 * Keeps a static map from Context to track service binders; WeakHashMap keys let entries disappear
 * once their Context is garbage-collected.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.content.Context;

import java.util.WeakHashMap;

public class TrackServiceManager {
    private static final WeakHashMap<Context,RecordLocationTrackService.RecordLocationTrackServiceBinder>
            mConnectService = new WeakHashMap<>();

}
