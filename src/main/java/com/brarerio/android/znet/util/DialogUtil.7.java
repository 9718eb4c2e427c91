package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.NFCCardBean;
import com.brarerio.android.znet.map.record_dot.CompleteDotCardAdapter;
import com.brarerio.android.znet.map.record_dot.CompleteDotCommonSettingAdapter;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds and shows the bottom sheet where a dot category is picked. Only one dialog is tracked at
 * a time, in the static field below.
 */
public class DialogUtil {

    /**
     * Holds the dialog from the latest call. Every confirm, item and shadow handler dismisses
     * through this field, so each call replaces the previous one.
     */
    public static Dialog mDialog;

    public interface OnCompleteDotConfirmCallback {
        void onConfirm(String category);
    }

    /**
     * Four panels offer the choices FT测试点, NFC测试点, 运营商 and 车食住行. The pick is reported through h as
     * "kind/part/part...". A non-empty category string in that same format preselects the matching
     * panel and items. categoryBean and its ft, nfc and operators lists are iterated directly, so
     * none of them may be null.
     */
    public static void showSelectCategoryDialog(final Activity activity, final String category, CategoryResponse.DataBean categoryBean, OnCompleteDotConfirmCallback h) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen height.
        // The shadow view then serves as the tap-to-close area.
        int dialogHeight = -1;
        View dialogView = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_select_dog_category, null, false);
        //ft同步按钮
        TextView tv_ft_point_confirm = dialogView.findViewById(R.id.tv_ft_point_confirm);
        //运营商列表
        RecyclerView rv_ft_operator = dialogView.findViewById(R.id.rv_ft_operator);
        //ft没有运营商
        TextView tv_no_ft_operator = dialogView.findViewById(R.id.tv_no_ft_operator);
        //运营商没有网络场景
        TextView tv_no_network_scene = dialogView.findViewById(R.id.tv_no_operator);
        //ft网络场景列表
        RecyclerView rv_net_scene = dialogView.findViewById(R.id.rv_net_scene);
        //nfc历史同步
        TextView tv_nfc_point_confirm = dialogView.findViewById(R.id.tv_nfc_point_confirm);
        //nfc选类型
        RecyclerView rv_nfc_type = dialogView.findViewById(R.id.rv_nfc_type);
        //交通方式
        RecyclerView rv_transport_type = dialogView.findViewById(R.id.rv_transport_type);
        //交通方式标题
        TextView tv_transport_type = dialogView.findViewById(R.id.tv_transport_type);
        //闸机
        TextView tv_gate = dialogView.findViewById(R.id.tv_gate);
        //pos机
        TextView tv_pos = dialogView.findViewById(R.id.tv_pos);
        //代刷卡款类型
        RecyclerView rv_card_type = dialogView.findViewById(R.id.rv_card_type);
        //运营商选择
        RecyclerView rv_operator = dialogView.findViewById(R.id.rv_operator);
        //车食住行
        RecyclerView rv_cszx = dialogView.findViewById(R.id.rv_cszx);
        // Gate starts selected because cardList is first filled with the T cards below.
        tv_gate.setSelected(true);
        // Kept in an array so the panel click listeners can write it. 00, 01, 02 and 03 are set by
        // the FT, NFC, operator and 车食住行 panels.
        final String[] selectedKind = new String[]{"00"};

        //ft同步
        //运营商列表
        List<String> operatorList = new ArrayList<>();
        //场景列表
        List<String> scenesList = new ArrayList<>();
        List<CategoryResponse.OperatorBean> operatorBeanList = categoryBean.getFt().getOperator();
        // The adapter index of each operator equals its position here. The confirm and prefill
        // code maps selections back through operatorList.
        for (CategoryResponse.OperatorBean operatorBean : operatorBeanList) {
            operatorList.add(operatorBean.getOperator());
        }
        CompleteDotCommonSettingAdapter operatorAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), operatorList);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_ft_operator, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_ft_operator.setAdapter(operatorAdapter);
        tv_no_network_scene.setVisibility(operatorList.size() > 0 ? View.GONE : View.VISIBLE);
        tv_no_ft_operator.setVisibility(operatorList.size() > 0 ? View.GONE : View.VISIBLE);
        List<CategoryResponse.DataBean.FtBean.NetworksceneBean> networksceneBeanList = categoryBean.getFt().getNetworkscene();
        for (CategoryResponse.DataBean.FtBean.NetworksceneBean networksceneBean : networksceneBeanList) {
            scenesList.add(networksceneBean.getNetworkscene());
        }
        CompleteDotCommonSettingAdapter networkSceneAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), scenesList);
        networkSceneAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_net_scene, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_net_scene.setAdapter(networkSceneAdapter);
        // The FT confirm button is highlighted only when at least one operator and one scene are
        // selected. Both listeners recompute the same condition because either side can change.
        operatorAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                tv_ft_point_confirm.setSelected(operatorAdapter.getSelectData().size() > 0 && networkSceneAdapter.getSelectData().size() > 0);
            }
        });
        networkSceneAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                tv_ft_point_confirm.setSelected(operatorAdapter.getSelectData().size() > 0 && networkSceneAdapter.getSelectData().size() > 0);
            }
        });

        //nfc
        List<String> nfcType = Arrays.asList(activity.getResources().getStringArray(R.array.nfc_type));
        CompleteDotCommonSettingAdapter nfcTypAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), nfcType);
        nfcTypAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_nfc_type, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_nfc_type.setAdapter(nfcTypAdapter);
        List<String> nfcTransport = Arrays.asList(activity.getResources().getStringArray(R.array.nfc_transport));
        CompleteDotCommonSettingAdapter nfcTransportAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), nfcTransport);
        nfcTransportAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_transport_type, 2, SizeUtil.dip2px(activityRef.get(), 10));
        rv_transport_type.setAdapter(nfcTransportAdapter);
        //t 卡
        List<NFCCardBean> tCadrList = new ArrayList<>();
        List<String> tCardId = new ArrayList<>();
        List<CategoryResponse.DataBean.NfcBean.TcardBean> tcardBeanList = categoryBean.getNfc().getTcard();
        for (CategoryResponse.DataBean.NfcBean.TcardBean tcardBean : tcardBeanList) {
            tCadrList.add(new NFCCardBean(tcardBean.getDevicemanufacturer(), tcardBean.getDevicemanufacturerdesc()));
            tCardId.add(tcardBean.getDevicemanufacturer());
        }
        //pos 卡
        List<NFCCardBean> posCardList = new ArrayList<>();
        List<String> posCardId = new ArrayList<>();
        List<CategoryResponse.DataBean.NfcBean.PcardBean> pcardBeanList = categoryBean.getNfc().getPcard();
        for (CategoryResponse.DataBean.NfcBean.PcardBean pcardBean : pcardBeanList) {
            posCardList.add(new NFCCardBean(pcardBean.getDevicemanufacturer(), pcardBean.getDevicemanufacturerdesc()));
            posCardId.add(pcardBean.getDevicemanufacturer());
        }
        // This list backs the card adapter and is read by index on confirm. It must be refilled in
        // place, not replaced, when switching between gate and POS cards.
        final List<NFCCardBean> cardList = new ArrayList<>();
        cardList.addAll(tCadrList);

        final CompleteDotCardAdapter cardAdapter = new CompleteDotCardAdapter(activityRef.get(), cardList);
        cardAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_card_type, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_card_type.setAdapter(cardAdapter);
        // The transport row is shown only when the selected type is 易出问题点 or 测试场景. Only then does
        // the confirm button also require a transport. Any other type clears the transport
        // selection and hides the row.
        nfcTypAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (CommonUtils.isListEmpty(nfcType))
                    return;
                // With no type selected the NFC confirm button is turned off and nothing else is
                // evaluated.
                if (nfcTypAdapter.getSelectData().size() < 1) {
                    nfcTransportAdapter.setEnableSelect(false);
                    tv_nfc_point_confirm.setSelected(false);
                    return;
                }
                // The adapter is single-select, so the first index from the iterator is the only
                // one.
                String item = nfcType.get(nfcTypAdapter.getSelectData().iterator().next());
                if ("易出问题点".equals(item) || "测试场景".equals(item)) {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && nfcTransportAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                    nfcTransportAdapter.setEnableSelect(false);
                    tv_transport_type.setVisibility(View.VISIBLE);
                    rv_transport_type.setVisibility(View.VISIBLE);
                } else {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                    nfcTransportAdapter.removeAllSelected();
                    nfcTransportAdapter.setEnableSelect(true);
                    tv_transport_type.setVisibility(View.GONE);
                    rv_transport_type.setVisibility(View.GONE);
                }
            }
        });
        // Repeats the type-dependent rule from the type listener whenever the transport selection
        // changes.
        nfcTransportAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (CommonUtils.isListEmpty(nfcType))
                    return;
                if (nfcTypAdapter.getSelectData().size() < 1)
                    return;
                String item = nfcType.get(nfcTypAdapter.getSelectData().iterator().next());
                if ("易出问题点".equals(item) || "测试场景".equals(item)) {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && nfcTransportAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                } else {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                }
            }
        });

        // Repeats the same rule whenever the card selection changes. Without a selected type it
        // leaves the button as it is.
        cardAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (CommonUtils.isListEmpty(nfcType))
                    return;
                if (nfcTypAdapter.getSelectData().size() == 0)
                    return;
                String s = nfcType.get(nfcTypAdapter.getSelectData().iterator().next());
                if ("易出问题点".equals(s) || "测试场景".equals(s)) {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && nfcTransportAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                } else {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                }
            }
        });

        // Tapping the already selected tab does nothing, which keeps the current card pick.
        // Otherwise the selection is cleared before the list is swapped, so an old index cannot
        // point into the other list.
        tv_gate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_gate.isSelected())
                    return;
                cardAdapter.removeAllSelected();
                tv_gate.setSelected(true);
                tv_pos.setSelected(false);
                cardList.clear();
                cardList.addAll(tCadrList);
                cardAdapter.notifyDataSetChanged();
            }
        });

        tv_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_pos.isSelected())
                    return;
                cardAdapter.removeAllSelected();
                tv_pos.setSelected(true);
                tv_gate.setSelected(false);
                cardList.clear();
                cardList.addAll(posCardList);
                cardAdapter.notifyDataSetChanged();
            }
        });

        //运营商
        List<String> operatorList1 = new ArrayList<>();
        List<CategoryResponse.OperatorBean> operatorBeanList1 = categoryBean.getOperators().getOperator();
        for (CategoryResponse.OperatorBean operatorBean : operatorBeanList1) {
            operatorList1.add(operatorBean.getOperator());
        }
        CompleteDotCommonSettingAdapter completeDotCommonSettingAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), operatorList1);
        completeDotCommonSettingAdapter.setSingleSelect(true);
        CommonUtils.initVerticalRecycleView(activityRef.get(), rv_operator, R.drawable.recycler_view_divider_bg_height_12);
        rv_operator.setAdapter(completeDotCommonSettingAdapter);
        //车食住行
        List<String> scene = Arrays.asList(activity.getResources().getStringArray(R.array.cszx_type));
        CompleteDotCommonSettingAdapter sceneAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), scene);
        sceneAdapter.setSingleSelect(true);
        CommonUtils.initVerticalRecycleView(activityRef.get(), rv_cszx, R.drawable.recycler_view_divider_bg_height_12);
        rv_cszx.setAdapter(sceneAdapter);


        final LinearLayout flSelectDotType = dialogView.findViewById(R.id.fl_select_dot_type);
        final FrameLayout flFtPoint = dialogView.findViewById(R.id.fl_ft_point);
        final FrameLayout flNfcPoint = dialogView.findViewById(R.id.fl_nfc_point);
        final FrameLayout flOperator = dialogView.findViewById(R.id.fl_operator);
        final FrameLayout flCszx = dialogView.findViewById(R.id.fl_cszx);

        final LinearLayout llFtPoint = dialogView.findViewById(R.id.ll_ft_point);
        final LinearLayout llNfcPoint = dialogView.findViewById(R.id.ll_nfc_point);
        final LinearLayout llOperator = dialogView.findViewById(R.id.ll_operator);
        final LinearLayout llCszx = dialogView.findViewById(R.id.ll_cszx);

        final ImageView ivFtBack = dialogView.findViewById(R.id.iv_ft_point_back);
        final ImageView ivNfcBack = dialogView.findViewById(R.id.iv_nfc_point_back);
        final ImageView ivOperatorBack = dialogView.findViewById(R.id.iv_operator_back);
        final ImageView ivCszxBack = dialogView.findViewById(R.id.iv_cszx_back);

        final TextView tvFtTitle = dialogView.findViewById(R.id.tv_ft_point_title);
        final TextView tvNfcTitle = dialogView.findViewById(R.id.tv_nfc_point_title);
        final TextView tvOperatorTitle = dialogView.findViewById(R.id.tv_operator_title);
        final TextView tvCszxTitle = dialogView.findViewById(R.id.tv_cszx_title);
        flFtPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                llFtPoint.setVisibility(View.VISIBLE);
                selectedKind[0] = "00";
            }
        });

        // Opening the NFC panel preselects the first type and the first card.
        flNfcPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                nfcTypAdapter.setSelectIndex(0);
                cardAdapter.setSelectIndex(0);
                llNfcPoint.setVisibility(View.VISIBLE);
                selectedKind[0] = "01";
            }
        });

        flOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                llOperator.setVisibility(View.VISIBLE);
                selectedKind[0] = "02";
            }
        });

        flCszx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                llCszx.setVisibility(View.VISIBLE);
                selectedKind[0] = "03";
            }
        });

        //返回健
        ivFtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llFtPoint.setVisibility(View.GONE);
            }
        });

        tvFtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llFtPoint.setVisibility(View.GONE);
            }
        });

        ivNfcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llNfcPoint.setVisibility(View.GONE);
            }
        });

        tvNfcTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llNfcPoint.setVisibility(View.GONE);
            }
        });

        ivOperatorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llOperator.setVisibility(View.GONE);
            }
        });

        tvOperatorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llOperator.setVisibility(View.GONE);
            }
        });

        ivCszxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llCszx.setVisibility(View.GONE);
            }
        });

        tvCszxTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llCszx.setVisibility(View.GONE);
            }
        });

        final CompleteDotCommonSettingAdapter finalOperatorAdapter = operatorAdapter;
        final CompleteDotCommonSettingAdapter finalNetworkSceneAdapter = networkSceneAdapter;
        // Produces "FT测试点/" followed by each selected operator and a slash, then the first
        // selected scene. Example: operators [A, B, C] with indices {0, 2} and scene S give
        // "FT测试点/A/C/S". Operator order follows the iteration order of getSelectData.
        tv_ft_point_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                if (finalOperatorAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), activity.getString(R.string.please_choose_a_operator));
                    return;
                }

                if (finalNetworkSceneAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), activity.getString(R.string.network_sence));
                    return;
                }
                stringBuilder.append("FT测试点");
                stringBuilder.append("/");
                AbstractCollection<Integer> operaterSet = finalOperatorAdapter.getSelectData();
                for (Integer integer : operaterSet) {
                    stringBuilder.append(operatorList.get(integer));
                    stringBuilder.append("/");
                }
                AbstractCollection<Integer> selectSet2 = finalNetworkSceneAdapter.getSelectData();
                // Only the first scene index is used, which matches the single-select scene
                // adapter.
                for (Integer integer : selectSet2) {
                    stringBuilder.append(scenesList.get(integer));
                    break;
                }
                h.onConfirm(stringBuilder.toString());
                mDialog.dismiss();
            }
        });

        // Produces "NFC测试点/type[/transport]/card". Example: 测试场景, transport X and card Y give
        // "NFC测试点/测试场景/X/Y". A missing type is checked first, then a missing transport (only for
        // the two transport types), then a missing card, and each shows its own toast.
        tv_nfc_point_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                if (nfcTypAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), "请选择类型");
                    return;
                }
                stringBuilder.append("NFC测试点");
                AbstractCollection<Integer> nfcTypeSet = nfcTypAdapter.getSelectData();
                Integer nfcTypeIndex = nfcTypeSet.iterator().next();
                String nfcTypeString = nfcType.get(nfcTypeIndex);
                if ("易出问题点".equals(nfcTypeString) || "测试场景".equals(nfcTypeString)) {
                    if (nfcTransportAdapter.getSelectData().size() < 1) {
                        ToastUtil.toastCenter(activityRef.get(), "请选择交通方式");
                        return;
                    }
                    stringBuilder.append("/");
                    stringBuilder.append(nfcTypeString);
                    stringBuilder.append("/");
                    AbstractCollection<Integer> nfcTransportSet = nfcTransportAdapter.getSelectData();
                    Integer nfcTransportIndex = nfcTransportSet.iterator().next();
                    stringBuilder.append(nfcTransport.get(nfcTransportIndex));
                } else {
                    stringBuilder.append("/");
                    stringBuilder.append(nfcTypeString);
                }
                if (cardAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), "请选择刷卡设备");
                    return;
                }
                AbstractCollection<Integer> cardTypeSet = cardAdapter.getSelectData();
                int cardTypeIndex = cardTypeSet.iterator().next();
                if (cardTypeIndex > -1) {
                    stringBuilder.append("/");
                    // The prefill block looks this segment up in tCardId and posCardId. For the
                    // saved string to restore the same card, content must hold the device
                    // manufacturer id.
                    stringBuilder.append(cardList.get(cardTypeIndex).content);
                }
                h.onConfirm(stringBuilder.toString());
                mDialog.dismiss();
            }
        });

        // Picking an operator confirms at once with "运营商/name". The dialog is dismissed even when
        // the name is empty and no callback is sent.
        completeDotCommonSettingAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                if (!CommonUtils.isListEmpty(operatorList1) && !StringUtils.isEmptyString(data)) {
                    h.onConfirm("运营商/" + data);

                }
                mDialog.dismiss();

            }
        });
        // Same immediate confirm for 车食住行. The result is prefixed "车食住行/".
        sceneAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                if (!CommonUtils.isListEmpty(scene) && !StringUtils.isEmptyString(data)) {
                    h.onConfirm("车食住行/" + data);
                }
                mDialog.dismiss();

            }
        });


        // Prefill splits on "/". For FT, the segments between the first and the last are operators
        // and the last is the scene. Example: "FT测试点/A/B/S" selects operators A and B and scene S.
        // indexOf gives -1 for a name no longer in the list, and that value is passed on as is.
        if (!StringUtils.isEmptyString(category)) {
            String[] strings = category.split("/");
            if ("FT测试点".equals(strings[0])) {
                flFtPoint.performClick();
                String scenes = strings[strings.length - 1];
                for (int i = 1; i < strings.length - 1; i++) {
                    String operators = strings[i];
                    int index = operatorList.indexOf(operators);
                    operatorAdapter.setSelectIndex(index);
                }
                int scenesIndex = scenesList.indexOf(scenes);
                networkSceneAdapter.setSelectIndex(scenesIndex);
            } else if ("NFC测试点".equals(strings[0])) {
                // performClick runs the panel listener first, which selects index 0 for type and
                // card. The saved values are then applied over that default.
                flNfcPoint.performClick();
                // An NFC string needs at least three segments, and four for 易出问题点 or 测试场景. Fewer
                // would throw ArrayIndexOutOfBoundsException.
                String nfcTestingSceneStr = strings[1];
                // Drops the index 0 default that the panel click selected, so only the saved type
                // remains.
                nfcTypAdapter.removeAllSelected();
                int nfcTypeIndex = nfcType.indexOf(nfcTestingSceneStr);
                nfcTypAdapter.setSelectIndex(nfcTypeIndex);
                if ("易出问题点".equals(nfcTestingSceneStr) || "测试场景".equals(nfcTestingSceneStr)) {
                    int nfcTransportTypeIndex = nfcTransport.indexOf(strings[2]);
                    nfcTransportAdapter.setSelectIndex(nfcTransportTypeIndex);
                    String cardTypeString = strings[3];
                    // A card id found among the T cards restores the gate tab. Any other id
                    // switches to the POS list and is looked up there. An id present in both lists
                    // resolves to gate.
                    int tCardIndex = tCardId.indexOf(cardTypeString);
                    if (tCardIndex >= 0) {
                        tv_gate.setSelected(true);
                        tv_pos.setSelected(false);
                        cardAdapter.removeAllSelected();
                        cardList.clear();
                        cardList.addAll(tCadrList);
                        cardAdapter.notifyDataSetChanged();
                        // Selection is applied after notifyDataSetChanged, so the index refers to
                        // the list just loaded.
                        cardAdapter.setSelectIndex(tCardIndex);
                    } else {
                        tv_pos.setSelected(true);
                        tv_gate.setSelected(false);
                        cardAdapter.removeAllSelected();
                        cardList.clear();
                        cardList.addAll(posCardList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(posCardId.indexOf(cardTypeString));
                    }
                } else {
                    nfcTransportAdapter.removeAllSelected();
                    nfcTransportAdapter.setEnableSelect(true);
                    // Without a transport segment the card id sits at position 2.
                    String cardTypeString = strings[2];
                    int tCardIndex = tCardId.indexOf(cardTypeString);
                    if (tCardIndex >= 0) {
                        tv_gate.setSelected(true);
                        tv_pos.setSelected(false);
                        cardList.clear();
                        cardList.addAll(tCadrList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(tCardIndex);
                    } else {
                        tv_pos.setSelected(true);
                        tv_gate.setSelected(false);
                        cardList.clear();
                        cardList.addAll(posCardList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(posCardId.indexOf(cardTypeString));
                    }
                }
            } else if ("运营商".equals(strings[0])) {
                // Operator and 车食住行 entries only reopen their panel. The saved item is not
                // preselected.
                flOperator.performClick();
            } else if ("车食住行".equals(strings[0])) {
                flCszx.performClick();
            }
        }

        View shadowView = dialogView.findViewById(R.id.shadow_view);
        // The full-height window covers the outside area, so this view performs the outside-tap
        // dismiss.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        //初始化Dialog
        mDialog = new Dialog(activityRef.get(), R.style.trans_bg_dialog);
        //设置Dialog布局
        mDialog.setContentView(dialogView);
        //获取当前Activity所在的窗体
        Window dialogWindow = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with bottom gravity makes the dialog a bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Lets the content lay out behind a transparent status bar and asks for dark navigation
        // bar icons.
        View decorView = dialogWindow.getDecorView();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
        // Needed for the status and navigation bar colors set below to be drawn by this window.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(0xFFFFFFFF);

        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This later call overrides the navigation bar color set above.
        dialogWindow.setNavigationBarColor(0xFAFAFA);
        //显示Dialog
        mDialog.show();
    }
}
