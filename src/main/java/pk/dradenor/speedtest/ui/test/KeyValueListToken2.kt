package pk.dradenor.speedtest.ui.test

import com.brarerio.android.znet.bean.KeyValueBean
import com.google.gson.reflect.TypeToken

// TypeToken for a list of KeyValueBean
class KeyValueListToken2 : TypeToken<List<KeyValueBean>>()
