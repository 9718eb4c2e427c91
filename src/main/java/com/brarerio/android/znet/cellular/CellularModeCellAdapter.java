/*
 * Binds a list of cell records into rows that check each cell against the target values in
 * paramBean and mark which fields match. Each refresh first decides whether the row is the current
 * cell by comparing its PCI with the serving cell of its SIM (sim1Cell or sim2Cell). It then shows
 * red checks in every slot on a full match. Otherwise each field gets a blue check on a match, or
 * shows its raw value. Containers for target fields left empty are hidden. The update methods only
 * replace stored references and do not notify the adapter, so a rebind is needed before rows
 * reflect them.
 */
package com.brarerio.android.znet.cellular;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.NrUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CellularModeCellAdapter extends BaseRecyclerviewAdapter<CellGeneralInfo, CellularModeCellAdapter.CellularModeCellAdapterViewHolder> {
    private Context mContext;
    public CellularModeCellAdapterViewHolder viewHolder;
    /**
     * Target values every row is compared with; refresh reads its fields directly, so it must be
     * non-null before any row binds.
     */
    public CellularModeCellBean paramBean;
    /**
     * Serving cell of the first SIM; while null, SIM 0 rows are judged current by their
     * registration flag alone.
     */
    public CellGeneralInfo sim1Cell;
    /**
     * Serving cell of the second SIM, used the same way for rows whose sim is not 0.
     */
    public CellGeneralInfo sim2Cell;

    public CellularModeCellAdapter(Context context, List<CellGeneralInfo> listData,
                                   CellularModeCellBean paramBean,
                                   CellGeneralInfo sim1Cell, CellGeneralInfo sim2Cell) {
        super(context, listData);
        mContext = context;
        this.paramBean = paramBean;
        if (sim1Cell != null) {
            this.sim1Cell = sim1Cell;
        }
        if (sim2Cell != null) {
            this.sim2Cell = sim2Cell;
        }
    }

    @Override
    public CellularModeCellAdapterViewHolder createBaseViewHolder(View view, int viewType) {
        // Overwritten on each holder creation, so with several rows it refers only to the latest
        // one created.
        viewHolder = new CellularModeCellAdapterViewHolder(view, this);
        return viewHolder;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_cellular_cell;
    }

    /**
     * Only swaps the reference; visible rows keep their old marks until the adapter is refreshed.
     */
    public void updateParamType(CellularModeCellBean param) {
        this.paramBean = param;
    }

    /**
     * Affects the current-cell decision for SIM 0 rows at their next bind only.
     */
    public void updateSim1ServiceCell(CellGeneralInfo sim1ServiceCell) {
        sim1Cell = sim1ServiceCell;
    }

    /**
     * Affects the current-cell decision for rows with a non-zero sim at their next bind only.
     */
    public void updateSim2ServiceCell(CellGeneralInfo sim2ServiceCell) {
        sim2Cell = sim2ServiceCell;
    }

    /**
     * Caches the views of one item_cellular_cell row: for each of the five fields, a container, a
     * check icon and a value text.
     */
    public class CellularModeCellAdapterViewHolder extends BaseViewHolder<CellGeneralInfo> {
        public TextView timeText;
        public FrameLayout pciContainer;
        public FrameLayout tacContainer;
        public FrameLayout bandContainer;
        public FrameLayout earfcnContainer;
        public FrameLayout cellIdContainer;
        public ImageView pciIcon;
        public ImageView tacIcon;
        public ImageView bandIcon;
        public ImageView earfcnIcon;
        public ImageView cellIdIcon;
        public TextView pciText;
        public TextView tacText;
        public TextView bandText;
        public TextView earfcnText;
        public TextView cellIdText;
        public TextView gpsText;
        public TextView cellText;
        public ImageView simIcon;
        public FrameLayout parentLayout;

        public CellularModeCellAdapterViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Points the outer adapter's context at this item view's context.
            setAdapterContext(CellularModeCellAdapter.this, itemView.getContext());
            timeText = itemView.findViewById(R.id.tv_time);
            pciContainer = itemView.findViewById(R.id.fl_type_pci);
            tacContainer = itemView.findViewById(R.id.fl_type_tac);
            bandContainer = itemView.findViewById(R.id.fl_type_band);
            earfcnContainer = itemView.findViewById(R.id.fl_type_earfcn);
            cellIdContainer = itemView.findViewById(R.id.fl_type_cell_id);
            pciIcon = itemView.findViewById(R.id.iv_type_pci);
            tacIcon = itemView.findViewById(R.id.iv_type_tac);
            bandIcon = itemView.findViewById(R.id.iv_type_band);
            earfcnIcon = itemView.findViewById(R.id.iv_type_earfcn);
            cellIdIcon = itemView.findViewById(R.id.iv_type_cell_id);
            pciText = itemView.findViewById(R.id.tv_type_pci);
            tacText = itemView.findViewById(R.id.tv_type_tac);
            bandText = itemView.findViewById(R.id.tv_type_band);
            earfcnText = itemView.findViewById(R.id.tv_type_earfcn);
            cellIdText = itemView.findViewById(R.id.tv_type_cell_id);
            gpsText = itemView.findViewById(R.id.tv_gps);
            cellText = itemView.findViewById(R.id.tv_cell);
            simIcon = itemView.findViewById(R.id.iv_sim);
            parentLayout = itemView.findViewById(R.id.fl_parent);
        }

        @Override
        public void refresh(List<CellGeneralInfo> listData, int position) {
            super.refresh(listData, position);
            CellGeneralInfo bean = listData.get(position);
            // Expects time in yyyy-MM-dd HH:mm:ss and shows only hours and minutes; an empty time
            // shows a dash.
            if (!StringUtils.isEmptyString(bean.time)) {
                timeText.setText(TimeUtil.changeTimePattern(bean.time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            } else {
                timeText.setText("-");
            }
            // A row is current only if the record is registered and, when the SIM's serving cell
            // is known, either its LTE pci or its NR nPci has a value equal to that serving
            // cell's. Because && binds tighter than ||, each value check pairs with its own
            // equality test. Values are compared as text through String.valueOf.
            boolean isCurrentSelect = bean.isRegistered;
            // sim 0 is matched against sim1Cell; any other sim value is matched against sim2Cell.
            if (bean.sim == 0) {
                if (sim1Cell != null) {
                    isCurrentSelect = isCurrentSelect && (CellularUtils.hasValue(bean.pci)
                            && TextUtils.equals(String.valueOf(bean.pci), String.valueOf(sim1Cell.pci))
                            || CellularUtils.hasValue(bean.nPci)
                            && TextUtils.equals(String.valueOf(bean.nPci), String.valueOf(sim1Cell.nPci)));
                }
                parentLayout.setSelected(isCurrentSelect);
            } else {
                if (sim2Cell != null) {
                    isCurrentSelect = isCurrentSelect && (CellularUtils.hasValue(bean.pci)
                            && TextUtils.equals(String.valueOf(bean.pci), String.valueOf(sim2Cell.pci))
                            || CellularUtils.hasValue(bean.nPci)
                            && TextUtils.equals(String.valueOf(bean.nPci), String.valueOf(sim2Cell.nPci)));
                }
                parentLayout.setSelected(isCurrentSelect);
            }
            if (isCurrentSelect) {
                cellText.setText(R.string.current_cell);
            } else {
                cellText.setText(R.string.neighbour_cell);
            }
            // The selected state of the SIM icon marks SIM 1 rows.
            simIcon.setSelected(bean.sim == 0);
            // A full match across all five target fields, decided by toTotalCompare, shows red
            // checks everywhere and hides every value. The per-field blue checks below run only
            // when it fails.
            if (isCompleteMatch(CellularModeCellAdapter.this, bean)) {
                pciIcon.setImageResource(R.mipmap.duigou_red);
                tacIcon.setImageResource(R.mipmap.duigou_red);
                bandIcon.setImageResource(R.mipmap.duigou_red);
                earfcnIcon.setImageResource(R.mipmap.duigou_red);
                cellIdIcon.setImageResource(R.mipmap.duigou_red);

                pciIcon.setVisibility(View.VISIBLE);
                tacIcon.setVisibility(View.VISIBLE);
                bandIcon.setVisibility(View.VISIBLE);
                earfcnIcon.setVisibility(View.VISIBLE);
                cellIdIcon.setVisibility(View.VISIBLE);

                pciText.setVisibility(View.GONE);
                tacText.setVisibility(View.GONE);
                bandText.setVisibility(View.GONE);
                earfcnText.setVisibility(View.GONE);
                cellIdText.setVisibility(View.GONE);

            } else {
                // Each field below follows one pattern: the LTE value is tried first, then the NR
                // value. A match shows a blue check in place of the text. Otherwise the icon is
                // cleared to the transparent drawable and hidden, and the text shows the LTE value
                // if present, else the NR value.
                if (CellularUtils.hasValue(bean.pci) && TextUtils.equals(String.valueOf(bean.pci), paramBean.pci)
                        || CellularUtils.hasValue(bean.nPci) && TextUtils.equals(String.valueOf(bean.nPci), paramBean.pci)) {
                    pciIcon.setImageResource(R.mipmap.duigou_blue);

                    pciIcon.setVisibility(View.VISIBLE);
                    pciText.setVisibility(View.GONE);
                } else {
                    pciIcon.setImageResource(R.drawable.trans);

                    pciIcon.setVisibility(View.GONE);
                    pciText.setVisibility(View.VISIBLE);
                    if (CellularUtils.hasValue(bean.pci)) {
                        pciText.setText(String.valueOf(bean.pci));
                    } else {
                        pciText.setText(String.valueOf(bean.nPci));
                    }
                }
                // Tracking area code: tac for LTE, nrTac for NR.
                if (CellularUtils.hasValue(bean.tac) && TextUtils.equals(String.valueOf(bean.tac), paramBean.tac)
                        || CellularUtils.hasValue(bean.nrTac) && TextUtils.equals(String.valueOf(bean.nrTac), paramBean.tac)) {
                    tacIcon.setImageResource(R.mipmap.duigou_blue);

                    tacIcon.setVisibility(View.VISIBLE);
                    tacText.setVisibility(View.GONE);
                } else {
                    tacIcon.setImageResource(R.drawable.trans);

                    tacIcon.setVisibility(View.GONE);
                    tacText.setVisibility(View.VISIBLE);
                    if (CellularUtils.hasValue(bean.tac)) {
                        tacText.setText(String.valueOf(bean.tac));
                    } else {
                        tacText.setText(String.valueOf(bean.nrTac));
                    }
                }
                // Band is compared only when a target band is set. With no target band, the band
                // string is shown without comparison.
                if (!StringUtils.isEmptyString(paramBean.band)) {
                    String b = bean.getBand();
                    // The cell's own band string is tried first.
                    if (StringUtils.isNotEmptyString(b) && TextUtils.equals(b, paramBean.band)) {
                        bandIcon.setImageResource(R.mipmap.duigou_blue);

                        bandIcon.setVisibility(View.VISIBLE);
                        bandText.setVisibility(View.GONE);
                    } else {
                        // Fallback: the cell still matches if the target band is in the band list
                        // NrUtils derives from nrArfcn.
                        List<String> bands = NrUtils.getNrBandList(bean.nrArfcn);
                        if (!CommonUtils.isListEmpty(bands) && bands.contains(paramBean.band)) {
                            bandIcon.setImageResource(R.mipmap.duigou_blue);

                            bandIcon.setVisibility(View.VISIBLE);
                            bandText.setVisibility(View.GONE);
                        } else {
                            bandIcon.setImageResource(R.drawable.trans);

                            bandIcon.setVisibility(View.GONE);
                            bandText.setVisibility(View.VISIBLE);
                            bandText.setText(StringUtils.handleString(bean.getBandString()));
                        }
                    }
                } else {
                    bandIcon.setImageResource(R.drawable.trans);

                    bandIcon.setVisibility(View.GONE);
                    bandText.setVisibility(View.VISIBLE);
                    bandText.setText(StringUtils.handleString(bean.getBandString()));
                }
                // The LTE channel uses CellularUtils.earfcnMatch, while the NR channel nrArfcn
                // must equal the target as text.
                if (CellularUtils.hasValue(bean.earfcn)
                        && CellularUtils.earfcnMatch(bean.earfcn, paramBean.earfcn)
                        || CellularUtils.hasValue(bean.nrArfcn) && TextUtils.equals(String.valueOf(bean.nrArfcn), paramBean.earfcn)) {
                    earfcnIcon.setImageResource(R.mipmap.duigou_blue);

                    earfcnIcon.setVisibility(View.VISIBLE);
                    earfcnText.setVisibility(View.GONE);
                } else {
                    earfcnIcon.setImageResource(R.drawable.trans);

                    earfcnIcon.setVisibility(View.GONE);
                    earfcnText.setVisibility(View.VISIBLE);
                    if (CellularUtils.hasValue(bean.earfcn)) {
                        earfcnText.setText(String.valueOf(bean.earfcn));
                    } else {
                        earfcnText.setText(String.valueOf(bean.nrArfcn));
                    }
                }
                // Cell identity: eci for LTE, nci for NR, both compared as text with the target
                // cellId.
                if (CellularUtils.hasValue(bean.eci) && TextUtils.equals(String.valueOf(bean.eci), paramBean.cellId)
                        || CellularUtils.hasValue(bean.nci) && TextUtils.equals(String.valueOf(bean.nci), paramBean.cellId)) {
                    cellIdIcon.setImageResource(R.mipmap.duigou_blue);

                    cellIdIcon.setVisibility(View.VISIBLE);
                    cellIdText.setVisibility(View.GONE);
                } else {
                    cellIdIcon.setImageResource(R.drawable.trans);

                    cellIdIcon.setVisibility(View.GONE);
                    cellIdText.setVisibility(View.VISIBLE);
                    if (CellularUtils.hasValue(bean.eci)) {
                        cellIdText.setText(String.valueOf(bean.eci));
                    } else {
                        cellIdText.setText(String.valueOf(bean.nci));
                    }
                }
            }

            // Container visibility depends only on whether each target field is set, so a blank
            // target hides that column in every row whatever the match result above.
            if (StringUtils.isEmptyString(paramBean.pci)) {
                pciContainer.setVisibility(View.GONE);
            } else {
                pciContainer.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmptyString(paramBean.tac)) {
                tacContainer.setVisibility(View.GONE);
            } else {
                tacContainer.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmptyString(paramBean.band)) {
                bandContainer.setVisibility(View.GONE);
            } else {
                bandContainer.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmptyString(paramBean.earfcn)) {
                earfcnContainer.setVisibility(View.GONE);
            } else {
                earfcnContainer.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmptyString(paramBean.cellId)) {
                cellIdContainer.setVisibility(View.GONE);
            } else {
                cellIdContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Passes the five target strings to the cell's toTotalCompare, which decides a full match.
     */
    private boolean completeMatch(CellGeneralInfo bean) {
        return bean.toTotalCompare(paramBean.pci, paramBean.tac, paramBean.band, paramBean.earfcn, paramBean.cellId);
    }

    /**
     * Static helper that sets the adapter's private context and returns the same context
     * unchanged.
     */
    public static Context setAdapterContext(CellularModeCellAdapter adapter, Context context) {
        adapter.mContext = context;
        return context;
    }

    /**
     * Static entry point the row binding uses to run completeMatch against the given adapter's
     * current paramBean.
     */
    public static boolean isCompleteMatch(CellularModeCellAdapter adapter, CellGeneralInfo bean) {
        return adapter.completeMatch(bean);
    }
}
