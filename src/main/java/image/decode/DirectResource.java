/*
 * Wraps a non-null value as a Glide Resource that reports a fixed size of 1; recycling leaves the
 * value untouched.
 */
package image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that simply holds a value; recycling it does nothing.
 *
 */
public class DirectResource<T> implements Resource<T> {

  public final T value;

  public DirectResource(@NonNull T toWrap) {
    this.value = Preconditions.checkNotNull(toWrap);
  }

  @NonNull
  @Override
  public Class<T> getResourceClass() {
    // Uses the value's runtime class, which may be a subclass of T.
    return (Class<T>) value.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    return;
  }
}
