/*
 * One mocked response as Gson parses it from the mock asset: status code, message, protocol name,
 * content type, optional headers and a JSON object body, each with a plain getter and setter.
 */
package ai.ixvozo.commonlib.api.mock.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class ResponseInfo {

  /**
   * Gson fills these fields by name, so keys in the asset must match them exactly, such as code,
   * message, protocol and header.
   */
  private int code;
  private String contentType;
  private JsonObject body;
  private String message;
  private String protocol;
  private Map<String, String> header;

  public JsonObject getBody() {
    return body;
  }

  /**
   * A missing body becomes an empty string rather than null; otherwise the object is serialized
   * compactly, e.g. {"a":1}.
   */
  public String getBodyAsString() {
    JsonElement body = this.body;
    if (body == null) {
      return "";
    }
    return body.toString();
  }

  public int getCode() {
    return code;
  }

  public String getContentType() {
    return contentType;
  }

  public Map<String, String> getHeader() {
    return header;
  }

  public String getMessage() {
    return message;
  }

  public String getProtocol() {
    return protocol;
  }

  public void setBody(JsonObject body) {
    this.body = body;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setHeader(Map<String, String> header) {
    this.header = header;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }
}
