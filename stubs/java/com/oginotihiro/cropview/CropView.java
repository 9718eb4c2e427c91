// Stand-in for CropView (com.oginotihiro.cropview, not served here), as CropViewActivity uses it:
// of(uri).withAspect(x, y).withOutputSize(w, h).initialize(context) loads the picture, shown
// fitted in the view under a crop frame of that aspect ratio, as large as the picture allows;
// dragging moves the frame; getOutput() returns the framed part scaled to the output size.
package com.oginotihiro.cropview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends View {
    private static final int MAX_SIDE = 2048;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImageRect = new RectF();
    private final RectF mFrame = new RectF();
    private Uri mSource;
    private int mAspectX = 1;
    private int mAspectY = 1;
    private int mOutputWidth;
    private int mOutputHeight;
    private Bitmap mBitmap;
    private float mLastX;
    private float mLastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(0x99000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public CropView of(Uri source) {
        mSource = source;
        return this;
    }

    public CropView withAspect(int x, int y) {
        if (x > 0 && y > 0) {
            mAspectX = x;
            mAspectY = y;
        }
        return this;
    }

    public CropView withOutputSize(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
        return this;
    }

    /** Loads the picture, scaled down by powers of two until no side passes 2048 px. */
    public void initialize(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        mBitmap = decode(context, options);
        layoutFrame(getWidth(), getHeight());
        invalidate();
    }

    private Bitmap decode(Context context, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(mSource)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The framed part of the picture at the output size (or its own size when none is set); null before a picture loads. */
    public Bitmap getOutput() {
        if (mBitmap == null || mImageRect.width() <= 0) return null;
        float scale = mBitmap.getWidth() / mImageRect.width();
        Rect source = new Rect(Math.round((mFrame.left - mImageRect.left) * scale), Math.round((mFrame.top - mImageRect.top) * scale),
                Math.round((mFrame.right - mImageRect.left) * scale), Math.round((mFrame.bottom - mImageRect.top) * scale));
        source.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (source.isEmpty()) return null;
        int width = mOutputWidth > 0 ? mOutputWidth : source.width();
        int height = mOutputHeight > 0 ? mOutputHeight : source.height();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(output).drawBitmap(mBitmap, source, new Rect(0, 0, width, height), mBitmapPaint);
        return output;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame(w, h);
    }

    /** Fits the picture in the view and centres the largest frame of the aspect ratio on it. */
    private void layoutFrame(int w, int h) {
        if (mBitmap == null || w == 0 || h == 0) return;
        float scale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        float imageWidth = mBitmap.getWidth() * scale;
        float imageHeight = mBitmap.getHeight() * scale;
        mImageRect.set((w - imageWidth) / 2, (h - imageHeight) / 2, (w + imageWidth) / 2, (h + imageHeight) / 2);
        float frameWidth = Math.min(imageWidth, imageHeight * mAspectX / mAspectY);
        float frameHeight = frameWidth * mAspectY / mAspectX;
        mFrame.set(mImageRect.centerX() - frameWidth / 2, mImageRect.centerY() - frameHeight / 2,
                mImageRect.centerX() + frameWidth / 2, mImageRect.centerY() + frameHeight / 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The frame follows the finger but stays on the picture.
            float dx = Math.max(mImageRect.left - mFrame.left, Math.min(event.getX() - mLastX, mImageRect.right - mFrame.right));
            float dy = Math.max(mImageRect.top - mFrame.top, Math.min(event.getY() - mLastY, mImageRect.bottom - mFrame.bottom));
            mFrame.offset(dx, dy);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) return;
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mShadePaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
    }
}
