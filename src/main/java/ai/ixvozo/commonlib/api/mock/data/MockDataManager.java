/*
 * Process-wide holder of mock responses keyed by request path. The single instance is created on
 * first get through the nested Holder class. init replaces its map with the parsed contents of a
 * JSON asset, and any read or parse failure leaves an empty map, so mocking is effectively off
 * rather than throwing.
 */
package ai.ixvozo.commonlib.api.mock.data;

import ai.ixvozo.commonlib.api.mock.utils.AssetsUtil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A Singleton Pattern
 */
public class MockDataManager {

  private static final String DEFAULT_DATA_PATH = "response_mock.json";
  private Map<String, ResponseInfo> infoMap = new HashMap<>();
  private Gson gson = new Gson();

  /**
   * Delegates to the private constructor; Holder passes null here.
   */
  public MockDataManager(ConstructorMarker marker) {
    this();
  }

  public static MockDataManager get() {
    return Holder.getInstance();
  }

  private MockDataManager() {}

  public Map<String, ResponseInfo> getInfoMap() {
    return infoMap;
  }

  public void init(Context context, String mockFilePath) {
    try {
      Type type = new TypeToken<Map<String, ResponseInfo>>() {}.getType();
      // A null or empty path falls back to response_mock.json in the assets.
      String jsonArray = AssetsUtil.getAssetsAsString(
          context, TextUtils.isEmpty(mockFilePath) ? DEFAULT_DATA_PATH : mockFilePath
      );
      // The asset must be a JSON object mapping each path to a ResponseInfo, for example
      // {"/login": {"code": 200, "message": "OK", "protocol": "http/1.1"}}.
      infoMap = gson.fromJson(jsonArray, type);
      // A missing or empty asset yields no map
      if (infoMap == null) {
        infoMap = new HashMap<>();
      }
    } catch (Exception e) {
      // Any failure, including malformed JSON, resets the map to empty.
      infoMap = new HashMap<>();
      e.printStackTrace();
    }
  }

  public static class Holder {

    private final static MockDataManager INSTANCE = new MockDataManager(null);

    private Holder() {}

    public static MockDataManager getInstance() { return INSTANCE; }
  }
}
