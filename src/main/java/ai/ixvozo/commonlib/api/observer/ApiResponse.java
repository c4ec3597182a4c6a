/*
 * Generic wrapper for an API result: an integer status compared with ResponseStatus codes, the
 * payload, a message, a string code and a version. successResponse wraps locally held data as
 * SUCCESS and marks it as coming from cache.
 */
package ai.ixvozo.commonlib.api.observer;

import ai.ixvozo.commonlib.api.ResponseStatus;

public class ApiResponse<T> {
  private int status;
  private T response;
  private String msg;
  private String code;
  private String version;
  private boolean fromCache;

  public ApiResponse(int status, T response, String msg, String code, String version) {
    this.status = status;
    this.response = response;
    this.msg = msg;
    this.code = code;
    this.version = version;
  }

  /**
   * Message, code and version are set to empty strings rather than null, so callers can read them
   * without a null check.
   */
  public static <E> ApiResponse<E> successResponse(E data) {
    ApiResponse<E> response = new ApiResponse<>(ResponseStatus.SUCCESS, data, "", "", "");
    response.fromCache = true;
    return response;
  }

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public T getResponse() {
    return response;
  }

  /**
   * The payload, as the repositories read it; the same as getResponse().
   */
  public T getData() {
    return response;
  }

  public int getStatus() {
    return status;
  }
}
