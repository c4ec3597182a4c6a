/*
 * Static entry point that loads the mock response file into the shared MockDataManager.
 */
package ai.ixvozo.commonlib.api.mock;

import ai.ixvozo.commonlib.api.mock.data.MockDataManager;

import android.content.Context;

public final class RetrofitMock {
  private RetrofitMock() {}

  public static void init(Context context, String mockFilePath) {
    // The singleton receives the application context rather than the caller's context, which may
    // be an activity.
    MockDataManager.get().init(context.getApplicationContext(), mockFilePath);
  }
}
