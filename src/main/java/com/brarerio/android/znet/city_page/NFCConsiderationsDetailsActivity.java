/*
 * Shows one city's NFC precautions entry: its text, creator and updater with times, a picture
 * grid, a comment list and a praise toggle. Each onResume calls refreshData, which asks the
 * NFCConsiderationsViewModel for the entry by city and country, or for one comment's entry when a
 * comment id came with the intent. Two LiveData observers fill the same views, refilling
 * mCommentList and imageUrls in place, and store the entry in considerations. Comment, reply,
 * praise, edit and delete actions use that entry's id. A posted comment triggers a reload, and a
 * deleted entry closes the page.
 */
package com.brarerio.android.znet.city_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.bean.ConsiderationsBean;
import com.brarerio.android.znet.bean.NFCCommentDetailResponse;
import com.brarerio.android.znet.comment.CommentAdapter;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.punch_in.PunchInRecordImageNFCAdapter;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NFCConsiderationsDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored as the "page_type" extra by startFromCommentList; the comment-detail observer checks
     * for it to highlight the first comment row.
     */
    private static final String TYPE_FROM_COMMENTLIST = "type_from_commentlist";
    private String Country;
    private CommentAdapter commentAdapter;

    /**
     * Returns the availability flag of the active network. When there is no active network it
     * shows a centered toast, raised 110 pixels, and returns false. An active but unavailable
     * network also returns false, without a toast.
     */
    public static boolean isNetConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.isAvailable();
            }
        }

        Toast toast = Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -110);
        toast.show();
        return false;
    }

    /**
     * commentId is the "arg_id" extra read in onCreate, and getStringExtra gives null when the
     * extra is absent. So a page opened with start loads the city entry by city and country. A
     * page opened with startFromCommentList loads the entry that holds that comment. Either result
     * arrives through an observer registered in initListener.
     */
    private void refreshData() {
        if (commentId == null) {
            mViewModel.getNfcAttention(mCity,Country);
        } else mViewModel.getNFCCommentDetailResult(20, false, commentId,source);
    }

    /**
     * secondPosition is -1 for a top-level comment and the reply's index for a reply. position is
     * always the index of the top-level comment in mCommentList. The delete request is sent first,
     * and the list on screen is then adjusted locally without waiting for the response.
     */
    private void showMoreDialog(int position, int secondPosition, String id) {
        ArrayList<String> data = new ArrayList<>();
        data.add(getString(R.string.delete));
        // The list holds one item, so the only action offered is delete, matched against its label
        // text.
        DialogUtil.showListDialog(this, null, data.size(), data, itemValue -> {
            if (TextUtils.equals(itemValue, getString(R.string.delete))) {
                DialogUtil.showCommonDialog(this, getString(R.string.prompt), secondPosition >= 0 ? getString(R.string.delete_reply) : getString(R.string.delete_comment), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        mViewModel.deleteCommentOrReply(id);
                        // For a top-level comment the list itself is not changed here. The header
                        // count is only reset to "0" when the deleted comment was the last one.
                        if (secondPosition < 0 && mCommentList.size() == 1) {
                            commentCountView.setText("0");
                        }
                        // For a reply, the reply is removed from its parent's reply list. An
                        // emptied list is set to null, and only the parent row is redrawn.
                        if (secondPosition >= 0) {
                            List<CommentBean> reply = mCommentList.get(position).getReply();
                            if (reply == null) return;
                            reply.remove(secondPosition);
                            if (reply.isEmpty()) {
                                mCommentList.get(position).setReply(null);
                            }
                            commentAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }
    //传递城市名称
    private String mCity;

    //注意事项详情
    private NFCConsiderationsViewModel mViewModel;
    public TextView titleView;
    /**
     * Overwritten in onCreate by the "arg_id" extra. Null there means the page shows the city's
     * entry rather than one found through a comment.
     */
    public String commentId = "";
    public String source = "";
    public TextView contentView;
    public TextView timeView;
    public RecyclerView imageList;
    public TextView commentCountView;
    public ImageView backButton;
    public ImageView moreButton;
    private RecyclerView mRvComment;
    public TextView imageCountView;
    private LinearLayout mLlEdit;
    private RelativeLayout mRlComment;
    private TextView mTvCommentNum;
    private RelativeLayout mRlPraise;
    private TextView mTvPraiseNum;
    private PunchInRecordImageNFCAdapter mAdapter;
    /**
     * The picture URL list handed to mAdapter in initView. Observers clear and refill this same
     * list, then notify the adapter.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * 刷新Layout
     */
    public LinearLayout refreshLayout;
    /**
     * Starts as an empty bean and is replaced by each loaded entry. Its data.id is the target of
     * comment, reply, praise and delete calls.
     */
    public ConsiderationsBean considerations = new ConsiderationsBean();
    private List<CommentBean> mCommentList;
    /**
     * Opens the page for a city's entry. No comment id is added, so refreshData takes the
     * city-and-country request.
     */
    public static void start(Activity context, String city,String country) {
        Intent intent = new Intent(context, NFCConsiderationsDetailsActivity.class);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        context.startActivity(intent);
    }
    /**
     * Opens the page for the entry holding the given comment. The page type extra also makes the
     * first comment row show as selected once loaded.
     */
    public static void startFromCommentList(Activity context, String city, String country, String commentId,String source) {
        Intent intent = new Intent(context, NFCConsiderationsDetailsActivity.class);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_id", commentId);
        intent.putExtra("arg_source", source);
        intent.putExtra("page_type", TYPE_FROM_COMMENTLIST);
        context.startActivity(intent);
    }

    /**
     * Intent extras are read before the init steps because initData uses mCity for the title.
     * initData must run before initListener because it creates mViewModel and commentAdapter,
     * which initListener observes and wires. No load starts here; onResume does that after the
     * observers exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfcconsiderations_details);
        mCity = getIntent().getStringExtra("arg_city");
        //传递国家
        Country = getIntent().getStringExtra("arg_country");
        //传递id
        commentId = getIntent().getStringExtra("arg_id");
        //传递source
        source = getIntent().getStringExtra("arg_source");
        setStatusBarColor(R.color.znet_color_003, false);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        contentView = findViewById(R.id.tv_content);
        timeView = findViewById(R.id.tv_time);
        mRvComment = findViewById(R.id.rv_comment_list);
        imageList = findViewById(R.id.rv_image);
        commentCountView = findViewById(R.id.tv_num);
        moreButton = findViewById(R.id.iv_more_operations);
        imageCountView = findViewById(R.id.tv_image_count);
        mLlEdit = findViewById(R.id.ll_edit);
        mRlComment = findViewById(R.id.rl_comment);
        mTvCommentNum = findViewById(R.id.tv_comment_num);
        mRlPraise = findViewById(R.id.rl_praise);
        mTvPraiseNum = findViewById(R.id.tv_praise_num);
        refreshLayout = findViewById(R.id.ll_refresh);

        // Pictures are laid out in a three-column grid with 3dp spacing.
        CommonUtils.initHorizontalGridViewRecycleView(this, imageList, 3, SizeUtil.dip2px(this, 3));
        mAdapter = new PunchInRecordImageNFCAdapter(this, 3, 15, 15, 3, true);
        mAdapter.setListData(imageUrls);
        mAdapter.setImageRadius(4);
        imageList.setAdapter(mAdapter);
    }

    private void initData() {
        // In Chinese the city name is shown as passed. Otherwise GeoRepository converts it to its
        // English name, giving a title like "<precautions>/<city>".
        if (OsUtils.isZh()) {
            titleView.setText(getResources().getString(R.string.nfc_precautions) + "/" + mCity);
        } else {
            titleView.setText(getResources().getString(R.string.nfc_precautions) + "/" + GeoRepository.getInstance().getCityZHToEn(mCity));
        }

        mViewModel = new ViewModelProvider(this).get(NFCConsiderationsViewModel.class);


        // This list instance is given to CommentAdapter, so observers clear and refill it rather
        // than replace it.
        mCommentList = new ArrayList<>();

        commentAdapter = new CommentAdapter(mCommentList, this);
        CommonUtils.initVerticalRecycleView(this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        mRvComment.addItemDecoration(new DividerDecoration(58, 5));
        mRvComment.setAdapter(commentAdapter);

        mCommentList.clear();
        commentAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        mLlEdit.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);


        // Handles the city-entry response. The response's bean replaces considerations, so later
        // actions target this entry's id.
        mViewModel.getNfcAttention().observe(this, ConsiderationsBeanBaseResult -> {
            ConsiderationsBean data = ConsiderationsBeanBaseResult.data;
            considerations = data;
                refreshLayout.setVisibility(View.GONE);

                contentView.setText(data.data.content);

                // Both times and names are shown only when the entry was updated after creation.
                // When createtime equals updatetime, only the creation part is shown.
                if(!data.data.createtime.equals(data.data.updatetime)){
                    timeView.setText(TimeUtil.formartTime(this,data.data.createtime)+" "+data.data.createuname+getString(R.string.create)+"    "+TimeUtil.formartTime(this,data.data.updatetime)+" "+data.data.updateuname+getString(R.string.update_new));
                }else {
                    timeView.setText(TimeUtil.formartTime(this,data.data.createtime)+" "+data.data.createuname+getString(R.string.create));
                }

                mCommentList.clear();
                // When the new comment list is empty, the header count keeps its previous text.
                // The bottom count below is always reset.
                if (!CommonUtils.isListEmpty(data.data.comment)) {
                    mCommentList.addAll(data.data.comment);
                    commentCountView.setText(mCommentList.size() + "");
                }
                commentAdapter.notifyDataSetChanged();

                imageList.setVisibility(StringUtils.isEmptyString(considerations.data.picurl) ?
                        View.GONE : View.VISIBLE);

                // picurl is a comma-separated URL string. For example, "a.jpg,b.jpg,c.jpg,d.jpg"
                // yields four URLs. Since 4 is more than 3, the count label shows 4 followed by
                // the pictures text.
                String pics = StringUtils.isEmptyString(considerations.data.picurl) ?
                        "" : considerations.data.picurl;
                imageUrls.clear();

                if (!StringUtils.isEmptyString(pics)) {
                    imageUrls.addAll(Arrays.asList(pics.split(",")));
                }

                mAdapter.notifyDataSetChanged();

                if (imageUrls.size() > 3) {
                    imageCountView.setVisibility(View.VISIBLE);
                    imageCountView.setText(imageUrls.size() + getString(R.string.pics));
                } else {
                    imageCountView.setVisibility(View.GONE);
                }

                mTvCommentNum.setText(String.valueOf(mCommentList.size()));
                mTvCommentNum.setVisibility(mCommentList.size() > 0 ? View.VISIBLE : View.GONE);
                // A praiseflg of "01" marks the entry as praised by the current user and selects
                // the praise button. Any other value leaves it unselected.
                mRlPraise.setSelected("01".equals(considerations.data.praiseflg));
                mTvPraiseNum.setText(String.valueOf(considerations.data.praisenum));
                mTvPraiseNum.setVisibility(considerations.data.praisenum > 0 ? View.VISIBLE : View.GONE);

        });
        //评论
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onFirstMoreClick(int position, String id) {
                // Every comment action first checks the network and does nothing further when it
                // is down.
                if (isNetConnected(NFCConsiderationsDetailsActivity.this)) {
                    showMoreDialog(position, -1, id);
                }
            }

            @Override
            public void onSecondMoreClick(int position, int secondPosition, String id) {
                if (isNetConnected(NFCConsiderationsDetailsActivity.this)) {
                    showMoreDialog(position, secondPosition, id);
                }
            }

            @Override
            public void onSeeMoreReply(int position) {
                if (isNetConnected(NFCConsiderationsDetailsActivity.this)) {
                    CommentBean comment = mCommentList.get(position);
                    // Opens the comment detail screen with the id of the first reply under this
                    // comment and the source code "05".
                    CommentDetailActivity.NFCstart(NFCConsiderationsDetailsActivity.this, comment.getReply().get(0).getId(), "05");
                }
            }

            @Override
            public void onSecondaryReply(int position, int secondPosition) {
                if (isNetConnected(NFCConsiderationsDetailsActivity.this)) {
                    CommentBean reply = mCommentList.get(position).getReply().get(secondPosition);
                    // The current user cannot reply to their own reply, so the tap is ignored.
                    if (UserRepository.getInstance().getUid().equals(reply.getCreateuid())) {
                        return;
                    }

                    // The dialog starts as private when the reply is marked "01". On confirm, the
                    // reply is sent with the reply's tocommentid as parent and its own id as the
                    // target. The network is checked again at that point.
                    DialogUtil.showPrivateCommentDialogNFC(NFCConsiderationsDetailsActivity.this, getString(R.string.activity_comment_detail_text_7) + reply.getUname(), 200,
                            "01".equals(reply.getPrivateflg()), new DialogUtil.OnPrivateInputCallback() {
                                @Override
                                public void onConfirm(String content, Boolean privateFlag) {
                                    if (isNetConnected(NFCConsiderationsDetailsActivity.this))
                                        mViewModel.doReplyComment(content, considerations.data.id, reply.getTocommentid(), reply.getId());
                                }
                            });
                }
            }

            @Override
            public void onReply(int position) {
                if (isNetConnected(NFCConsiderationsDetailsActivity.this)) {
                    CommentBean comment = mCommentList.get(position);
                    String parentId = comment.getId();//父评论id
                    // Replying to a top-level comment sends the comment id as parent and an empty
                    // target id. The user's own comments cannot be replied to.
                    if (UserRepository.getInstance().getUid().equals(comment.getCreateuid())) {//自评论不可回复
                        return;
                    }
                    String hint = getString(R.string.activity_comment_detail_text_7) + comment.getUname();
                    Boolean privateFlag = "01".equals(comment.getPrivateflg());
                    DialogUtil.showPrivateCommentDialogNFC(NFCConsiderationsDetailsActivity.this, hint, 200, privateFlag,
                            new DialogUtil.OnPrivateInputCallback() {
                                @Override
                                public void onConfirm(String content, Boolean privateFlag) {
                                    mViewModel.doReplyComment(content, considerations.data.id, parentId, "");
                                }
                            });
                }
            }
        });
        // Handles the response for an entry found through a comment. The views are filled the same
        // way as for a city entry, using the response's own fields for time, comments and praise.
        mViewModel.getNFCCommentDetailResult().observe(this, NFCCommentDetailResponseBaseResult -> {
            NFCCommentDetailResponse data = NFCCommentDetailResponseBaseResult.data;
            if (data != null) {
                // A fresh DataBean holding the id, content and pictures replaces the previous data,
                // so comment, reply, praise and delete calls made from this page use the id of this
                // entry. No other field is copied from the response.
                considerations.data = new ConsiderationsBean.DataBean();
                considerations.data.id = data.data.id;
                considerations.data.content = data.data.content;
                considerations.data.picurl = data.data.picurl;

                    refreshLayout.setVisibility(View.GONE);

                    contentView.setText(data.data.content);

                    if (!data.data.createtime.equals(data.data.updatetime)) {
                        timeView.setText(TimeUtil.formartTime(this, data.data.createtime) + " " + data.data.createuname + getString(R.string.create) + "    " + TimeUtil.formartTime(this, data.data.updatetime) + " " + data.data.updateuname + getString(R.string.update_new));
                    } else {
                        timeView.setText(TimeUtil.formartTime(this, data.data.createtime) + " " + data.data.createuname + getString(R.string.create));
                    }

                    mCommentList.clear();
                    if (!CommonUtils.isListEmpty(data.data.comment)) {
                        mCommentList.addAll(data.data.comment);
                        commentCountView.setText(mCommentList.size() + "");
                    }
                    commentAdapter.notifyDataSetChanged();

                    imageList.setVisibility(StringUtils.isEmptyString(data.data.picurl) ?
                            View.GONE : View.VISIBLE);

                    String pics = StringUtils.isEmptyString(data.data.picurl) ?
                            "" : data.data.picurl;
                    imageUrls.clear();

                    if (!StringUtils.isEmptyString(pics)) {
                        imageUrls.addAll(Arrays.asList(pics.split(",")));
                    }

                    mAdapter.notifyDataSetChanged();

                    if (imageUrls.size() > 3) {
                        imageCountView.setVisibility(View.VISIBLE);
                        imageCountView.setText(imageUrls.size() + getString(R.string.pics));
                    } else {
                        imageCountView.setVisibility(View.GONE);
                    }

                    mTvCommentNum.setText(String.valueOf(mCommentList.size()));
                    mTvCommentNum.setVisibility(mCommentList.size() > 0 ? View.VISIBLE : View.GONE);
                    mRlPraise.setSelected("01".equals(data.data.praiseflg));
                    mTvPraiseNum.setText(String.valueOf(data.data.praisenum));
                    mTvPraiseNum.setVisibility(data.data.praisenum > 0 ? View.VISIBLE : View.GONE);
                // Only for pages opened from a comment list. After 200 ms the row at adapter
                // position 0 is marked selected, which gives the RecyclerView time to lay out rows
                // after notifyDataSetChanged. If the row has no view holder yet, nothing is
                // highlighted.
                if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST))
                    mRvComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = mRvComment.findViewHolderForAdapterPosition(0);
                            if (holder != null) {
                                holder.itemView.setSelected(true);
                            }
                        }
                    }, 200);
            }
        });
        // After the entry is deleted, the page closes and a "refresh_nfc_considerations" event is
        // sent through the ViewModel.
        mViewModel.getDeleteNFCConResult().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                onBackPressed();
                mViewModel.sendEvent("refresh_nfc_considerations","注意事项刷新");
            }
        });

        // After a comment or reply is posted, the entry is reloaded so the new item appears from
        // server data.
        mViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData result) {
                refreshData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more_operations:
                // The menu offers edit and delete, told apart by comparing the chosen label with
                // the two string resources.
                ArrayList<String> data = new ArrayList<>();
                data.add(getString(R.string.fragment_map_text_18));
                data.add(getString(R.string.fragment_map_text_19));
                DialogUtil.showListDialog(this, null, data.size(), data, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String itemValue) {
                        if (TextUtils.equals(itemValue, getString(R.string.fragment_map_text_19))) {
                            DialogUtil.showCommonDialog(NFCConsiderationsDetailsActivity.this,
                                    getString(R.string.prompt),
                                    getString(R.string.delete_considerations),
                                    getString(R.string.cancel), getString(R.string.delete),
                                    0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onConfirm() {

                                            // Deletes the whole entry after confirmation. The
                                            // delete-result observer then closes the page.
                                            mViewModel.deleteReleaseDot(considerations.data.id);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        } else if (TextUtils.equals(itemValue, getString(R.string.fragment_map_text_18))) {
                            // Opens the edit screen with this page's city, country and the current
                            // entry bean. When the user comes back, onResume reloads the entry.
                            NFCAddConsiderationsActivity.start(NFCConsiderationsDetailsActivity.this, getCity(NFCConsiderationsDetailsActivity.this),getCountry(NFCConsiderationsDetailsActivity.this), considerations);

                        }
                    }
                });
                break;
            case R.id.ll_edit:
                // Posts a public comment on the entry. A RESULT_OK intent is set with the caller's
                // "arg_position" extra (default 0), the user's real name and the comment text. The
                // page itself stays open.
                if (isNetConnected(NFCConsiderationsDetailsActivity.this))
                    DialogUtil.showPrivateCommentDialogNFC(this, getString(R.string.activity_cszx_detail_text_2), 200, false, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String content, Boolean privateFlag) {
                            mViewModel.doComment(content, considerations.data.id);
                            Intent intent = new Intent();
                            intent.putExtra("arg_pos", getIntent().getIntExtra("arg_position", 0));
                            intent.putExtra("arg_name", UserRepository.getInstance().getRealName());
                            intent.putExtra("arg_content", content);
                            setResult(RESULT_OK, intent);
                        }
                    });
                break;
            case R.id.rl_comment:
                // Tapping the comment count collapses the app bar, moving the comment list into
                // view.
                AppBarLayout appbarLayout = findViewById(R.id.appbar_layout);
                appbarLayout.setExpanded(false);
                break;
            case R.id.rl_praise:
                // The praise state is flipped locally first, and the matching praise or cancel
                // request is sent.
                if (isNetConnected(NFCConsiderationsDetailsActivity.this)) {
                    considerations.data.praiseflg = "01".equals(considerations.data.praiseflg) ? "00" : "01";
                    if ("01".equals(considerations.data.praiseflg)) {
                        mViewModel.doPraise(considerations.data.id);
                    } else {
                        mViewModel.cancelPraise(considerations.data.id);
                    }
                    mRlPraise.setSelected("01".equals(considerations.data.praiseflg));
                    // The new count is derived from the label text rather than the bean. For
                    // example, a label of "3" that becomes praised shows 4, and a label of "1"
                    // that is unpraised shows 0 with the label hidden.
                    int praiseNum = Integer.parseInt(mTvPraiseNum.getText().toString());
                    considerations.data.praisenum = "01".equals(considerations.data.praiseflg) ? ++praiseNum : --praiseNum;
                    mTvPraiseNum.setText(String.valueOf(considerations.data.praisenum));
                    mTvPraiseNum.setVisibility(considerations.data.praisenum > 0 ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    /**
     * Static accessors for the instance's city and country, used when starting the edit screen.
     */
    public static String getCity(NFCConsiderationsDetailsActivity nfcConsiderationsDetailsActivity) {
        return nfcConsiderationsDetailsActivity.mCity;
    }
    public static String getCountry(NFCConsiderationsDetailsActivity nfcConsiderationsDetailsActivity) {
        return nfcConsiderationsDetailsActivity.Country;
    }

    /**
     * Reloads on every return to the foreground, including first display and coming back from the
     * edit or comment detail screens, so this page shows current server data.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
}
