/*
 * Reads a text file from the app's assets as UTF-8 and returns it as one string.
 */
package ai.ixvozo.commonlib.api.mock.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetsUtil {

  private AssetsUtil() {}

  public static String getAssetsAsString(Context context, String assetsFile) {
    BufferedReader reader = null;
    try {
      StringBuilder builder = new StringBuilder();
      reader = new BufferedReader(
          new InputStreamReader(context.getAssets().open(assetsFile), "UTF-8")
      );
      // Lines are joined without separators, so line breaks are dropped; JSON still parses, but
      // multi-line text changes.
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        builder.append(line);
      }

      return builder.toString();
    } catch (IOException e) {

    } finally {
      close(reader);
    }
    // Reached only when opening or reading fails, so callers get null instead of an exception.
    return null;
  }

  /**
   * Swallows every close error; when open failed and reader is still null, the resulting
   * NullPointerException is caught here as well.
   */
  private static void close(Closeable closeable) {
    try {
      closeable.close();
    } catch (Exception e) {
      // ignore
    }
  }

}
