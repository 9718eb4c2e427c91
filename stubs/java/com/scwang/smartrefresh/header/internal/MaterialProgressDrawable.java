// Stand-in for SmartRefreshHeader 1.x (com.scwang.smartrefresh.header, not served here): the app
// only declares a field of this type and never creates one.
package com.scwang.smartrefresh.header.internal;

import android.graphics.drawable.Drawable;

public abstract class MaterialProgressDrawable extends Drawable {
}
