/*
 * Shows the recommend feed as a vertical RecyclerView of FtCircleBean rows. newInstance stores a
 * "position" string in the arguments, and onCreate reads it back into mPosition, which each
 * lifecycle callback logs. onCreateView inflates the root layout once and keeps it in rootView for
 * later calls. On every call it finds the list view, builds the data and attaches a new
 * FtCircleRecommendAdapter. onDestroyView detaches the kept root from its parent, so the same view
 * can be returned again the next time the view is created.
 */
package com.brarerio.android.znet.ft_circle.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtCircleBean;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐-动态
 *
 */
public class FtCircleRecommendFragment extends Fragment {

    /**
     * Log tag taken from the simple class name and used by every lifecycle log below.
     */
    private final String TAG = FtCircleRecommendFragment.class.getSimpleName();

    private List<FtCircleBean> mDataList;
    private RecyclerView mRvCircle;
    private FtCircleRecommendAdapter mAdapter;

    private View rootView;
    /**
     * Filled in onCreate from the "position" argument; it stays null if no arguments were set, so
     * the logs then print "null".
     */
    private String mPosition;


    // 初始化View
    private void initView(View parentView) {
        mRvCircle = parentView.findViewById(R.id.rv_circle);
    }

    // 初始化数据
    private void initData() {
        // A new list is built on every call, with ten default beans, so the list always shows ten
        // rows.
        mDataList = new ArrayList<>();
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());
        mDataList.add(new FtCircleBean());

        // The layout manager and the divider are set before the adapter is attached, so the first
        // layout pass already uses them.
        CommonUtils.initVerticalRecycleView(getActivity(), mRvCircle, R.drawable.recycler_view_divider_bg_height_10);
        mAdapter = new FtCircleRecommendAdapter(getActivity(), mDataList);
        mRvCircle.setAdapter(mAdapter);
    }

    // 初始化事件监听
    private void initListener() {

    }

    /**
     * 用于创建FtCircleRecommendFragment实例，并传入参数
     */
    public static FtCircleRecommendFragment newInstance(String position) {
        FtCircleRecommendFragment fragment = new FtCircleRecommendFragment();
        Bundle bundle = new Bundle();
        // This key must match the key read back in onCreate.
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Debug.log(TAG, "onActivityCreated " + mPosition);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Debug.log(TAG, "onAttach " + mPosition);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.get returns Object, so the value is cast back to the String that newInstance
            // stored.
            mPosition = (String)getArguments().get("position");
        }
        Debug.log(TAG, "onCreate " + mPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 根布局只在首次创建时inflate，之后复用
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ft_circle_recommend, container, false);
        }

        // These run on every onCreateView, even when rootView is reused, so the view lookup and a
        // fresh adapter with fresh data happen each time the view is created.
        initView(rootView);
        initData();
        initListener();

        Debug.log(TAG, "onCreateView " + mPosition);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debug.log(TAG, "onDestroy " + mPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An Android View can have only one parent, and adding a view that still has one throws
        // IllegalStateException. Removing the kept root here lets onCreateView return it to a new
        // container. The parent check skips the removal when the root is already detached.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            Debug.log(TAG, "onDestroyView0 " + mPosition);
        }
        Debug.log(TAG, "onDestroyView1 " + mPosition);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Debug.log(TAG, "onDetach " + mPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        Debug.log(TAG, "onPause " + mPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        Debug.log(TAG, "onResume " + mPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        Debug.log(TAG, "onStart " + mPosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        Debug.log(TAG, "onStop " + mPosition);
    }
}
