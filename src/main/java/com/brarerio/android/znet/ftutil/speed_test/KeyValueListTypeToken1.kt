package com.brarerio.android.znet.ftutil.speed_test

import com.google.gson.reflect.TypeToken
import pk.dradenor.speedtest.models.KeyValueBean

/**
 * Subclassing keeps the List<KeyValueBean> type argument, so Gson can read the generic list.
 */
class KeyValueListTypeToken1: TypeToken<List<KeyValueBean>>()
