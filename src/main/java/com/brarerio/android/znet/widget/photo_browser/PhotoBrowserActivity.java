/*
 * A full-screen pager that shows a list of image URLs from a given start index, with a page
 * counter, an optional caption for each page and an optional organisation name, all read from the
 * intent. onCreate builds one zoomable view per URL up front but loads only the starting page. A
 * later page loads when it is selected and its view is still empty, and it passes through
 * setPhotoResource, which zooms tall images. A shared progress HUD is shown for each load and
 * dismissed on success or failure, and a tap on any photo closes the screen.
 */
package com.brarerio.android.znet.widget.photo_browser;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.common.android.applib.components.util.BitmapUtil;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.SizeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.widget.photo_browser.adapter.PhotoViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoBrowserActivity extends BaseActivity {
    /**
     * Intent extra keys: KEY_LIST carries an ArrayList of URL strings, and KEY_DES carries a JSON
     * string array of captions matched to the URLs by index.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DES = "describe";
    public static final String KEY_ORGID = "orgid";
    public static final String KEY_NAME = "orgName";
    @BindView(R.id.tv_org_name)
    TextView orgName;
    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private List<String> urlList;
    private Unbinder unbinder;
    private int position;
    private String[] describe;
    private KProgressHUD hud;
    private String orgid;

    PhotoViewPagerAdapter adapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentForWindow();
        setContentView(R.layout.activity_photo_browser_map);
        unbinder = ButterKnife.bind(this);
        hud = HUDUtils.create(this, "");
        hud.show();

        // KEY_LIST is required, because urlList.size() is used below with no null check; a missing
        // KEY_POSITION starts the pager at 0.
        urlList = getIntent().getStringArrayListExtra(KEY_LIST);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        orgid = getIntent().getStringExtra(KEY_ORGID);
        String des = getIntent().getStringExtra(KEY_DES);
        String orgname = getIntent().getStringExtra(KEY_NAME);

        if (!TextUtils.isEmpty(orgname)) {
            orgName.setText(orgname);
        } else {
            orgName.setVisibility(View.GONE);
        }

        // Only text that starts with [ and ends with ] is parsed; anything else, or a failed
        // parse, leaves describe null and hides the caption on every page.
        if (!TextUtils.isEmpty(des) && des.startsWith("[") && des.endsWith("]")) {
            try {
                Gson gson = new Gson();
                describe = gson.fromJson(des, String[].class);
            } catch (Exception e) {
                describe = null;
            }
        }

        List<View> outAndIn = new ArrayList<>();
        List<PhotoView> mPhotoViews = new ArrayList<>();
        // Every view is created now; outAndIn and mPhotoViews hold the same views, the first for
        // the adapter and the second for loading by index.
        for (int i = 0; i < urlList.size(); i++) {
            PhotoView photoView;
            photoView = new CustomPhotoView(this);
            photoView.setLayoutParams(new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT));
            photoView.setClickable(true);
            photoView.setOnPhotoTapListener(new MyOnTabListener());
            mPhotoViews.add(photoView);
            outAndIn.add(photoView);
        }
        // A position past the end stops here, dismissing the HUD and leaving the pager without an adapter.
        if (urlList.size() <= position) {
            hud.dismiss();
            return;
        }
        // The start page loads straight into its view and so skips setPhotoResource and its
        // tall-image zoom; both listener methods return false, so Glide still sets the drawable.
        Glide.with(this).load(urlList.get(position)).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hud.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource,
                                           Object model, Target<Drawable> target,
                                           DataSource dataSource,
                                           boolean isFirstResource) {
                hud.dismiss();
                return false;
            }
        }).into(mPhotoViews.get(position));


        adapter = new PhotoViewPagerAdapter(outAndIn);
        viewpager.setAdapter(adapter);
        // The counter is 1-based, so position 0 with 3 URLs shows 1/3.
        tvPosition.setText((position + 1) + "/" + urlList.size());
        // A caption is shown only if the array reaches this index and the entry is non-empty; for
        // ["a","","c"], page 2 hides tvDes.
        if (describe != null && describe.length > position && !TextUtils.isEmpty(describe[position])) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(describe[position]);
            tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            tvDes.setVisibility(View.GONE);
        }
        viewpager.setCurrentItem(position);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private final boolean reset = false;

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Here position is the page at the left of the scroll offset, and its click and
                // tap handling is re-applied on every scroll callback.
                mPhotoViews.get(position).setClickable(true);
                mPhotoViews.get(position).setOnPhotoTapListener(new MyOnTabListener());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(final int position) {
                mPhotoViews.get(position).setClickable(true);
                mPhotoViews.get(position).setOnPhotoTapListener(new MyOnTabListener());
                //重载情况
                if (mPhotoViews.get(position).getDrawable() == null) {
                    // A view with no drawable has never loaded, so the HUD returns while it is
                    // fetched; pages that already loaded skip this.
                    hud.show();
                    Glide.with(PhotoBrowserActivity.this).load(urlList.get(position)).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            hud.dismiss();
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // position is the captured onPageSelected argument, so the bitmap goes
                            // into the page that was selected even if the user has since swiped
                            // on.
                            setPhotoResource(mPhotoViews.get(position), BitmapUtil.drawableToBitmap(resource));
                            hud.dismiss();
                        }
                    });
                }

                tvPosition.setText((position + 1) + "/" + urlList.size());
                if (describe != null && describe.length > position && !TextUtils.isEmpty
                        (describe[position])) {
                    tvDes.setVisibility(View.VISIBLE);
                    tvDes.setText(describe[position]);
                    tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
                } else {
                    tvDes.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A tap anywhere on a photo finishes the activity; a new instance is attached for each view
     * and on each scroll or selection callback.
     */
    public class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            finish();
        }
    }

    private void setPhotoResource(final PhotoView photoView, Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Height over width is compared with SizeUtil's phone value; a 1000x3000 bitmap gives 3.0,
        // and against 2.0 that yields a newScale of 1.5, while images at or below the phone value
        // keep the default fit.
        float imgScale = (float) height / width;
        float phoneScale = SizeUtil.getFloatPhoneScale(this);

        if (imgScale > phoneScale) {

            // Deferred by 10 ms so that setScale runs in a later message, after setImageBitmap has
            // been handled.
            photoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float newScale = imgScale / phoneScale;
                    // The scale is anchored at (0,0) without animation, so a tall image opens
                    // zoomed at its top-left corner.
                    photoView.setScale(newScale, 0, 0, false);
                }
            }, 10);
        }
    }

    @Override
    public void onDestroy() {
        // A HUD still showing, for example while a page load is in flight, is dismissed before
        // super.onDestroy; the views are unbound afterwards.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
