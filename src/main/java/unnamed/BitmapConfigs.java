/*
 * Maps integer image-config codes onto Android Bitmap.Config values.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapConfigs {
    /** Image config number: 0 ARGB 8888, 1 alpha 8, 2 RGB 565, 3 RGBA F16, 4 hardware. */
    public static Bitmap.Config toConfig(int config) {
        switch (config) {
            case 1: return Bitmap.Config.ALPHA_8;
            case 2: return Bitmap.Config.RGB_565;
            case 3: return Bitmap.Config.RGBA_F16;
            case 4: return Bitmap.Config.HARDWARE;
            // Code 0 and any unknown code fall back to ARGB_8888, so 7 yields ARGB_8888 rather
            // than failing.
            default: return Bitmap.Config.ARGB_8888;
        }
    }
}
