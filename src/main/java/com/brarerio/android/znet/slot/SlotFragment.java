/*
 * Drives one SIM slot's page from a Runnable on the main looper that reposts itself every
 * REFRESH_INTERVAL. onViewCreated starts the Runnable and onDestroyView removes it. Each refresh()
 * reads the CellularInfoDelegate and splits its rows among the slot, operator and serving-cell
 * forms. It also sorts the cells into serving and neighbour rows and adds one chart point for the
 * chosen signal type. refresh() returns at once while the binding or delegate is null, so the bus
 * observer and simStateChange can call it at any time. simStateChange rebuilds the view model and
 * delegate and clears the chart and the remembered serving cell before refreshing.
 */
package com.brarerio.android.znet.slot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.elvishew.xlog.LogUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CellFormBean;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.LineDataBean;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.databinding.FragmentSlotBinding;
import com.brarerio.android.znet.ftutil.track_record.CellularInfoDelegate;
import com.brarerio.android.znet.util.ArfcnUtils;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.NrUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.util.UarfcnUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One SIM slot's page: the slot, its operator, the serving cell with its signal, the neighbour
 * cells and a one-minute chart of the chosen signal value. A CellularInfoDelegate reads the slot
 * once a second; every pass is also handed to the float windows (FloatInfoViewModel and the bus
 * keys "slot1_data"/"slot2_data", as JSON "SIM1_JSON"/"SIM2_JSON" for the speed test) and to the
 * cell hunt ("cellular_mode_cell_list_sim1"/"sim2").
 * Once the auto-save settings are saved, the rows of a chosen slot are saved at the chosen interval.
 */
public class SlotFragment extends Fragment {

    private static final String TAG = SlotFragment.class.getSimpleName();
    private static final String ARG_SLOT_INDEX = "arg_slot_index";
    /**
     * Milliseconds between refreshes. With CHART_SIZE values, the chart spans about a minute.
     */
    private static final long REFRESH_INTERVAL = 1000L;
    /**
     * The chart covers the last 60 seconds, one value a refresh.
     */
    private static final int CHART_SIZE = 60;

    /**
     * Read from the arguments in onViewCreated. It falls back to SIM1 when no arguments were set.
     */
    private int mSlotIndex;
    private FragmentSlotBinding mBinding;
    private SlotViewModel mSlotViewModel;
    private FloatInfoViewModel mFloatInfoViewModel;
    private CellularInfoDelegate mCellularInfoDelegate;
    /**
     * The float rows of the last refresh, cleared and refilled on every pass. They are the source
     * for getTotalFloatList and for both export formats.
     */
    private final CopyOnWriteArrayList<KeyValueBean> mTotalFloatList = new CopyOnWriteArrayList<>();
    /**
     * The chart's points, capped at CHART_SIZE. Cleared whenever the signal type or the SIM
     * changes, so the chart never mixes two kinds of value.
     */
    private final MaxSizeLinkedList mSignalValues = new MaxSizeLinkedList(CHART_SIZE);
    /**
     * Id of the checked signal-type button. addSignalValue uses it to pick the cell field and
     * scale, and RSRP is checked at start.
     */
    private int mSignalTypeId = R.id.rbto_rsrp;
    /**
     * Serving cell of the previous refresh. When the PCI differs from it, it is shown as the last
     * serving cell.
     */
    private CellGeneralInfo mServerCell;
    /**
     * Starts at 0, so the first refresh that meets the auto-save conditions saves at once.
     */
    private long mLastAutoSaveTime;
    private Observer<String> mNeedDoCellularObserver;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each refresh. The loop only ends when onDestroyView removes the
     * callback.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            mHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    /**
     * The slot index travels in the arguments so that it survives the fragment being recreated.
     */
    public static SlotFragment newInstance(int slotIndex) {
        SlotFragment fragment = new SlotFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SLOT_INDEX, slotIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSlotBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSlotIndex = getArguments() == null ? SlotUtils.INDEX_SIM1 : getArguments().getInt(ARG_SLOT_INDEX);
        // The slot view model is built directly for this slot rather than through a provider.
        // simStateChange replaces it the same way.
        mSlotViewModel = new SlotViewModel(mSlotIndex, this);
        // Scoped to the activity, so the fragments of both slots publish into one shared
        // FloatInfoViewModel.
        mFloatInfoViewModel = new ViewModelProvider(requireActivity()).get(FloatInfoViewModel.class);

        // The index is 0-based, so slot 0 is titled "SIM1".
        mBinding.cfvSlot.setItemTitle("SIM" + (mSlotIndex + 1));
        mBinding.cfvNetOperator.setItemTitle(getString(R.string.operator));
        mBinding.cfvServiceCell.setItemTitle(getString(R.string.cell_type_0));
        mBinding.cfvNeighbourCellInfoCustom.setItemTitle(getString(R.string.neighbour_cell));
        mBinding.cfvLastServerCell.setLastServerCellTitle();
        // The grouped form shows every radio type, so the LTE-only form stays hidden.
        mBinding.cfvNeighbourCell.setVisibility(View.GONE);
        mBinding.llLoading.setVisibility(View.VISIBLE);

        ((RadioButton) mBinding.rgSignalType.findViewById(mSignalTypeId)).setChecked(true);
        // A new type clears the stored points and the chart, so older values of another unit are
        // not plotted beside the new ones.
        mBinding.rgSignalType.setOnCheckedChangeListener((group, checkedId) -> {
            mSignalTypeId = checkedId;
            mSignalValues.clear();
            mBinding.sslcChart.clear();
            mBinding.tvSignalStrengthTitle.setText(((RadioButton) group.findViewById(checkedId)).getText());
        });
        mBinding.tvSignalStrengthTitle.setText(mBinding.rbtoRsrp.getText());
        // The result comes back in onActivityResult with RequestCode.AUTO_SAVE_CELL_INFO.
        mBinding.tvAuto.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), AutoSaveSettingsActivity.class),
                RequestCode.AUTO_SAVE_CELL_INFO));
        mBinding.tvExport.setOnClickListener(v -> exportCellInfo(true));
        mBinding.tvExportCache.setOnClickListener(v -> shareCellInfo());

        // Another screen (a new point, a speed test, the watermark camera) asks for fresh slot data.
        mNeedDoCellularObserver = status -> {
            if (TextUtils.equals(NeedDoCellularDelegate.NEED_UPDATE, status)) {
                refresh();
            }
        };
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        LiveDataBus.get().with("need_do_cellular_status", String.class).observe(getViewLifecycleOwner(), mNeedDoCellularObserver);

        // The delegate must exist before the first post, because refresh() does nothing while it
        // is null.
        mCellularInfoDelegate = new CellularInfoDelegate(requireContext(), mSlotIndex);
        // Posted rather than called, so the first refresh runs after onViewCreated has returned
        // and then every second.
        mHandler.post(mRefreshRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saving the auto-save settings turns auto-save on.
        if (requestCode == RequestCode.AUTO_SAVE_CELL_INFO && resultCode == Activity.RESULT_OK) {
            PreferenceUtil.put(Constants.PREF_KEY_AUTO_SAVE_ENABLED, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loop is stopped and the delegate detached before the binding is cleared. Even so,
        // refresh() checks for a null binding.
        mHandler.removeCallbacks(mRefreshRunnable);
        if (mCellularInfoDelegate != null) {
            mCellularInfoDelegate.removeObserver();
            mCellularInfoDelegate = null;
        }
        mBinding.cfvLastServerCell.removeCallBacks();
        mBinding = null;
    }

    /**
     * A SIM was inserted, removed or switched: the slot's subscription is looked up again.
     */
    public void simStateChange() {
        // Called from outside the fragment, which may have no view yet or any more.
        if (mBinding == null) {
            return;
        }
        Debug.log(TAG, "simStateChange " + mSlotIndex);
        if (mCellularInfoDelegate != null) {
            mCellularInfoDelegate.removeObserver();
        }
        mSlotViewModel = new SlotViewModel(mSlotIndex, this);
        mCellularInfoDelegate = new CellularInfoDelegate(requireContext(), mSlotIndex);
        // Forgetting the old serving cell keeps the new SIM's first cell from being shown as a
        // change of serving cell.
        mServerCell = null;
        mSignalValues.clear();
        mBinding.sslcChart.clear();
        refresh();
    }

    /**
     * The rows the float window of this SIM shows, as of the last refresh.
     */
    public CopyOnWriteArrayList<KeyValueBean> getTotalFloatList() {
        return mTotalFloatList;
    }

    private void refresh() {
        // A refresh can arrive from the bus or from simStateChange while the view is gone.
        if (mBinding == null || mCellularInfoDelegate == null) {
            return;
        }
        boolean simExist = SlotUtils.getInstance().isSimCardExist(mSlotIndex);
        // The tip text is always set, but it is shown only when the slot has no SIM.
        mBinding.tvTip.setVisibility(simExist ? View.GONE : View.VISIBLE);
        mBinding.tvTip.setText(R.string.no_sim_card);

        List<KeyValueBean> floatList = mCellularInfoDelegate.getCurrentCellInfo();
        mTotalFloatList.clear();
        mTotalFloatList.addAll(floatList);
        // Auto-save only considers passes that produced rows, so an empty read never writes an
        // empty file.
        if (!floatList.isEmpty()) {
            autoSave();
        }
        // Each reader gets its own copy: the float window inserts a separator into the list it reads.
        if (mSlotIndex == SlotUtils.INDEX_SIM1) {
            mFloatInfoViewModel.getFloatInfoLiveDataSim1().update(new CopyOnWriteArrayList<>(floatList));
        } else {
            mFloatInfoViewModel.getFloatInfoLiveDataSim2().update(new CopyOnWriteArrayList<>(floatList));
        }
        LiveDataBus.get().with(mSlotIndex == SlotUtils.INDEX_SIM1 ? "slot1_data" : "slot2_data")
                .setValue(new CopyOnWriteArrayList<>(floatList));
        // The same rows as a JSON array string, for readers that take text.
        LiveDataBus.get().with(mSlotIndex == SlotUtils.INDEX_SIM1 ? "SIM1_JSON" : "SIM2_JSON")
                .setValue(new Gson().toJson(floatList));

        // The serving-cell form gets the delegate's cell detail rows followed by its signal rows.
        List<KeyValueBean> cellRows = new ArrayList<>(mCellularInfoDelegate.cellDetailList);
        cellRows.addAll(mCellularInfoDelegate.signalInfoList);
        List<KeyValueBean> operatorRows = new ArrayList<>();
        // The operator form gets every float row whose key is not already among the cell rows. If
        // the cell rows hold "PCI" and the float list holds "PCI" and "MCC", only "MCC" goes to
        // the operator form.
        for (KeyValueBean bean : floatList) {
            if (!containsKey(cellRows, bean.key)) {
                operatorRows.add(bean);
            }
        }
        List<KeyValueBean> slotRows = new ArrayList<>();
        // Shown 1-based, matching the "SIM1"/"SIM2" titles.
        slotRows.add(new KeyValueBean("SIM", mSlotIndex + 1));
        slotRows.add(new KeyValueBean("IMEI", mSlotViewModel.getDeviceImei()));
        mBinding.cfvSlot.setDataList(slotRows);
        mBinding.cfvNetOperator.setDataList(operatorRows);
        mBinding.cfvServiceCell.setDataList(cellRows);

        List<CellGeneralInfo> cells = mCellularInfoDelegate.getCellInfo(mCellularInfoDelegate.cellInfos);
        List<CellFormBean> neighbourRows = new ArrayList<>();
        CellGeneralInfo serverCell = null;
        // The first registered cell becomes the serving cell, and later registered cells are
        // skipped. Every unregistered cell becomes a neighbour row.
        for (CellGeneralInfo cell : cells) {
            if (cell.isRegistered) {
                if (serverCell == null) {
                    serverCell = cell;
                }
            } else {
                neighbourRows.add(toFormRow(cell));
            }
        }
        mBinding.cfvNeighbourCellInfoCustom.setDataList(neighbourRows);
        if (serverCell != null) {
            // For example a serving PCI of 301 passes 1.
            mBinding.cfvNeighbourCellInfoCustom.setServicePci3(serverCell.pci % 3);
            // A new serving cell moves the previous one into the "last serving cell" form.
            if (mServerCell != null && !CellularUtils.comparePci(serverCell, mServerCell)) {
                List<CellFormBean> lastRows = new ArrayList<>();
                lastRows.add(toFormRow(mServerCell));
                mBinding.cfvLastServerCell.setDataList(lastRows);
            }
            mServerCell = serverCell;
            // A chart point is added only on passes that found a serving cell.
            addSignalValue(serverCell);
        }
        // The cell hunt is only sent non-empty cell lists.
        if (!CommonUtils.isListEmpty(cells)) {
            LiveDataBus.get().with(mSlotIndex == SlotUtils.INDEX_SIM1 ? "cellular_mode_cell_list_sim1" : "cellular_mode_cell_list_sim2")
                    .setValue(cells);
        }
        // The loader stays up while a SIM is present but no rows have arrived. Without a SIM the
        // no-SIM tip shows instead.
        mBinding.llLoading.setVisibility(CommonUtils.isListEmpty(floatList) && simExist ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches keys with TextUtils.equals, so two null keys count as equal.
     */
    private static boolean containsKey(List<KeyValueBean> list, String key) {
        for (KeyValueBean bean : list) {
            if (TextUtils.equals(bean.key, key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One row of the cell form, in the columns its header gives for the cell's radio type.
     */
    private static CellFormBean toFormRow(CellGeneralInfo cell) {
        // The six values fill columns whose meaning changes with the radio type. Any cellType not
        // listed falls to default, with lac, cid, rxlev, arfcn, its frequencies and bsic.
        switch (cell.cellType) {
            case "LTE":
                return new CellFormBean(value(CommonUtils.getBand(cell.earfcn)), value(cell.earfcn), value(cell.pci),
                        value(cell.rssi), value(cell.rsrp), value(cell.rsrq), cell.cellType);
            case "NR":
                return new CellFormBean(CellularUtils.hasValue(cell.nrArfcn) ? NrUtils.getNrBandString(cell.nrArfcn) : "-",
                        value(cell.nrArfcn), value(cell.nPci), value(cell.ssRsrp), value(cell.ssRsrq), value(cell.ssSinr), cell.cellType);
            case "WCDMA":
                // WCDMA fills five columns and leaves the sixth as an empty string rather than
                // "-".
                return new CellFormBean(value(cell.lac), value(cell.cid), value(cell.psc), value(cell.rxlev),
                        value(cell.uarfcn), "", cell.cellType);
            case "TDSCDMA":
                return new CellFormBean(value(cell.lac), value(cell.cid), value(cell.rscp), value(cell.uarfcn),
                        CellularUtils.hasValue(cell.uarfcn) ? UarfcnUtils.getFreq(cell.uarfcn) : "-", value(cell.cpid), cell.cellType);
            case "CDMA":
                // CDMA fills only three columns and marks the other three "-".
                return new CellFormBean(value(cell.networkId), value(cell.baseStationId), value(cell.cdmaDbm), "-", "-", "-", cell.cellType);
            default:
                return new CellFormBean(value(cell.lac), value(cell.cid), value(cell.rxlev), value(cell.arfcn),
                        CellularUtils.hasValue(cell.arfcn) ? ArfcnUtils.getUpAndDownFreq(cell.arfcn) : "-", value(cell.bsic), cell.cellType);
        }
    }

    /**
     * Turns a field into its text, or "-" when CellularUtils.hasValue rejects it as missing.
     */
    private static String value(long value) {
        return CellularUtils.hasValue(value) ? String.valueOf(value) : "-";
    }

    /**
     * Adds the serving cell's value of the chosen signal type to the chart; a missing value adds
     * nothing.
     */
    private void addSignalValue(CellGeneralInfo cell) {
        double value;
        int[] scale;
        // Each branch picks the serving cell's field for the checked button, plus the scale handed
        // to the chart. Every scale is in descending order. An unknown id falls to the RSRP branch
        // at the end.
        if (mSignalTypeId == R.id.rbto_rsrq) {
            value = cell.rsrq;
            scale = new int[]{-3, -8, -13, -18};
        } else if (mSignalTypeId == R.id.rbto_rssi) {
            value = cell.rssi;
            scale = new int[]{-50, -70, -90, -110};
        } else if (mSignalTypeId == R.id.rbto_sinr) {
            // A SINR of 0 is treated as absent and rssnr is used instead.
            value = cell.sinr != 0 ? cell.sinr : cell.rssnr;
            scale = new int[]{30, 20, 10, 0};
        } else if (mSignalTypeId == R.id.rbto_rxlev) {
            value = cell.rxlev;
            scale = new int[]{-50, -70, -90, -110};
        } else if (mSignalTypeId == R.id.rbto_ss_rsrp) {
            value = cell.ssRsrp;
            scale = new int[]{-70, -90, -110, -130};
        } else if (mSignalTypeId == R.id.rbto_ss_rsrq) {
            value = cell.ssRsrq;
            scale = new int[]{-3, -8, -13, -18};
        } else if (mSignalTypeId == R.id.rbto_ss_sinr) {
            value = cell.ssSinr;
            scale = new int[]{30, 20, 10, 0};
        } else if (mSignalTypeId == R.id.rbto_csi_rsrp) {
            value = cell.csiRsrp;
            scale = new int[]{-70, -90, -110, -130};
        } else if (mSignalTypeId == R.id.rbto_csi_rsrq) {
            value = cell.csiRsrq;
            scale = new int[]{-3, -8, -13, -18};
        } else if (mSignalTypeId == R.id.rbto_csi_sinr) {
            value = cell.csiSinr;
            scale = new int[]{30, 20, 10, 0};
        } else if (mSignalTypeId == R.id.rbto_cdma_dbm) {
            value = cell.cdmaDbm;
            scale = new int[]{-50, -70, -90, -110};
        } else if (mSignalTypeId == R.id.rbto_cdma_ecio) {
            value = cell.cdmaEcio;
            scale = new int[]{0, -50, -100, -150};
        } else if (mSignalTypeId == R.id.rbto_evdo_dbm) {
            value = cell.evdoDbm;
            scale = new int[]{-50, -70, -90, -110};
        } else if (mSignalTypeId == R.id.rbto_evdo_ecio) {
            value = cell.evdoEcio;
            scale = new int[]{0, -50, -100, -150};
        } else if (mSignalTypeId == R.id.rbto_evdo_snr) {
            value = cell.evdoSnr;
            // The only scale with five steps instead of four.
            scale = new int[]{8, 6, 4, 2, 0};
        } else {
            value = cell.rsrp;
            scale = new int[]{-70, -90, -110, -130};
        }
        // A value rejected by hasValue adds no point, so the chart keeps its last state.
        if (!CellularUtils.hasValue(value)) {
            return;
        }
        // Each point takes the time it was read. The stored points are then copied into a typed
        // list because the capped list hands back plain Objects.
        mSignalValues.add(new LineDataBean(System.currentTimeMillis(), value));
        List<LineDataBean> data = new ArrayList<>();
        for (Object bean : mSignalValues) {
            data.add((LineDataBean) bean);
        }
        mBinding.sslcChart.setData(scale, data);
    }

    private static boolean isJsonMode() {
        // CSV is the default when no save mode has been stored.
        return AutoSaveSettingsActivity.MODE_JSON.equals(PreferenceUtil.get(AutoSaveSettingsActivity.AUTO_SAVE_SETTINGS_SAVE_MODE,
                AutoSaveSettingsActivity.MODE_CSV));
    }

    /**
     * Saves the rows when auto-save is on, this slot is chosen and the interval (seconds in JSON
     * mode, minutes in CSV mode) has passed since the last save.
     */
    private void autoSave() {
        // The stored interval defaults to 10 and is scaled by the mode. JSON mode with 10 gives 10
        // 000 ms, CSV mode with 10 gives 600 000 ms.
        long interval = (int) PreferenceUtil.get(AutoSaveSettingsActivity.AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 10)
                * (isJsonMode() ? 1000L : 60000L);
        // All three must hold: auto-save enabled, this slot chosen in the settings, and enough
        // time since the last save.
        if ((boolean) PreferenceUtil.get(Constants.PREF_KEY_AUTO_SAVE_ENABLED, Boolean.FALSE)
                && (boolean) PreferenceUtil.get(mSlotIndex == SlotUtils.INDEX_SIM1 ? AutoSaveSettingsActivity.AUTO_SAVE_SETTINGS_SLOT1
                : AutoSaveSettingsActivity.AUTO_SAVE_SETTINGS_SLOT2, Boolean.FALSE)
                && System.currentTimeMillis() - mLastAutoSaveTime >= interval) {
            // The time is taken before writing, so a failed write still waits a full interval
            // before the next attempt.
            mLastAutoSaveTime = System.currentTimeMillis();
            exportCellInfo(false);
        }
    }

    /**
     * Shares the saved files, zipped, as the diagnostic log is shared.
     */
    private void shareCellInfo() {
        // The zip goes to internal files, with the external "cell_info" folder as its source. It
        // is rebuilt on each share with the same name.
        File zip = new File(requireContext().getFilesDir(), "cell_info.zip");
        try {
            LogUtils.compress(requireContext().getExternalFilesDir("cell_info").getAbsolutePath(), zip.getAbsolutePath());
            CommonUtils.shareFile(zip.getAbsolutePath(), getActivity());
        } catch (IOException e) {
            Debug.log(TAG, e.toString());
            ToastUtil.toastCenter(getActivity(), e.getMessage());
        }
    }

    /**
     * Saves the page's rows to a file in the format chosen on the auto-save settings screen; the
     * export button's save shows the file's path.
     */
    private void exportCellInfo(boolean showPath) {
        boolean json = isJsonMode();
        File dir = requireContext().getExternalFilesDir("cell_info");
        // Named after the slot and the current time, such as "SIM2_<yyyyMMddHHmmss>.csv". Two
        // saves in the same second get the same name.
        File file = new File(dir, "SIM" + (mSlotIndex + 1) + "_" + TimeUtil.getDateWithFormater("yyyyMMddHHmmss")
                + (json ? ".json" : ".csv"));
        StringBuilder content = new StringBuilder();
        if (json) {
            // JSON mode writes the whole row list as one array.
            content.append(new Gson().toJson(mTotalFloatList));
        } else {
            for (KeyValueBean bean : mTotalFloatList) {
                // CSV mode writes one "key,value" line per row, with no quoting of commas inside
                // values.
                content.append(bean.key).append(',').append(bean.value).append('\n');
            }
        }
        // try-with-resources closes the writer even when write fails. Only a manual export shows
        // the path.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content.toString());
            if (showPath) {
                ToastUtil.toastCenter(getActivity(), file.getAbsolutePath());
            }
        } catch (IOException e) {
            Debug.log(TAG, e.toString());
            ToastUtil.toastCenter(getActivity(), e.getMessage());
        }
    }
}
