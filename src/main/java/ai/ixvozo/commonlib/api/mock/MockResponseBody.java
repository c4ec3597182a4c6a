/*
 * Serves a canned HTTP body. The constructor looks up the mock entry by the request's encoded path
 * and encodes its body once as UTF-8. The content length and the source are both taken from those
 * bytes, so they always agree.
 */
package ai.ixvozo.commonlib.api.mock;

import ai.ixvozo.commonlib.api.mock.data.MockDataManager;
import ai.ixvozo.commonlib.api.mock.data.ResponseInfo;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The body of a mocked response: the mock data's body for the request's path, with its content
 * type.
 */
public class MockResponseBody extends ResponseBody {

  private final ResponseInfo info;
  private final byte[] bytes;

  public MockResponseBody(Request request) {
    // Precondition: the request's encoded path must have an entry in the mock map, because the
    // result is dereferenced on the next line.
    info = MockDataManager.get().getInfoMap().get(request.url().encodedPath());
    // The length is counted in UTF-8 bytes, not characters; for example, a five-character body
    // with one "é" is 6 bytes.
    bytes = info.getBodyAsString().getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public MediaType contentType() {
    // With no content type the body has a null MediaType; OkHttp's parse also yields null for a
    // malformed string.
    return info.getContentType() == null ? null : MediaType.parse(info.getContentType());
  }

  @Override
  public long contentLength() {
    return bytes.length;
  }

  @Override
  public BufferedSource source() {
    // A fresh Buffer on each call, so every read starts from the first byte.
    return new Buffer().write(bytes);
  }
}
