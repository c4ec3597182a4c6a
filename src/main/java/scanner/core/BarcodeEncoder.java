/*
 * Turns text into an ARGB barcode bitmap with ZXing. MultiFormatWriter encodes the string into a
 * BitMatrix. Each set module becomes an opaque black pixel, and every other pixel stays
 * transparent. encodeBitmapWithCrop does the same, but can first pass the matrix through
 * cropMatrix to cut away the margin around the code. Both methods return null instead of throwing
 * when encoding fails.
 */
package scanner.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public class BarcodeEncoder {
    public static Bitmap encodeBitmap(String str, BarcodeFormat format, int targetWidth, int targetHeight) {
        try {
            BitMatrix result = new MultiFormatWriter().encode(str, format, targetWidth, targetHeight);
            int w = result.getWidth(), h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    // unset modules stay transparent
                    if (result.get(x, y)) {
                        pixels[offset + x] = Color.BLACK;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // The stride is w because pixels stores rows back to back; y * w above is the start of
            // row y.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            // Any exception from the writer, such as one for an unsupported format, ends here as a
            // null result with nothing logged.
            return null;
        }
    }

    public static Bitmap encodeBitmapWithCrop(String str, BarcodeFormat format, int targetWidth, int targetHeight, boolean isCrop) {
        try {
            BitMatrix result0 = new MultiFormatWriter().encode(str, format, targetWidth, targetHeight);
            BitMatrix result;
            // With isCrop true the writer's margin is cut off, so the bitmap may come out smaller
            // than the requested size.
            if (isCrop) {
                result = cropMatrix(result0);
            } else {
                result = result0;
            }
            int w = result.getWidth(), h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    if (result.get(x, y)) {
                        pixels[offset + x] = Color.BLACK;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // copies the enclosing rectangle of the set modules into a new matrix
    public static BitMatrix cropMatrix(BitMatrix original) {
        int[] topLeft;int[] bottomLeft;int width; int height;
        topLeft = original.getEnclosingRectangle();
        bottomLeft = topLeft;
        // For an enclosing rectangle of {10, 10, 180, 180} this gives a 181 by 181 matrix whose
        // cell (0, 0) is read from (10, 10) of the original.
        width = bottomLeft[2] + 1;
        height = bottomLeft[3] + 1;
        BitMatrix scaledMatrix =new BitMatrix(width, height);
        scaledMatrix.clear();
        for (int y = 0; y < width; y++) {
            for (int z = 0; z < height; z++) {
                if (original.get(topLeft[0] + y, topLeft[1] + z)) {
                    scaledMatrix.set(y, z);
                }
            }
        }
        return scaledMatrix;
    }
}
