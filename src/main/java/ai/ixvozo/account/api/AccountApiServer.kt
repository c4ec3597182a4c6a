/*
 * Declares the Retrofit endpoints for accounts, profiles, sign-in, registration and password
 * reset. Each method maps to a relative path under the service's base URL and returns an RxJava
 * Observable that sends the request only when subscribed. Every result is wrapped in ApiResponse,
 * so callers unwrap status and payload through that type. Query parameters go into the URL, while
 * @Body objects are serialized by whatever converter the Retrofit instance is built with.
 */
package ai.ixvozo.account.api

import ai.ixvozo.account.api.request.AddProfileRequest
import ai.ixvozo.account.api.request.ChangePasswordRequest
import ai.ixvozo.account.api.request.LoginRequest
import ai.ixvozo.account.api.request.RegisterAccountRequest
import ai.ixvozo.account.api.request.RegisterSSOAccountRequest
import ai.ixvozo.account.api.request.RegisterStatusRequest
import ai.ixvozo.account.api.request.ResetPasswordOtpRequest
import ai.ixvozo.account.api.request.ResetPasswordVerifyRequest
import ai.ixvozo.account.api.request.SSOAuthRequest
import ai.ixvozo.account.api.request.SelectProfileRequest
import ai.ixvozo.account.api.request.SetNewPasswordRequest
import ai.ixvozo.account.api.request.UpdateAccountDetailRequest
import ai.ixvozo.account.api.request.UpdateProfileRequest
import ai.ixvozo.account.api.response.AccountDetailResponse
import ai.ixvozo.account.api.response.AddProfileResponse
import ai.ixvozo.account.api.response.ContentLikeDislikeRep
import ai.ixvozo.account.api.response.HouseHoldStatusResponse
import ai.ixvozo.account.api.response.LogoutResponse
import ai.ixvozo.account.api.response.ProfileAvatarResponse
import ai.ixvozo.account.api.response.ProfileResponse
import ai.ixvozo.account.api.response.QrCodeResponse
import ai.ixvozo.account.api.response.RegisterResponse
import ai.ixvozo.commonlib.api.observer.ApiResponse

import f0.ApiServer

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The account, profile and sign-in paths of the backend. Calls that answer with nothing but a
 * status carry an empty payload (Any).
 */
interface AccountApiServer : ApiServer {

    /**
     * First step of QR sign-in: pullQRCode is then called with the code taken from this response.
     */
    @GET("biz/account/qr")
    fun getQRUrl(): Observable<ApiResponse<QrCodeResponse>>

    /** Signs in once the code shown as a QR has been confirmed from a signed-in device. */
    @GET("biz/account/qr/pull")
    fun pullQRCode(@Query("qr_code") code: String): Observable<ApiResponse<ProfileResponse>>

    /**
     * Changes the password from the ChangePasswordRequest body alone; no query values are sent.
     */
    @PUT("biz/account/password")
    fun changePassword(@Body body: ChangePasswordRequest): Observable<ApiResponse<Any>>

    /** true when the code is the household's parental code. */
    @GET("biz/account/parental/compare")
    fun comparePincode(@Query("parental_code") pin: String): Observable<ApiResponse<Boolean>>

    /**
     * The new code travels as a URL query value on a PUT with no body, the same way comparePincode
     * sends the code it checks.
     */
    @PUT("biz/account/parental")
    fun changeParentalCode(@Query("parental_code") code: String): Observable<ApiResponse<Any>>

    /**
     * Answers with the same ProfileResponse type as loginUser, selectProfile and pullQRCode.
     */
    @GET("biz/profile/list")
    fun getProfileList(): Observable<ApiResponse<ProfileResponse>>

    /** Avatar collections, each with its avatars. */
    @GET("biz/profile/avatars")
    fun getProfileAvatarList(): Observable<ApiResponse<ArrayList<ProfileAvatarResponse>>>

    /**
     * Unlike updateProfile and removeProfile, this write answers with a payload,
     * AddProfileResponse.
     */
    @POST("biz/profile/add")
    fun addProfile(@Body body: AddProfileRequest): Observable<ApiResponse<AddProfileResponse>>

    /**
     * The profile is named by the profile_id query value, so the DELETE carries no body.
     */
    @DELETE("biz/profile/remove")
    fun removeProfile(@Query("profile_id") profileId: String): Observable<ApiResponse<Any>>

    /** Gives the token of the selected profile with the household's profiles. */
    @POST("biz/profile/select")
    fun selectProfile(@Body body: SelectProfileRequest): Observable<ApiResponse<ProfileResponse>>

    /**
     * The path carries no id, so the profile to update is named inside UpdateProfileRequest.
     */
    @PUT("biz/profile/update")
    fun updateProfile(@Body body: UpdateProfileRequest): Observable<ApiResponse<Any>>

    /**
     * All content ids travel in one query string, and the single like flag, which Retrofit writes
     * as true or false, applies to all of them for the profile named by profile_id.
     */
    @PUT("biz/profile/contents/like")
    fun putContentLike(
        @Query("content_ids") contentIds: String,
        @Query("like") like: Boolean,
        @Query("profile_id") profileId: String
    ): Observable<ApiResponse<ContentLikeDislikeRep>>

    /**
     * Password sign-in; like the social and QR paths, it answers with ProfileResponse.
     */
    @POST("biz/account/login")
    fun loginUser(@Body body: LoginRequest): Observable<ApiResponse<ProfileResponse>>

    /**
     * Social sign-in from the SSOAuthRequest body, answering with the same ProfileResponse as
     * password sign-in.
     */
    @POST("biz/account/login/social")
    fun loginUserWithSocial(@Body body: SSOAuthRequest): Observable<ApiResponse<ProfileResponse>>

    /**
     * Carries no parameters, so the account to sign out is not named in the call itself.
     */
    @POST("biz/account/logout")
    fun logoutUser(): Observable<ApiResponse<LogoutResponse>>

    /**
     * Nothing in the call names the account, and the answer has an empty payload.
     */
    @DELETE("biz/account/delete")
    fun deleteAccount(): Observable<ApiResponse<Any>>

    /**
     * The username goes as a query value on a POST with no body.
     */
    @POST("biz/account/verify/resend")
    fun resendVerifyEmail(@Query("username") username: String): Observable<ApiResponse<Any>>

    /** Whether a household is registered under the e-mail: status 1, else 0. */
    @GET("biz/account/status")
    fun getAccountStatus(@Query("username") userName: String): Observable<ApiResponse<HouseHoldStatusResponse>>

    /**
     * GET and PUT share this path; the PUT takes an UpdateAccountDetailRequest body.
     */
    @GET("biz/account/detail")
    fun getAccountDetail(): Observable<ApiResponse<AccountDetailResponse>>

    @PUT("biz/account/detail")
    fun updateAccountDetail(@Body body: UpdateAccountDetailRequest): Observable<ApiResponse<Any>>

    /**
     * Reuses RegisterSSOAccountRequest as its body, the same type that registerSSOAccount sends.
     */
    @PUT("biz/account/mobile")
    fun changeMobileNumber(@Body body: RegisterSSOAccountRequest): Observable<ApiResponse<Any>>

    /** Registers with a password; the account waits for the e-mailed code. */
    @POST("biz/account/register")
    fun registerAccount(@Body body: RegisterAccountRequest): Observable<ApiResponse<RegisterResponse>>

    /** Registers with a social sign-in token and signs in at once. */
    @POST("biz/account/register/sso")
    fun registerAccountBySSO(@Body body: RegisterAccountRequest): Observable<ApiResponse<ProfileResponse>>

    /** Completes the signed-in social account's contact details. */
    @PUT("biz/account/register/sso")
    fun registerSSOAccount(@Body body: RegisterSSOAccountRequest): Observable<ApiResponse<Any>>

    /**
     * A POST with a body that answers with the same HouseHoldStatusResponse type as
     * getAccountStatus.
     */
    @POST("biz/account/register/status")
    fun getRegisterStatus(@Body body: RegisterStatusRequest): Observable<ApiResponse<HouseHoldStatusResponse>>

    /**
     * Answers with an empty payload, so only the ApiResponse status tells whether it succeeded.
     */
    @POST("biz/account/password/otp")
    fun resetPasswordOtp(@Body body: ResetPasswordOtpRequest): Observable<ApiResponse<Any>>

    /** Gives the token that resetPassword takes. */
    @POST("biz/account/password/verify")
    fun verifyResetPassword(@Body body: ResetPasswordVerifyRequest): Observable<ApiResponse<String>>

    @POST("biz/account/password/reset")
    fun resetPassword(@Body body: SetNewPasswordRequest): Observable<ApiResponse<Any>>

    /**
     * Answers with ProfileAvatarResponse items, the same element type as getProfileAvatarList.
     */
    @GET("biz/profile/recommendation/collections")
    fun getRecommendationCollections(): Observable<ApiResponse<ArrayList<ProfileAvatarResponse>>>
}
