/*
 * OkHttp interceptor that answers chosen requests from mock data instead of the network. intercept
 * asks the subclass's accept whether a request may be mocked, then looks up its encoded path in
 * the map held by MockDataManager. A hit builds a response from the stored code, message, protocol
 * and headers, while a rejected request or a missing path goes on down the chain.
 * MockDataManager.init must run first, or the map stays empty and every request goes through.
 */
package ai.ixvozo.commonlib.api.mock;

import ai.ixvozo.commonlib.api.mock.data.MockDataManager;
import ai.ixvozo.commonlib.api.mock.data.ResponseInfo;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public abstract class MockInterceptor implements Interceptor {

  private static final String TAG = "MockInterceptor";

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    boolean accept = accept(chain.request());
    if (!accept) {
      return chain.proceed(chain.request());
    }
    String requestPath = chain.request().url().encodedPath();

    Map<String, ResponseInfo> infoMap = MockDataManager.get().getInfoMap();

    // Keys match the encoded path only, so host and query string are ignored; a request to
    // /api/user?id=1 looks up /api/user.
    if (infoMap.containsKey(requestPath)) {
      ResponseInfo responseInfo = infoMap.get(requestPath);

      // Protocol.get throws IOException when the stored protocol string is not one OkHttp knows,
      // such as http/1.1 or h2.
      Response.Builder builder = new Response.Builder()
          .message(responseInfo.getMessage())
          .code(responseInfo.getCode())
          .protocol(Protocol.get(responseInfo.getProtocol()))
          .request(chain.request())
          .body(new MockResponseBody(chain.request()));

      Map<String, String> header = responseInfo.getHeader();
      // Headers are optional per entry, and each map entry becomes one added header.
      if (header != null && header.size() > 0) {
        Iterator<Entry<String, String>> iterator = header.entrySet().iterator();
        while(iterator.hasNext()) {
          Entry<String, String> next = iterator.next();
          String key = next.getKey();
          String value = next.getValue();
          builder.addHeader(key, value);
        }

      }

      return builder.build();
    }

    return chain.proceed(chain.request());
  }

  /**
   * Decides per request whether mocking applies; returning false sends the request to the network
   * unchanged.
   */
  public abstract boolean accept(Request request);

}
