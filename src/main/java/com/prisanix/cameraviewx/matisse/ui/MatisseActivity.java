/*
 * Shows a grid of the device's media from MediaStore and returns the chosen files. All settings
 * come from the shared SelectionSpec. onCreate sizes the grid, and loadMedia fills mItems on a
 * background thread. Tapping a cell goes to toggle, which applies the filters, the maximum and the
 * image/video rule before changing mSelected. finishWith puts the Uris and paths under Matisse's
 * extra keys. The capture cell hands off to MediaStoreCompat, and the photo path is kept in the
 * saved state so onActivityResult can still return it after the activity is recreated.
 */
package com.prisanix.cameraviewx.matisse.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.cameraviewx.databinding.ActivityMatisseBinding;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.prisanix.cameraviewx.matisse.filter.Filter;
import com.prisanix.cameraviewx.matisse.internal.entity.Item;
import com.prisanix.cameraviewx.matisse.internal.entity.SelectionSpec;
import com.prisanix.cameraviewx.matisse.internal.ui.widget.CheckView;
import com.prisanix.cameraviewx.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker: a grid of the device's media of the chosen types, newest first, from MediaStore;
 * "apply" returns the chosen files' Uris and paths (see Matisse.obtainPathResult). With capture on,
 * the first cell takes a photo with the camera app and returns it at once.
 */
public class MatisseActivity extends AppCompatActivity {
    /**
     * Separates the camera's result from other results in onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final String STATE_CAPTURE_PATH = "state_capture_path";

    /**
     * Read at construction, so SelectionCreator must have built the spec before this activity
     * starts.
     */
    private final SelectionSpec mSpec = SelectionSpec.getInstance();
    /**
     * Grid order, newest first; changed only on the UI thread.
     */
    private final List<Item> mItems = new ArrayList<>();
    /**
     * Tap order; index plus one is the number a countable check mark shows. Item doesn't override
     * equals, so indexOf finds the very object taken from mItems.
     */
    private final List<Item> mSelected = new ArrayList<>();
    private ActivityMatisseBinding binding;
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Path restored from saved state, for when a recreated MediaStoreCompat has no path.
     */
    private String mCapturePath;
    private MediaAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate and inflation so the views take it; 0 keeps the manifest
        // theme.
        if (mSpec.themeId != 0) {
            setTheme(mSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(mSpec.orientation);
        binding = ActivityMatisseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the original-image and preview controls of the bottom bar, which this screen
        // doesn't use.
        binding.originalLayout.setVisibility(View.GONE);
        binding.buttonPreview.setVisibility(View.GONE);
        // Made only with capture on; the capture cell exists only then, so binding it finds a
        // non-null mMediaStoreCompat.
        if (mSpec.capture) {
            mMediaStoreCompat = new MediaStoreCompat(this);
            mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
            if (savedInstanceState != null) {
                mCapturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
            }
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With a 1080px screen and gridExpectedSize 350, 1080/350 = 3.09 rounds to 3 columns. Zero
        // or a negative size gives 3, and max(1) keeps one column when the size exceeds twice the
        // width.
        int spanCount = mSpec.gridExpectedSize > 0 ? Math.max(1, Math.round(screenWidth / (float) mSpec.gridExpectedSize)) : 3;
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Integer division can leave a few pixels spare: 1080 over 7 columns gives 154px cells,
        // with 2px left.
        mAdapter = new MediaAdapter(screenWidth / spanCount);
        recyclerView.setAdapter(mAdapter);
        binding.container.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.buttonApply.setOnClickListener(v -> finishWith(mSelected));
        // Sets the disabled "0/max" label before anything is chosen.
        updateBottomToolbar();
        loadMedia();
    }

    /**
     * Queries MediaStore off the main thread: the images or videos table when showSingleMediaType
     * and the types are of one kind, else all files, in both cases of the chosen MIME types.
     */
    private void loadMedia() {
        // Both stay true only if every type matches; a mix clears both and falls back to the files
        // table.
        boolean allImages = true;
        boolean allVideos = true;
        List<String> mimeTypes = new ArrayList<>();
        StringBuilder placeholders = new StringBuilder();
        for (MimeType mimeType : mSpec.mimeTypeSet) {
            mimeTypes.add(mimeType.toString());
            // One placeholder per type, so the MIME names are bound as arguments: {JPEG, PNG}
            // gives "mime_type IN (?,?)" with two arguments.
            placeholders.append(placeholders.length() == 0 ? "?" : ",?");
            allImages &= mimeType.toString().startsWith("image/");
            allVideos &= mimeType.toString().startsWith("video/");
        }
        // The files table holds images and videos together; the MIME filter narrows it.
        Uri table = MediaStore.Files.getContentUri("external");
        if (mSpec.showSingleMediaType && allImages) {
            table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mSpec.showSingleMediaType && allVideos) {
            table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        final Uri contentUri = table;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + placeholders + ")";
        // The query runs off the main thread, and results are posted back with runOnUiThread.
        new Thread(() -> {
            List<Item> items = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(contentUri, projection, selection,
                    mimeTypes.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                // A null cursor yields an empty list rather than a crash.
                while (cursor != null && cursor.moveToNext()) {
                    // Column indexes follow the projection order. The Uri is built from the
                    // queried table and the row's _ID.
                    items.add(new Item(ContentUris.withAppendedId(contentUri, cursor.getLong(0)), cursor.getString(1),
                            cursor.getString(2), cursor.getLong(3), cursor.getInt(4), cursor.getInt(5)));
                }
            }
            runOnUiThread(() -> {
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();
                // With capture on, the empty view stays hidden because the capture cell still
                // shows.
                binding.emptyView.setVisibility(mItems.isEmpty() && !mSpec.capture ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /**
     * Deselecting always succeeds. Selecting passes the filters in order, then the maximum, then
     * the image/video rule. At the first refusal a toast shows and the selection is left
     * unchanged.
     */
    private void toggle(Item item) {
        int index = mSelected.indexOf(item);
        if (index >= 0) {
            mSelected.remove(index);
        } else {
            for (Filter filter : mSpec.filters) {
                String cause = filter.filter(this, item);
                if (cause != null) {
                    Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // With the default maximum of 1, a second tap on another item is refused until the
            // first is deselected.
            if (mSelected.size() >= mSpec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + mSpec.maxSelectable + "个文件", Toast.LENGTH_SHORT).show();
                return;
            }
            // Compares the item's kind with the first selected: if the first is video/mp4 and the
            // item is image/jpeg, true differs from false, so the item is refused.
            if (mSpec.mediaTypeExclusive && !mSelected.isEmpty()
                    && mSelected.get(0).mimeType.startsWith("video/") != item.mimeType.startsWith("video/")) {
                Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                return;
            }
            mSelected.add(item);
        }
        // Refreshes the whole grid, since removing one item renumbers every later check mark.
        mAdapter.notifyDataSetChanged();
        updateBottomToolbar();
    }

    private void updateBottomToolbar() {
        // Apply works only with something chosen; the label reads count over maximum, such as 2/9.
        binding.buttonApply.setEnabled(!mSelected.isEmpty());
        binding.buttonApply.setText("确定(" + mSelected.size() + "/" + mSpec.maxSelectable + ")");
    }

    /**
     * Uris and paths are added in the same order, so index i of one list matches index i of the
     * other.
     */
    private void finishWith(List<Item> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.uri);
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the picker open with the selection kept.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            String path = mMediaStoreCompat.getCurrentPhotoPath();
            // After the activity is recreated, the new MediaStoreCompat has no path, so the saved
            // one is used.
            File photo = new File(path != null ? path : mCapturePath);
            finishWith(Collections.singletonList(new Item(Uri.fromFile(photo), photo.getPath(), "image/jpeg", photo.length(), 0, 0)));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMediaStoreCompat != null) {
            String path = mMediaStoreCompat.getCurrentPhotoPath();
            // Saves whichever path is known, so a second recreation keeps it too.
            outState.putString(STATE_CAPTURE_PATH, path != null ? path : mCapturePath);
        }
    }

    /**
     * The grid: a capture cell first when capture is on, then one square thumbnail a file with
     * its check mark.
     */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mCellSize;

        MediaAdapter(int cellSize) {
            mCellSize = cellSize;
        }

        /**
         * Shifts positions past the capture cell: with capture on, position 5 shows mItems[4].
         */
        private int offset() {
            return mSpec.capture ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return mItems.size() + offset();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the capture cell, 1 a media cell.
            return position < offset() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            // Square cells, sized from the screen width and column count.
            cell.setLayoutParams(new RecyclerView.LayoutParams(mCellSize, mCellSize));
            if (viewType == 0) {
                TextView capture = new TextView(parent.getContext());
                capture.setText("拍照");
                capture.setGravity(Gravity.CENTER);
                cell.addView(capture, new FrameLayout.LayoutParams(mCellSize, mCellSize));
            } else {
                ImageView thumbnail = new ImageView(parent.getContext());
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(thumbnail, new FrameLayout.LayoutParams(mCellSize, mCellSize));
                // The check mark takes a quarter of the cell, in its top-right corner.
                int checkSize = mCellSize / 4;
                // The thumbnail is child 0 and the check mark child 1; onBindViewHolder reads them
                // by these indexes.
                cell.addView(new CheckView(parent.getContext()), new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.END | Gravity.TOP));
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            if (getItemViewType(position) == 0) {
                cell.setOnClickListener(v -> mMediaStoreCompat.dispatchCaptureIntent(MatisseActivity.this, REQUEST_CODE_CAPTURE));
                return;
            }
            // Undoes the capture offset to reach the item.
            Item item = mItems.get(position - offset());
            // Requests the thumbnail at cell size, so no larger bitmap is decoded.
            mSpec.imageEngine.loadThumbnail(MatisseActivity.this, mCellSize, (ImageView) cell.getChildAt(0), item.uri);
            CheckView checkView = (CheckView) cell.getChildAt(1);
            checkView.setCountable(mSpec.countable);
            // An item not selected gives -1 + 1 = 0, an empty ring; the first one selected gives
            // 1.
            checkView.setCheckedNum(mSelected.indexOf(item) + 1);
            // Rebound on every bind, because recycled holders would otherwise keep another item's
            // listener.
            cell.setOnClickListener(v -> toggle(item));
        }
    }
}
