/*
 * Binds one row of the area-code list, showing the country name in the device language and the
 * entry's area code.
 */
package com.brarerio.android.znet.login;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * Caches both TextViews once in the constructor, so refresh only sets their text.
 */
class NormalViewHolder extends BaseViewHolder<AreaCodeBean> {
    public TextView countryText;
    public TextView codeText;

    public NormalViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        countryText = (TextView) itemView.findViewById(R.id.tv_country);
        codeText = (TextView) itemView.findViewById(R.id.tv_code);
    }

    @Override
    public void refresh(List<AreaCodeBean> dataList, int position) {
        AreaCodeBean areaCodeBean = dataList.get(position);
        // Clears the head flag on the shared bean itself, so the list data changes on every bind.
        areaCodeBean.setIsHead(false);
        // Any "zh" locale, such as zh-CN or zh-TW, shows the Chinese name; all other languages
        // show the English name.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            countryText.setText(areaCodeBean.getCountryCn());
        } else {
            countryText.setText(areaCodeBean.getCountryEn());
        }
        codeText.setText(areaCodeBean.getAreaCode());
    }
}
