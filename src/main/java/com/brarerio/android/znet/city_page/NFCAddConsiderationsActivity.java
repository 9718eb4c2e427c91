/*
 * Lets a user create or edit a city's NFC considerations text and its attached pictures (up to
 * nine), and lists earlier editors of that text. onCreate binds the views, gets the view model,
 * builds the picture grid and registers listeners, in that order, then asks the view model for the
 * current entry. The entry observer fills the text box, picture list and history list from the
 * reply. The picture list ends with an add tile flagged isDefault, and inserts and drags keep that
 * tile last. Each text or picture change recolours the commit button by comparing against the
 * loaded text and a snapshot of the loaded list. Commit sends a create or an edit depending on
 * whether a considerations bean is held.
 */
package com.brarerio.android.znet.city_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ConsiderationsBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NFCAddConsiderationsActivity
    extends BaseActivity
    implements View.OnClickListener {
  /**
   * Adapter for the history list, backed by mHisData, which the entry observer fills.
   */
  private HisAdapter mAdapter;
  /**
   * initData fetches this and mViewModel from the same ViewModelProvider owner and class, so both
   * refer to one instance.
   */
  private NFCConsiderationsViewModel mNFCViewModel;
  private NFCConsiderationsViewModel mViewModel;
  private String mCity;
  private String Country;
  private int mFbNum;
  /**
   * Not read in the code shown here.
   */
  private PicVideoData curSelection;
  public TextView titleView;
  public ImageView backImage;
  public RecyclerView picRecycler;
  public RecyclerView historyRecycler;
  public TextView countView;
  public EditText contentEdit;
  public TextView commitView;
  public TextView historyTitleView;
  public FrameLayout historyFrame;
  public String placeholderCode = "00";
  public String contentText = "";
  /**
   * Content as last loaded from the server; the text watcher compares the box against it so that
   * an unchanged text leaves the commit button grey.
   */
  public String originalContent = "";
  private int currentPos;
  /**
   * Pictures shown in the grid, followed by the trailing add tile (isDefault). getDescribes and
   * the drag guards rely on that tile being the last element.
   */
  private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
  private ItemTouchHelper helper;
  private PicVideoAdapter adapter;
  private final List<ConsiderationsBean.DataBean.HistoryBean> mHisData = new ArrayList<>();
  public ConsiderationsBean considerationsBean = new ConsiderationsBean();
  /**
   * Snapshot of the list right after loading; compared with equals() to tell whether the pictures
   * have changed.
   */
  private final List<PicVideoData> mPicVideoDataListBackup = new ArrayList<>();
  private List<PicVideoData> mOldPicVideoDataList;
  private final List<String> imageFiles = new ArrayList<>();
  private final List<String> videoFiles = new ArrayList<>();
  private final boolean isDragAble = true;

  /**
   * Collects the paths of real picture entries, skipping null entries, the add tile and entries
   * with no imgPath; the nine-picture limit is counted from this list.
   */
  private ArrayList<String> getImageUrlList() {
    ArrayList<String> imageUrlList = new ArrayList<>();
    for (int i = 0; i < mPicVideoDataList.size(); i++) {
      if (mPicVideoDataList.get(i) != null
          && !mPicVideoDataList.get(i).isDefault
          && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
        imageUrlList.add(mPicVideoDataList.get(i).imgPath);
      }
    }

    return imageUrlList;
  }

  /**
   * Turns the comma-separated picurl of the loaded bean into picture entries. String.split drops
   * trailing empty pieces, and inner empty pieces still yield an entry with no imgPath. For
   * example, "a,,b" gives three entries, the middle one without a path.
   */
  private ArrayList<PicVideoData> getPicVideoList() {
    ArrayList<PicVideoData> imageUrlList = new ArrayList<>();

    String[] content;
    if (!StringUtils.isEmptyString(considerationsBean.data.picurl)) {
      content = considerationsBean.data.picurl.split(",");
    } else {
      content = new String[]{};
    }

    for (int i = 0; i < content.length; i++) {
      PicVideoData picVideoData = new PicVideoData();
      picVideoData.isDefault = false;
      if (!StringUtils.isEmptyString(content[i])) {
        picVideoData.imgPath = content[i];
      }
      imageUrlList.add(picVideoData);
    }
    return imageUrlList;
  }

  /**
   * Must run after initView, because it writes into titleView and historyRecycler.
   */
  private void initData() {
    mNFCViewModel = new ViewModelProvider(this).get(NFCConsiderationsViewModel.class);
    titleView.setText(getString(R.string.nfc_precautions) + "/" + mCity);

    mViewModel = new ViewModelProvider(this).get(NFCConsiderationsViewModel.class);
    // Registers the view model with the base activity's shared observers.
    addBaseObserver(mViewModel);
    mAdapter = new HisAdapter(this, mHisData);
    CommonUtils.initVerticalRecycleView(this, historyRecycler);
    historyRecycler.setNestedScrollingEnabled(true);
    historyRecycler.setAdapter(mAdapter);
  }

  /**
   * Needs the adapter created in initRecycler, so onCreate calls it after initRecycler.
   */
  private void initListener() {
    titleView.setOnClickListener(this);
    backImage.setOnClickListener(this);
    commitView.setOnClickListener(this);
    adapter.setImgListener(
        new PicVideoAdapter.ImgListener() {
          @Override
          public void onClickButton() {
            // Refuses when nine real pictures are already present. Otherwise the picker is asked
            // for only the free slots: with 4 pictures it allows 5 more.
            if (getImageUrlList().size() >= 9) {
              ToastUtil.toastCenter(NFCAddConsiderationsActivity.this, getString(R.string.maximum_number_of_pictures, 9));
              return;
            }
            MatissePhotoHelper.selectPhoto(NFCAddConsiderationsActivity.this,
                9 - getImageUrlList().size(),
                MimeType.ofImage());
          }

          @Override
          public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
            Intent intent =
                new Intent(NFCAddConsiderationsActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("describe", getDescribes());
            intent.putStringArrayListExtra("list", getImageUrlList());
            startActivity(intent);
          }

          @Override
          public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
            // Only rows above the last one can start a drag, so the trailing add tile never moves.
            // Long-press dragging is turned off in the touch callback, so this is the only way a
            // drag starts.
            if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
              helper.startDrag(holder);
            }
          }
        });

    adapter.setDescListener(
        new PicVideoAdapter.DescListener() {
          @Override
          public void onClick(PicVideoData item, PicVideoViewHolder holder) {
            Intent intent =
                new Intent(NFCAddConsiderationsActivity.this, CreateShareAddDescActivity.class);
            intent.putExtra("arg_desc", item.description);
            if (!TextUtils.isEmpty(item.videoPath)) {
              intent.putExtra("desc_type", "video_desc");
            } else {
              intent.putExtra("desc_type", "img_desc");
            }
          }
        });

    adapter.setDelListener(
        new PicVideoAdapter.DelListener() {
          @Override
          public void onClick(PicVideoData item, PicVideoViewHolder holder) {
            // The position is read from the holder when clicked, so it stays correct after earlier
            // moves or removals.
            int pos = holder.getAdapterPosition();
            mPicVideoDataList.remove(pos);
            adapter.setListData(mPicVideoDataList);
            adapter.notifyItemRemoved(pos);
            // Highlights the commit button only when the list now differs from the loaded snapshot
            // and the text has at least 20 characters.
            commitView.setBackground(
                !mPicVideoDataListBackup.equals(mPicVideoDataList) && contentEdit.getText().toString().length() > 19
                    ? getDrawable(R.drawable.shape_bg_00c7ff_radius_20)
                    : getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
          }
        });

    contentEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            contentText = s.toString();
            // Live character count. It is red below 20 characters, the minimum that commit
            // accepts.
            countView.setText(contentText.length() + "");
            countView.setTextColor(
                getColor(
                    contentText.length() < 20 ? R.color.txt_red_color : R.color.color_103));
            // Shows a toast once the text reaches exactly 500 characters.
            if (s.toString().length() == 500) {
              Toast.makeText(
                  NFCAddConsiderationsActivity.this, getString(R.string.no_more_than, 500), Toast.LENGTH_SHORT).show();
            }

            // Twenty or more characters highlight the button, unless the text equals the loaded
            // content.
            if (s.toString().length() > 19) {
              commitView.setBackground(originalContent.equals(s.toString())
                  ? getDrawable(R.drawable.shape_bg_cfd4db_radius_20)
                  : getDrawable(R.drawable.shape_bg_00c7ff_radius_20));
            } else {
              commitView.setBackground(getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
            }
          }
        });

    // A successful create or edit closes the screen and broadcasts a refresh_nfc_considerations
    // event so other screens can reload.
    mViewModel.isCreateNfcAttention().observe(this, new Observer<BaseResult>() {
      @Override
      public void onChanged(BaseResult baseResult) {
        onBackPressed();
        mViewModel.sendEvent("refresh_nfc_considerations", "注意事项刷新");
      }
    });

    mViewModel.isEditNfcAttention().observe(this, new Observer<BaseResult>() {
      @Override
      public void onChanged(BaseResult baseResult) {
        onBackPressed();
        mViewModel.sendEvent("refresh_nfc_considerations", "注意事项刷新");

      }
    });

    mViewModel.getNfcAttention().observe(this, new Observer<BaseResult<ConsiderationsBean>>() {
      @Override
      public void onChanged(BaseResult<ConsiderationsBean> considerationsBeanBaseResult) {
        // Ignores null replies and replies with an empty city; otherwise the reply replaces any
        // bean passed in through the intent.
        if (considerationsBeanBaseResult != null && !StringUtils.isEmptyString(considerationsBeanBaseResult.data.data.city)) {
          considerationsBean = considerationsBeanBaseResult.data;
          if (!CommonUtils.isListEmpty(considerationsBean.data.history)) {
            // Keeps one entry for each run of consecutive same-name editors. It adds the last
            // entry, walks down from the second-to-last to index 1 adding an entry only when its
            // createuname differs from the one after it, then adds entry 0 and reverses. For
            // example, names A,B,B,C give A, B (index 2), C.
            mHisData.add(considerationsBean.data.history.get(considerationsBean.data.history.size() - 1));
            for (int i = considerationsBean.data.history.size() - 2; i > 0; i--) {
              if (!considerationsBean.data.history.get(i).createuname.equals(considerationsBean.data.history.get(i + 1).createuname)) {
                mHisData.add(considerationsBean.data.history.get(i));
              }
            }
            mHisData.add(considerationsBean.data.history.get(0));
            Collections.reverse(mHisData);

            // With a single history entry, index 0 and the last index are the same item, which was
            // added twice, so one copy is removed.
            if (considerationsBean.data.history.size() == 1) {
              mHisData.remove(mHisData.get(0));
            }
          }
          countView.setText(considerationsBean.data.content.length() + "");
          countView.setTextColor(
              getColor(
                  considerationsBean.data.content.length() < 20 ? R.color.txt_red_color : R.color.color_103));
          historyTitleView.setVisibility(
              !CommonUtils.isListEmpty(considerationsBean.data.history) ? View.VISIBLE : View.GONE);
          historyFrame.setVisibility(
              CommonUtils.isListEmpty(considerationsBean.data.history) ? View.GONE : View.VISIBLE);
          contentEdit.setText(considerationsBean.data.content);
          // Sets both the current and the original text, so the loaded text counts as unchanged
          // and the button stays grey.
          contentText = originalContent = considerationsBean.data.content;
          // Rebuilds the grid from the server's picture URLs and re-appends the add tile. The
          // result is copied into the backup so later edits can be compared against it.
          mPicVideoDataList.clear();
          mOldPicVideoDataList = getPicVideoList();
          if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
          }
          PicVideoData addSelection = new PicVideoData();
          addSelection.isDefault = true;
          mPicVideoDataList.add(addSelection);
          mPicVideoDataListBackup.addAll(mPicVideoDataList);
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void initView() {
    titleView = findViewById(R.id.tv_title);
    backImage = findViewById(R.id.iv_back);
    picRecycler = findViewById(R.id.rly_pic);
    historyRecycler = findViewById(R.id.rly_history_record);
    countView = findViewById(R.id.tv_all_count);
    contentEdit = findViewById(R.id.edit_content);
    commitView = findViewById(R.id.tv_commit);
    historyTitleView = findViewById(R.id.tv_his_title);
    historyFrame = findViewById(R.id.fl_his);
  }

  /**
   * Opens the screen for a city without a prior entry; considerationsBean then starts as null.
   */
  public static void start(Activity activity, String mCity, String Country) {
    activity.startActivity(
        new Intent(activity, NFCAddConsiderationsActivity.class)
            .putExtra("arg_city", mCity)
            .putExtra("arg_country", Country));
  }

  /**
   * Opens the screen with an existing entry, passed as a Serializable under arg_type.
   */
  public static void start(
      Activity activity, String mCity, String Country, ConsiderationsBean consideration) {
    activity.startActivity(
        new Intent(activity, NFCAddConsiderationsActivity.class)
            .putExtra("arg_city", mCity)
            .putExtra("arg_country", Country)
            .putExtra("arg_type", consideration));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nfcadd_considerations);

    // All three extras may be absent; getSerializableExtra then returns null, which the commit
    // handler reads as a create.
    mCity = getIntent().getStringExtra("arg_city");
    Country = getIntent().getStringExtra("arg_country");
    considerationsBean =
        (ConsiderationsBean) getIntent().getSerializableExtra("arg_type");

    setStatusBarColor(R.color.znet_color_003, false);
    // Order matters: views first, then the view model, then the adapter, then listeners that use
    // the adapter, and finally the fetch.
    initView();
    initData();
    initRecycler();
    initListener();
    refreshData();
  }

  private void refreshData() {
    mNFCViewModel.getNfcAttention(mCity, Country);
  }

  /**
   * Inserts just before the last element, so new pictures land ahead of the add tile.
   */
  public void addItem(PicVideoData picVideoData) {
    mPicVideoDataList.add(mPicVideoDataList.size() - 1, picVideoData);
    adapter.notifyDataSetChanged();
  }

  /**
   * Serialises the descriptions of every element except the last one into a JSON string array,
   * replacing null or empty descriptions with "" and removing line breaks. For example, [desc
   * "x\ny", no desc, add tile] gives ["xy",""]. When only the add tile remains, it returns "".
   */
  public String getDescribes() {
    if (mPicVideoDataList.size() > 1) {
      String[] descStrArray = new String[mPicVideoDataList.size() - 1];
      for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
        String desc = mPicVideoDataList.get(i).description;
        if (!TextUtils.isEmpty(desc)) {
          descStrArray[i] = desc;
        } else {
          descStrArray[i] = "";
        }
      }
      for (int i = 0; i < descStrArray.length; i++) {
        descStrArray[i] = descStrArray[i].replace("\n", "");
      }
      return new Gson().toJson(descStrArray);
    } else {
      return "";
    }
  }

  /**
   * Like getImageUrlList, but also leaves out paths starting with "http", so only local files that
   * have not been uploaded yet remain.
   */
  public List<String> getToUploadImageList() {
    List<String> imageUrlList = new ArrayList<>();
    for (int i = 0; i < mPicVideoDataList.size(); i++) {
      if (mPicVideoDataList.get(i) != null
          && !mPicVideoDataList.get(i).isDefault
          && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
          && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
        imageUrlList.add(mPicVideoDataList.get(i).imgPath);
      }
    }

    return imageUrlList;
  }

  /**
   * Seeds the grid with the add tile, then adds pictures passed as intent extras. Pictures are
   * comma-separated, videos and descriptions are JSON arrays, and descriptions are parsed only
   * when the text is bracketed.
   */
  public void initImgInfo() {
    PicVideoData addSelection = new PicVideoData();
    addSelection.isDefault = true;
    mPicVideoDataList.add(addSelection);

    String pics = getIntent().getStringExtra("arg_pic_urls");
    String videos = getIntent().getStringExtra("arg_video_urls");
    String picsDesc = getIntent().getStringExtra("arg_pic_descs");

    if (!TextUtils.isEmpty(pics)) {
      String[] picUrlArray = pics.split(",");

      Gson gson = new Gson();
      // Gson returns null for a missing extra, which is handled below.
      String[] videoUrlArray = gson.fromJson(videos, String[].class);
      String[] picturesDescArray = null;
      if (!TextUtils.isEmpty(picsDesc)) {
        if (picsDesc.startsWith("[") && picsDesc.endsWith("]")) {
          picturesDescArray = gson.fromJson(picsDesc, String[].class);
        }
      }

      // Makes the video array match the picture count: a missing one becomes all nulls, and a
      // mismatched one is cut or padded with nulls. For example, 3 pictures and ["v"] give
      // ["v",null,null].
      if (videoUrlArray == null) {
        videoUrlArray = new String[picUrlArray.length];
      } else {
        if (videoUrlArray.length != picUrlArray.length) {
          videoUrlArray = Arrays.copyOf(videoUrlArray, picUrlArray.length);
        }
      }

      if (picUrlArray.length > 0) {
        for (int i = 0; i < picUrlArray.length; i++) {
          // Pictures beyond the end of the description array get a null description.
          String description = picturesDescArray != null && i < picturesDescArray.length ? (picturesDescArray[i]) : null;
          addItem(new PicVideoData(videoUrlArray[i], picUrlArray[i], description, false));
        }
      }
    }
  }

  /**
   * Lays the picture grid out in 3 columns with 4dp spacing, attaches the drag helper, then seeds
   * the items through initImgInfo.
   */
  public void initRecycler() {
    CommonUtils.initHorizontalGridViewRecycleView(
        NFCAddConsiderationsActivity.this,
        picRecycler,
        3,
        SizeUtil.dip2px(NFCAddConsiderationsActivity.this, 4));

    adapter = new PicVideoAdapter();
    adapter.setMaxCount(9);
    adapter.setShowDescFlag(false);
    adapter.setListData(mPicVideoDataList);

    picRecycler.setAdapter(adapter);
    helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
      @Override
      public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.
          ViewHolder viewHolder) {
        // Allows dragging in all four directions and no swiping, since swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
      }

      @Override
      public boolean isLongPressDragEnabled() {
        return false;
      }

      @Override
      public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

      }

      @Override
      public boolean onMove(@NonNull RecyclerView recyclerView,@NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        // 得到滑动的 开始位置
        int fromPosition = viewHolder.getAdapterPosition();
        // 得到目标位置
        int toPosition = viewHolder1.getAdapterPosition();
        // Rejects moves that involve a view-type-1 holder or that target the last slot, but still
        // returns true. This keeps the add tile at the end.
        if (viewHolder1.getItemViewType() == 1 || viewHolder.getItemViewType() == 1 || toPosition == mPicVideoDataList.size() - 1) {
          return true;
        }
        // Removes and re-inserts the element instead of swapping, so the other items shift by one,
        // in step with notifyItemMoved.
        PicVideoData remove = mPicVideoDataList.remove(fromPosition);
        mPicVideoDataList.add(toPosition, remove);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Re-checks against the snapshot, since reordering alone also counts as a change.
        commitView.setBackground(
                !mPicVideoDataListBackup.equals(mPicVideoDataList) && contentEdit.getText().toString().length() > 19
                    ? getDrawable(R.drawable.shape_bg_00c7ff_radius_20)
                    : getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
        return true;
      }
    });
    helper.attachToRecyclerView(picRecycler);
    initImgInfo();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles the result of the photo picker started by selectPhoto, but only when it returns
    // request code 23 with RESULT_OK.
    if (requestCode == 23 && resultCode == RESULT_OK) {
      for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
        // Each selected path becomes an image entry with an empty video path, inserted ahead of
        // the add tile.
        addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
      }
      commitView.setBackground(
          !mPicVideoDataListBackup.equals(mPicVideoDataList) && contentEdit.getText().toString().length() > 19
              ? getDrawable(R.drawable.shape_bg_00c7ff_radius_20)
              : getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_commit:
        // The four branches choose create or edit by whether a bean is held, and pass the picture
        // list or "" by list size. All of them need at least 20 characters; shorter text does
        // nothing. An edit sends the held bean's data id.
        if (!StringUtils.isEmptyString(contentText) && considerationsBean == null && mPicVideoDataList.size() == 0 && contentText.length() > 19) {
          mViewModel.createNfcAttention(mCity, Country, contentText, "");
        }
        if (!StringUtils.isEmptyString(contentText) && considerationsBean == null && mPicVideoDataList.size() != 0 && contentText.length() > 19) {
          mViewModel.createNfcAttention(mCity, Country, contentText, mPicVideoDataList);
        }
        if (!StringUtils.isEmptyString(contentText) && considerationsBean != null && mPicVideoDataList.size() == 0 && contentText.length() > 19) {
          mViewModel.editNfcAttention(mCity, Country, contentText, "", considerationsBean.data.id);
        }
        if (!StringUtils.isEmptyString(contentText) && considerationsBean != null && mPicVideoDataList.size() != 0 && contentText.length() > 19) {
          mViewModel.editNfcAttention(mCity, Country, contentText, mPicVideoDataList, considerationsBean.data.id);
        }
      // The commit case has no break and falls through here, which only breaks.
      default:
        break;
    }
  }

  public Handler handler = new Handler();
  /**
   * Finishes the screen with Integer.MAX_VALUE as the result code.
   */
  public Runnable autoFinishTask = new Runnable() {
    @Override
    public void run() {
      setResult(Integer.MAX_VALUE);
      finish();
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes any pending auto-finish so it cannot run after the activity is destroyed.
    handler.removeCallbacks(autoFinishTask);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Schedules the auto-finish 5 * 60 * 1000 = 300000 ms (five minutes) after the screen leaves
    // the foreground.
    handler.postDelayed(autoFinishTask, 5 * 60 * 1000);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Returning before the delay ends cancels the pending finish.
    handler.removeCallbacks(autoFinishTask);
  }
}
