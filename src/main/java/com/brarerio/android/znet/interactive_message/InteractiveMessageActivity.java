/*
 * Holds two message pages in a ViewPager under a tab header. The header's selection and bold text
 * follow the visible page, and its badges show unread counts. Tab clicks, swipes and the starting
 * page all go through setCurPage. The counts are set through the two public setters: once from the
 * ViewModel's count request when the type is "00", and otherwise only when a caller invokes them.
 * The getters expose the current page and both counts.
 */
package com.brarerio.android.znet.interactive_message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.databinding.ActivityInteractiveMessageBinding;

/**
 * 互动消息：评论（页 0）与点赞（页 1）两页，标题旁显示各自的未读数。
 * "arg_type" 为 "00" 时读动态的互动消息，其它值读 NFC 关注的评论与点赞（两个 Fragment 按它选接口）。
 */
public class InteractiveMessageActivity extends BaseActivity {

    private ActivityInteractiveMessageBinding binding;
    private CommentViewModel mViewModel;
    /**
     * -1 matches no page, so the first setCurPage call always applies its styling.
     */
    private int curPos = -1;
    private int commentMessageCnt = 0;
    private int praiseMessageCnt = 0;

    /**
     * @param pos  打开的页：0 评论，1 点赞
     * @param type "00" 互动消息，"01" NFC 关注消息
     */
    public static void start(Context context, int pos, String type) {
        Intent starter = new Intent(context, InteractiveMessageActivity.class);
        starter.putExtra("arg_pos", pos);
        starter.putExtra("arg_type", type);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInteractiveMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 两个 Fragment 以本 Activity 取同一个 CommentViewModel
        mViewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        addBaseObserver(mViewModel);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; a
        // neighbouring page may be created but stays merely started.
        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? CommentMessageFragment.newInstance() : PraiseMessageFragment.newInstance();
            }
        });
        // Swipes and the tab clicks below both end here, because setCurrentItem fires
        // onPageSelected when the page changes.
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurPage(position);
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clComment.setOnClickListener(v -> binding.viewpager.setCurrentItem(0));
        binding.clPraise.setOnClickListener(v -> binding.viewpager.setCurrentItem(1));

        int pos = getIntent().getIntExtra("arg_pos", 0);
        // Called directly because onPageSelected does not fire when the requested page is already
        // current, as with page 0 on a fresh ViewPager.
        setCurPage(pos);
        binding.viewpager.setCurrentItem(pos, false);

        // Both badges start hidden; for a type other than "00" they stay hidden until a setter is
        // called.
        setCommentMessageNum(0);
        setPraiseMessageNum(0);
        if ("00".equals(getIntent().getStringExtra("arg_type"))) {
            // 两页的未读数；之后各页刷新时由各自的 Fragment 更新
            mViewModel.getMessageNumResult().observe(this, result -> {
                // A failed or empty response leaves both counts at 0.
                if (result.data != null && result.data.getData() != null) {
                    setCommentMessageNum(result.data.getData().getCommentRedCnt());
                    setPraiseMessageNum(result.data.getData().getPraiseRedCnt());
                }
                // The observer removes itself after the first value, so later values of this
                // LiveData do not overwrite counts set since then.
                mViewModel.getMessageNumResult().removeObservers(this);
            });
            mViewModel.getMessageNum();
        }
    }

    private void setCurPage(int position) {
        // Selecting the page that is already current does nothing.
        if (curPos == position) {
            return;
        }
        curPos = position;
        binding.clComment.setSelected(curPos == 0);
        binding.clPraise.setSelected(curPos == 1);
        binding.tvComment.setTypeface(Typeface.defaultFromStyle(curPos == 0 ? Typeface.BOLD : Typeface.NORMAL));
        binding.tvPraise.setTypeface(Typeface.defaultFromStyle(curPos == 1 ? Typeface.BOLD : Typeface.NORMAL));
    }

    public int getCurPos() {
        return curPos;
    }

    public int getCommentMessageCnt() {
        return commentMessageCnt;
    }

    public int getPraiseMessageCnt() {
        return praiseMessageCnt;
    }

    public void setCommentMessageNum(int num) {
        commentMessageCnt = num;
        binding.tvCommentNum.setText(String.valueOf(num));
        // A count of zero or less hides the badge.
        binding.tvCommentNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    public void setPraiseMessageNum(int num) {
        praiseMessageCnt = num;
        binding.tvPraiseNum.setText(String.valueOf(num));
        binding.tvPraiseNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
