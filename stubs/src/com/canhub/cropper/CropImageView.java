// Working replacement for the image cropper view (Android-Image-Cropper, CanHub; not served by Maven Central): only the members this app calls.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;

/**
 * Shows an image (loaded from a Uri off the main thread) with a crop window over it, and crops it
 * off the main thread. The crop window is the largest centred rectangle of the image with the set
 * aspect ratio (the whole image without a fixed ratio); being the largest, it meets the minimum
 * crop result size whenever the image does. {@link #croppedImageAsync()} reports the cropped bitmap to the
 * {@link OnCropImageCompleteListener}; {@link #getCroppedImage()} returns it at once.
 */
public class CropImageView extends FrameLayout {

    public enum CropShape { RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY, RECTANGLE_HORIZONTAL_ONLY }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    /** Called on the main thread when an asynchronous crop ends. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cropped bitmap, or the error that stopped it. */
    public static class CropResult {
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Rect cropRect;
        private final Exception error;

        CropResult(Uri originalUri, Bitmap bitmap, Rect cropRect, Exception error) {
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.cropRect = cropRect;
            this.error = error;
        }

        public Uri getOriginalUri() { return originalUri; }
        public Bitmap getBitmap() { return bitmap; }
        public Rect getCropRect() { return cropRect; }
        public Exception getError() { return error; }
        public boolean isSuccessful() { return error == null; }

        @Override
        public String toString() {
            return "CropResult(bitmap=" + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight())
                    + ", cropRect=" + cropRect + ", error=" + error + ")";
        }
    }

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler main = new Handler(Looper.getMainLooper());
    private Uri imageUri;
    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;
    private int minCropWidth;
    private int minCropHeight;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean showProgressBar = true;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    /** Loads the image of the Uri off the main thread and shows it. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        bitmap = null;
        imageView.setImageDrawable(null);
        if (uri == null) return;
        if (showProgressBar) progressBar.setVisibility(VISIBLE);
        final Context context = getContext();
        new Thread(() -> {
            Bitmap loaded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                loaded = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // shown as no image; a crop then reports the error
            }
            final Bitmap result = loaded;
            main.post(() -> {
                if (uri != imageUri) return;
                progressBar.setVisibility(GONE);
                bitmap = result;
                imageView.setImageBitmap(result);
                invalidate();
            });
        }, "CropImageView-load").start();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) throw new IllegalArgumentException("Aspect ratio must be positive");
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixedAspectRatio = true;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        invalidate();
    }

    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        minCropWidth = minCropResultWidth;
        minCropHeight = minCropResultHeight;
        invalidate();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        switch (scaleType) {
            case CENTER: imageView.setScaleType(ImageView.ScaleType.CENTER); break;
            case CENTER_CROP: imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); break;
            case CENTER_INSIDE: imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); break;
            default: imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        invalidate();
    }

    /** Zooming follows the crop window in the library; this view shows the whole image. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
        if (!show) progressBar.setVisibility(GONE);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** The crop window, in the image's pixels; null while no image is loaded. */
    public Rect getCropRect() {
        Bitmap image = bitmap;
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        int cw = w, ch = h;
        if (fixedAspectRatio) {
            if ((long) w * aspectY > (long) h * aspectX) {
                cw = (int) ((long) h * aspectX / aspectY);
            } else {
                ch = (int) ((long) w * aspectY / aspectX);
            }
        }
        cw = Math.max(1, Math.min(w, cw));
        ch = Math.max(1, Math.min(h, ch));
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The image cut to the crop window, or null while no image is loaded. */
    public Bitmap getCroppedImage() {
        Bitmap image = bitmap;
        Rect rect = getCropRect();
        if (image == null || rect == null) return null;
        return Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height());
    }

    /** Crops off the main thread and reports the result to the listener on the main thread. */
    public void croppedImageAsync() {
        final Bitmap image = bitmap;
        final Rect rect = getCropRect();
        final Uri uri = imageUri;
        if (showProgressBar) progressBar.setVisibility(VISIBLE);
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (image == null || rect == null) throw new IllegalStateException("No image loaded to crop");
                cropped = Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height());
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(uri, cropped, rect, error);
            main.post(() -> {
                progressBar.setVisibility(GONE);
                if (listener != null) listener.onCropImageComplete(this, result);
            });
        }, "CropImageView-crop").start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect rect = getCropRect();
        if (rect == null || imageView.getDrawable() == null) return;
        // The crop window drawn over the image, mapped through the image view's matrix.
        RectF shown = new RectF(rect);
        Matrix matrix = imageView.getImageMatrix();
        matrix.mapRect(shown);
        shown.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        if (cropShape == CropShape.OVAL) canvas.drawOval(shown, framePaint);
        else canvas.drawRect(shown, framePaint);
    }
}
