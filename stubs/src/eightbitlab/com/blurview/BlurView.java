// Working replacement for BlurView (not served by Maven Central): only the members this app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows, behind its children, a blurred copy of what the root view (given to
 * setupWith) draws under it. The copy is taken at 1/8 scale, box-blurred with the blur radius (in
 * those scaled pixels) and stretched back over the view.
 */
public class BlurView extends FrameLayout {
    private static final float DOWNSCALE = 8f;

    private ViewGroup mRootView;
    private float mBlurRadius = 16f;
    private boolean mBlurEnabled = true;
    private boolean mAutoUpdate;
    private boolean mCapturing;
    private Bitmap mBlurred;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDestination = new Rect();

    /** With auto-update, each drawing pass of the window refreshes the copy, and redraws this view if it changed. */
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = () -> {
        if (!mCapturing && updateBlur()) {
            invalidate();
        }
        return true;
    };

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what rootView draws behind this view; returns this view for the settings that follow. */
    public BlurView setupWith(ViewGroup rootView) {
        mRootView = rootView;
        mBlurred = null;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        mBlurRadius = radius;
        mBlurred = null;
        invalidate();
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        if (enabled != mAutoUpdate && isAttachedToWindow()) {
            if (enabled) {
                getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            } else {
                getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
            }
        }
        mAutoUpdate = enabled;
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        mBlurEnabled = enabled;
        mBlurred = null;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoUpdate) {
            getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAutoUpdate) {
            getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) {
            return; // this view is not part of its own background
        }
        if (mBlurEnabled && mRootView != null) {
            if (mBlurred == null) {
                updateBlur();
            }
            if (mBlurred != null) {
                mDestination.set(0, 0, getWidth(), getHeight());
                canvas.drawBitmap(mBlurred, null, mDestination, mPaint);
            }
        }
        super.draw(canvas);
    }

    /** Captures and blurs the root's drawing under this view; true when the result differs from the last one. */
    private boolean updateBlur() {
        if (!mBlurEnabled || mRootView == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int width = Math.max(1, (int) Math.ceil(getWidth() / DOWNSCALE));
        int height = Math.max(1, (int) Math.ceil(getHeight() / DOWNSCALE));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        mRootView.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        mCapturing = true;
        try {
            mRootView.draw(canvas);
        } finally {
            mCapturing = false;
        }
        boxBlur(bitmap, Math.round(mBlurRadius));
        if (mBlurred != null && mBlurred.sameAs(bitmap)) {
            return false;
        }
        mBlurred = bitmap;
        return true;
    }

    /** Two passes (rows, then columns) of a moving average over 2 * radius + 1 pixels. */
    private static void boxBlur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            blurLine(pixels, rows, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            blurLine(rows, pixels, x, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages the count pixels starting at start (step apart) from in into out: alpha plainly,
     * colours weighted by alpha, so that transparent pixels do not darken the edges.
     */
    private static void blurLine(int[] in, int[] out, int start, int step, int count, int radius) {
        for (int i = 0; i < count; i++) {
            int from = Math.max(0, i - radius);
            int to = Math.min(count - 1, i + radius);
            long a = 0, r = 0, g = 0, b = 0;
            for (int j = from; j <= to; j++) {
                int color = in[start + j * step];
                int alpha = color >>> 24;
                a += alpha;
                r += ((color >> 16) & 0xff) * alpha;
                g += ((color >> 8) & 0xff) * alpha;
                b += (color & 0xff) * alpha;
            }
            int n = to - from + 1;
            out[start + i * step] = a == 0 ? 0
                    : (int) (a / n) << 24 | (int) (r / a) << 16 | (int) (g / a) << 8 | (int) (b / a);
        }
    }
}
