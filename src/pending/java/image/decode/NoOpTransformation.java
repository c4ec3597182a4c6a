package image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

import java.security.MessageDigest;

import loading.ResourceTransformation;

/**
 * A transformation that performs no operation.
 *
 */
public final class NoOpTransformation<T> implements ResourceTransformation<T> {

  /**
   * One shared instance serves every T because transform returns its input unchanged and never
   * touches T.
   */
  public static final ResourceTransformation<?> INSTANCE = new NoOpTransformation<>();

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> NoOpTransformation<T> getInstance() {
    return (NoOpTransformation<T>) INSTANCE;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @NonNull
  @Override
  public s_2<T> transform(@NonNull Context context, @NonNull s_2<T> resource, int outWidth,
      int outHeight) {
    // The same resource comes back; outWidth and outHeight are ignored.
    return resource;
  }
}
