/*
 * Handles ImageDecoder's header callback for a Glide load. The constructor copies the target size,
 * decode format, downsample strategy, hardware flag and preferred color space out of the load
 * options. Once the image's real size and color space are known, onHeaderDecoded uses them to pick
 * the allocator, memory policy, target size and target color space. It requires API 28 or above.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Configures an {@link android.graphics.ImageDecoder} from the given load options.
 *
 */

@RequiresApi(api = Build.VERSION_CODES.P)
public final class BitmapHeaderDecoder implements ImageDecoder.OnHeaderDecodedListener {

  public static final String TAG = "ImageDecoder";

  /**
   * Glide's shared helper, asked below whether a hardware bitmap may be used for the requested
   * size.
   */
  public final HardwareConfigState bitmapHelper = HardwareConfigState.getInstance();
  public final int requestedWidth;
  public final int requestedHeight;
  public final PreferredColorSpace colorSpace;
  public final DecodeFormat decodeFormat;
  public final boolean allowHardware;
  public final DownsampleStrategy downsampleStrategy;

  /**
   * Create an instance to be used to configure an ImageDecoder
   *
   * @param width Target pixel width
   * @param height Target pixel height
   * @param options the options from which to extract options
   *                to be used to configure the ImageDecoder
   */
  public BitmapHeaderDecoder(int width, int height, @NonNull Options options) {
    this.requestedWidth = width;
    this.requestedHeight = height;
    this.decodeFormat = options.get(Downsampler.DECODE_FORMAT);
    this.downsampleStrategy = options.get(DownsampleStrategy.OPTION);
    Option<Boolean> option = Downsampler.ALLOW_HARDWARE_CONFIG;
    // True only when the option is present and true; a missing option counts as false.
    this.allowHardware = options.get(option) != null && options.get(option);
    this.colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
  }

  @Override
  public void onHeaderDecoded(@NonNull ImageDecoder decoder,
      @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
    // Hardware allocation is used only when the helper allows it for the requested size; otherwise
    // the decoder allocates in ordinary memory.
    if (bitmapHelper.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    } else {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    // Use the low memory policy when RGB_565 is preferred.
    if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    // Returning false makes ImageDecoder abort on a partial or corrupt image instead of returning
    // what was decoded.
    decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
      @Override
      public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
        return false;
      }
    });

    final Size size = info.getSize();

    // Integer.MIN_VALUE requests the original size
    int targetWidth =
        requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
    int targetHeight =
        requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

    // The strategy picks the scale from the source and target sizes. For example, a 4000x3000
    // source with a returned factor of 0.25 gives a 1000x750 target after rounding.
    float scaleFactor =
        downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);

    final int sampledWidth = Math.round(scaleFactor * size.getWidth());
    final int sampledHeight = Math.round(scaleFactor * size.getHeight());

    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }

    decoder.setTargetSize(sampledWidth, sampledHeight);

    // Without a preferred color space the decoder's default is kept. Display P3 is chosen only
    // when it is preferred and the source is wide-gamut; every other case decodes to sRGB.
    if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      boolean isP3Eligible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
          && colorSpace == PreferredColorSpace.DISPLAY_P3
          && info.getColorSpace() != null
          && info.getColorSpace().isWideGamut();

      decoder.setTargetColorSpace(ColorSpace.get(isP3Eligible
          ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB)
      );
    }
  }
}
