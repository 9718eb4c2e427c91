/*
 * Draws the visible descendants of this layout onto a copy of a source photo, giving the photo
 * with its overlay drawn in. exportWaterMarkBitmap walks the view tree depth-first, parents before
 * children, and hands each view to handleView, which paints its background and then its text or
 * image content. Positions are found by summing getLeft/getTop up to the enclosing
 * WaterMarkContainerLayout and are scaled, like sizes, by the ratio of the bitmap width to this
 * layout's width. Export must run after layout, since every offset and the ratio come from
 * measured sizes.
 */
package com.prisanix.cameraviewx.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

/**
 * 生成水印的容器
 */
public class WaterMarkContainerLayout extends FrameLayout {
	public static final String TAG = "WaterMarkContainerLayout";
	/**
	 * Holds the source photo between exports; during an export it holds the working copy, which
	 * each draw step replaces, and it is set back to the source at the end.
	 */
	private Bitmap bitmap;

	public WaterMarkContainerLayout(@NonNull Context context) {
		this(context, null);
	}

	public WaterMarkContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WaterMarkContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public WaterMarkContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		//容器为全透明即可
		setBackground(null);
	}

	/**
	 * 寻找到对于目标容器而言的正确左偏移，布局左部元素都需要加入偏移进行缩放绘制
	 *
	 * @param view        计算获得的对象
	 * @param leftOffset  偏移总量
	 * @param <T>         可以接受View，ViewGroup，文本类都继承自View，我们无需分辨它们
	 * @return 最终递归得到的偏移量
	 */
	private <T extends View> float findLeftOffset(T view, float leftOffset) {
		// Adds the left of the view and of each ancestor until the parent is a
		// WaterMarkContainerLayout, so the result is relative to the nearest such container. For
		// example, a TextView at left 10 inside a LinearLayout at left 20 gives 30; the view must
		// have such an ancestor.
		if (view.getParent() != null && view.getParent() instanceof WaterMarkContainerLayout) {
			return leftOffset + view.getLeft();
		}
		return findLeftOffset((ViewGroup) view.getParent(), leftOffset + view.getLeft());
	}

	/**
	 * 寻找到对于目标容器而言的正确上偏移
	 *
	 * @param view       计算获得的对象
	 * @param topOffset  偏移总量
	 * @param <T>        可以接受View，ViewGroup，文本类都继承自View，我们无需分辨它们
	 * @return 最终递归得到的偏移量
	 */
	private <T extends View> float findTopOffset(T view, float topOffset) {
		// Same walk as findLeftOffset using getTop: a view at top 5 inside a group at top 40 gives
		// 45.
		if (view.getParent() != null && view.getParent() instanceof WaterMarkContainerLayout) {
			return topOffset + view.getTop();
		}
		return findTopOffset((ViewGroup) view.getParent(), topOffset + view.getTop());
	}

	/**
	 * 需要对于背景进行特化，例如背景色、shape等，在此处实现背景绘制
	 *
	 * @param view 待处理的容器
	 * @param bitmap 目标的水印
	 * @param ratio 该值为目标bitmap的长宽除以当前屏幕下的本container的长款比例，也即屏幕与生成图片的长款比例
	 *              因此在处理本View之后的所有子View时，所有左顶和宽高muster乘以ratio才能够正常放入水印中
	 * @param leftOffset 绘制目标左边偏移量
	 * @param topOffset 绘制目标上边偏移量
	 * @return 绘制背景后的bitmap
	 */
	private Bitmap generateBgWatermark(View view, Bitmap bitmap, float ratio, float leftOffset, float topOffset) {
		// Only views with a background and a non-zero size are painted. The background is drawn at
		// on-screen size, then scaled and painted straight onto the passed bitmap, so that bitmap
		// must be mutable, as the export copy is.
		if (view != null && bitmap != null && view.getBackground() != null && view.getWidth() != 0 && view.getHeight() != 0) {
			Log.e(TAG, "generateBgWatermark");
			Drawable drawable = view.getBackground();
			//根据shape背景创建一个等大的bitmap
			Bitmap bitmapShape = Bitmap.createBitmap(view.getWidth(), view.getHeight(), bitmap.getConfig());
			//在bitmap上画出shape
			Canvas canvas = new Canvas(bitmapShape);
			drawable.draw(canvas);
			//将bg绘制上bg绘制，该bg的大小按目标bitmap和需求区域的比例自动缩放
			new Canvas(bitmap).drawBitmap(resizeImage(bitmapShape, ratio), leftOffset * ratio, topOffset * ratio, null);
		}
		return bitmap;
	}

	private Bitmap generateImageWatermark(ImageView view, Bitmap bitmap, float ratio, float leftOffset, float topOffset) {
		if (view != null && bitmap != null) {
			Log.e(TAG, "generateImageWatermark");
			//template configuration根据目标bitmap来，若bitmap的图层模板为空则设置为常用的RGBA 8888
			Bitmap.Config config = bitmap.getConfig();
			if (config == null) {
				config = Bitmap.Config.ARGB_8888;
			}
			//打开imageView的渲染缓存
			view.setDrawingCacheEnabled(true);
			//截取当前视图，构造为bitmap
			Bitmap drawingCache = view.getDrawingCache();
			// The cache is copied before caching is switched off, so the captured pixels do not
			// depend on the cache afterwards; a null cache leaves the target unchanged.
			Bitmap imageBitmap = drawingCache == null ? null : Bitmap.createBitmap(drawingCache);
			//关闭渲染缓存
			view.setDrawingCacheEnabled(false);
			if (imageBitmap == null) {
				return bitmap;
			}
			//图片大小比例按目标bitmap自动缩放
			Bitmap markBitmap = resizeImage(imageBitmap, ratio);
			// Each step draws on a fresh mutable copy and returns it; handleView stores the result
			// back in the field.
			bitmap = bitmap.copy(config, true);

			//在目标bitmap上画出图片
			new Canvas(bitmap).drawBitmap(markBitmap, leftOffset * ratio, topOffset * ratio, null);
		}
		return bitmap;
	}

	/**
	 * 将view渲染并绘制为Bitmap
	 *
	 * @param view   被渲染的文本对象
	 * @param bitmap 目标位图
	 * @param ratio  该值为目标bitmap的长宽除以当前屏幕下的本container的长款比例，也即屏幕与生成图片的长款比例
	 *               因此在处理本View之后的所有子View时，所有左顶和宽高muster乘以ratio才能够正常放入水印中
	 * @return 返回处理后的bitmap对象
	 */
	private Bitmap generateTextWatermark(TextView view, Bitmap bitmap, float ratio, float leftOffset, float topOffset) {
		if (view != null && bitmap != null) {
			Log.e(TAG, "generateTextWatermark");
			//获取text、字体、颜色、阴影属性
			String text = view.getText().toString();
			int textColor = view.getCurrentTextColor();
			Typeface typeface = view.getTypeface();
			// Font size scales like positions: 40 px text with ratio 3 is drawn at 120 px.
			float textSize = view.getTextSize() * ratio;
			//取原图片图层模板，若为空则使用默认值：ARGB_8888
			Bitmap.Config config = bitmap.getConfig();
			if (config == null) {
				config = Bitmap.Config.ARGB_8888;
			}
			bitmap = bitmap.copy(config, true);

			//设置canvas和画笔，文本直接绘制即可
			Canvas canvas = new Canvas(bitmap);
			TextPaint textPaint = new TextPaint();
			textPaint.setColor(textColor);
			textPaint.setTextSize(textSize);
			textPaint.setTypeface(typeface);
			textPaint.setTextAlign(Paint.Align.LEFT);
			textPaint.setAntiAlias(true);
			// The shadow is set only when its vertical offset is positive, and its radius and
			// offsets are not scaled.
			if (view.getShadowDy() > 0) {
				textPaint.setShadowLayer(view.getShadowRadius(), view.getShadowDx(), view.getShadowDy(), view.getShadowColor());
			}
			// Wrap width is the measured width minus horizontal padding, clamped at 0, then
			// scaled: a 300 px view with 20 px padding per side and ratio 2 wraps at 520 px, so
			// lines break roughly where they did on screen.
			int textWidth = Math.max(0, view.getMeasuredWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight());
			StaticLayout mStaticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, (int) (textWidth * ratio))
					.setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
			canvas.save();
			//controlling text x, y, follow ratio
			canvas.translate((leftOffset + view.getTotalPaddingLeft()) * ratio, (topOffset + view.getTotalPaddingTop()) * ratio);
			mStaticLayout.draw(canvas);
			canvas.restore();
			Log.e(TAG, "generateTextWatermark: " + " " + view.getTop() + "," + view.getLeft() + "," + view.getRight() + "," + view.getBottom());
			Log.e(TAG, "generateTextWatermark: " + "bitmap " + bitmap.getWidth() + "," + bitmap.getHeight());
			Log.e(TAG, "generateTextWatermark text: " + text);
		}

		return bitmap;
	}

	/**
	 * 按比例缩放图片
	 *
	 * @param origin 原图
	 * @param ratio  比例
	 * @return 新的bitmap
	 */
	public static Bitmap resizeImage(Bitmap origin, float ratio) {
		// A zero ratio, a non-positive size or a failed scale all return the original unscaled;
		// otherwise 200x100 at ratio 1.5 becomes 300x150.
		if (ratio == 0) {
			return origin;
		}
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		// only a bitmap with positive size can be scaled
		if (width > 0 && height > 0) {
			try {
				return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
			} catch (Exception e) {
				Log.e(TAG, "resizeImage: " + e.getLocalizedMessage());
				return origin;
			}
		} else {
			return origin;
		}
	}

	/**
	 * 处理单独的view，判断它的类型并分发不同的处理方式
	 *
	 * @param view 被处理的View或ViewGroup
	 */
	private synchronized void handleView(View view) {
		// Only VISIBLE views are drawn.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}

		//只单独处理non-container类型View
		if (view instanceof WaterMarkContainerLayout) {
			// The walk starts with this container, which has nothing of its own to draw; nested
			// containers are skipped the same way, though their children are still queued.
			return;
		}

		Log.e(TAG, "handleView: " + view.getClass());
		// Only widths are compared, so vertical placement is right only when the bitmap shares
		// this layout's aspect, as WaterMarkParentView arranges. A 3000 px photo over a 1000 px
		// layout gives ratio 3, putting a view at left 50 at x 150.
		float ratio = (float) bitmap.getWidth() / (float) getWidth();
		float leftOffset = findLeftOffset(view, 0);
		float topOffset = findTopOffset(view, 0);
		//优先渲染背景，继而渲染文本、绘图
		bitmap = generateBgWatermark(view, bitmap, ratio, leftOffset, topOffset);

		if (view instanceof TextView) {

			bitmap = generateTextWatermark((TextView) view, bitmap, ratio, leftOffset, topOffset);
		}
		//渲染图片
		if (view instanceof ImageView) {
			bitmap = generateImageWatermark((ImageView) view, bitmap, ratio, leftOffset, topOffset);
		}

	}

	/**
	 * 导出该容器的视图的水印bitmap，生成后通过回调返回
	 *
	 * @param onBitmapGeneratedCallback 水印bitmap生成后的回调
	 */
	public void exportWaterMarkBitmap(OnBitmapGeneratedCallback onBitmapGeneratedCallback) {
		// With no source bitmap the export stops here and the callback is never called.
		if (bitmap == null) {
			Log.e(TAG, "exportWaterMarkBitmap: 原图bitmap不存在!");
			return;
		} else {
			Log.e(TAG, "exportWaterMarkBitmap: 原图bitmap尺寸：" + bitmap.getWidth() + "," + bitmap.getHeight());
		}
		Bitmap source = bitmap;
		Bitmap.Config sourceConfig = source.getConfig();
		if (sourceConfig == null) {
			sourceConfig = Bitmap.Config.ARGB_8888;
		}
		// Drawing goes onto a mutable copy so the source stays unchanged for later exports.
		bitmap = source.copy(sourceConfig, true);
		//从本view开始处理，父布局先于子View渲染
		ArrayDeque<View> queue = new ArrayDeque<>();
		queue.addLast(this);
		// The deque works as a stack: children pushed in reverse pop lowest index first, giving a
		// pre-order walk in which later siblings paint over earlier ones. Children of a
		// non-visible group are never queued.
		while (!queue.isEmpty()) {
			Log.e(TAG, "exportWaterMarkBitmap: queue" + queue);
			//return the last element without deleting it.
			View child = queue.getLast();
			//删除最后一个元素
			queue.pollLast();

			//若还有子View就继续添加
			if (child instanceof ViewGroup && child.getVisibility() == VISIBLE) {
				ViewGroup viewGroup = (ViewGroup) child;
				//倒序添加，下标小的子View后添加、先出队列
				for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
					queue.addLast(viewGroup.getChildAt(i));
				}
			}

			//处理当前View
			handleView(child);

			// The callback runs on the calling thread after the last view, with the field reset to
			// the source first.
			if (queue.isEmpty()) {
				Log.e(TAG, "exportWaterMarkBitmap: 生成成功");
				Bitmap result = bitmap;
				bitmap = source;
				onBitmapGeneratedCallback.onBitmapGenerated(result);
			}
		}
	}

	public void setBitmapResource(Bitmap bitmap) {
		// Export draws on a mutable copy and restores this field to the original afterwards.
		this.bitmap = bitmap;
	}

}
