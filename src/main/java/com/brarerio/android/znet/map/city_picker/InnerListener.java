/*
 * Callbacks for requesting location and for changing city with a type.
 */
package com.brarerio.android.znet.map.city_picker;

import com.brarerio.android.znet.bean.CityBean;

public interface InnerListener {
    void locate();

    void changeCity(int type, CityBean city);
}
