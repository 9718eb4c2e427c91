/*
 * Gson type token that carries the full List<KeyValueBean> type at runtime.
 */
package com.brarerio.android.znet.ftutil.speed_test

import com.brarerio.android.znet.bean.KeyValueBean
import com.google.gson.reflect.TypeToken

class KeyValueListTypeToken3: TypeToken<List<KeyValueBean>>()
