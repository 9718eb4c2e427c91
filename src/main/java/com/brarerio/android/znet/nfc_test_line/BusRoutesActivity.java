/*
 * Lets the user edit a list of bus route names, one editable row per entry, and hands the finished
 * list back to the line-creation screen. start puts the caller's list in the intent, and onCreate
 * reads it into routes. initView, initData and initListener must then run in that order, because
 * each uses what the one before set up. Adapter callbacks and the add button change routes and
 * then call notifyDataSetChanged, while updateCommitBackground recolours the commit button from
 * the list's current contents. Commit only goes through once every entry has text.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusRoutesActivity extends BaseActivity implements View.OnClickListener {


    public ImageView ivBack;


    public RecyclerView recyclerView;


    public TextView tvCommit;


    public BusRoutesAdapter adapter;


    public FrameLayout addButton;
    /**
     * Fetched in onCreate and used only by the add button, to pop up the soft keyboard.
     */
    private InputMethodManager imm;


    /**
     * Replaced in onCreate by the list from the intent; the empty list set here is only a starting
     * value.
     */
    public List<String> routes = new ArrayList<>();

    /**
     * Needs recyclerView from initView. An empty list, or one whose first entry is blank, gets a
     * blank entry appended at the end, so [] becomes [""] and there is a row to type into.
     */
    private void initData() {

        if (routes.size() <= 0 || StringUtils.isEmptyString(routes.get(0))) {
            routes.add("");
        }
        // The adapter is built from routes, and every later change to routes is followed by
        // notifyDataSetChanged so the rows are bound again.
        adapter = new BusRoutesAdapter(this, routes);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        //判断输入框记录是否不为空
        updateCommitBackground();
    }

    /**
     * Any empty entry turns the commit button grey. An empty list counts as ready.
     */
    private void updateCommitBackground() {
        tvCommit.setBackground(allRoutesFilled() ? getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13) : getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
    }

    /**
     * Stops at the first null or empty entry, so ["12", "", "5"] returns false at index 1; an
     * empty list has no entry to fail and returns true.
     */
    private boolean allRoutesFilled() {
        for (int i = 0; i < routes.size(); i++) {
            if (TextUtils.isEmpty(routes.get(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Must run after initData, because the adapter whose callbacks are registered here is created
     * there.
     */
    private void initListener() {
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        addButton.setOnClickListener(this);
        adapter.setOnShowMoreClickListener(new BusRoutesAdapter.OnShowMoreClickListener() {
            @Override
            public void toADD(int pos) {
                // pos is not used: the blank entry always goes at the end, so the new row is the
                // last one and takes focus when it is bound.
                routes.add("");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void toDelete(int pos) {
                routes.remove(routes.get(pos));
                adapter.notifyDataSetChanged();
                // With the last entry gone no rows are shown, so the standalone add button comes
                // back as the way to start a new entry.
                if (routes.size() == 0){
                    addButton.setVisibility(View.VISIBLE);
                }
                updateCommitBackground();
            }

            // Called by a row's text watcher after each edit with that row's adapter position, so
            // routes holds exactly what is typed and commit reads it from there.
            @Override
            public void toEditText(int position, String mEdit) {
                //更新数据
                routes.set(position, mEdit);
                //判断输入框记录是否不为空
                // Runs on every text change, so the commit colour follows the current edits.
                updateCommitBackground();
            }

            // The adapter calls this whenever a row's text is longer than 9 characters; 10 is
            // passed as the format argument of the message.
            @Override
            public void toast() {
                Toast.makeText(BusRoutesActivity.this, getString(R.string.no_more_than, 10), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Must run first in onCreate, since initData and initListener use these views.
     */
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rl_add_bus_route);
        tvCommit = findViewById(R.id.tv_commit);
        addButton = findViewById(R.id.fl_add_button);
    }

    /**
     * The list travels as a Serializable extra under "arg_data", the same key onCreate reads back
     * with getStringArrayListExtra.
     */
    public static void start(Activity act, List<String> mData) {
        Intent intent = new Intent(act, BusRoutesActivity.class);
        intent.putExtra("arg_data", (Serializable) mData);
        act.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                BusRoutesActivity.this.onBackPressed();
                break;
            case R.id.fl_add_button:
                //新增路线
                routes.add("");
                adapter.notifyDataSetChanged();
                // A new blank entry means not every entry is filled, so the grey drawable is set
                // directly rather than through updateCommitBackground. The standalone add button
                // is hidden because a row now exists.
                addButton.setVisibility(View.GONE);
                tvCommit.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                //弹出软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_commit:
                //判断输入框记录是否不为空
                // With any empty entry the click does nothing and the screen stays open.
                if (allRoutesFilled()){
                    //创建线路页面显示选择的路线，返回路线集合给创建线路页面
                    CreateNfcTestLineActivity.mCreateNfcTestLineActivity.setTvBusRoutes(routes);
                    // Runs after setTvBusRoutes has received routes, so the create-line screen
                    // already holds the list when this one closes. An empty list also passes
                    // allRoutesFilled and is handed over as it is.
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_routes);
        setStatusBarColor(R.color.text_color_join, false);
        // Reads back the list that start put under "arg_data"; it replaces the field's initial
        // empty list before initData uses it.
        routes = getIntent().getStringArrayListExtra("arg_data");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initData();
        initListener();
    }
}
