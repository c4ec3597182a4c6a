package ai.ixvozo.account

import ai.ixvozo.account.api.AccountApiRepository
import ai.ixvozo.account.api.AccountCacheManager
import ai.ixvozo.account.api.request.AddProfileRequest
import ai.ixvozo.account.api.request.ChangePasswordRequest
import ai.ixvozo.account.api.request.LoginRequest
import ai.ixvozo.account.api.request.RegisterAccountRequest
import ai.ixvozo.account.api.request.RegisterSSOAccountRequest
import ai.ixvozo.account.api.request.ResetPasswordOtpRequest
import ai.ixvozo.account.api.request.ResetPasswordVerifyRequest
import ai.ixvozo.account.api.request.SelectProfileRequest
import ai.ixvozo.account.api.request.SetNewPasswordRequest
import ai.ixvozo.account.api.request.UpdateAccountDetailRequest
import ai.ixvozo.account.api.request.UpdateProfileRequest
import ai.ixvozo.account.api.response.AccountDetailResponse
import ai.ixvozo.account.api.response.ProfileAvatarResponse
import ai.ixvozo.account.api.response.ProfileResponse
import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.database.account.Account
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.UpdateVersionInfo
import ai.ixvozo.videores.api.utils.AppVersionChecker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver

/**
 * View model of the account screens: sign-in, registration, e-mail code, password reset, profiles,
 * parental code and account settings, over AccountApiRepository. Each result goes out through its
 * LiveData; a refusal the screen has no field for shows as an error toast with the server's message.
 */
class AccountViewModel(application: Application) : BaseViewModel(application) {

    private val disposables = CompositeDisposable()

    // sign-in and registration
    /** The signed-in household, after a sign-in with password or social token. */
    val profile = MutableLiveData<ProfileResponse?>()
    /** The same sign-in result, as the e-mail code screen reads it. */
    val loginResponse = MutableLiveData<ProfileResponse?>()
    /** true when the account waits for its e-mail code. */
    val needsVerification = MutableLiveData<Boolean>()
    /** A social sign-in the backend has no account for yet: the screen asks for the details. */
    val socialLoginRequest = MutableLiveData<LoginRequest?>()
    /** 0: no account has the e-mail; 1: one has. */
    val emailCheckResult = MutableLiveData<Int>()
    /** true once a registration with a password waits for its e-mail code. */
    val submitResult = MutableLiveData<Boolean>()
    val emailSent = MutableLiveData<Boolean>()
    /** A refused e-mail code, shown on the code input. */
    val errorMessage = MutableLiveData<String>()

    // profiles
    /** The household's profiles (the profile list, or a social registration's result). */
    val userProfiles = MutableLiveData<ProfileResponse?>()
    val profileResult: LiveData<ProfileResponse?> get() = userProfiles
    /** The selected profile's token with the household's profiles. */
    val selectProfileResponse = MutableLiveData<ProfileResponse>()
    val selectProfileResult: LiveData<ProfileResponse> get() = selectProfileResponse
    val accessTokenLiveData: LiveData<ProfileResponse> get() = selectProfileResponse
    /** The profile just added, to select; "" when handled. */
    val selectedProfileId = MutableLiveData<String>()
    /** true when a profile was added that has no id to select. */
    val addProfileSuccessLiveData = MutableLiveData<Boolean>()
    val addProfileFailLiveData = MutableLiveData<Boolean>()
    val profileAvatars = MutableLiveData<List<ProfileAvatarResponse>>()
    val recommendationCollections = MutableLiveData<List<ProfileAvatarResponse>>()
    /** true once the titles ticked on the recommendation screen are liked for the profile. */
    val recommendationsLiked = MutableLiveData<Boolean>()
    val profileSaved = MutableLiveData<Boolean>()
    val profileDeleted = MutableLiveData<Boolean>()
    /** The profile being edited. */
    val userProfile = MutableLiveData<UserProfile>()

    // parental code and sign-out
    val parentalCodeSaved = MutableLiveData<Boolean>()
    val parentalCodeVerified = MutableLiveData<Boolean>()
    val logoutCompleted = MutableLiveData<Boolean>()
    val logoutFailed = MutableLiveData<Boolean>()

    // forgotten password
    val resetPasswordOtpSent = MutableLiveData<Boolean>()
    val otpResent = MutableLiveData<Boolean>()
    /** The token that sets a new password after the reset code was accepted; "" when handled. */
    val resetToken = MutableLiveData<String>()
    val otpError = MutableLiveData<String>()
    /** The reset code expired: the user asks for a new one. */
    val returnToResetPassword = MutableLiveData<Boolean>()
    val navigateToSignIn = MutableLiveData<Boolean>()
    val navigateToResetPassword = MutableLiveData<Boolean>()

    // account settings
    val accountDetails = MutableLiveData<AccountDetailResponse?>()
    val accountDeleted = MutableLiveData<Boolean>()
    val passwordChanged = MutableLiveData<Boolean>()
    val changeMobileSucceedLiveData = MutableLiveData<Boolean>()

    val updateVersionInfo = MutableLiveData<UpdateVersionInfo?>()

    /**
     * Signs in with a password, an e-mail code (otp) or a social token. The account is saved as the
     * signed-in one (AccountManager and the local store), which clears the cached content of the
     * previous user.
     */
    fun login(request: LoginRequest) {
        call(AccountApiRepository.loginUser(request), { code, msg ->
            when (code) {
                ResponseStatus.ACCOUNT_NOT_ACTIVATED -> needsVerification.value = true
                ResponseStatus.FILL_REGISTER_INFO -> socialLoginRequest.value = request
                ResponseStatus.OTP_INCORRECT, ResponseStatus.OTP_INVALID -> errorMessage.value = msg ?: ""
                else -> showFailure(code, msg)
            }
        }) { response ->
            saveSignedInAccount(response, request.username)
            loginResponse.value = response
            profile.value = response
        }
    }

    /** Asks whether an account has the e-mail (emailCheckResult). */
    fun checkEmail(email: String) {
        call(AccountApiRepository.getAccountStatus(email.trim().lowercase())) {
            emailCheckResult.value = if (it?.status == 1) 1 else 0
        }
    }

    /** Registers with a password; the backend e-mails the code that the sign-in then takes. */
    fun registerAccount(request: RegisterAccountRequest) {
        call(AccountApiRepository.registerAccount(request)) { submitResult.value = true }
    }

    /** Registers with a social token; the new account is signed in at once. */
    fun registerWithToken(request: RegisterAccountRequest) {
        call(AccountApiRepository.registerAccountBySSO(request)) { response ->
            saveSignedInAccount(response, request.username)
            userProfiles.value = response
        }
    }

    fun resendVerificationCode(email: String) {
        call(AccountApiRepository.resendVerifyEmail(email)) { emailSent.value = true }
    }

    /** The household's profiles, from the cache while it holds them. */
    fun loadProfiles() {
        call(AccountApiRepository.getProfileList()) { userProfiles.value = it }
    }

    fun selectProfile(request: SelectProfileRequest) {
        call(AccountApiRepository.selectProfile(request)) { response ->
            response?.let { selectProfileResponse.value = it }
        }
    }

    /** Adds a profile, which is then selected through selectedProfileId. */
    fun addProfile(request: AddProfileRequest) {
        call(AccountApiRepository.addProfile(request), { code, msg ->
            addProfileFailLiveData.value = true
            showFailure(code, msg)
        }) { response ->
            AccountCacheManager.userProfiles.evictAll()
            val id = response?.profile_id
            if (id.isNullOrEmpty()) {
                addProfileSuccessLiveData.value = true
            } else {
                selectedProfileId.value = id
            }
        }
    }

    fun updateProfile(request: UpdateProfileRequest) {
        call(AccountApiRepository.updateProfile(request)) {
            AccountCacheManager.userProfiles.evictAll()
            profileSaved.value = true
        }
    }

    fun deleteProfile(profileId: String) {
        call(AccountApiRepository.removeProfile(profileId)) {
            AccountCacheManager.userProfiles.evictAll()
            profileDeleted.value = true
        }
    }

    fun loadProfileAvatars() {
        call(AccountApiRepository.getProfileAvatarList()) { profileAvatars.value = it ?: emptyList() }
    }

    fun loadRecommendationCollections() {
        call(AccountApiRepository.getRecommendationCollections()) {
            recommendationCollections.value = it ?: emptyList()
        }
    }

    /** Likes the titles ticked on the recommendation screen for the profile (recommendationsLiked). */
    fun likeRecommendations(contentIds: Collection<String>, profileId: String) {
        call(AccountApiRepository.putContentLike(contentIds.joinToString(","), true, profileId)) {
            recommendationsLiked.value = true
        }
    }

    /** Sets or changes the household's parental code. */
    fun saveParentalCode(code: String) {
        call(AccountApiRepository.changeParentalCode(code), { status, msg ->
            parentalCodeSaved.value = false
            showFailure(status, msg)
        }) { parentalCodeSaved.value = true }
    }

    fun verifyParentalCode(code: String) {
        call(AccountApiRepository.comparePincode(code), { _, _ -> parentalCodeVerified.value = false }) {
            parentalCodeVerified.value = it == true
        }
    }

    /** Ends the session on the backend; the screen then signs out locally. */
    fun logout() {
        call(AccountApiRepository.logoutUser(), { code, msg ->
            logoutFailed.value = true
            showFailure(code, msg)
        }) { logoutCompleted.value = true }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        val request = ChangePasswordRequest.builder().oldPassword(oldPassword).password(newPassword).build()
        call(AccountApiRepository.changePassword(request)) {
            showToast(getApplication<Application>().getString(R.string.settings_password_changed), 0)
            passwordChanged.value = true
        }
    }

    fun updateMobileNumber(request: RegisterSSOAccountRequest) {
        call(AccountApiRepository.changeMobileNumber(request)) {
            AccountCacheManager.accountDetailsCache.evictAll()
            showToast(getApplication<Application>().getString(R.string.settings_mobile_number_changed), 0)
            changeMobileSucceedLiveData.value = true
        }
    }

    fun loadAccountDetails() {
        call(AccountApiRepository.getAccountDetail()) { accountDetails.value = it }
    }

    fun updateAccountDetails(request: UpdateAccountDetailRequest) {
        call(AccountApiRepository.updateAccountDetail(request)) {
            AccountCacheManager.accountDetailsCache.evictAll()
            showToast(getApplication<Application>().getString(R.string.settings_user_details_updated), 0)
        }
    }

    fun deleteAccount() {
        call(AccountApiRepository.deleteAccount()) { accountDeleted.value = true }
    }

    /** Sends the forgotten-password code to the e-mail. */
    fun sendResetPasswordOtp(request: ResetPasswordOtpRequest) {
        call(AccountApiRepository.resetPasswordOtp(request)) { resetPasswordOtpSent.value = true }
    }

    /** Sends the forgotten-password code again, from the code screen. */
    fun requestResetPasswordOtp(request: ResetPasswordOtpRequest) {
        call(AccountApiRepository.resetPasswordOtp(request)) { otpResent.value = true }
    }

    fun verifyResetPasswordOtp(request: ResetPasswordVerifyRequest) {
        call(AccountApiRepository.verifyResetPassword(request), { code, msg ->
            when (code) {
                ResponseStatus.OTP_INCORRECT -> otpError.value = msg ?: ""
                ResponseStatus.OTP_INVALID -> {
                    showFailure(code, msg)
                    returnToResetPassword.value = true
                }
                else -> showFailure(code, msg)
            }
        }) { resetToken.value = it ?: "" }
    }

    /** Sets the new password with the reset token; an expired token sends the user back for a new code. */
    fun setNewPassword(request: SetNewPasswordRequest) {
        call(AccountApiRepository.resetPassword(request), { code, msg ->
            showFailure(code, msg)
            if (code == ResponseStatus.OTP_INVALID) {
                navigateToResetPassword.value = true
            }
        }) {
            showToast(getApplication<Application>().getString(R.string.settings_password_changed), 0)
            navigateToSignIn.value = true
        }
    }

    /** The update or promotion pop-up info, once per run (AppVersionChecker's flag). */
    fun checkAppVersion() {
        if (AppVersionChecker.hasPopup) {
            return
        }
        VideoApiRepository.checkLatestVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<UpdateVersionInfo>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(data: UpdateVersionInfo?) {
                    updateVersionInfo.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    updateVersionInfo.value = null
                }
            })
    }

    /** A plain toast; it stays for the toast's long duration, whatever the duration asked. */
    fun showMessage(message: String, duration: Long) {
        showToast(message, 0)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun saveSignedInAccount(response: ProfileResponse?, mail: String?) {
        val account = Account.newInstance(response?.token, response?.accountId)
        account.mail = mail ?: ""
        AccountManager.getInstance().saveAccount(account)
        // the household's parental code, as its profiles tell it
        AccountManager.getInstance().saveParentalCodeState(response?.userProfiles?.any { it.pinCodeExist == 1 } == true)
    }

    /** The server's refusal as an error toast; too frequent requests get the app's own message. */
    private fun showFailure(code: Int, msg: String?) {
        val message = if (code == ResponseStatus.REQUEST_TOO_FREQUENT) {
            getApplication<Application>().getString(R.string.account_verification_request_too_often)
        } else {
            msg ?: ""
        }
        showErrorToast(message, 0)
    }

    /**
     * Runs the request off the main thread with the loading view, and hands the payload or the
     * failure back on the main thread.
     */
    private fun <T> call(
        request: Observable<ApiResponse<T>>,
        onFailed: (Int, String?) -> Unit = ::showFailure,
        onSuccess: (T?) -> Unit
    ) {
        showLoading("")
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<T>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(data: T?) {
                    hideLoading()
                    onSuccess(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    hideLoading()
                    onFailed(code, msg)
                }
            })
    }
}
