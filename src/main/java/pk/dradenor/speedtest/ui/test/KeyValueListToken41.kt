package pk.dradenor.speedtest.ui.test

import com.google.gson.reflect.TypeToken
import pk.dradenor.speedtest.models.KeyValueBean

// TypeToken for a list of KeyValueBean
class KeyValueListToken41 : TypeToken<List<KeyValueBean>>()
