/*
 * Event type with no fields of its own beyond those of BaseEvent.
 */
package com.brarerio.android.znet.event;

import com.common.android.applib.base.livedata.BaseEvent;

public class TrackRecordNumEvent extends BaseEvent {
}
