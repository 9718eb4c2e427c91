/*
 * Lets the user pick one experience type for a country and city and returns the choice to the
 * caller. onCreate reads the place from the intent, creates the view model, builds a two-column
 * grid adapter over the view model's list, and registers the observer and click listener before it
 * asks for the types. When the list arrives, the entry to preselect comes from the arg_index extra
 * or, failing that, from arg_id. A tap puts the index and item in the result with RESULT_OK and
 * closes the screen.
 */
package com.brarerio.android.znet.city_page.experience.select_type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ExpTypeResponse;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.widget.SimpleTitleBar;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class SelectExpTypeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    public SelectExpTypeViewModel viewModel;
    public ExpTypeAdapter adapter;
    private String country;
    private String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exptype);
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("arg_city");
        country = getIntent().getStringExtra("arg_country");
        // Only for "China" are city and country passed through GeoRepository before the request;
        // other countries are sent as given.
        if ("China".equals(country)){
            city = GeoRepository.getInstance().getCityEnToZH(city);
            country = GeoRepository.getInstance().getCountryName(country);
        }
        // Order matters: the view model must exist before the adapter is built from its list, the
        // adapter must exist before initListener attaches its click listener, and the request goes
        // last, after the observer is registered.
        initData();
        initRecyclerView();
        initListener();
        viewModel.getExpType(country, city);
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(SelectExpTypeViewModel.class);
    }

    /**
     * The title bar's back button reaches the superclass's onBackPressed through this helper.
     */
    public static void backPressedFromCallback(SelectExpTypeActivity activity) {
        activity.callSuperOnBackPressed();
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    private void initListener() {
        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                backPressedFromCallback(SelectExpTypeActivity.this);
            }

            @Override
            public void onRightBtnClick() {

            }
        });
        viewModel.getExpTypeListData().observe(this, new Observer<List<ExpTypeResponse.ExpTypeItem>>() {
            @Override
            public void onChanged(List<ExpTypeResponse.ExpTypeItem> listDatas) {
                // The view model clears and refills the same list instance it returns from
                // getValue(), which is the list handed to the adapter, so a full refresh is
                // enough.
                adapter.notifyDataSetChanged();
                // The id overload of start sets no arg_index, so the default -1 sends control to
                // the id lookup. For example, index 3 selects the fourth cell, while -1 with
                // arg_id "7" selects the first item whose id is "7".
                int enterIndex = getIntent().getIntExtra("arg_index", -1);
                if (enterIndex >= 0) {
                    adapter.setSelectIndex(enterIndex);
                    adapter.notifyItemChanged(enterIndex);
                } else {
                    if (getIntent().getStringExtra("arg_id")!=null) {
                        listDatas.stream().filter(new Predicate<ExpTypeResponse.ExpTypeItem>() {
                            @Override
                            public boolean test(ExpTypeResponse.ExpTypeItem item) {
                                return item.id.equals(getIntent().getStringExtra("arg_id"));
                            }
                        }).findFirst().ifPresent(new Consumer<ExpTypeResponse.ExpTypeItem>() {
                            @Override
                            public void accept(ExpTypeResponse.ExpTypeItem expTypeItem) {
                                int matchIndex = listDatas.indexOf(expTypeItem);
                                adapter.setSelectIndex(matchIndex);
                                adapter.notifyItemChanged(matchIndex);
                            }
                        });
                    }
                }
                mLlContent.setVisibility(View.VISIBLE);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ExpTypeResponse.ExpTypeItem>() {
            @Override
            public void onItemClick(ExpTypeResponse.ExpTypeItem item, int pos) {
                // The existing selection is cleared first so only the tapped cell is marked, even
                // when the screen opened with a preselected entry.
                adapter.removeAllSelected();
                adapter.setSelectIndex(pos);
                adapter.notifyItemChanged(pos);
                // The caller receives arg_index with the position and arg_data with the tapped
                // item; arg_index is the same key start() uses, so it can be passed back in to
                // preselect the same cell next time.
                Intent intent = new Intent();
                intent.putExtra("arg_index", pos);
                intent.putExtra("arg_data", item);
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new ExpTypeAdapter(this, viewModel.getExpTypeListData().getValue());
        mRvType.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mRvType.setAdapter(adapter);
    }

    /**
     * Opens the picker with the cell at selectIndex preselected; a negative index preselects
     * nothing, because this overload sets no arg_id.
     */
    public static void start(Activity context, int selectIndex, int reqCode, String countryEnName, String cityEnName) {
        Intent intent = new Intent(context, SelectExpTypeActivity.class);
        intent.putExtra("arg_index", selectIndex);
        intent.putExtra("arg_city", cityEnName);
        intent.putExtra("arg_country", countryEnName);
        context.startActivityForResult(intent, reqCode);
    }

    /**
     * Opens the picker preselecting the first item whose id equals id; a null id preselects
     * nothing.
     */
    public static void start(Activity context, String id, int reqCode, String countryEnName, String cityEnName) {
        Intent intent = new Intent(context, SelectExpTypeActivity.class);
        intent.putExtra("arg_id", id);
        intent.putExtra("arg_city", cityEnName);
        intent.putExtra("arg_country", countryEnName);
        context.startActivityForResult(intent, reqCode);
    }
}
