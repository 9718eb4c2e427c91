/*
 * Shows a list of dialing area codes loaded from the bundled login_country_code.json and returns
 * the picked country name and code to the caller as an activity result. Each entry gets its pinyin
 * and first pinyin letter, and for a Chinese default locale a static pinyin-sorted list is built
 * once and reused by later instances. onCreate must build the data before initView creates the
 * adapter from the static lists, and initView must run before initListener, which uses the views
 * and adapter. A side index bar scrolls the adapter to a letter's section. Picks from the list are
 * saved to preferences, and the second shortcut row replays the saved pick.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.JsonUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.DividerItemDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseAreaCodeActivity extends BaseActivity implements SideIndexBar2.OnIndexTouchedChangedListener {

    //使用频率高的
    private TextView mTvOver, mTvUsualCountry1, mTvUsualCountry2, mTvUsualCode1, mTvUsualCode2;
    private RecyclerView mRvData;
    private ChooseAreaCodeAdapter myAdapter;
    private SideIndexBar2 mSideBar;
    private ImageView mIvBack;
    /**
     * Static, so the parsed list outlives this activity; it is reassigned with freshly parsed data
     * on every initAreaCodeData.
     */
    private static List<AreaCodeBean> mAreaCodeListEn;
    private LinearLayout mLlUsualCountry1, mLlUsualCountry2;
    private LinearLayoutManager mLayoutManager;
    /**
     * Static pinyin-sorted list. It is filled only while null or empty, so later instances reuse
     * the first sorted result.
     */
    private static List<AreaCodeBean> mAreaCodeListCn;
    public LoginViewModel loginViewModel;
    private static final String cacheKeyCountry = "usual_used_login_in_country";
    private static final String cacheKeyCode = "usual_used_login_in_code";
    private String mCountry,mCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area_code);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        addBaseObserver(loginViewModel);

        initAreaCodeData();
        initView();
        initListener();


    }

    /**
     * Parses the JSON asset, then derives pinyin fields from the Chinese country name; the
     * adapter's Chinese grouping and index scrolling depend on these fields.
     */
    private void initAreaCodeData() {
        mAreaCodeListEn = new ArrayList<>();
            Gson gson = new Gson();
            mAreaCodeListEn = gson.fromJson(JsonUtil.getOriginalFundData(this, "login_country_code.json"), new TypeToken<List<AreaCodeBean>>() {
            }.getType());
        for (int i = 0; i < mAreaCodeListEn.size(); i++) {
            // An empty separator joins the syllables into one string, so the first character of
            // the result is the first syllable's initial.
            mAreaCodeListEn.get(i).setPinYin(Pinyin.toPinyin(mAreaCodeListEn.get(i).getCountryCn(), ""));
            mAreaCodeListEn.get(i).setCountryFirstLetterCn(mAreaCodeListEn.get(i).getPinYin().substring(0, 1));
        }
        // The list is only sorted when the default language is "zh"; otherwise it stays as it was,
        // possibly null.
        if (CommonUtils.isListEmpty(mAreaCodeListCn) || mAreaCodeListCn == null) {
            if (Locale.getDefault().getLanguage().equals("zh")){
                // The sort works in place, so the returned list is the very object mAreaCodeListEn
                // refers to at this point.
                mAreaCodeListCn = mPinYinSort(mAreaCodeListEn);
            }
        }
    }

    /**
     * Bubble sort by pinyin string that reorders the given list in place and returns it. Each pass
     * pushes the largest remaining item to the end, and the bound size - i - 1 skips the part
     * already settled.
     */
    private List<AreaCodeBean> mPinYinSort(List<AreaCodeBean> areaCodeBean) {
        int i, j;
        AreaCodeBean areaCodeBeanSort = new AreaCodeBean();
        for (i = 0; i < areaCodeBean.size(); i++) {
            for (j = 0; j < areaCodeBean.size() - i - 1; j++) {
                char[] originalChar = areaCodeBean.get(j).getPinYin().toCharArray();
                char[] nextChar = areaCodeBean.get(j + 1).getPinYin().toCharArray();
                // Compares character by character up to the shorter length. "BEI" vs "BA" swaps at
                // k=1 because 'E' > 'A'. When one string is a prefix of the other, e.g. "A" vs
                // "AB", no difference is found and the order is kept.
                for (int k = 0, maxLength = Math.min(originalChar.length, nextChar.length); k < maxLength; k++) {
                    if (originalChar[k] > nextChar[k]) {
                        areaCodeBeanSort = areaCodeBean.get(j);
                        areaCodeBean.set(j, areaCodeBean.get(j + 1));
                        areaCodeBean.set(j + 1, areaCodeBeanSort);
                        break;
                    } else if (originalChar[k] < nextChar[k]) {
                        break;
                    }
                }
            }
        }
        return areaCodeBean;
    }

    private void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        myAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AreaCodeBean>() {
            @Override
            public void onItemClick(AreaCodeBean bean, int position) {

                // The stored name follows OsUtils.isZh(), while the list language follows
                // Locale.getDefault(); the two checks are separate.
                if(OsUtils.isZh()) {
                    PreferenceUtil.put(cacheKeyCountry, bean.getCountryCn());
                }else {
                    PreferenceUtil.put(cacheKeyCountry, bean.getCountryEn());
                }
                // Saving the pick here is what fills the second shortcut row on the next visit.
                PreferenceUtil.put(cacheKeyCode, bean.getAreaCode());


                Intent intent = new Intent();
                if(OsUtils.isZh()) {
                    intent.putExtra("arg_country", bean.getCountryCn());
                }else {
                    intent.putExtra("arg_country", bean.getCountryEn());
                }
                intent.putExtra("arg_region", bean.getAreaCode());

                // The caller reads "arg_country" and "arg_region" from this intent; onBackPressed
                // then finishes with that result.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });

        // The first row always returns the fixed China/86 values shown in its views and does not
        // change the saved pick.
        mLlUsualCountry1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent();
                intent.putExtra("arg_country", getUsualCountry1View(ChooseAreaCodeActivity.this).getText().toString());
                intent.putExtra("arg_region", getUsualCode1View(ChooseAreaCodeActivity.this).getText().toString());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });

        mLlUsualCountry2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing has been saved yet when this row is empty, so the tap is ignored rather
                // than returning an empty result.
                if(StringUtils.isEmptyString(getUsualCountry2View(ChooseAreaCodeActivity.this).getText().toString()))return;
                PreferenceUtil.put(cacheKeyCountry,getUsualCountry2View(ChooseAreaCodeActivity.this).getText().toString());
                PreferenceUtil.put(cacheKeyCode,getUsualCode2View(ChooseAreaCodeActivity.this).getText().toString());

                Intent intent = new Intent();
                intent.putExtra("arg_country", getUsualCountry2View(ChooseAreaCodeActivity.this).getText().toString());
                intent.putExtra("arg_region", getUsualCode2View(ChooseAreaCodeActivity.this).getText().toString());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    private void initView() {
        mSideBar = (SideIndexBar2) findViewById(R.id.sideIndexBar2);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRvData = (RecyclerView) findViewById(R.id.rv_areaCode);
        mTvOver = (TextView) findViewById(R.id.cp_overlay);
        mTvUsualCountry1 = (TextView) findViewById(R.id.tv_usualUse1);
        mTvUsualCountry2 = (TextView) findViewById(R.id.tv_usualUse2);
        mTvUsualCode1 = (TextView) findViewById(R.id.tv_usualUse1_code);
        mTvUsualCode2 = (TextView) findViewById(R.id.tv_usualUse2_code);
        mLlUsualCountry1 = (LinearLayout) findViewById(R.id.ll_usualUse1);
        mLlUsualCountry2 = (LinearLayout) findViewById(R.id.ll_usualUse2);


        // The first shortcut row is hard-coded to China with code 86.
        mTvUsualCountry1.setText(R.string.china);
        mTvUsualCode1.setText("86");

        mCountry = PreferenceUtil.get(cacheKeyCountry,"").toString();
        mCode = PreferenceUtil.get(cacheKeyCode,"").toString();
        // The saved pick is shown only when a country is stored and its code is not 86, so the
        // first row's entry is not duplicated.
        if (!StringUtils.isEmptyString(mCountry)&&!mCode.equals("86")) {
            mTvUsualCountry2.setText(mCountry);
            mTvUsualCode2.setText(mCode);
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        final DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(manager);
        decoration.setDivider(R.drawable.recycler_view_divider_bg_height_10);
        // Drops an existing decoration first so that repeated setup does not stack dividers.
        if (mRvData.getItemDecorationCount() > 0) {
            mRvData.removeItemDecorationAt(0);
        }
        mRvData.addItemDecoration(decoration);
        mRvData.setNestedScrollingEnabled(false);

        //初始化数据对象
        if(Locale.getDefault().getLanguage().equals("zh")) {

               // The chosen list must be the one that matches the locale check the adapter uses in
               // isHead, since header detection reads locale-specific fields.
               myAdapter = new ChooseAreaCodeAdapter(this, mAreaCodeListCn);
        }else{
            myAdapter = new ChooseAreaCodeAdapter(this, mAreaCodeListEn);

        }
        // The adapter needs this manager for scrollToSection; without it, index taps do not
        // scroll.
        myAdapter.setLayoutManager(manager);
        mRvData.setAdapter(myAdapter);

        //自动完成布局，初始化sideindexbar
        mSideBar.setOverlayTextView(mTvOver).setOnIndexChangedListener(this);

    }

    @Override
    public void onIndexChanged(String tag, int position) {
        myAdapter.scrollToSection(tag);
    }

    /**
     * Launches this picker for a result delivered to the fragment under reqCode.
     */
    public static void start(Fragment fragment, int reqCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ChooseAreaCodeActivity.class), reqCode);
    }

    /**
     * Starts EmailLoginActivity, not this picker. With isClearTask, the new-task and clear-task
     * flags replace the current task with it.
     */
    public static void start(Context context, boolean isClearTask) {
        Intent intent = new Intent(context, EmailLoginActivity.class);
        if (isClearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Static accessors that return the activity's shortcut-row views; the click listeners read the
     * displayed text through them.
     */
    public static TextView getUsualCountry1View(ChooseAreaCodeActivity activity) {
        return activity.mTvUsualCountry1;
    }

    public static TextView getUsualCountry2View(ChooseAreaCodeActivity activity) {
        return activity.mTvUsualCountry2;
    }

    public static TextView getUsualCode1View(ChooseAreaCodeActivity activity) {
        return activity.mTvUsualCode1;
    }

    public static TextView getUsualCode2View(ChooseAreaCodeActivity activity) {
        return activity.mTvUsualCode2;
    }
}
