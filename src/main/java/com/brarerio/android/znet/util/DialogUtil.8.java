package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.CityOperatorListResponse;
import com.brarerio.android.znet.bean.NFCCardBean;
import com.brarerio.android.znet.map.record_dot.CompleteDotCardAdapter;
import com.brarerio.android.znet.map.record_dot.CompleteDotCommonSettingAdapter;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class DialogUtil {

	/**
	 * Every show method overwrites this one field, so only the most recently shown dialog is
	 * tracked, and every dismiss path in this class closes whichever dialog it holds at click
	 * time.
	 */
	public static Dialog mDialog;

	/**
	 * showWhich "00" shows the device support section and "01" the card device section; any other
	 * value leaves both as the layout sets them. cardDeviceType "00" means tcard and "01" means
	 * pcard.
	 */
	public static void showSelectDeviceSupportOrCardDevice(Activity activity, String showWhich, String[] deviceSupportList,
														   String cardDevice, String cardDeviceType, CategoryResponse.DataBean nfcBean,
														   OnSelectNFCConfirmCallback onSelectNFCConfirmCallback) {

		WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
		View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_select_device_support_or_card_device, null, false);
		LinearLayout llDeviceSupport = contentView.findViewById(R.id.ll_device_support);
		LinearLayout llCardDevice = contentView.findViewById(R.id.ll_card_device);
		TextView tvDeviceSupportConfirm = contentView.findViewById(R.id.tv_device_support_confirm);
		TextView tvCardDeviceConfirm = contentView.findViewById(R.id.tv_card_device_confirm);


		TextView tvNfcWallet = contentView.findViewById(R.id.tv_nfc_wallet);
		TextView tvBomText = contentView.findViewById(R.id.tv_bom_test);

		TextView tvNfcFlashPay = contentView.findViewById(R.id.tv_nfc_flash_pay);
		TextView tvSelfCheckTicket = contentView.findViewById(R.id.tv_self_check_ticket);

		TextView tvConsumerCard = contentView.findViewById(R.id.tv_gate);
		TextView tvProhibitedCard = contentView.findViewById(R.id.tv_pos);
		RecyclerView cardTypeRv = contentView.findViewById(R.id.rv_card_type);


		tvDeviceSupportConfirm.setOnClickListener(v -> {
			//确定
			DialogUtil.dismiss();
		});

		if("01".equals(showWhich)){
			//不展示设备支持
			llCardDevice.setVisibility(View.VISIBLE);
			llDeviceSupport.setVisibility(View.GONE);
		}else if("00".equals(showWhich)){
			//展示设备支持
			llCardDevice.setVisibility(View.GONE);
			llDeviceSupport.setVisibility(View.VISIBLE);
		}

		//设备支持 设备默认选中可用
		//0是可用 1是不可用
		final String[] deviceSupportStr = deviceSupportList.clone();

		// Clicks edit this copy, so the caller's array is untouched until confirm passes the copy
		// back. Indices 0 to 3 are NFC wallet, BOM test, flash pay and self-check ticket, so the
		// input needs at least four entries.
		tvNfcWallet.setSelected("00".equals(deviceSupportStr[0]));
		tvBomText.setSelected("00".equals(deviceSupportStr[1]));
		tvNfcFlashPay.setSelected("00".equals(deviceSupportStr[2]));
		tvSelfCheckTicket.setSelected("00".equals(deviceSupportStr[3]));

		//判断一下，是否可以点确定
		tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));

		//设备支持点击 NFC钱包
		tvNfcWallet.setOnClickListener(v -> {
			if(tvNfcWallet.isSelected()){
				tvNfcWallet.setSelected(false);
				deviceSupportStr[0] = "01";
			}else{
				tvNfcWallet.setSelected(true);
				deviceSupportStr[0] = "00";
			}
			// Confirm stays enabled while at least one entry is "00". For example,
			// {"01","01","00","01"} enables it and all "01" disables it.
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		tvBomText.setOnClickListener(v -> {
			if(tvBomText.isSelected()){
				tvBomText.setSelected(false);
				deviceSupportStr[1] = "01";
			}else{
				tvBomText.setSelected(true);
				deviceSupportStr[1] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		tvNfcFlashPay.setOnClickListener(v -> {
			if(tvNfcFlashPay.isSelected()){
				tvNfcFlashPay.setSelected(false);
				deviceSupportStr[2] = "01";
			}else{
				tvNfcFlashPay.setSelected(true);
				deviceSupportStr[2] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		tvSelfCheckTicket.setOnClickListener(v -> {
			if(tvSelfCheckTicket.isSelected()){
				tvSelfCheckTicket.setSelected(false);
				deviceSupportStr[3] = "01";
			}else{
				tvSelfCheckTicket.setSelected(true);
				deviceSupportStr[3] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		// This listener replaces the one set above. Confirm does nothing unless at least one entry
		// is "00"; the button's selected state only changes how it looks.
		tvDeviceSupportConfirm.setOnClickListener(v -> {
			//确定
			if(Arrays.asList(deviceSupportStr).contains("00")){
				//传递设备支持的结果
				onSelectNFCConfirmCallback.onConfirm(deviceSupportStr);
				DialogUtil.dismiss();
			}

		});

		//设备支持 end-----------------

		//-------------- 卡设备 开始

		//卡设备的数据数组 卡设备的数据集合
		List<NFCCardBean> consumerCardList = new ArrayList<>();
		List<String> consumerCardStrList = new ArrayList<>();

		// Positions in these lists match positions in tcard (and pcard below), because confirm
		// maps adapter indices straight back into nfcBean with get(index).
		for(CategoryResponse.DataBean.NfcBean.TcardBean tcardBean : nfcBean.getNfc().getTcard()){
			consumerCardList.add(new NFCCardBean(tcardBean.getDevicemanufacturer(), tcardBean.getDevicemanufacturerdesc()));
			consumerCardStrList.add(tcardBean.getDevicemanufacturer());
		}

		List<NFCCardBean> prohibitedCardList = new ArrayList<>();
		List<String> prohibitedCardStrList = new ArrayList<>();

		for(CategoryResponse.DataBean.NfcBean.PcardBean pcardBean : nfcBean.getNfc().getPcard()){
			prohibitedCardList.add(new NFCCardBean(pcardBean.getDevicemanufacturer(), pcardBean.getDevicemanufacturerdesc()));
			prohibitedCardStrList.add(pcardBean.getDevicemanufacturer());
		}

		//默认展示的是 消费卡的内容
		List<NFCCardBean> currentShowCardList = new ArrayList<>();
		// The adapter keeps this exact list object, so tab switches clear and refill it in place
		// and then notify. Assigning a new list would leave the adapter showing stale data.
		currentShowCardList.addAll(consumerCardList);

		//卡设备的标签选择
		final CompleteDotCardAdapter completeDotCardAdapter = new CompleteDotCardAdapter(activityWeakReference.get(), currentShowCardList);

		//卡设备这里不需要单选了，所以是多选,设为false
		completeDotCardAdapter.setSingleSelect(false);

		//卡设备使用3格的格子去展示数据
		CommonUtils.initHorizontalGridViewRecycleView(activityWeakReference.get(), cardTypeRv,3, SizeUtil.dip2px(activityWeakReference.get(), 10));
		cardTypeRv.setAdapter(completeDotCardAdapter);

		//从cardDevice中解析出已经选中的卡设备 并勾选进去
		LinkedHashSet<Integer> linkedHashSet = new LinkedHashSet<>();

		//选中的卡设备是以逗号隔开的
		String[] alreadySelectCardDevice = new String[0];
		// An empty cardDevice means nothing is preselected; "a,b" splits into ["a","b"].
		if(!StringUtils.isEmptyString(cardDevice)){
			alreadySelectCardDevice = cardDevice.split(",");
		}

		//判断一下能否点击确定(cardDevice中有无数据)
		tvCardDeviceConfirm.setSelected(!StringUtils.isEmptyString(cardDevice));

		//如果已存的类型是消费卡 则勾选消费卡中对应的卡设备，否则勾选另一类卡中的
		if("00".equals(cardDeviceType)){
			completeDotCardAdapter.removeAllSelected();

			tvConsumerCard.setSelected(true);
			tvProhibitedCard.setSelected(false);
			currentShowCardList.clear();
			currentShowCardList.addAll(consumerCardList);
			completeDotCardAdapter.notifyDataSetChanged();
			for (String s : alreadySelectCardDevice) {
				// indexOf gives -1 for a saved name missing from the current list; that -1 stays
				// in the set until confirm strips it. A cardDeviceType other than "00" or "01"
				// leaves the set empty and neither tab selected.
				linkedHashSet.add(consumerCardStrList.indexOf(s));
			}
		}else if("01".equals(cardDeviceType)){
			completeDotCardAdapter.removeAllSelected();

			tvProhibitedCard.setSelected(true);
			tvConsumerCard.setSelected(false);
			currentShowCardList.clear();
			currentShowCardList.addAll(prohibitedCardList);
			completeDotCardAdapter.notifyDataSetChanged();
			for (String s : alreadySelectCardDevice) {
				linkedHashSet.add(prohibitedCardStrList.indexOf(s));
			}
		}
		completeDotCardAdapter.setSelectData(linkedHashSet);

		// Tapping the tab already shown does nothing. Switching clears selections, because indices
		// chosen in one card list are meaningless in the other.
		tvConsumerCard.setOnClickListener(view -> {
			if(tvConsumerCard.isSelected()){
				return;
			}

			completeDotCardAdapter.removeAllSelected();

			tvConsumerCard.setSelected(true);
			tvProhibitedCard.setSelected(false);
			//切换卡
			currentShowCardList.clear();
			currentShowCardList.addAll(consumerCardList);
			completeDotCardAdapter.notifyDataSetChanged();
		});
		tvProhibitedCard.setOnClickListener(view -> {
			if(tvProhibitedCard.isSelected()){
				return;
			}

			completeDotCardAdapter.removeAllSelected();

			tvProhibitedCard.setSelected(true);
			tvConsumerCard.setSelected(false);
			//切换卡
			currentShowCardList.clear();
			currentShowCardList.addAll(prohibitedCardList);
			completeDotCardAdapter.notifyDataSetChanged();
		});

		//卡设备确定按钮点击 传递结果
		tvCardDeviceConfirm.setOnClickListener(v -> {
			//确定按钮 和 弹窗的回调是一个 返回勾选的设备 和设备的类型

			//获取勾选的索引集合
			LinkedHashSet<Integer> selectData = completeDotCardAdapter.getSelectData();
			//去掉无效的索引 -1
			selectData.remove(-1);

			//用来展示的字符串数组
			List<String> cardDeviceStrsList = new ArrayList<>();

			//卡设备id
			List<String> cardIdList = new ArrayList<>();

			//被勾选的集合 > 0则传回去，否则不传回去
			if(selectData.size() > 0){
				for (Integer selectDatum : selectData) {
					// The tab state at confirm time decides whether the indices refer to tcard or
					// pcard. This holds only because switching tabs clears every selection first.
					if(tvConsumerCard.isSelected()){
						//是消费卡 点击的是索引
						cardDeviceStrsList.add(nfcBean.getNfc().getTcard().get(selectDatum).getDevicemanufacturer());
						cardIdList.add(nfcBean.getNfc().getTcard().get(selectDatum).getDevicemanufacturerid());
					}else{
						cardDeviceStrsList.add(nfcBean.getNfc().getPcard().get(selectDatum).getDevicemanufacturer());
						cardIdList.add(nfcBean.getNfc().getPcard().get(selectDatum).getDevicemanufacturerid());
					}
				}
				// Example: with the consumer tab selected and indices {0, 2}, names "A,C", their
				// ids joined the same way, and type "00" are passed back.
				onSelectNFCConfirmCallback.onConfirm(TextUtils.join(",", cardDeviceStrsList), TextUtils.join(",", cardIdList), tvConsumerCard.isSelected() ? "00" : "01");
				DialogUtil.dismiss();
			}
		});

		//这里设置一个监听器，如果card的数量有变动 则需要改变菜单栏确认按钮的可点击性
		completeDotCardAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
			@Override
			public void onSelectDataNumChange(int count) {
				LinkedHashSet<Integer> selectData = completeDotCardAdapter.getSelectData();
				// The count argument is ignored; the adapter's selection set is read instead.
				tvCardDeviceConfirm.setSelected(selectData.size() > 0);
			}
		});

		contentView.findViewById(R.id.shadow_view).setOnClickListener(v -> {
			//蒙版观察视图
			mDialog.dismiss();
		});


		// The window fills the screen and sits at the bottom, so the shadow view catches taps
		// outside the panel.
		mDialog = new Dialog(activityWeakReference.get(), R.style.trans_bg_dialog);
		mDialog.setContentView(contentView);
		Window window = mDialog.getWindow();
		mDialog.setCanceledOnTouchOutside(true);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
		View decorView = window.getDecorView();
		// Full-screen layout lets the shadow view cover the status bar area behind the transparent
		// status bar.
		int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		decorView.setSystemUiVisibility(option);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);


		window.setNavigationBarColor(Color.WHITE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(0x80000000);
		window.setNavigationBarColor(0xFAFAFA);

		mDialog.show();

	}

	/**
	 * The first onConfirm gets the four "00"/"01" device support flags. The second gets
	 * comma-joined names and ids, plus the type "00" or "01".
	 */
	public interface OnSelectNFCConfirmCallback{
		void onConfirm(String[] deviceSupportStr);
		void onConfirm(String cardDeviceStr, String cardDeviceId, String cardDeviceType);
	}

	/**
	 * The single-list form is called for networks; the two-list form is called for operators, with
	 * ids.
	 */
	public interface OnSelectConfirmCallback {
		void onConfirm(List<String> nameList);

		void onConfirm(List<String> nameList, List<String> idList);
	}


	/**
	 * 更多带选项式弹窗
	 */
	public static void showSelectListDialog(Activity activity, String title,
											int count, final List<String> items, int selectIndex, final OnItemClickCallBack
													callBack) {

		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_with_list, null,
				false);

		TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		} else {
			tvTitle.setVisibility(View.GONE);
		}

		TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
		//设置导航栏占位视图
		View view = contentView.findViewById(R.id.navigation_bar_placeholder);
		// The window draws under the system bars, so this placeholder takes the navigation bar's
		// height to keep the list and cancel button above it.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(activity)));


		contentView.findViewById(R.id.shadow_view).setOnClickListener(v -> {
			//蒙版观察视图
			mDialog.dismiss();
		});

		tvCancel.setOnClickListener(v -> mDialog.dismiss());

		ListView listview = (ListView) contentView.findViewById(R.id.listview);

		listview.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				if (null == convertView) {
					convertView = LayoutInflater.from(activity).inflate(R.layout
									.list_item_single_select_text, parent,
							false);
				}

				View dividerView = (View) convertView.findViewById(R.id.view_divider);
				// Rows are recycled, so both branches are needed. Only the first row hides its
				// divider.
				if (0 == position) {
					dividerView.setVisibility(View.GONE);
				} else {
					dividerView.setVisibility(View.VISIBLE);
				}

				TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
				tvItem.setText(items.get(position));
				// A selectIndex outside 0 to size-1 highlights no row.
				tvItem.setSelected(position == selectIndex);

				return convertView;
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismisses before calling back, so the callback may open another dialog through
				// mDialog.
				mDialog.dismiss();
				callBack.onItemClick(items.get(position));
			}
		});

		mDialog = new Dialog(activity, R.style.trans_bg_dialog);
		mDialog.setContentView(contentView);
		//控制item个数
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Caps the visible rows by screen width. At 1080 px wide and density 3, 99 dp is 297 px
		// and 54 dp plus 1 is 163 px, so (1080 - 297) / 163 = 4 rows.
		int maxNum = (metrics.widthPixels - SizeUtil.dip2px(activity, 99)) / (SizeUtil
				.dip2px(activity, 54) + 1);
		if (count > maxNum) {
			count = maxNum;
		}
		if (items.size() < count) {
			count = items.size();
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listview.getLayoutParams();
		// Each row gets 50 dp plus 1 px for its divider, plus 1 more px. Four rows at density 3
		// give 600 + 4 + 1 = 605 px. Empty items gives count 0 and a 1 px list.
		params.height = SizeUtil.dip2px(activity, 50 * count) + count + 1;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		listview.setLayoutParams(params);

		Window window = mDialog.getWindow();
		mDialog.setCanceledOnTouchOutside(true);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(windowParams);
		View decorView = window.getDecorView();
		int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		decorView.setSystemUiVisibility(option);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);


		window.setNavigationBarColor(Color.WHITE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(0x80000000);
		window.setNavigationBarColor(0xFAFAFA);

		mDialog.show();

	}

	/**
	 * 标签弹窗 选择运营商或网络
	 */
	public static void showSelectOperatorOrNetworkDialog(Activity activity, String showWhich, List<String> operatorListSelected, List<String> networkListSelected, List<CityOperatorListResponse.DataBean> cityOperatorList,
														 OnSelectConfirmCallback onSelectConfirmCallback) {

		// showWhich "00" shows operators and "01" shows networks. Selection changes go to the
		// working copies below until confirm.
		WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
		List<String> operatorIdList = new ArrayList<>();

		//拿到当前选中的运营商集合
		List<String> operatorListSelectedNew = new ArrayList<>();
		//拿到当前选中的network集合
		List<String> networkListSelectedNew = new ArrayList<>();

		networkListSelectedNew.addAll(networkListSelected);
		operatorListSelectedNew.addAll(operatorListSelected);

		// Ids are found by name match, so an operator name that appears twice in cityOperatorList
		// adds both ids.
		for (int i = 0; i < operatorListSelectedNew.size(); i++) {
			for (int j = 0; j < cityOperatorList.size(); j++) {
				if (cityOperatorList.get(j).getOperator().equals(operatorListSelectedNew.get(i))) {
					operatorIdList.add(cityOperatorList.get(j).getId());
				}
			}
		}

		View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_select_operator_or_network, null, false);
		LinearLayout llOperator = contentView.findViewById(R.id.ll_operator);
		RecyclerView rvOperator = contentView.findViewById(R.id.rv_operator);
		TextView tvNoOperator = contentView.findViewById(R.id.tv_no_operator);
		LinearLayout llNetwork = contentView.findViewById(R.id.ll_network);
		RecyclerView rvNetwork = contentView.findViewById(R.id.rv_network);
		TextView tvNoNetwork = contentView.findViewById(R.id.tv_no_network);
		TextView tvOperatorConfirm = contentView.findViewById(R.id.tv_device_support_confirm);
		TextView tvNetWorkConfirm = contentView.findViewById(R.id.tv_device_support_network_confirm);

		//判断确定按钮的生效情况
		if (!operatorListSelected.isEmpty() && showWhich.equals("00")) {
			tvOperatorConfirm.setSelected(true);
		} else {
			tvOperatorConfirm.setSelected(false);
		}
		if (!networkListSelected.isEmpty() && showWhich.equals("01")) {
			tvNetWorkConfirm.setSelected(true);
		} else {
			tvNetWorkConfirm.setSelected(false);
		}

		//如果选择的是运营商
		tvOperatorConfirm.setOnClickListener(view -> {
			if(operatorListSelectedNew.size() < 1){
				return;
			}
			// The caller's list is cleared and refilled in place before the callback runs, so the
			// caller sees the new selection even without reading the arguments.
			operatorListSelected.clear();
			operatorListSelected.addAll(operatorListSelectedNew);
			if (!operatorListSelected.isEmpty() && showWhich.equals("00")) {
				onSelectConfirmCallback.onConfirm(operatorListSelected, operatorIdList);
				mDialog.dismiss();
			}
		});

		//网络
		tvNetWorkConfirm.setOnClickListener(view -> {
			if(networkListSelectedNew.size() < 1){
				return;
			}
			networkListSelected.clear();
			networkListSelected.addAll(networkListSelectedNew);
			if (!networkListSelected.isEmpty() && showWhich.equals("01")) {
				onSelectConfirmCallback.onConfirm(networkListSelected);
				mDialog.dismiss();
			}
		});

		//判断运营商还是网络
		if ("01".equals(showWhich)) {
			//展示网络
			llOperator.setVisibility(View.GONE);
			llNetwork.setVisibility(View.VISIBLE);
		} else if ("00".equals(showWhich)) {
			//展示运营商
			llOperator.setVisibility(View.VISIBLE);
			llNetwork.setVisibility(View.GONE);
		}

		//运营商的数据
		List<String> operatorList = new ArrayList<>();
		for (CityOperatorListResponse.DataBean bean : cityOperatorList) {
			operatorList.add(bean.getOperator());
		}

		//判断是否无数据展示
		tvNoOperator.setVisibility(CommonUtils.isListEmpty(cityOperatorList) ? View.VISIBLE : View.GONE);

		//用来展示数据的 适配器
		final CompleteDotCommonSettingAdapter operatorAdapter = new CompleteDotCommonSettingAdapter(activityWeakReference.get(), operatorList);

		//多选
		operatorAdapter.setSingleSelect(false);

		CommonUtils.initVerticalRecycleView(activityWeakReference.get(), rvOperator, R.drawable.recycler_view_divider_bg_height_12);
		rvOperator.setAdapter(operatorAdapter);


		//自动获取可以选择的网络的集合
		List<String> networkList = new ArrayList<>();

		//代表选择过
		if (!operatorListSelectedNew.isEmpty()) {
			for (int i = 0; i < operatorListSelectedNew.size(); i++) {
				int index = operatorList.indexOf(operatorListSelectedNew.get(i));
				if (index > -1) {
					for (int j = 0; j < cityOperatorList.get(index).getnetworkBean().size(); j++) {
						if (!networkList.contains(cityOperatorList.get(index).getnetworkBean().get(j).getnetwork())) {
							networkList.add(cityOperatorList.get(index).getnetworkBean().get(j).getnetwork());
						}
					}
				}
			}
		}

		//通过已选择运营商 遍历出可选择的network的集合
		final CompleteDotCommonSettingAdapter networkAdapter = new CompleteDotCommonSettingAdapter(activityWeakReference.get(), networkList);

		//多选
		networkAdapter.setSingleSelect(false);

		//3格
		CommonUtils.initHorizontalGridViewRecycleView(activityWeakReference.get(), rvNetwork, 3, SizeUtil.dip2px(activityWeakReference.get(), 10));
		rvNetwork.setAdapter(networkAdapter);

		//点击监听
		BaseRecyclerviewAdapter.OnItemClickListener operatorListener = new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
			@Override
			public void onItemClick(String item, int position) {
				//选择标签
				if (!operatorListSelectedNew.contains(cityOperatorList.get(position).getOperator())) {
					operatorListSelectedNew.add(item);
					operatorIdList.add(cityOperatorList.get(position).getId());
					tvOperatorConfirm.setSelected(!operatorListSelectedNew.isEmpty() && showWhich.equals("00"));
				} else {
					operatorListSelectedNew.remove(item);
					operatorIdList.remove(cityOperatorList.get(position).getId());
					tvOperatorConfirm.setSelected(!operatorListSelectedNew.isEmpty() && showWhich.equals("00"));
				}
				// Rebuilds the highlighted rows from the name list after every click instead of
				// toggling one index, so highlights always match operatorListSelectedNew.
				operatorAdapter.removeAllSelected();
				if (!operatorListSelectedNew.isEmpty()) {
					for (int i = 0; i < operatorListSelectedNew.size(); i++) {
						operatorAdapter.setSelectIndex(operatorList.indexOf(operatorListSelectedNew.get(i)));
					}
				}
				//通知修改显示
				operatorAdapter.notifyDataSetChanged();
			}
		};

		// The network list never changes while the dialog is open, so positions stay aligned with
		// networkList.
		BaseRecyclerviewAdapter.OnItemClickListener networkListener = new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
			@Override
			public void onItemClick(String item, int position) {
				//选择标签
				if (!networkListSelectedNew.contains(networkList.get(position))) {
					networkListSelectedNew.add(item);
				} else {
					networkListSelectedNew.remove(item);
				}
				tvNetWorkConfirm.setSelected(!networkListSelectedNew.isEmpty() && showWhich.equals("01"));
				networkAdapter.removeAllSelected();
				if (!networkListSelectedNew.isEmpty()) {
					for (int i = 0; i < networkListSelectedNew.size(); i++) {
						networkAdapter.setSelectIndex(networkList.indexOf(networkListSelectedNew.get(i)));
					}
				}
				//通知修改显示
				networkAdapter.notifyDataSetChanged();
			}
		};

		operatorAdapter.setOnItemClickListener(operatorListener);
		networkAdapter.setOnItemClickListener(networkListener);

		//初始化当前的选中情况
		if (!operatorListSelected.isEmpty()) {
			for (int i = 0; i < operatorListSelected.size(); i++) {
				operatorAdapter.setSelectIndex(operatorList.indexOf(operatorListSelected.get(i)));
			}
		}
		if (!networkListSelected.isEmpty()) {
			for (int i = 0; i < networkListSelected.size(); i++) {
				networkAdapter.setSelectIndex(networkList.indexOf(networkListSelected.get(i)));
			}
		}

		contentView.findViewById(R.id.shadow_view).setOnClickListener(v -> {
			//蒙版观察视图
			mDialog.dismiss();
		});


		mDialog = new Dialog(activityWeakReference.get(), R.style.trans_bg_dialog);
		mDialog.setContentView(contentView);
		Window window = mDialog.getWindow();
		mDialog.setCanceledOnTouchOutside(true);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
		View decorView = window.getDecorView();
		int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		decorView.setSystemUiVisibility(option);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);


		window.setNavigationBarColor(Color.WHITE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(0x80000000);
		window.setNavigationBarColor(0xFAFAFA);

		mDialog.show();

	}


	/**
	 * Receives the text of the tapped row.
	 */
	public interface OnItemClickCallBack {
		void onItemClick(String itemStr);
	}

}
