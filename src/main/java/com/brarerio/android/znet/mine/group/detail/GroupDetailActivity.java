/*
 * Shows a group's detail screen (avatar, name, password, description, linked company, visible
 * range and member list) and lets managers invite, edit and manage members. The group passed in
 * the start Intent is drawn at once, then GroupViewModel fetches the full detail. Its observer
 * replaces groupInfo, mAdmin, members and visibleRanges and redraws through loadPage, setRoleInfo
 * and showVisibleInfo. A long press on a member builds a menu that depends on role, and each
 * choice calls the view model; the result observers then update the list or fetch again. Changes
 * are broadcast as "group_info_change" events, which also make this screen fetch again, and
 * finished edits or invites set RESULT_OK for the caller.
 */
package com.brarerio.android.znet.mine.group.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TextViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.bean.GroupMember;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.CreateGroupActivity;
import com.brarerio.android.znet.mine.group.create.GroupViewModel;
import com.brarerio.android.znet.mine.group.create.client.CreateClientGroupActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.ShowAllRichTextView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupDetailActivity extends BaseActivity {

    /**
     * Group type codes compared with groupInfo.type and createType; SUPPLIER_TYPE is also compared
     * with a member's admin value before manager and delete actions.
     */
    private static final String CLIENT_TYPE = "01";
    private static final String SUPPLIER_TYPE = "02";

    @BindColor(R.color.common_blue)
    public int blue;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.iv_avatar)
    RoundCornerImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_password)
    TextView mTvPwd;
    @BindView(R.id.tv_backup)
    ShowAllRichTextView mTvBackUp;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    @BindView(R.id.tv_visible_tip)
    ShowAllRichTextView mTvVisibleTip;  //面向的群
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.fl_invite_member)
    RoundShadowLayout mFlInviteMember;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.empty_view)
    TextView mTvEmptyView;
    @BindColor(R.color.znet_color_001)
    public int grey333333;
    @BindColor(R.color.common_grey)
    public int grey505050;
    @BindColor(R.color.znet_color_002)
    public int grey9c9fa1;
    /**
     * Copied from groupInfo on every loadPage call, so they track whatever group data was drawn
     * last.
     */
    public String companyName;
    public String companyPassword;
    public String companyId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the "arg_from_type" extra; for supplier-type groups it decides whether the menu
     * and invite area follow the client-group style rules or the general ones.
     */
    private boolean isFromSupplierList;

    /**
     * Set from the Intent's group in loadData and passed to every view model call; the detail
     * response replaces groupInfo but never reassigns this id.
     */
    public String groupId;

    /**
     * Filled from groupInfo.openflg after each detail load; showVisibleInfo lists visible groups
     * only when it equals "00".
     */
    public String openFlag = null;
    public List<GroupDetailResponse.VisibleRange> visibleRanges = new ArrayList<>();

    /**
     * This is the list passed to the adapter, so it is cleared and refilled in place and then
     * notified, never replaced by a new list.
     */
    public List<GroupMember> members = new ArrayList<>();

    /**
     * Overwritten in initData by the "arg_create_group_type" extra; edit and inviteMember branch
     * on it.
     */
    public String createType = "00";
    public GroupViewModel viewModel;
    public GroupMemberListAdapter adapter;
    public GroupInfoEntity groupInfo;

    /**
     * Stays "00" until the first detail response, so canInviteMember is false and the invite area
     * stays hidden for roles that rely on it.
     */
    private String mAdmin = "00";   //是否是管理员 01是管理员


    @OnClick({R.id.iv_back, R.id.fl_invite_member, R.id.tv_right})
    public void onClick(@NonNull View v) {
        // The right-hand title button only reaches edit once the detail has loaded, because
        // initData makes it unclickable and the detail observer turns it back on.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_invite_member:
                inviteMember();
                break;
            case R.id.tv_right:
                edit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // Views must be bound before initData, which already uses mTvRight. The adapter must exist
        // before initListener attaches its long-click handler. loadData comes last so every
        // observer is registered before the first request.
        ButterKnife.bind(this);
        initData();
        initRecyclerView();
        initListener();
        loadData();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        addBaseObserver(viewModel);

        // The extra keys here match the ones written by start and createSuccess; groupInfo can be
        // null if a caller puts no "arg_data".
        groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("arg_data");
        createType = getIntent().getStringExtra("arg_create_group_type");
        isFromSupplierList = getIntent().getBooleanExtra("arg_from_type", false);
        // Blocks edit until a detail response has replaced groupInfo and visibleRanges.
        mTvRight.setClickable(false);
    }

    private void initRecyclerView() {
        CommonUtils.initVerticalRecycleView(this, mRv);
        // Lets the list's scrolling drive the header collapse that setScrollFlag switches on and
        // off.
        mRv.setNestedScrollingEnabled(true);
        adapter = new GroupMemberListAdapter(this, members);
        mRv.addItemDecoration(new FootviewDecoration(80));
        mRv.setAdapter(adapter);
    }

    private void initListener() {
        viewModel.getGroupDetailResult().observe(this, new Observer<BaseResult<GroupDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<GroupDetailResponse> response) {
                // A null emission and an unsuccessful result do the same thing except that a
                // non-null one also hides the refresh indicator; on failure the data shown stays
                // as it was.
                if (response == null) {
                    return;
                }
                mLlRefresh.setVisibility(View.GONE);

                if (response.isSuccess) {
                    GroupDetailResponse groupDetailResponse = response.data;
                    if (groupDetailResponse == null) {
                        return;
                    }

                    GroupDetailResponse.Data data = groupDetailResponse.data;
                    if (data == null) {
                        return;
                    }
                    //是否是管理员
                    mAdmin = data.admin;
                    //群详情基本信息
                    groupInfo = data.groupDetails;
                    //群成员列表
                    members.clear();
                    // The adapter is notified right after clearing, so it also drops stale rows
                    // when the new member list is empty and the else branch below is skipped.
                    adapter.notifyDataSetChanged();

                    if (CommonUtils.isListEmpty(data.members)) {
                        groupInfo.peoplenum = 0;
                    } else {
                        members.addAll(data.members);
                        adapter.notifyDataSetChanged();
                        // peoplenum is recounted locally from the list received. An empty or
                        // missing list gives 0, which later shows the empty view.
                        groupInfo.peoplenum = members.size();
                    }
                    // Order matters: the role-based UI in loadPage reads the mAdmin and groupInfo
                    // set just above, and showVisibleInfo needs openFlag and visibleRanges
                    // refreshed first.
                    setScrollFlag();
                    mTvRight.setClickable(true);
                    loadPage();

                    visibleRanges.clear();
                    if (!CommonUtils.isListEmpty(data.visibleRange)) {
                        visibleRanges.addAll(data.visibleRange);
                    }
                    openFlag = groupInfo.openflg;
                    showVisibleInfo();

                    mTvEmptyView.setVisibility(groupInfo.peoplenum > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Any "group_info_change" event causes a full refetch, including events this screen sends
        // after quitting, deleting or changing a manager.
        viewModel.registerEvent("group_info_change", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                Log.e(TAG, "onChanged: " + baseEvent.message + "更新群详情");

                viewModel.getGroupDetail(groupId);
            }
        });


        viewModel.getSetGroupManagerResult().observe(this, new Observer<BaseResult<Map<String, Object>>>() {
            @Override
            public void onChanged(BaseResult<Map<String, Object>> mapBaseResult) {
                // The result map holds the list position, the set/unset flag and a createuid. When
                // createuid is the current user and the change removed manager rights, the local
                // role is lowered and the invite area is recomputed before the fresh detail comes
                // back.
                if (mapBaseResult.isSuccess) {
                    int position = (int) mapBaseResult.data.get("key_position");
                    boolean isSetManager = (boolean) mapBaseResult.data.get("key_is_set_manager");
                    String createuid = (String) mapBaseResult.data.get("createuid");
                    if (TextUtils.equals(createuid, UserRepository.getInstance().getUid()) && !isSetManager) {
                        groupInfo.role = "00";
                        viewModel.sendEvent("group_info_change", new BaseEvent("自己的管理员权限修改"));
                        setRoleInfo();
                    }
                    // Refetches in both cases so manager markers and mAdmin match the server.
                    viewModel.getGroupDetail(groupId);
                } else {
                    ToastUtil.toastCenter(GroupDetailActivity.this, mapBaseResult.message);
                }
            }
        });

        viewModel.getQuitGroupResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult quitGroupResult) {
                if (quitGroupResult.isSuccess) {
                    // Other screens are told through the event before this one closes.
                    viewModel.sendEvent("group_info_change", new BaseEvent("退群成功"));
                    finish();
                } else {
                    ToastUtil.toastCenter(GroupDetailActivity.this, quitGroupResult.message);
                }
            }
        });

        viewModel.getDeleteGroupMemberResult().observe(this, new Observer<BaseResult<Integer>>() {
            @Override
            public void onChanged(BaseResult<Integer> result) {
                if (result.isSuccess) {
                    viewModel.sendEvent("group_info_change", new BaseEvent("删除群成员成功"));
                    // intValue() makes this call List.remove(int index) rather than
                    // remove(Object), so the row at the deleted member's position is removed.
                    members.remove(result.data.intValue());
                    adapter.notifyItemRemoved(result.data.intValue());
                    adapter.notifyDataSetChanged();

                    // Only the empty view and scroll behaviour are updated here; the event sent
                    // above leads to a full reload.
                    mTvEmptyView.setVisibility(members.size() > 0 ? View.GONE : View.VISIBLE);
                    setScrollFlag();
                } else {
                    ToastUtil.toastCenter(GroupDetailActivity.this, result.message);
                }
            }
        });


        adapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<GroupMember>() {
            @Override
            public void onItemLongClick(GroupMember item, int position) {

                // The menu is built in three branches: client groups, supplier groups opened from
                // the supplier list, and all others. If nothing is added, no popup appears.
                List<String> list = new ArrayList<>();
                if (groupInfo.isClientGroup()) {
                    //客户群
                    if (!isGroupManager() || !canInviteMember()) {
                        return;
                    }
                    if (item.isManager()) {
                        list.add(getString(R.string.cancel_administrator));
                    } else if (getGroupManagerCount() < 3) {
                        //设置管理员
                        list.add(getString(R.string.set_as_administrator));
                    }

                    if (UserRepository.getInstance().getUid().equals(item.uid)) {
                        list.add(getString(R.string.quit_group));
                    } else {
                        list.add(getString(R.string.delete));
                    }

                } else if (groupInfo.type.equals(SUPPLIER_TYPE) && isFromSupplierList) {
                    //供需群，从供应商列表进入
                    if (members.size() <= 1) {
                        return;
                    }

                    // Users who fail either role check can only quit, and only from their own row.
                    if (!isGroupManager() || !canInviteMember()) {
                        //不是管理员 且自己不是对应的成员，不能操作
                        if (UserRepository.getInstance().getUid().equals(item.uid)) {
                            //是自己，可以操作
                            list.add(getString(R.string.quit_group));
                        }
                    } else {
                        //管理员
                        if (item.isManager()) {
                            // Cancelling a manager and quitting as a manager both need at least
                            // one other manager counted, so the group is never left without a
                            // manager through this menu.
                            if (getGroupManagerCount() > 1) {
                                list.add(getString(R.string.cancel_administrator));
                            }
                        } else if (getGroupManagerCount() < 3) {
                            //设置管理员
                            list.add(getString(R.string.set_as_administrator));
                        }

                        if (UserRepository.getInstance().getUid().equals(item.uid)) {
                            if (getGroupManagerCount() > 1) {
                                list.add(getString(R.string.quit_group));
                            }
                        } else {
                            list.add(getString(R.string.delete));
                        }
                    }
                } else {
                    if (members.size() <= 1) {
                        return;
                    }

                    if (isGroupManager()) {
                        if (item.isManager()) {
                            if (getGroupManagerCount() > 1) {
                                list.add(getString(R.string.cancel_administrator));
                            }
                        } else if (getGroupManagerCount() < 3) {
                            //设置管理员
                            list.add(getString(R.string.set_as_administrator));
                        }

                        if (UserRepository.getInstance().getUid().equals(item.uid)) {
                            if (getGroupManagerCount() > 1) {
                                list.add(getString(R.string.quit_group));
                            }
                        } else {
                            list.add(getString(R.string.delete));
                        }
                    } else {
                        // Ordinary members in these groups can only quit, and only from their own
                        // row.
                        if (UserRepository.getInstance().getUid().equals(item.uid)) {
                            list.add(getString(R.string.quit_group));
                        }
                    }
                }

                if (list.size() > 0) {
                    // Horizontal offset is half the screen width left over after 120dp. For
                    // example, a 1080px screen at density 3 gives (1080 - 360) / 2 = 360px. The
                    // vertical offset starts at -10dp.
                    final int paddingX = (SizeUtil.getScreenWidth(GroupDetailActivity.this) - SizeUtil.dip2px(GroupDetailActivity.this, 120)) / 2;
                    int paddingY = -SizeUtil.dip2px(GroupDetailActivity.this, 10);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int gravity = Gravity.BOTTOM;
                    //检查position是否是倒数4个
                    if (members.size() > 5 && lastVisibleItemPosition > 0 && lastVisibleItemPosition - position < 4) {
                        gravity = Gravity.TOP;
                        paddingY -= SizeUtil.dip2px(GroupDetailActivity.this, 64 + 45 * list.size());
                    }

                    // The pressed row is marked selected while the popup is open, and the floating
                    // invite button is hidden so it does not overlap the popup.
                    GroupMemberListAdapter.ViewHolder holder = (GroupMemberListAdapter.ViewHolder) mRv.findViewHolderForAdapterPosition(position);

                    ConstraintLayout rootView = holder.rootView;
                    rootView.setSelected(true);
                    mFlInviteMember.setVisibility(View.GONE);

                    DialogUtil.showFloatPopwindow(GroupDetailActivity.this, rootView, paddingX, paddingY,
                            gravity, list, false, new DialogUtil.OnSelectItemCallback() {
                                @Override
                                public void onSelectValue(String value) {
                                    if (value.equals(getString(R.string.set_as_administrator))) {
                                        // Before each manager change or delete, a user whose group
                                        // lacks company power cannot act on a member whose admin
                                        // value equals SUPPLIER_TYPE; a no-permission toast is
                                        // shown instead.
                                        if (!groupInfo.hasCompanyPower() && SUPPLIER_TYPE.equals(item.admin)) {
                                            ToastUtil.toastCenter(GroupDetailActivity.this, getString(R.string.no_operation_permission));
                                            return;
                                        }
                                        // The position is sent along so the result observer can
                                        // find the affected row.
                                        viewModel.setGroupManager(item.uid, groupId, true, position);
                                    } else if (value.equals(getString(R.string.cancel_administrator))) {
                                        if (!groupInfo.hasCompanyPower() && SUPPLIER_TYPE.equals(item.admin)) {
                                            ToastUtil.toastCenter(GroupDetailActivity.this, getString(R.string.no_operation_permission));
                                            return;
                                        }
                                        viewModel.setGroupManager(item.uid, groupId, false, position);
                                    } else if (value.equals(getString(R.string.delete))) {
                                        if (!groupInfo.hasCompanyPower() && SUPPLIER_TYPE.equals(item.admin)) {
                                            ToastUtil.toastCenter(GroupDetailActivity.this, getString(R.string.no_operation_permission));
                                            return;
                                        }
                                        // Delete and quit both need a confirmation dialog; only
                                        // onConfirm reaches the view model, and the deletion
                                        // result later removes the row at this position.
                                        DialogUtil.showCommonDialog(GroupDetailActivity.this, getString(R.string.prompt),
                                                getString(R.string.sure_to_delete_this_member),
                                                getString(R.string.uppercase_cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                                    @Override
                                                    public void onCancel() {
                                                    }

                                                    @Override
                                                    public void onConfirm() {
                                                        viewModel.deleteGroupMember(item.uid, groupId, position);
                                                    }
                                                });
                                    } else if (value.equals(getString(R.string.quit_group))) {
                                        DialogUtil.showCommonDialog(GroupDetailActivity.this, getString(R.string.prompt),
                                                getString(R.string.sure_to_leave_this_group),
                                                getString(R.string.uppercase_cancel), getString(R.string.uppercase_sure), 0, new DialogUtil.OnConfirmCallback() {
                                                    @Override
                                                    public void onCancel() {
                                                    }

                                                    @Override
                                                    public void onConfirm() {
                                                        viewModel.quitGroup(item.uid, groupId);
                                                    }
                                                });

                                    }
                                }
                            }, new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // setRoleInfo runs again here because showing the popup hid
                                    // the invite button; it is restored according to the current
                                    // role.
                                    rootView.setSelected(false);
                                    setRoleInfo();
                                }
                            });
                }

            }
        });
    }

    /**
     * Counts managers in the loaded list. For the current user's own row, isGroupManager decides,
     * so the user counts as a manager if groupInfo.hasPower() is true or mAdmin is "01", even
     * without the member flag. For example, self (hasPower), one flagged manager and one plain
     * member give 2.
     */
    private int getGroupManagerCount() {
        int count = 0;
        for (GroupMember member : members) {
            if (member.uid.equals(UserRepository.getInstance().getUid())) {
                if (isGroupManager()) {
                    count++;
                } else if (member.isManager()) {
                    count++;
                }
            } else if (member.isManager()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 是否可以邀请成员
     *
     * @return
     */
    private boolean canInviteMember() {
        // Depends only on the server admin flag in mAdmin; unlike isGroupManager, it ignores
        // groupInfo.hasPower().
        return mAdmin.equals("01");
    }

    /**
     * True when groupInfo grants power on its own or when the detail response flagged the user
     * with "01". It is false while no group is loaded.
     */
    private boolean isGroupManager() {
        if (groupInfo == null) {
            return false;
        }
        if (groupInfo.hasPower()) {
            return true;
        }
        return mAdmin.equals("01");
    }


    private void loadData() {
        // The group from the Intent is drawn at once so the screen is not blank while the request
        // runs; the response draws it again.
        if (groupInfo != null) {
            groupId = groupInfo.groupid;
            loadPage();
        }
        mLlRefresh.setVisibility(View.VISIBLE);
        viewModel.getGroupDetail(groupId);

        // When launched through createSuccess with a hint, and only if the current user is the
        // group's manageuid, a prompt offers to invite members right away; an empty hint falls
        // back to the default success title.
        if (getIntent().hasExtra("arg_hint") && !StringUtils.isEmptyString(groupInfo.manageuid) && groupInfo.manageuid.equals(UserRepository.getInstance().getUid())) {
            DialogUtil.showCommonDialog(GroupDetailActivity.this,
                    TextUtils.isEmpty(getIntent().getStringExtra("arg_hint")) ? getString(R.string.group_created_successfully) : getIntent().getStringExtra("arg_hint"),
                    getString(R.string.invite_member_to_the_group_immediately), getString(R.string.later),
                    getString(R.string.invite_now), R.drawable.bg_blue_right_radius_10,
                    new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            inviteMember();
                        }
                    });
        }
    }

    public void setScrollFlag() {
        if (mRv == null) {
            return;
        }
        // The header collapses only when there are more than 6 members. For example, 7 members
        // sets SCROLL_FLAG_SCROLL and 6 or fewer sets the flags to 0.
        boolean enableScroll = CommonUtils.isListEmpty(members) || members.size() <= 6 ? false : true;

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        if (enableScroll) {//设置折叠效果
            // Returns early when the flag already matches, so repeated calls after each list
            // change leave the layout params untouched.
            if (params.getScrollFlags() == AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) {
                return;
            }
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            if (params.getScrollFlags() == 0) {
                return;
            }
            params.setScrollFlags(0);
        }
    }

    /**
     * Draws header fields from groupInfo. It runs twice per load, once with Intent data and once
     * with the server response, and ends with setRoleInfo so the controls that depend on role
     * match the same data.
     */
    private void loadPage() {
        if (groupInfo == null) {
            return;
        }

        //群头像
        PicassoUtil.showImageWithDefault(this, groupInfo.grouppicurl, mIvAvatar, R.drawable.group_avantar);

        if (!TextUtils.isEmpty(groupInfo.groupname)) {
            mTvName.setText(groupInfo.groupname);
        } else {
            mTvName.setText(com.brarerio.android.znet.R.string.group_not_found);
        }


        String password = groupInfo.password;

        if (TextUtils.isEmpty(password)) {
            // With no password, client groups show the not-found text and other groups show the
            // not-set text, each in grey after the label.
            String unSet = groupInfo.isClientGroup() ? getString(com.brarerio.android.znet.R.string.group_not_found) : getString(com.brarerio.android.znet.R.string.not_set_yet);
            TextViewUtil.setSpanColorText(new String[]{getString(com.brarerio.android.znet.R.string.group_password), unSet},
                    new int[]{grey333333, grey9c9fa1}, mTvPwd);
        } else {
            if (!isGroupManager()) {
                //普通群员密码显示
                password = password.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            }
            mTvPwd.setText(getString(com.brarerio.android.znet.R.string.group_password) + password);
        }



        if (!TextUtils.isEmpty(groupInfo.backup)) {
            // The description starts collapsed with a trailing " ..." hint; tapping it calls
            // setShowAll to expand it. With no description the view is hidden.
            mTvBackUp.setHideOpenHint(
                    TextViewUtil.getSpannableString(new String[]{" ...", getString(com.brarerio.android.znet.R.string.list_item_network_sub_text_1)},
                            new int[]{grey505050, grey333333},
                            new int[]{0, 1}),
                    TextViewUtil.getSpannableString(new String[]{""}, new int[]{grey333333}, new int[]{1}));

            mTvBackUp.setTextContent(TextViewUtil.getSpannableString(
                    new String[]{getString(com.brarerio.android.znet.R.string.instruction_manual), groupInfo.backup},
                    new int[]{grey333333, grey505050}, new int[]{1, 0}), 2);
            mTvBackUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvBackUp.setShowAll();
                }
            });
            mTvBackUp.setVisibility(View.VISIBLE);
        } else {
            mTvBackUp.setVisibility(View.GONE);
        }

        companyId = groupInfo.companyid;
        companyName = groupInfo.companyname;
        companyPassword = groupInfo.cpassword;

        StringBuilder sb = new StringBuilder(getString(com.brarerio.android.znet.R.string.activity_group_create_text_11));

        if (!TextUtils.isEmpty(groupInfo.companyid) && groupInfo.companyname != null) {

            // Company names longer than 20 characters are cut to their first 20 followed by "...".
            // For example, a 25-character name shows 20 characters plus the ellipsis.
            if (groupInfo.companyname.length() > 20) {
                sb.append(groupInfo.companyname.substring(0, 20));
                sb.append("...");
            } else {
                sb.append(groupInfo.companyname);
            }
            mTvCompanyInfo.setText(sb.toString());
        } else {
            // A missing company id or name shows the label with the not-set text in grey.
            TextViewUtil.setSpanColorText(
                    new String[]{getString(com.brarerio.android.znet.R.string.activity_group_create_text_11), getString(R.string.not_set_yet)},
                    new int[]{grey333333, grey9c9fa1}, mTvCompanyInfo);
        }

        setRoleInfo();
    }

    /**
     * 设置邀请成员区域状态
     */
    private void setRoleInfo() {
        if (groupInfo == null) {
            return;
        }

        // Client groups, and supplier groups opened from the supplier list, show the password,
        // edit button and invite area only to users with mAdmin "01". All other groups use
        // isGroupManager, which also accepts hasPower.
        if (groupInfo.type.equals(CLIENT_TYPE)
                || (groupInfo.type.equals(SUPPLIER_TYPE) && isFromSupplierList)) {
            //客户群或者 供需群的供应商列表进入
            if (canInviteMember()) {
                mTvVisibleTip.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mFlInviteMember.setVisibility(View.VISIBLE);
                mTvPwd.setVisibility(View.VISIBLE);
            } else {
                mTvVisibleTip.setVisibility(View.GONE);
                mTvRight.setVisibility(View.GONE);
                mFlInviteMember.setVisibility(View.GONE);
                mTvPwd.setVisibility(View.GONE);
            }
        } else {
            if (isGroupManager()) {
                mTvVisibleTip.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mFlInviteMember.setVisibility(View.VISIBLE);
                mTvPwd.setVisibility(View.VISIBLE);
            } else {
                mTvVisibleTip.setVisibility(View.GONE);
                mTvRight.setVisibility(View.GONE);
                mFlInviteMember.setVisibility(View.GONE);
                mTvPwd.setVisibility(View.GONE);
            }
        }

        // Whatever the branch above chose for the visible-range tip, it is forced visible here and
        // then hidden for client groups, so in the end its visibility depends only on the group
        // kind.
        mTvVisibleTip.setVisibility(View.VISIBLE);

        if (groupInfo.isClientGroup()) {
            mTvVisibleTip.setVisibility(View.GONE);
        }
    }

    private void edit() {
        if (groupInfo == null || groupInfo.groupid == null) {
            return;
        }

        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        StringBuilder customers = new StringBuilder();
        StringBuilder logos = new StringBuilder();

        // Each visible-range entry adds one value to every builder, so the four comma-joined
        // strings stay aligned by index. The trailing comma is then removed. For example, ids "a"
        // and "b" become "a,b," and then "a,b".
        for (GroupDetailResponse.VisibleRange data : visibleRanges) {
            names.append(StringUtils.handleString(data.groupname) + ",");
            ids.append(StringUtils.handleString(data.groupid) + ",");
            customers.append(StringUtils.handleString(data.customer) + ",");
            logos.append(StringUtils.handleString(data.grouppicurl) + ",");
        }

        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }

        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }


        if (customers.length() > 0) {
            customers.deleteCharAt(customers.length() - 1);
        }
        if (logos.length() > 0) {
            logos.deleteCharAt(logos.length() - 1);
        }

        groupInfo.clientGroupIds = ids.toString();
        groupInfo.clientGroupNames = names.toString();
        groupInfo.customer = customers.toString();
        groupInfo.clientGroupLogos = logos.toString();


        // Client groups open the client-group editor. When createType is "02", the type, openflg
        // and singleordouble fields are fixed before the general editor opens. Both editors return
        // through onActivityResult with RequestCode.EDIT.
        if (groupInfo.isClientGroup()) {
            CreateClientGroupActivity.edit(this, groupInfo, RequestCode.EDIT);
        } else if (createType.equals("02")) {
            groupInfo.singleordouble = "01";
            groupInfo.openflg = "00";
            groupInfo.type = "02";
            CreateGroupActivity.edit(this, groupInfo, RequestCode.EDIT);
        } else {
            CreateGroupActivity.edit(this, groupInfo, RequestCode.EDIT);
        }
    }

    private void inviteMember() {
        if (groupInfo == null) {
            return;
        }

        //有成员时，直接进入邀请页面
        if (!CommonUtils.isListEmpty(members)) {
            InviteGroupMemberActivity.start(this,
                    groupInfo.companyid, groupInfo.groupid, RequestCode.INVITE_GROUP_MEMBER);
        } else {
            //供需群、客户群无群成员时先弹框提示
            if (createType.equals(SUPPLIER_TYPE)
                    || createType.equals(CLIENT_TYPE)) {
                DialogUtil.showIknowDialog(this,
                        getString(R.string.prompt),
                        getString(R.string.after_invite_right_be_canceled),
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.dismiss();
                                InviteGroupMemberActivity.start(GroupDetailActivity.this,
                                        groupInfo.companyid, groupInfo.groupid, RequestCode.INVITE_GROUP_MEMBER);
                            }
                        });
            } else {
                InviteGroupMemberActivity.start(this,
                        groupInfo.companyid, groupInfo.groupid, RequestCode.INVITE_GROUP_MEMBER);
            }
            return;
        }
    }

    private void showVisibleInfo() {
        StringBuilder names = new StringBuilder();
        // Visible groups are listed only when openFlag is "00" and at least one range exists.
        // Empty names are skipped and the rest are joined with "、", so "A", "" and "B" give "A、B".
        if (TextUtils.equals(openFlag, "00") && visibleRanges.size() > 0) {

            for (int i = 0; i < visibleRanges.size(); i++) {
                if (!TextUtils.isEmpty(visibleRanges.get(i).groupname)) {
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(visibleRanges.get(i).groupname);
                }
            }

            // The collapsed hint shows the total number of ranges (including ranges whose names
            // were skipped) with an expand label, and tapping calls setShowAll to show the full
            // list.
            mTvVisibleTip.setHideOpenHint(
                    TextViewUtil.getSpannableString(new String[]{getString(R.string.etc), "" + visibleRanges.size(), getString(R.string.groups)},
                            new int[]{grey505050, blue, grey505050},
                            new int[]{0, 0, 0}),
                    TextViewUtil.getSpannableString(new String[]{getString(R.string.float_dialog_slot_text_4)}, new int[]{blue}, new int[]{0}));

            mTvVisibleTip.setTextContent(TextViewUtil.getSpannableString(
                    new String[]{getString(R.string.customer), names.toString()},
                    new int[]{grey333333, grey505050}, new int[]{1, 0}), 2);

            mTvVisibleTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvVisibleTip.setShowAll();
                }
            });

        } else {
            // Otherwise the tip shows a label with the not-set text in grey, and no expand handler
            // is attached in this branch.
            names.append(getString(R.string.not_set_yet));
            mTvVisibleTip.setTextContent(TextViewUtil.getSpannableString(
                    new String[]{getString(R.string.activity_write_log_text_2), names.toString()},
                    new int[]{grey333333, grey9c9fa1}, new int[]{1, 0}), 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful invite, edit or company change, the detail is fetched again with a
        // loading indicator, and RESULT_OK is passed on so the screen that opened this one also
        // knows the group changed.
        if (requestCode == RequestCode.INVITE_GROUP_MEMBER && resultCode == RESULT_OK) {
            viewModel.showLoading(true);
            viewModel.getGroupDetail(groupId);
            setResult(RESULT_OK);
        }
        if (requestCode == RequestCode.EDIT && resultCode == RESULT_OK) {
            viewModel.showLoading(true);
            viewModel.getGroupDetail(groupId);
            setResult(RESULT_OK);
        }

        if (requestCode == RequestCode.COMPANY_DETAIL && resultCode == RESULT_OK) {
            // When the company screen returns both a name and a "arg_data" value, the company
            // fields are updated and drawn at once, before the refetch finishes.
            if (!TextUtils.isEmpty(data.getStringExtra("arg_name"))
                    && !TextUtils.isEmpty(data.getStringExtra("arg_data"))) {
                groupInfo.companyname = data.getStringExtra("arg_name");
                groupInfo.cpassword = data.getStringExtra("arg_data");
                groupInfo.companyid = data.getStringExtra("arg_id");
                loadPage();
            }
            viewModel.showLoading(true);
            viewModel.getGroupDetail(groupId);
            setResult(RESULT_OK);
        }
    }

    /**
     * 外部跳转方法
     *
     * @param context
     */
    public static void start(@NonNull Context context, GroupInfoEntity data, String type, boolean fromSupplierList) {
        // Returns silently, without opening the screen, when the group has no id; createSuccess
        // skips this check.
        if (StringUtils.isEmptyString(data.groupid)) {
            return;
        }
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("arg_data", data);
        intent.putExtra("arg_create_group_type", type);
        intent.putExtra("arg_from_type", fromSupplierList);
        context.startActivity(intent);
    }

    /**
     * Unlike start, this adds "arg_hint", which makes loadData offer the invite-members prompt to
     * the group's manager.
     */
    public static void createSuccess(@NonNull Context context, GroupInfoEntity data, String hint, String type, boolean fromSupplierList) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("arg_data", data);
        intent.putExtra("arg_hint", hint);
        intent.putExtra("arg_create_group_type", type);
        intent.putExtra("arg_from_type", fromSupplierList);
        context.startActivity(intent);
    }
}
