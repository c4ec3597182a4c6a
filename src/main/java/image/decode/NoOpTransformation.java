/*
 * A Glide transformation that returns the input resource as is, shared through one untyped
 * singleton.
 */
package image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation that performs no operation.
 *
 */
public final class NoOpTransformation<T> implements Transformation<T> {

  public static final Transformation<?> INSTANCE = new NoOpTransformation<>();

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> NoOpTransformation<T> getInstance() {
    // The unchecked cast holds for any T because transform never reads or changes the resource.
    return (NoOpTransformation<T>) INSTANCE;
  }

  /**
   * Adds nothing to the digest, so the transformation contributes no bytes to the disk cache key.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
      int outHeight) {
    return resource;
  }
}
