/*
 * Integer status codes that response status values are compared against, such as SUCCESS, which
 * ApiResponse.successResponse uses. They are grouped as general request codes, account and profile
 * codes, and seven-digit codes for cookie, OTP, registration and geo-blocking outcomes.
 */
package ai.ixvozo.commonlib.api;

public class ResponseStatus {
  public static final int ACCOUNT_NOT_ACTIVATED = 7006;

  public static final int USER_PROFILE_LIMIT_REACHED = 7021;
  public static final int USER_PROFILE_DELETED = 7017;

  public static final int SUCCESS = 200;
  public static final int SERVER_ERROR = 5001;
  public static final int INVALID_REQUEST_PARAMETERS = 4001;
  public static final int TOKEN_NOT_NULL = 4002;
  public static final int REQUIRES_PROFILE_SELECTION = 4017;
  public static final int REQUEST_TOO_FREQUENT = 4014;


  /**
   * The cookie, OTP and registration codes share the 1202xxx range, and GEO_BLOCKING stands alone
   * under 1203xxx.
   */
  public static final int COOKIE_EXPIRED = 1202001;
  public static final int OTP_INCORRECT = 1202009;
  public static final int FORCE_REGISTER = 1202002;
  public static final int FILL_REGISTER_INFO = 1202003;
  public static final int GET_OTP_COOKIE_FAIL = 1202005;
  public static final int VALID_OTP_FAIL = 1202006;
  public static final int OTP_INVALID = 1202012;
  public static final int GEO_BLOCKING = 1203001;





}
