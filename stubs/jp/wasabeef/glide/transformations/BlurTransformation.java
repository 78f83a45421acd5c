// Stand-in for glide-transformations 2.x (Glide 3): blurs the image, downsampled by `sampling`,
// with a box blur of `radius` pixels.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Shrinks the source by sampling, runs two passes of row and column box blurs of radius pixels,
 * and returns the small bitmap.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = Math.max(radius, 1);
        this.sampling = Math.max(sampling, 1);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = Math.max(source.getWidth() / sampling, 1);
        int h = Math.max(source.getHeight() / sampling, 1);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // Two box passes each way come close to a gaussian blur.
        for (int pass = 0; pass < 2; pass++) {
            px = boxBlur(px, w, h, true);
            px = boxBlur(px, w, h, false);
        }
        small.setPixels(px, 0, w, 0, 0, w, h);
        return small;
    }

    /** Averages each pixel with `radius` neighbours on each side, along rows or columns. */
    private int[] boxBlur(int[] in, int w, int h, boolean alongRows) {
        int[] out = new int[in.length];
        int lines = alongRows ? h : w;
        int len = alongRows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[alongRows ? line * w + k : k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[alongRows ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
