/*
 * Keeps one Matrix that maps the drawable onto the view, and a frame rectangle centred in the
 * view. Any new image or size change refits the matrix so the picture just covers the frame. Drag
 * and pinch gestures then change the matrix, and keepFrameCovered runs after each change to scale
 * and shift the picture back until the frame is covered again. onDraw dims everything outside the
 * frame with an even-odd path, and getCroppedImage maps the frame back through the inverted matrix
 * into bitmap pixels.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image cropper of the avatar screen: the picture set with setImageBitmap (or any ImageView
 * setter) can be dragged and pinch-zoomed under a fixed square frame in the middle; outside the
 * frame is dimmed. The picture always covers the frame. getCroppedImage returns the part inside
 * the frame.
 */
public class CropImageView extends ImageView {

    /**
     * Applied to the view with setImageMatrix after every change; the MATRIX scale type makes the
     * view draw the picture through it.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDimPath = new Path();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    /**
     * Id of the dragging pointer, or -1 when no finger is down; ids are kept rather than indices
     * because indices shift as fingers go up.
     */
    private int mActivePointer = -1;
    private int mAspectX = 1;
    private int mAspectY = 1;
    private boolean mCircle;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type the view would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mDimPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                // Zooming out around a focus point can leave part of the frame uncovered, so each
                // scale step is corrected at once.
                keepFrameCovered();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every image setter refits and recentres, so a new picture never keeps the previous one's
        // zoom or pan.
        fitToFrame();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitToFrame();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitToFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size, so it exists only from the first size change on;
        // until then fitToFrame does nothing.
        updateFrame(w, h);
    }

    /**
     * Width:height of the frame; values of 0 or less keep the square frame.
     */
    protected void setFrameAspect(int aspectX, int aspectY) {
        mAspectX = aspectX > 0 ? aspectX : 1;
        mAspectY = aspectY > 0 ? aspectY : 1;
        updateFrame(getWidth(), getHeight());
    }

    /**
     * Draws the frame as a circle (the cropped bitmap is still its bounding rectangle).
     */
    protected void setFrameCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    /**
     * The largest frame of the set width:height within 80% of the view, centred.
     */
    private void updateFrame(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        // Example: a 1000 by 500 view with a 1:1 aspect wants an 800 by 800 frame, which is taller
        // than 400, so the frame becomes 400 by 400 at (300, 50)-(700, 450).
        float frameW = w * 0.8f;
        float frameH = frameW * mAspectY / mAspectX;
        if (frameH > h * 0.8f) {
            frameH = h * 0.8f;
            frameW = frameH * mAspectX / mAspectY;
        }
        mFrame.set((w - frameW) / 2f, (h - frameH) / 2f, (w + frameW) / 2f, (h + frameH) / 2f);
        fitToFrame();
        invalidate();
    }

    /**
     * Scales the picture so that it just covers the frame and centres it.
     */
    private void fitToFrame() {
        Drawable d = getDrawable();
        // mFrame can be null here when the superclass constructor sets a drawable before this
        // class's field initialisers have run; a drawable without an intrinsic size is left
        // untouched.
        if (mFrame == null || d == null || mFrame.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger of the two ratios makes the picture cover the frame on both axes: a 400 by
        // 200 image in a 400 by 400 frame gets scale 2 and becomes 800 by 400, with its sides
        // hanging out.
        float scale = Math.max(mFrame.width() / d.getIntrinsicWidth(), mFrame.height() / d.getIntrinsicHeight());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - d.getIntrinsicWidth() * scale / 2f,
                mFrame.centerY() - d.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(mMatrix);
    }

    private RectF imageBounds() {
        Drawable d = getDrawable();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        return r;
    }

    /**
     * Undoes zoom-out and panning that would leave part of the frame uncovered.
     */
    private void keepFrameCovered() {
        Drawable d = getDrawable();
        if (d == null || mFrame.isEmpty()) {
            return;
        }
        RectF r = imageBounds();
        // Example: an image shown 300 wide under a 400 wide frame is scaled by 4/3 about the frame
        // centre before its edges are checked.
        if (r.width() < mFrame.width() || r.height() < mFrame.height()) {
            float scale = Math.max(mFrame.width() / r.width(), mFrame.height() / r.height());
            mMatrix.postScale(scale, scale, mFrame.centerX(), mFrame.centerY());
            r = imageBounds();
        }
        float dx = 0;
        float dy = 0;
        // Each axis pulls back at most one edge; since the picture is now at least as large as the
        // frame, moving one edge to the frame cannot open a gap at the other.
        if (r.left > mFrame.left) {
            dx = mFrame.left - r.left;
        } else if (r.right < mFrame.right) {
            dx = mFrame.right - r.right;
        }
        if (r.top > mFrame.top) {
            dy = mFrame.top - r.top;
        } else if (r.bottom < mFrame.bottom) {
            dy = mFrame.bottom - r.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event first; during a pinch, move events only update the
        // last position, so the drag does not jump once the pinch ends.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointer = event.getPointerId(0);
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int index = event.findPointerIndex(mActivePointer);
                if (index >= 0 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX(index) - mLastX, event.getY(index) - mLastY);
                    keepFrameCovered();
                }
                if (index >= 0) {
                    mLastX = event.getX(index);
                    mLastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int up = event.getActionIndex();
                if (event.getPointerId(up) == mActivePointer) {
                    // When the dragging finger lifts, dragging continues with the finger at index
                    // 1 if the lifted one was at index 0, otherwise with the one at index 0,
                    // starting from its current position.
                    int other = up == 0 ? 1 : 0;
                    mActivePointer = event.getPointerId(other);
                    mLastX = event.getX(other);
                    mLastY = event.getY(other);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointer = -1;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) {
            return;
        }
        mDimPath.reset();
        // Even-odd filling leaves the frame shape, which lies inside the full-view rectangle,
        // undimmed.
        mDimPath.setFillType(Path.FillType.EVEN_ODD);
        mDimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCircle) {
            mDimPath.addOval(mFrame, Path.Direction.CW);
        } else {
            mDimPath.addRect(mFrame, Path.Direction.CW);
        }
        canvas.drawPath(mDimPath, mDimPaint);
        if (mCircle) {
            canvas.drawOval(mFrame, mFramePaint);
        } else {
            canvas.drawRect(mFrame, mFramePaint);
        }
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution; null without a
     * bitmap picture.
     */
    public Bitmap getCroppedImage() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null || mFrame.isEmpty()) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        if (!mMatrix.invert(inverse)) {
            return null;
        }
        RectF area = new RectF(mFrame);
        inverse.mapRect(area);
        // sx and sy convert drawable units to bitmap pixels when the two differ; for example, a
        // 1000 px wide bitmap that reports 500 as its intrinsic width gives sx 2.
        float sx = source.getWidth() / (float) d.getIntrinsicWidth();
        float sy = source.getHeight() / (float) d.getIntrinsicHeight();
        // The rounded rectangle is clamped to the bitmap so that createBitmap only receives bounds
        // inside the source.
        int left = Math.max(0, Math.round(area.left * sx));
        int top = Math.max(0, Math.round(area.top * sy));
        int right = Math.min(source.getWidth(), Math.round(area.right * sx));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom * sy));
        // An area that is empty after clamping yields null instead of a zero-size bitmap.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }
}
