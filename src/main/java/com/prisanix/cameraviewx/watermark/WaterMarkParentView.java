/*
 * Shows a photo in an ImageView on a black background and lays a WaterMarkContainerLayout child
 * over exactly the area the photo fills. The image view is created in code and constrained to all
 * four edges of this layout; after inflation, the child with id watermark_container is made
 * transparent and constrained to the image view's edges. Setting an image gives the image view the
 * photo's width:height dimension ratio and passes the bitmap to the container, so the container's
 * shape matches the bitmap and its export can scale by width alone.
 */
package com.prisanix.cameraviewx.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisanix.cameraviewx.ConstraintUtil;
import com.prisanix.cameraviewx.R;

public class WaterMarkParentView extends ConstraintLayout {
	private WaterMarkContainerLayout container;
	private ImageView imageView;

	public WaterMarkParentView(@NonNull Context context) {
		super(context);
		initView();
	}

	public WaterMarkParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WaterMarkParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public WaterMarkParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView() {
		//根据constraintLayout的要求，必须存在一个独立ID作为基准（parent和child的参考点）
		if (getId() == 0 || getId() == NO_ID) {
			setId(View.generateViewId());
		}

		//给自己设置一个纯黑背景
		setBackgroundColor(0xff000000);

		//设置imageView
		imageView = new ImageView(getContext());
		imageView.setId(View.generateViewId());
		addView(imageView);
		ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(this).begin();
		constraintBegin.clear(imageView.getId());
		constraintBegin.Left_toLeftOf(imageView.getId(), getId());
		constraintBegin.Right_toRightOf(imageView.getId(), getId());
		constraintBegin.Top_toTopOf(imageView.getId(), getId());
		constraintBegin.Bottom_toBottomOf(imageView.getId(), getId());
		constraintBegin.commit();
	}

	/**
	 * find watermark container after regular layout inflate
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// XML children exist only once inflation finishes, so the container is looked up here;
		// setter calls made before this, or in a layout without such a child, do not pass the
		// bitmap on.
		int containerId = R.id.watermark_container;
		container = findViewById(containerId);
		if (container != null) {
			container.setBackgroundColor(0x00000000);
			ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(this).begin();
			constraintBegin.clear(containerId);
			constraintBegin.Left_toLeftOf(container.getId(), imageView.getId());
			constraintBegin.Right_toRightOf(container.getId(), imageView.getId());
			constraintBegin.Top_toTopOf(container.getId(), imageView.getId());
			constraintBegin.Bottom_toBottomOf(container.getId(), imageView.getId());
			constraintBegin.commit();
		}
	}

	/**
	 * The dimension ratio is the bitmap's width:height, so a 4000x3000 photo gives "4000:3000" and
	 * the image view, with the container pinned to it, keeps the photo's shape inside this layout.
	 */
	public void setImageViewBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
		String dmInfo = bitmap.getWidth() + ":" + bitmap.getHeight();
		ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(this).begin();
		constraintBegin.Left_toLeftOf(imageView.getId(), getId());
		constraintBegin.Right_toRightOf(imageView.getId(), getId());
		constraintBegin.Top_toTopOf(imageView.getId(), getId());
		constraintBegin.Bottom_toBottomOf(imageView.getId(), getId());
		constraintBegin.setDimensionRatio(imageView.getId(), dmInfo);
		constraintBegin.commit();
		if (container != null) {
			container.setBitmapResource(bitmap);
		}
	}

	public void setImageViewDrawable(Drawable drawable) {
		imageView.setImageDrawable(drawable);
		// The drawable must be a BitmapDrawable, since its bitmap is read back to size the view
		// and to pass to the container.
		Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		String dmInfo = bitmap.getWidth() + ":" + bitmap.getHeight();
		ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(this).begin();
		constraintBegin.Left_toLeftOf(imageView.getId(), getId());
		constraintBegin.Right_toRightOf(imageView.getId(), getId());
		constraintBegin.Top_toTopOf(imageView.getId(), getId());
		constraintBegin.Bottom_toBottomOf(imageView.getId(), getId());
		constraintBegin.setDimensionRatio(imageView.getId(), dmInfo);
		constraintBegin.commit();
		if (container != null) {
			container.setBitmapResource(bitmap);
		}
	}
}
