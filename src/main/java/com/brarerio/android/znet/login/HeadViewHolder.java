/*
 * Binds one AreaCodeBean into a row that shows a section letter above the country name and area
 * code. It picks Chinese or English text from the device's default locale language, and it marks
 * the bean itself as a head row.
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
 * The first area-code row of a letter section: the section letter above the row.
 */
class HeadViewHolder extends BaseViewHolder<AreaCodeBean> {
    public TextView headLetterText;
    public TextView countryText;
    public TextView codeText;

    public HeadViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        headLetterText = (TextView) itemView.findViewById(R.id.tv_head_letter);
        countryText = (TextView) itemView.findViewById(R.id.tv_country);
        codeText = (TextView) itemView.findViewById(R.id.tv_code);
    }

    @Override
    public void refresh(List<AreaCodeBean> dataList, int position) {
        AreaCodeBean areaCodeBean = dataList.get(position);
        // Each bind sets the flag on the shared data object in dataList, not only on this view.
        areaCodeBean.setIsHead(true);
        if (Locale.getDefault().getLanguage().equals("zh")) {
            headLetterText.setText(areaCodeBean.getCountryFirstLetterCn());
            countryText.setText(areaCodeBean.getCountryCn());
        } else {
            // Only the first character of the English letter field is shown; an empty string there
            // would make substring throw. The Chinese letter field is shown as it is.
            headLetterText.setText(areaCodeBean.getCountryFirstLetterEn().substring(0, 1));
            countryText.setText(areaCodeBean.getCountryEn());
        }
        codeText.setText(areaCodeBean.getAreaCode());
    }
}
