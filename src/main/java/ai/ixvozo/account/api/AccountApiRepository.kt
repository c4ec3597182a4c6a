/*
 * Singleton repository that passes account, profile, login, PIN and registration calls to the API
 * server from its base class, and returns the server's result unchanged for most calls. It keeps
 * the account caches consistent with the session. It registers itself as a language listener and
 * registers an account listener, and each listener path that acts empties every cache in
 * AccountCacheManager. Two reads use caches: the profile list goes through CachedObservable, and
 * account detail goes through a map keyed by the current account's mail.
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
import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.database.account.Account
import ai.ixvozo.database.account.AccountListener
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile

import com.telvanex.analytics.VOFmaManager

import app.locale.LanguageChangeListener
import app.locale.LanguageManager

import f0.BaseRepository

import observer.CachedObservable

import io.reactivex.Observable

import app.json.JsonUtils

import java.util.Locale

object AccountApiRepository : BaseRepository<AccountApiServer>(), LanguageChangeListener {

    /**
     * Kotlin runs this block once, on the first access to the object, so both listeners exist only
     * after some part of the app has touched the repository.
     */
    init {
        LanguageManager.registerOnLanguageListener(this)
        AccountManager.getInstance().registerAccountListener(object : AccountListener {
            override fun profileChanged(previousProfile: UserProfile?, newProfile: UserProfile?) {
                // If the same profile id is selected again, caches are kept. Example: a change
                // from id "a" to "a" returns here, while a change from "a" to null or to "b"
                // clears the caches.
                if (previousProfile != null && newProfile != null && previousProfile.id == newProfile.id) {
                    return
                }

                AccountCacheManager.clearAllCache()

                // The UI logger is updated only while logged in, and only after the caches are
                // already cleared. An exception from the logger is caught and dropped, so it never
                // reaches the listener's caller.
                if (AccountManager.getInstance().isLoginSuccess()) {
                    try {
                        VOFmaManager.getUiLogger().setProfile(AccountManager.getInstance().currentAccount.mail, newProfile?.externalId ?: "")
                    } catch (e: Exception) {
                    }
                }
            }

            // Login and logout both empty every account cache, so data from one account is not
            // served to the next.
            override fun whenLogin(account: Account?) {
                AccountCacheManager.clearAllCache()
            }

            override fun whenLogout(account: Account?) {
                AccountCacheManager.clearAllCache()
            }
        })
    }

    /**
     * An app locale change empties all account caches, so later cached reads go back to the
     * server. System locale changes do nothing.
     */
    override fun onAppLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        AccountCacheManager.clearAllCache()
    }

    override fun onSystemLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        /* no need to implement */
    }

    fun getQRUrl() = apiServer.getQRUrl()

    fun pullQrCode(code: String) = apiServer.pullQRCode(code)

    //CHANGE PASSWORD//
    fun changePassword(body: ChangePasswordRequest) =
        apiServer.changePassword(body)

    //PIN CASES//
    fun comparePincode(pin: String) = apiServer.comparePincode(pin)

    fun changeParentalCode(code: String) = apiServer.changeParentalCode(code)

    //PROFILE MANAGING//
    fun getProfileList() = CachedObservable.createObservableLoadCache(
        "user_profiles", AccountCacheManager.userProfiles
    ) {
        // This loader runs when CachedObservable gets its data from the server rather than from
        // AccountCacheManager.userProfiles under the "user_profiles" key.
        apiServer.getProfileList()
    }

    fun getProfileAvatarList() = apiServer.getProfileAvatarList()

    fun addProfile(body: AddProfileRequest) =
        apiServer.addProfile(body)

    fun removeProfile(profileId: String) = apiServer.removeProfile(profileId)

    fun selectProfile(body: SelectProfileRequest) =
        apiServer.selectProfile(body)

    fun updateProfile(body: UpdateProfileRequest) =
        apiServer.updateProfile(body)

    fun putContentLike(contentIds: String, like: Boolean, profileId: String) =
        apiServer.putContentLike(contentIds, like, profileId)

    //ACCOUNT AUTH MANAGING//
    fun loginUser(body: LoginRequest) = apiServer.loginUser(body)

    fun loginUserWithSocial(body: SSOAuthRequest) =
        apiServer.loginUserWithSocial(body)

    fun logoutUser() = apiServer.logoutUser()

    fun deleteAccount() = apiServer.deleteAccount()

    fun resendVerifyEmail(username: String) = apiServer.resendVerifyEmail(username)

    fun getAccountStatus(userName: String) = apiServer.getAccountStatus(userName)

    /**
     * On a cache hit, this emits the stored detail as a success response and makes no server call.
     * On a miss, it returns the server observable and adds a caching side effect.
     */
    fun getAccountDetail(): Observable<ApiResponse<AccountDetailResponse>> {
        // The lookup key is the mail of the current account, so each account has its own cached
        // detail.
        val accountDetailsCache: AccountDetailResponse? =
            AccountCacheManager.accountDetailsCache.get(AccountManager.getInstance().currentAccount.mail)
        return if (accountDetailsCache != null) {
            Observable.create {
                it.onNext(ApiResponse.successResponse(accountDetailsCache))
            }
        } else {
            apiServer.getAccountDetail().doOnNext {
                val response = it.getResponse()
                // Only a successful, non-empty response is stored. A failure or an empty body
                // leaves the cache empty, so the next call asks the server again.
                if (it.getStatus() == ResponseStatus.SUCCESS
                    && !JsonUtils.isEmpty(response)
                ) {
                    // The key is the mail read when the response arrives, which can differ from
                    // the mail used at lookup if the account changed in between.
                    AccountCacheManager.accountDetailsCache.put(AccountManager.getInstance().currentAccount.mail, response)
                }
            }
        }
    }

    fun updateAccountDetail(body: UpdateAccountDetailRequest) =
        apiServer.updateAccountDetail(body)

    fun changeMobileNumber(body: RegisterSSOAccountRequest) =
        apiServer.changeMobileNumber(body)

    fun registerAccount(body: RegisterAccountRequest) =
        apiServer.registerAccount(body)

    fun registerAccountBySSO(body: RegisterAccountRequest) =
        apiServer.registerAccountBySSO(body)

    fun registerSSOAccount(body: RegisterSSOAccountRequest) =
        apiServer.registerSSOAccount(body)

    fun getRegisterStatus(body: RegisterStatusRequest) =
        apiServer.getRegisterStatus(body)

    fun resetPasswordOtp(body: ResetPasswordOtpRequest) =
        apiServer.resetPasswordOtp(body)

    fun verifyResetPassword(body: ResetPasswordVerifyRequest) =
        apiServer.verifyResetPassword(body)

    fun resetPassword(body: SetNewPasswordRequest) =
        apiServer.resetPassword(body)

    fun getRecommendationCollections() = apiServer.getRecommendationCollections()
}
