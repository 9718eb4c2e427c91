/*
 * Builds the form for completing, or editing and republishing, a map dot from the
 * MineDotBean.DataBean passed in the "dot_bean" extra. The form covers title, description,
 * location, category paths, an optional site name, subway gate fields and a picture grid. onCreate
 * runs initViews, initListeners, initData and initListener in that order, because initData creates
 * the view model and both adapters that initListener attaches to. initData ends by recording a
 * snapshot of every field. The submit button is then marked selected only while the required
 * fields are filled (isNull) and something differs from that snapshot (isChange). Submitting
 * validates the fields and calls DotViewModel's release or edit upload. The observed result sets
 * the activity result, may reroute to other screens, and finishes this screen one second later.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.cameraviewx.camera.CameraViewActivity;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CategoryCommitBean;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.city_page.CityEntryDataActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.watermark_camera.WatermarkPreviewActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.record_dot.ChooseLocationActivity;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotCategoryAdapter;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.GridDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.map.MapUtils;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Handles taps itself through onClick for the back icon, the right title button, the location row
 * and the category row, which initListeners registers.
 */
public class CompleteDotActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView;
    public TextView rightButton;
    public FrameLayout parentLayout;
    public TextView titleRedHint;
    public EditText titleEdit;
    public EditText contentEdit;
    public RecyclerView imgRecycler;
    public TextView locationText;
    public ImageView chooseLocationIcon;
    public FrameLayout categoryLayout;
    public TextView addCategoryHint;
    public TextView categoryRedHint;
    public TextView categoryText;
    public RecyclerView categoryRecycler;
    public LinearLayout locationTypeLayout;
    public TextView showMineText;
    public TextView showPublicText;
    public RadioGroup radioGroup;
    public RadioButton problemRadio;
    public RadioButton specialRadio;
    public RadioButton otherRadio;
    public LinearLayout levelShowLayout;
    public EditText siteNameEdit;
    public LinearLayout siteNameLayout;
    public View siteNameDivider;
    /**
     * True while some category path marks the dot as needing a site name, or while the loaded dot
     * already had one; it decides whether the site-name row is shown and whether submitting
     * requires it.
     */
    public Boolean hasSiteName = Boolean.FALSE;

    /**
     * Gates manual drag start in onLongClick; the touch helper never starts drags on its own.
     */
    private final boolean isDragAble = true;
    /**
     * Items shown in the picture grid. After initImgInfo the last element is a placeholder marked
     * isDefault, and addItem, getDescribes, onLongClick and onMove all rely on that slot staying
     * last.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Category path strings. The same list object is handed to the DotCategoryAdapter constructor,
     * and every change here is followed by notifyDataSetChanged and a recomputation of the
     * site-name and subway sections.
     */
    private final List<String> mCategoryList = new ArrayList<>();
    private DotCategoryAdapter mCategoryAdapter;
    /**
     * Category tree delivered by the view model for the current region; it stays null until
     * getCategoryResult emits, and the category row ignores taps until then.
     */
    private CategoryResponse.DataBean category;
    /**
     * Coordinates start from the loaded dot and are replaced by the location chooser result; they
     * are sent on commit and passed to CityEntryDataActivity.
     */
    private double mLat;
    private double mLng;
    /**
     * Resolved city; commit sends it as is, or as the single word "中国" when the text contains that
     * word.
     */
    private String mCity;
    private String mSelectedCity;
    private String mSelectedCountry;
    /**
     * Region key from CommonUtils.getRegion(mCountry, mCity), used to fetch categories and to open
     * the city entry page after a release.
     */
    private String mSelectedRegion;
    private String mCountry;
    /**
     * Level code sent on commit, kept in step with the level radio group through getSpecies; in
     * edit mode a non-empty relevel from the loaded dot takes its place.
     */
    private String relevel = "01";
    /**
     * Dot being completed or edited. editFlag chooses between the edit and release paths, and most
     * fields that are not edited here are copied from it on commit.
     */
    private MineDotBean.DataBean mOldBean;
    /**
     * Snapshot of the title text taken at the end of initData; isChange compares the live field
     * against it.
     */
    private String mTitle = "";
    /**
     * Current site name; the site-name watcher keeps it in step, and it is the value commit
     * actually sends.
     */
    private String mSiteName = "";
    /**
     * Site name the dot was loaded with, used by isChange; isSiteName resets it to empty when no
     * category needs a site name.
     */
    private String mOldSiteName = "";
    private final String mLinename = "";
    private final String mProbp = "00";
    private final String mGate = "00";
    private final String mGatesite = "";
    private final String mGateref = "";
    private String mContent = "";
    private PicVideoAdapter adapter;
    private ItemTouchHelper helper;
    /**
     * Copy of the picture list taken at the end of initData; it holds the same item references, so
     * reordering, adding or removing pictures all make isChange true.
     */
    private final List<PicVideoData> mPicVideoDataListBackup = new ArrayList<>();
    private String mLocation = "";
    private String mCategory = "";
    private final List<String> mCategoryListBackup = new ArrayList<>();
    /**
     * Pictures parsed from the loaded dot's URL field. The delete listener removes the same index
     * from here whenever that index exists in this list.
     */
    private List<PicVideoData> mOldPicVideoDataList;

    /**
     * Cover image path from the "arg_image" extra, replaced when the location chooser returns a
     * non-empty "arg_image"; passed to both upload calls.
     */
    private String defaultCoverPath;
    private DotViewModel mViewModel;
    /**
     * Both lists are rebuilt on each getToUploadImageList call and pair the picture-list index of
     * every local picture with its item.
     */
    private List<Integer> mUploadIndexList;
    private List<PicVideoData> mUploadDataList;

    private LinearLayout mLlLineName;
    private RadioButton mRbProper1, mRbProper2, mRbProper3;
    private ConstraintLayout mClProper;
    private RadioButton mRbGate1, mRbGate2;
    private ConstraintLayout mClGate;
    private EditText mEtGateLocation;
    private ConstraintLayout mClGateAddress;
    private LinearLayout mLlgateNumber;
    private EditText mEditSubwayLineName;
    private EditText mEditGateNumber;

    /**
     * initViews must come first because initData writes into the views. initData sets all texts
     * before any TextWatcher exists, so loading fires no change callbacks. The final
     * checkCanCommit sets the submit button's initial selected state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_dot);

        initViews();
        initListeners();
        initData();
        initListener();
        checkCanCommit(false);
    }

    /**
     * After every edit, radio change, picture change or category change, the submit button's
     * selected state is recomputed as isNull() && isChange(). The adapters and view model observed
     * here must already exist, so this runs after initData.
     */
    private void initListener() {
        siteNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit reads mSiteName rather than the edit text, so this watcher is what
                // carries typed site names into the request.
                mSiteName = siteNameEdit.getText().toString();
                rightButton.setSelected(isNull() && isChange());
            }
        });
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });

        mEditSubwayLineName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });

        mEtGateLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });

        mEditGateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });

        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Counts only non-placeholder items with a picture path, so the grid holds at most
                // 9 real pictures.
                if (getImageUrlList().size() >= 9) {
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.maximum_number_of_pictures, 9));
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                // These labels are matched by exact text in the switch below; changing one label
                // means changing its case too.
                strings.add("水印相机");
                strings.add("从相册中选择");
                DialogUtil.showListDialog(CompleteDotActivity.this, "", 2, strings, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String content) {
                        switch (content) {
                            case "从相册中选择":
                                // The album picker is allowed only the slots left over; with 6
                                // pictures present it may pick 3. Picked paths come back in
                                // onActivityResult under
                                // MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO.
                                MatissePhotoHelper.selectFromAlbum(CompleteDotActivity.this, 9 - getImageUrlList().size());
                                break;
                            case "水印相机":
                                // The camera opens only once CAMERA and WRITE_EXTERNAL_STORAGE are
                                // granted. onActivityResult handles request code 13 by reading the
                                // path with CameraViewActivity.obtainPathResult and sending it on
                                // to watermark generation.
                                PermissionUtils.checkAndRequestMorePermissions(CompleteDotActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionRequestSuccessCallBack() {
                                    @Override
                                    public void onHasPermission() {
                                        CameraViewActivity.start(CompleteDotActivity.this);
                                    }
                                });
                                break;
                        }
                    }
                });
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                // Passes the tapped adapter position together with getImageUrlList, which skips
                // the placeholder and pathless items, so the position matches the browser's list
                // only when such items sit after the tapped one.
                Intent intent1 = new Intent(CompleteDotActivity.this, PhotoBrowserActivity.class);
                intent1.putExtra("position", holder.getAdapterPosition());
                intent1.putExtra("describe", getDescribes());
                intent1.putStringArrayListExtra("list", getImageUrlList());
                startActivity(intent1);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // Positions below size - 1 exclude the trailing placeholder, so it can never be
                // picked up.
                if (isDragAble) {
                    if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                        helper.startDrag(holder);
                    }
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // Opens the description editor with the current text; an item with a non-empty
                // videoPath is labelled as a video description, any other as a picture
                // description.
                Intent intent = new Intent(CompleteDotActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The index is read before any removal. mOldPicVideoDataList loses the same index
                // only when the index exists there; a new picture past its end touches only the
                // shown list.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(adapterPosition);
                }
                mPicVideoDataList.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
                rightButton.setSelected(isNull() && isChange());
            }
        });
        mCategoryAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String t, int position) {
                // Opens the category dialog preset to the tapped path; on confirm the path at that
                // position is replaced. The category-change steps then run in a fixed order:
                // refresh hint and button, recompute hasSiteName (which clears both site names
                // when false), clear or keep mSiteName, rewrite the site-name field, toggle the
                // site-name and subway rows.
                DialogUtil.showSelectCategoryDialog(CompleteDotActivity.this, t, category, new DialogUtil.OnCompleteDotConfirmCallback() {
                    @Override
                    public void onConfirm(String data) {
                        mCategoryList.set(position, data);
                        mCategoryAdapter.notifyDataSetChanged();
                        updateCategory();
                        hasSiteName = isSiteName();
                        mSiteName = hasSiteName ? mSiteName : "";
                        siteNameEdit.setText(mSiteName);
                        siteNameLayout.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
                        siteNameDivider.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
                        showSubwayLayoutVisibilty(isSubwayCategory() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
        mCategoryAdapter.setListener(new DotCategoryAdapter.OnCategoryDeleteListener() {
            @Override
            public void onCategoryDelete(int position) {
                // Ignores a delete for a position that no longer exists; otherwise runs the same
                // category-change steps as editing a category.
                if (mCategoryList.size() > position) {
                    mCategoryList.remove(position);
                    mCategoryAdapter.notifyDataSetChanged();
                    updateCategory();
                    hasSiteName = isSiteName();
                    mSiteName = hasSiteName ? mSiteName : "";
                    siteNameEdit.setText(mSiteName);
                    siteNameLayout.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
                    siteNameDivider.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
                    showSubwayLayoutVisibilty(isSubwayCategory() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Handles the upload response. In edit mode the result intent carries the returned "dotid"
        // as "arg_id", but only for a successful response whose data map holds that key; the value
        // is cast to String. Both branches set RESULT_OK.
        mViewModel.getCompleteDotResult().observe(CompleteDotActivity.this, new Observer<MapResponseData>() {
            @Override
            public void onChanged(MapResponseData stringResponseData) {
                if (mOldBean.editFlag) {
                    Intent intent = new Intent();
                    if (stringResponseData.isSuccess()) {
                        Map<String, Object> data = stringResponseData.data;
                        if (data != null) {
                            Object dotid = data.get("dotid");
                            if (dotid != null) {
                                intent.putExtra("arg_id", (String) dotid);
                            }
                        }
                    }
                    setResult(RESULT_OK, intent);
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.edit_success));
                } else {
                    setResult(RESULT_OK);
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.release_successful));

                    // "arg_type" is put only by the startActivity overload that takes a type. A
                    // release opened that way closes the creation, my-dots and city entry screens
                    // and opens the city entry page for this region and category type. Any other
                    // release opens MyDotMainActivity with 1.
                    if (getIntent().hasExtra("arg_type")) {
                        CreateDotActivity.finishIfExists();
                        MyDotMainActivity.finishActivity();
                        CityEntryDataActivity.finishActivity();
                        CityEntryDataActivity.start(CompleteDotActivity.this, getCategoryType(), mCity, mCountry, mSelectedRegion, mLng, mLat, null);
                    } else {
                        MyDotMainActivity.start(CompleteDotActivity.this, 1);
                    }
                }
                // Finishes 1000 ms after the response through a Handler on the thread running this
                // observer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CompleteDotActivity.this.finish();
                    }
                }, 1000);
            }

            // Picks the city entry type by prefix priority, not list order. Each prefix is
            // searched across the whole list before the next prefix is tried. For the list
            // ["运营商/a", "NFC测试点/b"] the NFC pass runs before the carrier pass, so the result is 1.
            // An empty list or no matching prefix gives 0.
            private int getCategoryType() {
                if (mCategoryList != null && !mCategoryList.isEmpty()) {
                    for (int i = 0; i < mCategoryList.size(); i++) {
                        Object s = mCategoryList.get(i);
                        if (String.valueOf(s).startsWith("FT测试点/")) {
                            return 0;
                        }
                    }
                    for (int i = 0; i < mCategoryList.size(); i++) {
                        Object s = mCategoryList.get(i);
                        if (String.valueOf(s).startsWith("NFC测试点/")) {
                            return 1;
                        }

                    }
                    for (int i = 0; i < mCategoryList.size(); i++) {
                        Object s = mCategoryList.get(i);
                        if (String.valueOf(s).startsWith("运营商/")) {
                            return 2;
                        }
                    }
                    for (int i = 0; i < mCategoryList.size(); i++) {
                        Object s = mCategoryList.get(i);
                        if (String.valueOf(s).startsWith("车食住行/")) {
                            return 3;
                        }
                    }
                }
                return 0;
            }
        });
        mViewModel.getCategoryResult().observe(this, new Observer<CategoryResponse>() {
            @Override
            public void onChanged(CategoryResponse categoryResponse) {
                // Stores the category tree for the current region. The tap handler and the edit
                // dialog read this field, so they see the newest region after a location change.
                category = categoryResponse.getData();

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // getSpecies returns null when no level radio is checked, and relevel then becomes
                // null until another choice is made.
                relevel = getSpecies();
            }
        });
        // The gate-property and gate-type groups feed isChange through getSubwayProbp and
        // getSubwayGate, so changing either one re-evaluates the submit button.
        RadioGroup rgProber = findViewById(R.id.rg_probp);
        rgProber.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });
        RadioGroup rgGate = findViewById(R.id.rg_gate);
        rgGate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkCanCommit(false);
                rightButton.setSelected(isNull() && isChange());
            }
        });

    }

    /**
     * Maps the checked level radio to a two-digit code in order of problem, special and other;
     * returns null when none is checked.
     */
    private String getSpecies() {
        if (problemRadio.isChecked()) {
            return "01";
        } else if (specialRadio.isChecked()) {
            return "02";
        } else if (otherRadio.isChecked()) {
            return "03";
        } else {
            return null;
        }
    }

    /**
     * Runs from initData after the loaded pictures are already in mPicVideoDataList, so
     * initImgInfo appends the placeholder behind them. The grid uses four columns with 4 dp
     * spacing and allows nine items.
     */
    public void initRecycler() {

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        GridDecoration gridDecoration = new GridDecoration(SizeUtil.dip2px(this, 4), 4);
        imgRecycler.setLayoutManager(manager);
        imgRecycler.addItemDecoration(gridDecoration);
        adapter = new PicVideoAdapter(this, manager);
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setSpanCount(4);
        adapter.setListData(mPicVideoDataList);
        imgRecycler.setAdapter(adapter);

        // Drags are allowed in all four directions and swiping is turned off.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int drag = ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT;
                int swip = 0;
                return makeMovementFlags(drag, swip);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // dragging is started manually from the adapter's long-click callback
                return false;
            }

            // Items of view type 1 are never moved and are never moved over, and a move onto the
            // last index is refused so the placeholder keeps the end slot. With [A, B, C, +],
            // dragging A onto index 2 removes index 0 and inserts at 2, giving [B, C, A, +]; a
            // target of 3 is ignored. The method returns true in every case.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (target.getItemViewType() == 1) {

                } else if (source.getItemViewType() == 1) {

                } else if (to != mPicVideoDataList.size() - 1) {
                    PicVideoData remove = mPicVideoDataList.remove(from);
                    mPicVideoDataList.add(to, remove);
                    adapter.notifyItemMoved(from, to);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        helper.attachToRecyclerView(imgRecycler);

        initImgInfo();
    }

    /**
     * Collects picture paths in list order, skipping null items, the placeholder and items with an
     * empty imgPath; this list feeds the 9-picture limit, the album quota and the photo browser.
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                strings.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return strings;
    }

    /**
     * Inserts just before the last element so the placeholder stays at the end; for [A, +] the new
     * item X lands at index 1, giving [A, X, +]. With an empty list the index would be -1, so the
     * placeholder must already be present.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        adapter.notifyDataSetChanged();
        rightButton.setSelected(isNull() && isChange());
    }

    /**
     * Builds a JSON string array from every item except the last, with null or empty descriptions
     * written as "" and line breaks removed. Descriptions "a\nb" and null give ["ab",""]. When
     * only the placeholder is present the result is an empty string, not "[]".
     */
    public String getDescribes() {
        if (mPicVideoDataList.size() > 1) {
            String[] strings = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String describe = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(describe)) {
                    strings[i] = describe;
                } else {
                    strings[i] = "";
                }
            }
            for (int i = 0; i < strings.length; i++) {
                strings[i] = strings[i].replace("\n", "");
            }
            Gson g = new Gson();
            return g.toJson(strings);
        }
        return "";
    }

    /**
     * Loads the dot into the form, fetches categories for its region, builds both lists and
     * adapters, and takes the change-detection snapshot last.
     */
    private void initData() {
        defaultCoverPath = getIntent().getStringExtra("arg_image");
        mSelectedCity = getIntent().getStringExtra("arg_city");
        mSelectedCountry = getIntent().getStringExtra("arg_country");
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        // Every startActivity overload puts "dot_bean" and returns before launching when the bean
        // is null, so mOldBean is set on the screens those overloads open.
        mOldBean = (MineDotBean.DataBean) getIntent().getSerializableExtra("dot_bean");
        mCountry = mOldBean.country;
        if (!StringUtils.isEmptyString(mOldBean.sitename)) {
            hasSiteName = true;
            mOldSiteName = mOldBean.sitename;
        }
        mSiteName = hasSiteName ? mOldSiteName : "";
        siteNameEdit.setText(mOldSiteName);
        siteNameLayout.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
        siteNameDivider.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
        // mCategoryList is still empty here, so the subway rows depend only on categoryText until
        // the loaded categories are added below.
        showSubwayLayoutVisibilty(isSubwayCategory() ? View.VISIBLE : View.GONE);
        // fall back to the last saved location when the dot has none
        if (TextUtils.isEmpty(mCountry)) {
            mCountry = ZNetLocationManager.getInstance().getSaveCountry();
        }
        mCity = mOldBean.cityname;
        if (TextUtils.isEmpty(mCity)) {
            mCity = ZNetLocationManager.getInstance().getSaveCity();
        }
        String location = mOldBean.location;
        // When the address is at least five characters long and its first five contain one of the
        // three region keywords, that keyword's fixed value replaces mCountry; shorter addresses
        // keep the country found above. The same rule runs again when a new location is picked.
        if (location != null && location.length() >= 5) {
            if (mOldBean.location.substring(0, 5).contains("台湾")) {
                mCountry = "中国台湾";
            } else if (mOldBean.location.substring(0, 5).contains("香港")) {
                mCountry = "中国香港";
            } else if (mOldBean.location.substring(0, 5).contains("澳门")) {
                mCountry = "中国澳门";
            }
        }

        mSelectedRegion = CommonUtils.getRegion(mCountry, mCity);
        // The category request is asynchronous. Its observer is registered later in initListener,
        // and LiveData hands the latest value to a newly active observer, so a result that arrives
        // early is still received.
        mViewModel.getCategory(mSelectedRegion);
        mLat = mOldBean.lat;
        mLng = mOldBean.lng;

        // An empty address is replaced by the no-location string before it is shown, so the
        // location row displays that string instead of staying blank.
        if (TextUtils.isEmpty(mOldBean.location)) {
            mOldBean.location = getString(R.string.no_location);
        }
        locationText.setText(StringUtils.handleString(mOldBean.location));
        // Foreign coordinates hide the choose-location icon, matching onClick, which does not open
        // the chooser for foreign coordinates.
        chooseLocationIcon.setVisibility(MapUtils.isForeignLatLng(mOldBean.lat, mOldBean.lng) ? View.GONE : View.VISIBLE);

        // Loaded categories are added before the adapter is created, and the category-change steps
        // then set the hint, the site-name row and the subway rows for them.
        if (!CommonUtils.isListEmpty(mOldBean.classify)) {
            for (MineDotBean.DataBean.ClassifyBean bean : mOldBean.classify) {
                mCategoryList.add(bean.content);
            }

            updateCategory();
            hasSiteName = isSiteName();
            mSiteName = hasSiteName ? mSiteName : "";
            siteNameEdit.setText(mSiteName);
            siteNameLayout.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
            siteNameDivider.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
            showSubwayLayoutVisibilty(isSubwayCategory() ? View.VISIBLE : View.GONE);
        }
        mCategoryAdapter = new DotCategoryAdapter(this, mCategoryList);
        mCategoryAdapter.setPublicFlag(true);
        CommonUtils.initVerticalRecycleView(this, categoryRecycler);
        categoryRecycler.setAdapter(mCategoryAdapter);
        showPublicText.setSelected(true);
        showMineText.setSelected(false);
        titleRedHint.setVisibility(View.VISIBLE);
        categoryRedHint.setVisibility(View.VISIBLE);
        mCategoryAdapter.setPublicFlag(true);

        // The level choice row is hidden whenever the dot already has a title.
        if (!StringUtils.isEmptyString(mOldBean.title)) {
            levelShowLayout.setVisibility(View.GONE);
        }

        titleEdit.setText(StringUtils.handleString(mOldBean.title));
        contentEdit.setText(StringUtils.handleString(mOldBean.description));

        // Only codes "02" and "03" check a gate-property radio, and only "02" checks a gate-type
        // radio; any other value leaves those groups as the layout set them.
        if (TextUtils.equals(mOldBean.probp, "02")) {
            mRbProper2.setChecked(true);
        } else if (TextUtils.equals(mOldBean.probp, "03")) {
            mRbProper3.setChecked(true);
        }

        if (TextUtils.equals(mOldBean.gate, "02")) {
            mRbGate2.setChecked(true);
        }

        mEtGateLocation.setText(mOldBean.gatesite);
        mEditGateNumber.setText(mOldBean.gateref);
        mEditSubwayLineName.setText(mOldBean.linename);
        siteNameEdit.setText(mOldBean.sitename);
        // mSiteName is either the loaded site name or empty here, so the cursor position never
        // goes past the text just set.
        siteNameEdit.setSelection(mSiteName.length());

        // Loaded pictures go in before initRecycler so the placeholder is appended after them.
        mOldPicVideoDataList = getPicVideoList();
        if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }
        initRecycler();

        if (mOldBean.editFlag) {//如果是编辑
            titleView.setText(R.string.edit_and_publish);//修改标题为编辑有态
            rightButton.setText(R.string.save);//修改按钮文字为保存
        }
        // The snapshot must stay last: taken after every setText and after the picture and
        // category lists are built, it makes isChange false for an untouched form.
        mTitle = titleEdit.getText().toString();
        mSiteName = siteNameEdit.getText().toString();
        mContent = contentEdit.getText().toString();
        mPicVideoDataListBackup.addAll(mPicVideoDataList);
        mLocation = locationText.getText().toString();
        mCategory = categoryText.getText().toString();
        mCategoryListBackup.addAll(mCategoryList);
    }

    /**
     * Splits the loaded dot's picture URLs on commas, using picurlsimple when picurl is empty.
     * Every segment becomes a non-placeholder item, and an empty segment gives an item with no
     * imgPath: "a,,b" yields three items, the middle one pathless. String.split drops trailing
     * empty segments, so "a,b," yields two.
     */
    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> picVideoDataList = new ArrayList<>();
        String picUrls = mOldBean.picurl;
        String[] split = new String[0];
        if (!StringUtils.isEmptyString(picUrls)) {
            split = picUrls.split(",");
        } else {
            picUrls = mOldBean.picurlsimple;
            if (!StringUtils.isEmptyString(picUrls)) {
                split = picUrls.split(",");
            }
        }
        for (int i = 0; i < split.length; i++) {
            PicVideoData picVideoData = new PicVideoData();
            picVideoData.isDefault = false;
            if (!StringUtils.isEmptyString(split[i])) {
                picVideoData.imgPath = split[i];
            }
            picVideoDataList.add(picVideoData);
        }
        return picVideoDataList;
    }

    /**
     * Appends the placeholder, then adds pictures from the optional "arg_pic_urls" extra through
     * addItem, so each one lands before the placeholder.
     */
    public void initImgInfo() {

        PicVideoData defaultData = new PicVideoData();
        defaultData.isDefault = true;
        mPicVideoDataList.add(defaultData);

        String picUrlsStr = getIntent().getStringExtra("arg_pic_urls");
        String videoUrlsStr = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(picUrlsStr)) {
            String[] picUrls = picUrlsStr.split(",");
            Gson g = new Gson();
            // The video extra is parsed as a JSON string array, and a null extra gives a null
            // array. Descriptions are parsed only when the text is wrapped in square brackets.
            String[] videoUrls = g.fromJson(videoUrlsStr, String[].class);
            String picDescsStr = getIntent().getStringExtra("arg_pic_descs");
            String[] picDescs = null;
            if (!TextUtils.isEmpty(picDescsStr) && picDescsStr.startsWith("[") && picDescsStr.endsWith("]")) {
                picDescs = g.fromJson(picDescsStr, String[].class);
            }
            // Brings the video array to the picture count: no videos gives all nulls, while 3
            // pictures with 1 video gives [v, null, null] through Arrays.copyOf; extra videos are
            // cut off.
            if (videoUrls == null) {
                videoUrls = new String[picUrls.length];
            } else if (videoUrls.length != picUrls.length) {
                videoUrls = Arrays.copyOf(videoUrls, picUrls.length);
            }
            if (picUrls.length > 0) {
                for (int i = 0; i < picUrls.length; i++) {
                    // A picture past the end of the description array gets a null description.
                    String desc = picDescs != null && i < picDescs.length ? picDescs[i] : null;
                    addItem(new PicVideoData(videoUrls[i], picUrls[i], desc, false));
                }
            }
        }
    }

    /**
     * Picks pictures whose path does not start with "http", treated as local files that still need
     * uploading. For each one it records the picture-list index and the item alongside the path,
     * all in list order.
     */
    public List<String> getToUploadImageList() {
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
                urls.add(mPicVideoDataList.get(i).imgPath);
            }
        }

        return urls;
    }

    /**
     * Binds every view, then applies the defaults: level row shown, problem level and public
     * display marked selected, screen title and submit label set, and length limits on the inputs.
     */
    private void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        rightButton = (TextView) findViewById(R.id.tv_right);
        parentLayout = (FrameLayout) findViewById(R.id.fl_parent);

        titleRedHint = (TextView) findViewById(R.id.tv_title_red);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        imgRecycler = (RecyclerView) findViewById(R.id.rv_mutiple_imgs);

        locationText = (TextView) findViewById(R.id.tv_location);
        chooseLocationIcon = (ImageView) findViewById(R.id.iv_choose_location);

        categoryLayout = (FrameLayout) findViewById(R.id.fl_select_dot_category);
        addCategoryHint = (TextView) findViewById(R.id.tv_add_category_hint);
        categoryRedHint = (TextView) findViewById(R.id.tv_category_red);
        categoryText = (TextView) findViewById(R.id.tv_category);
        categoryRecycler = (RecyclerView) findViewById(R.id.rv_category);

        locationTypeLayout = (LinearLayout) findViewById(R.id.tv_location_type);
        showMineText = (TextView) findViewById(R.id.tv_show_type_mine);
        showPublicText = (TextView) findViewById(R.id.tv_show_type_public);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        problemRadio = (RadioButton) findViewById(R.id.cb_float_problem);
        specialRadio = (RadioButton) findViewById(R.id.cb_float_special);
        otherRadio = (RadioButton) findViewById(R.id.cb_float_other);
        levelShowLayout = (LinearLayout) findViewById(R.id.ll_level_show);
        siteNameEdit = (EditText) findViewById(R.id.edit_site_name);
        siteNameLayout = (LinearLayout) findViewById(R.id.ll_site_name);
        siteNameDivider = findViewById(R.id.v_site_name);
        siteNameLayout = (LinearLayout) findViewById(R.id.ll_site_name);
        mEditSubwayLineName = findViewById(R.id.edit_subway_line_name);
        mLlLineName = findViewById(R.id.ll_line_name);
        mRbProper1 = findViewById(R.id.rb_proper_1);
        mRbProper2 = findViewById(R.id.rb_proper_2);
        mRbProper3 = findViewById(R.id.rb_proper_3);
        mClProper = findViewById(R.id.cl_proper);
        mRbGate1 = findViewById(R.id.rb_gate_1);
        mRbGate2 = findViewById(R.id.rb_gate_2);
        mClGate = findViewById(R.id.cl_gate);
        mEtGateLocation = findViewById(R.id.et_gate_location);
        mClGateAddress = findViewById(R.id.cl_gate_address);
        mLlgateNumber = findViewById(R.id.ll_gate_number);
        mEditGateNumber = findViewById(R.id.edit_gate_number);

        levelShowLayout.setVisibility(View.VISIBLE);
        problemRadio.setSelected(true);
        showPublicText.setSelected(true);
        parentLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        titleView.setText(getString(R.string.activity_layout_my_dot_main_text_1));
        rightButton.setText(getString(R.string.submit));
        CommonUtils.setMaxInputFilter(this, siteNameEdit, 20, getString(R.string.no_more_than, 20));
        // The title uses filter40, which weighs characters below code 128 as 1 and all others as 2
        // against a budget of 40; the other inputs go through CommonUtils.setMaxInputFilter with
        // their own limits.
        titleEdit.setFilters(new InputFilter[]{filter40});
        CommonUtils.setMaxInputFilter(this, mEditSubwayLineName, 10, getString(R.string.no_more_than, 10));
        CommonUtils.setMaxInputFilter(this, mEtGateLocation, 50, getString(R.string.no_more_than, 50));
        CommonUtils.setMaxInputFilter(this, mEditGateNumber, 20, getString(R.string.no_more_than, 20));
        CommonUtils.setMaxInputFilter(this, contentEdit, 800, getString(R.string.no_more_than, 800));
    }

    private void initListeners() {
        // rightButton is this same tv_right view, so submit taps reach onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_location_type).setOnClickListener(this);
        findViewById(R.id.fl_category).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.tv_right://提交
                // The checks run in order and the first failure shows its toast and stops: title,
                // location, at least one category, the site name when one is needed, and the three
                // subway fields for a subway category. Only then does commit run, and only when
                // isChange is true; an unchanged form does nothing and shows no message.
                if (StringUtils.isEmptyString(titleEdit.getText().toString().trim())) {
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.enter_title));
                    return;
                }
                if (StringUtils.isEmptyString(locationText.getText().toString().trim())) {
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.choose_location));
                    return;
                }
                if (CommonUtils.isListEmpty(mCategoryList)) {
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.please_select_type));
                    return;
                }
                if (hasSiteName && StringUtils.isEmptyString(siteNameEdit.getText().toString())) {
                    ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.enter_site_name));
                    return;
                }
                if (isSubwayCategory()) {
                    if (StringUtils.isEmptyString(mEditSubwayLineName.getText().toString())) {
                        ToastUtil.toastCenter(CompleteDotActivity.this, "请输入地铁线路");
                        return;
                    }
                    if (StringUtils.isEmptyString(mEtGateLocation.getText().toString())) {
                        ToastUtil.toastCenter(CompleteDotActivity.this, "请输入闸机位置");
                        return;
                    }
                    if (StringUtils.isEmptyString(mEditGateNumber.getText().toString())) {
                        ToastUtil.toastCenter(CompleteDotActivity.this, "请输入闸机编号");
                        return;
                    }
                }
                if (isChange()) {
                    commit();
                }
                break;
            case R.id.tv_location_type://选择位置
                // Foreign coordinates never open the location chooser.
                if (MapUtils.isForeignLatLng(mLat, mLng))
                    return;
                ChooseLocationActivity.startActivity(this, locationText.getText().toString(), mLat, mLng, RequestCode.CHOOSE_LOCATION);
                break;
            case R.id.fl_category://选择类别
                // Taps are ignored until the category tree has arrived. A confirmed choice is
                // appended, and the category-change steps then run.
                if (category == null) {
                    return;
                }
                DialogUtil.showSelectCategoryDialog(this, null, category, new DialogUtil.OnCompleteDotConfirmCallback() {
                    @Override
                    public void onConfirm(String data) {
                        mCategoryList.add(data);
                        mCategoryAdapter.notifyDataSetChanged();
                        updateCategory();
                        hasSiteName = isSiteName();
                        mSiteName = hasSiteName ? mSiteName : "";
                        siteNameEdit.setText(mSiteName);
                        siteNameLayout.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
                        siteNameDivider.setVisibility(hasSiteName ? View.VISIBLE : View.GONE);
                        showSubwayLayoutVisibilty(isSubwayCategory() ? View.VISIBLE : View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * A non-empty category list shows the add-category hint and hides the category frame; an empty
     * list does the reverse. Both cases then refresh the submit button.
     */
    private void updateCategory() {
        if (!CommonUtils.isListEmpty(mCategoryList)) {
            addCategoryHint.setVisibility(View.VISIBLE);
            categoryLayout.setVisibility(View.GONE);
        } else {
            addCategoryHint.setVisibility(View.GONE);
            categoryLayout.setVisibility(View.VISIBLE);
        }
        checkCanCommit(false);
    }

    /**
     * Shows or hides the five subway rows together; both isNull and onClick check their fields
     * only when isSubwayCategory is true.
     */
    private void showSubwayLayoutVisibilty(int visibilty) {
        mClGate.setVisibility(visibilty);
        mClGateAddress.setVisibility(visibilty);
        mClProper.setVisibility(visibilty);
        mLlgateNumber.setVisibility(visibilty);
        mLlLineName.setVisibility(visibilty);
    }

    /**
     * True when any category path, or the category text, contains the subway path under the NFC
     * problem-point category.
     */
    private boolean isSubwayCategory() {
        if (!CommonUtils.isListEmpty(mCategoryList)) {
            boolean anyMatch = mCategoryList.stream().anyMatch(s -> s.contains("NFC测试点/易出问题点/地铁"));
            if (anyMatch) {
                return true;
            }
        }
        if (categoryText.getText().toString().contains("NFC测试点/易出问题点/地铁")) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片返回
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // The Matisse result is read again on each pass, and every path is appended before the
            // placeholder as a picture with an empty video path.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }

        // A camera result with data goes to watermark generation; its output comes back under
        // REQ_GENERATE_IMAGE and is then added as a picture.
        if (requestCode == 13 && resultCode == RESULT_OK && data != null) {
            String outputFilePath = CameraViewActivity.obtainPathResult(data, this);
            WatermarkPreviewActivity.generateWatermarkPhoto(CompleteDotActivity.this, outputFilePath);
        }

        if (requestCode == WatermarkPreviewActivity.REQ_GENERATE_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            String outputFilePath = CameraViewActivity.obtainPathResult(data, this);
            addItem(new PicVideoData("", outputFilePath, null, false));
        }

        // Expects the chooser's data to carry address, country and city. lat and lng fall back to
        // the loaded dot's coordinates when absent. The region keyword rule from initData is
        // applied again, then categories are fetched for the new region.
        if (resultCode == RESULT_OK && requestCode == RequestCode.CHOOSE_LOCATION) {
            String location = data.getStringExtra("address");
            locationText.setText(location);
            mCountry = data.getStringExtra("country");
            mCity = data.getStringExtra("city");
            mLat = data.getDoubleExtra("lat", mOldBean.lat);
            mLng = data.getDoubleExtra("lng", mOldBean.lng);
            String defPic = data.getStringExtra("arg_image");
            if (!StringUtils.isEmptyString(defPic)) {
                defaultCoverPath = defPic;
            }
            if (location != null && location.length() >= 5) {
                if (location.substring(0, 5).contains("台湾")) {
                    mCountry = "中国台湾";
                } else if (location.substring(0, 5).contains("香港")) {
                    mCountry = "中国香港";
                } else if (location.substring(0, 5).contains("澳门")) {
                    mCountry = "中国澳门";
                }
            }
            mSelectedRegion = CommonUtils.getRegion(mCountry, mCity);
            mViewModel.getCategory(mSelectedRegion);
        }

        // Runs after every result, whatever its code, so the submit button reflects added pictures
        // or a changed location.
        checkCanCommit(false);
    }

    /*
    * 检查是否能提交
    * */
    private boolean checkCanCommit(boolean showToast) {
        // Every branch sets the submit button to isNull() && isChange(). The method returns false
        // only when the category text is empty, showing a toast in that case if showToast is true;
        // otherwise it returns true.
        if (StringUtils.isEmptyString(categoryText.getText().toString().trim())) {
            rightButton.setSelected(false);
            rightButton.setSelected(isNull() && isChange() ? true : false);
            if (showToast) {
                ToastUtil.toastCenter(CompleteDotActivity.this, getString(R.string.select_type));
            }
            return false;
        } else if (StringUtils.isEmptyString(titleEdit.getText().toString().trim())) {
            rightButton.setSelected(isNull() && isChange() ? true : false);
        } else if (StringUtils.isEmptyString(locationText.getText().toString().trim())) {
            rightButton.setSelected(isNull() && isChange() ? true : false);

        } else if (CommonUtils.isListEmpty(mCategoryList)) {
            rightButton.setSelected(isNull() && isChange() ? true : false);
        } else {
            rightButton.setSelected(isNull() && isChange() ? true : false);
        }
        return true;
    }

    private void commit() {
        // In edit mode the descriptions of the non-placeholder pictures are joined with commas, a
        // null description counting as empty. The picture path string is built alongside, but only
        // the descriptions are passed on.
        if (mOldBean.editFlag) {

            StringBuilder imgSb = new StringBuilder();
            StringBuilder describes = new StringBuilder();
            for (PicVideoData p : mPicVideoDataList) {
                if (p != null && !p.isDefault) {
                    imgSb.append(p.imgPath).append(",");
                    String des = p.describe == null ? "" : p.describe;
                    describes.append(des).append(",");
                }
            }
            // Removes the trailing comma only when more than one character was built. Descriptions
            // "x" and null give "x,," and end as "x,", and a single null description leaves ","
            // unchanged.
            if (imgSb.length() > 1) {
                //删除最后一个符号
                imgSb.deleteCharAt(imgSb.length() - 1);
            }
            if (describes.length() > 1) {
                describes.deleteCharAt(describes.length() - 1);
            }

            // An edit keeps the dot's own level when it has one, overriding the radio choice.
            if (mOldBean != null && !StringUtils.isEmptyString(mOldBean.relevel)) {
                relevel = mOldBean.relevel;
            }

            // Edit upload. The dot id is dotid when it is non-empty and id otherwise, and blank
            // content is sent as null. The argument order differs from uploadImageAndReleaseDot
            // below (mode before the id here, after species there), so the two calls must not be
            // aligned by copying.
            mViewModel.uploadImageAndEditReleaseDot(relevel,
                    titleEdit.getText().toString().trim(),
                    locationText.getText().toString(),
                    mLat, mLng,
                    mCountry,
                    !mCity.contains("中国") ? mCity : "中国",
                    mOldBean.phone,
                    mOldBean.network,
                    describes.toString(),
                    !StringUtils.isEmptyString(contentEdit.getText().toString().trim()) ? contentEdit.getText().toString().trim() : null,
                    getCommitCategoryJson(),
                    mOldBean.mode,
                    StringUtils.isEmptyString(mOldBean.dotid) ? mOldBean.id : mOldBean.dotid,
                    mOldBean.species,
                    mPicVideoDataList,
                    defaultCoverPath,
                    mSiteName,
                    mEditSubwayLineName.getText().toString(),
                    getSubwayProbp(),
                    getSubwayGate(),
                    getSubwaySite(),
                    getSubwayRef());
            //编辑提交
        } else {
            // Release upload, sending the loaded dot's own picdescription instead of descriptions
            // rebuilt from the grid.
            mViewModel.uploadImageAndReleaseDot(relevel,
                    titleEdit.getText().toString().trim(),
                    locationText.getText().toString(),
                    mLat, mLng,
                    mCountry,
                    !mCity.contains("中国") ? mCity : "中国",
                    mOldBean.phone,
                    mOldBean.network,
                    mOldBean.picdescription,
                    !StringUtils.isEmptyString(contentEdit.getText().toString().trim()) ? contentEdit.getText().toString().trim() : null,
                    getCommitCategoryJson(),
                    StringUtils.isEmptyString(mOldBean.dotid) ? mOldBean.id : mOldBean.dotid,
                    mOldBean.species,
                    mOldBean.mode,
                    mPicVideoDataList,
                    defaultCoverPath,
                    mSiteName,
                    mEditSubwayLineName.getText().toString(),
                    getSubwayProbp(),
                    getSubwayGate(),
                    getSubwaySite(),
                    getSubwayRef());
        }
    }

    /**
     * Gate-property code from the three radios, "01" to "03", or "00" when none is checked; "00"
     * is also the default isChange compares a null stored value against.
     */
    private String getSubwayProbp() {
        if (mRbProper1.isChecked()) {
            return "01";
        } else if (mRbProper2.isChecked()) {
            return "02";
        } else if (mRbProper3.isChecked()) {
            return "03";
        }
        return "00";
    }

    /**
     * Gate-type code "01" or "02", or "00" when neither radio is checked.
     */
    private String getSubwayGate() {
        if (mRbGate1.isChecked()) {
            return "01";
        } else if (mRbGate2.isChecked()) {
            return "02";
        }
        return "00";
    }

    private String getSubwaySite() {
        return mEtGateLocation.getText().toString();
    }

    private String getSubwayRef() {
        return mEditGateNumber.getText().toString();
    }

    /*
     * 获取要提交的类别数组
     * */
    private String getCommitCategoryJson() {
        // Numbers the categories from 1 in list order, so ["A", "B"] becomes entries ("1", "A")
        // and ("2", "B") serialized by Gson; an empty list gives null.
        if (!CommonUtils.isListEmpty(mCategoryList)) {
            List<CategoryCommitBean> list = new ArrayList<>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                CategoryCommitBean categoryBean = new CategoryCommitBean(String.valueOf(i + 1), mCategoryList.get(i));
                list.add(categoryBean);
            }
            Gson gson = new Gson();
            return gson.toJson(list);
        }

        return null;
    }

    /*
     * 检查数据有没有变化 有变化时才可提交
     * */
    private Boolean isChange() {
        // The checks stop at the first difference. The site name and the subway fields are
        // compared only while hasSiteName is true, and null stored values count as "" or "00". The
        // picture lists are compared with List.equals, so order matters and a drag that reorders
        // pictures counts as a change.
        if (!mTitle.equals(titleEdit.getText().toString())) {
            return true;
        } else if (hasSiteName) {
            if (!mOldSiteName.equals(siteNameEdit.getText().toString())) {
                return true;
            }
            if (mOldBean != null) {
                if (!mEditSubwayLineName.getText().toString().equals(mOldBean.linename == null ? "" : mOldBean.linename)) {
                    return true;
                } else if (!getSubwayProbp().equals(mOldBean.probp == null ? "00" : mOldBean.probp)) {
                    return true;
                } else if (!getSubwayGate().equals(mOldBean.gate == null ? "00" : mOldBean.gate)) {
                    return true;
                } else if (!mEtGateLocation.getText().toString().equals(mOldBean.gatesite == null ? "" : mOldBean.gatesite)) {
                    return true;
                } else if (!mEditGateNumber.getText().toString().equals(mOldBean.gateref == null ? "" : mOldBean.gateref)) {
                    return true;
                }
            }
        }
        if (!mContent.equals(contentEdit.getText().toString())) {
            return true;
        } else if (!mPicVideoDataListBackup.equals(mPicVideoDataList)) {//当前的图片列表不等于原本的图片列表
            return true;
        } else if (!mLocation.equals(locationText.getText().toString())) {
            return true;
        } else if (!mCategory.equals(categoryText.getText().toString())) {
            return true;
        }
        return !mCategoryListBackup.equals(mCategoryList);
    }

    /*
     * 控件是否内容不为空
     * */
    private Boolean isNull() {
        // Returns true only when every required field is filled: the title, the site name if
        // needed, the three subway fields for a subway category, the location and at least one
        // category. The picture list always holds the placeholder once built, so it passes its
        // check even with no real pictures.
        if (StringUtils.isEmptyString(titleEdit.getText().toString())) {
            return false;
        } else if (hasSiteName && StringUtils.isEmptyString(siteNameEdit.getText().toString())) {
            return false;
        } else if (isSubwayCategory()) {
            if (mEditSubwayLineName.getText().toString().isEmpty()) {
                return false;
            } else if (mEditGateNumber.getText().toString().isEmpty()) {
                return false;
            } else if (mEtGateLocation.getText().toString().isEmpty()) {
                return false;
            }
        }
        if (CommonUtils.isListEmpty(mPicVideoDataList)) {
            return false;
        } else if (StringUtils.isEmptyString(locationText.getText().toString())) {
            return false;
        } else if (CommonUtils.isListEmpty(mCategoryList)) {
            return false;
        }
        return true;
    }

    /**
     * Needs a path containing the NFC test-point category together with one of the five transit
     * keywords, checked in the list and then in the category text. On false it also clears
     * mOldSiteName and mSiteName, which changes what isChange compares against from then on.
     */
    private Boolean isSiteName() {
        if (!CommonUtils.isListEmpty(mCategoryList)) {
            for (int i = 0; i < mCategoryList.size(); i++) {
                if (!mCategoryList.get(i).contains("NFC测试点")) {
                    continue;
                }
                if (mCategoryList.get(i).contains("公交")
                        || mCategoryList.get(i).contains("地铁")
                        || mCategoryList.get(i).contains("BRT")
                        || mCategoryList.get(i).contains("渡轮")
                        || mCategoryList.get(i).contains("有轨电车")) {
                    return true;
                }
            }
        }
        if (categoryText.getText().toString().contains("NFC测试点")) {
            if (categoryText.getText().toString().contains("公交")
                    || categoryText.getText().toString().contains("地铁")
                    || categoryText.getText().toString().contains("BRT")
                    || categoryText.getText().toString().contains("渡轮")
                    || categoryText.getText().toString().contains("有轨电车")) {
                return true;
            }
        }
        mOldSiteName = "";
        mSiteName = "";
        return false;
    }


    /**
     * Limits the text to a weight of 20, with characters below code 128 weighing 1 and all others
     * 2. All of dest is counted, including any range dstart..dend being replaced.
     */
    private final InputFilter filter20 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int dindex = 0;
            int count = 0;

            // Counting stops as soon as the budget is exceeded. With 11 wide characters already
            // present, the count reaches 22 at the 11th, and dindex ends at 11.
            while (count <= 20 && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }

            }
            // When the existing text is already over budget, the insertion is replaced by dest's
            // first dindex - 1 characters, the first 10 in the example above.
            if (count > 20) {
                ToastUtil.toastCenter(CompleteDotActivity.this, String.format(getString(R.string.no_more_than), 10));
                return dest.subSequence(0, dindex - 1);
            }

            // Continues the count over the inserted text, and sindex ends just past the character
            // that crossed the budget.
            int sindex = 0;
            while (count <= 20 && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            // Backing sindex up by one drops that crossing character, so only the prefix that fits
            // is kept.
            if (count > 20) {
                sindex--;//目的是去掉最后一个超标的字符
                ToastUtil.toastCenter(CompleteDotActivity.this, String.format(getString(R.string.no_more_than), 10));
            }

            return source.subSequence(0, sindex);
        }
    };
    /**
     * Same weighted rule as filter20 with a budget of 40, applied to the title. With weight 38
     * present, "ab" reaches 40 and is kept whole. "abc" reaches 41, so sindex goes from 3 to 2 and
     * "ab" is kept with a toast. A single wide character at weight 39 reaches 41 and is dropped
     * entirely.
     */
    private final InputFilter filter40 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int dindex = 0;
            int count = 0;

            while (count <= 40 && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }

            }
            if (count > 40) {
                ToastUtil.toastCenter(CompleteDotActivity.this, String.format(getString(R.string.no_more_than), 20));
                return dest.subSequence(0, dindex - 1);
            }

            int sindex = 0;
            while (count <= 40 && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            if (count > 40) {
                sindex--;//目的是去掉最后一个超标的字符
                ToastUtil.toastCenter(CompleteDotActivity.this, String.format(getString(R.string.no_more_than), 20));
            }

            return source.subSequence(0, sindex);
        }
    };

    /**
     * Opens this screen for a result with the dot and a cover image; a null bean launches nothing.
     */
    public static void startActivity(Activity aty, int requestCode, MineDotBean.DataBean bean, String defPic) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(aty, CompleteDotActivity.class);
        intent.putExtra("dot_bean", bean);
        intent.putExtra("arg_image", defPic);
        aty.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as above without a cover image, so defaultCoverPath starts null.
     */
    public static void startActivity(Activity aty, int requestCode, MineDotBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(aty, CompleteDotActivity.class);
        intent.putExtra("dot_bean", bean);
        aty.startActivityForResult(intent, requestCode);
    }

    /**
     * The only overload that puts "arg_type"; a successful release opened this way ends on the
     * city entry page instead of the my-dots page.
     */
    public static void startActivity(Activity aty, int requestCode, int type, MineDotBean.DataBean bean, String defPic) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(aty, CompleteDotActivity.class);
        intent.putExtra("dot_bean", bean);
        intent.putExtra("arg_type", type);
        intent.putExtra("arg_image", defPic);
        aty.startActivityForResult(intent, requestCode);
    }

    /**
     * Also passes the "arg_city" and "arg_country" extras, which initData reads into mSelectedCity
     * and mSelectedCountry.
     */
    public static void startActivity(Activity aty, int requestCode, MineDotBean.DataBean bean, String city, String country, String defPic) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(aty, CompleteDotActivity.class);
        intent.putExtra("dot_bean", bean);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_image", defPic);
        aty.startActivityForResult(intent, requestCode);
    }


}
