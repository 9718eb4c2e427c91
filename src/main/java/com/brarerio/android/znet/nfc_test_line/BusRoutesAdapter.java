/*
 * Binds each route name to a row with a text box, a title, a delete button and add buttons. Every
 * user action is reported to the host through OnShowMoreClickListener, and the adapter does not
 * change the data itself. The host changes its list in those callbacks and calls
 * notifyDataSetChanged, which rebinds the rows through refresh with fresh positions. Each holder
 * keeps one TextWatcher and swaps it on every bind, so edits are reported for the row's current
 * adapter position. Only the last row shows the add buttons and takes focus.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BusRoutesAdapter extends BaseRecyclerviewAdapter<String, BusRoutesAdapter.BusRoutesViewHolderNew>{
    /**
     * Starts as a copy of the constructor's list; from the first bind on, refresh points it at the
     * list being bound.
     */
    private List<String> mAllList = new ArrayList<>();
    public BusRoutesAdapter(Context context, List<String> mListData) {
        super(context, mListData);
        mAllList.addAll(mListData);

    }

    @Override
    public BusRoutesViewHolderNew createBaseViewHolder(View view, int viewType) {
        // The holder is an inner class, so it reads this adapter's listener and mAllList directly.
        return new BusRoutesViewHolderNew(view,this);
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every row uses the same layout whatever its type.
        return R.layout.item_bus_routes_list;
    }

    public class BusRoutesViewHolderNew extends BaseViewHolder<String> {
        public EditText editContent;
        public FrameLayout deleteButton;
        public TextView titleText;
        public FrameLayout addPointButton;
        public FrameLayout addButton;


        private final Context mContext;
        /**
         * The watcher added in the last refresh, kept so that the next bind can remove it.
         */
        private TextWatcher mTextWatcher;
        public BusRoutesViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mContext = view.getContext();
            editContent = itemView.findViewById(R.id.edit_content);
            deleteButton = itemView.findViewById(R.id.fl_delete);
            titleText = itemView.findViewById(R.id.tv_title);
            addPointButton = itemView.findViewById(R.id.fl_add_point);
            addButton = itemView.findViewById(R.id.fl_add_button);
        }

        @Override
        public void refresh(List<String> s, int position) {
            super.refresh(s, position);
            final String bean = s.get(position);

            // Removed before setText so that a recycled row's old watcher cannot report this text
            // as an edit to the position the row held before. The new watcher is added only after
            // setText, for the same reason.
            if (mTextWatcher != null) {
                editContent.removeTextChangedListener(mTextWatcher);
            }
            mAllList = s;
            editContent.setText(mAllList.get(position));

            // Only the last row takes focus, so a row just appended by toADD is ready to type
            // into; non-empty text gets the cursor placed at its end.
            if (position == s.size() - 1) {
                editContent.requestFocus();
                //光标位置为最后面
                if (!StringUtils.isEmptyString(editContent.getText().toString())) {
                    editContent.setSelection(editContent.getText().toString().length());
                }
            } else {
                editContent.clearFocus();
            }
            // Rows are numbered from 1, so position 2 shows the title string followed by 3.
            titleText.setText(mContext.getString(R.string.nfc_route_name_num) + (position+1));
            // These listeners capture the position at bind time. They rely on the host calling
            // notifyDataSetChanged after each add or delete so that rows are rebound with current
            // positions.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.toADD(position);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.toDelete(position);
                }
            });


            editContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editContent.requestFocus();
                        editContent.setFocusableInTouchMode(true);
                    }else{
                        editContent.clearFocus();
                    }
                }
            });
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses getAdapterPosition rather than the bound position. The text is reported
                    // before the length check, so an over-long entry is still stored, and text of
                    // 10 or more characters shows the toast on every change.
                    mOnShowMoreClickListener.toEditText(getAdapterPosition(), s.toString());
                    if (s.toString().length()>9){
                        mOnShowMoreClickListener.toast();
                    }
                }
            };
            editContent.addTextChangedListener(mTextWatcher);
            // With 3 rows, only position 2 shows these buttons.
            addPointButton.setVisibility(position == s.size() - 1 ? View.VISIBLE : View.GONE);
            addButton.setVisibility(position == s.size()- 1 ? View.VISIBLE : View.GONE);

        }
    }
    /**
     * Rows call this without a null check, so it must be set before any row is clicked or edited.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener=onShowMoreClickListener;
    }
    /**
     * Callbacks the host implements: pos is the row's position, and mEdit is the row's full text
     * after an edit.
     */
    public interface OnShowMoreClickListener {
        void toADD(int pos);

        void toDelete(int pos);

        void toEditText(int pos,String mEdit);

        void toast();
    }

}
