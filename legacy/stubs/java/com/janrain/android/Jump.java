/*
 * Stand-in for the Janrain Jump sign-in service (a sign-in service, not rebuilt). It keeps the
 * accounts registered while the program runs in memory: registration, traditional sign-in with
 * e-mail and password, forgotten password and sign-out work on them and answer at once through the
 * handlers. Social sign-in and publishing need the provider's service: the stand-in reports them
 * as failed.
 */
package com.janrain.android;

import android.app.Activity;
import android.content.Context;

import com.janrain.android.capture.CaptureApiError;
import com.janrain.android.engage.types.JRActivityObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the accounts and the signed-in user in static fields shared by the whole process. Every
 * handler is called synchronously, before the method returns.
 */
public final class Jump {

	public interface SignInResultHandler {
		void onSuccess();

		void onFailure(SignInError error);

		class SignInError {
			public enum FailureReason { CAPTURE_API_ERROR, ENGAGE_ERROR }

			public final FailureReason reason;
			public final CaptureApiError captureApiError;

			public SignInError(FailureReason reason, CaptureApiError captureApiError) {
				this.reason = reason;
				this.captureApiError = captureApiError;
			}

			@Override
			public String toString() {
				// Prints the reason alone when there is no capture error, as happens for social
				// sign-in failures.
				return reason + (captureApiError == null ? "" : ": " + captureApiError);
			}
		}
	}

	public interface ForgotPasswordResultHandler {
		void onSuccess();

		void onFailure(ForgetPasswordError error);

		class ForgetPasswordError {
			public enum FailureReason { FORGOTPASSWORD_CAPTURE_API_ERROR }

			public final FailureReason reason;
			public final CaptureApiError captureApiError;

			public ForgetPasswordError(FailureReason reason, CaptureApiError captureApiError) {
				this.reason = reason;
				this.captureApiError = captureApiError;
			}
		}
	}

	/** Registered accounts by e-mail; each record holds the password beside the user's fields. */
	private static final Map<String, JSONObject> accounts = new ConcurrentHashMap<String, JSONObject>();
	/**
	 * A copy of the signed-in account's record without its password, or null when nobody is signed
	 * in.
	 */
	private static JSONObject signedInUser;

	private Jump() {
	}

	public static void init(Context context, String appId) {
		// Only clears the signed-in user. Registered accounts survive init, so they stay for the
		// rest of the process.
		signedInUser = null;
	}

	public static JSONObject getSignedInUser() {
		return signedInUser;
	}

	public static void registerNewUser(JSONObject newUser, String socialRegistrationToken, SignInResultHandler handler) {
		String email = newUser.optString("email");
		// A missing email, which optString turns into an empty string, fails at once, and so does
		// one already registered. The message is picked by which of the two cases applies.
		if (email.isEmpty() || accounts.containsKey(email)) {
			handler.onFailure(captureError("emailAddress",
					email.isEmpty() ? "Email address is required." : "Email address is already being used."));
			return;
		}
		try {
			// The record is copied through its JSON text, so later changes to the caller's object
			// do not reach the stored account. A random UUID is added to the copy.
			JSONObject record = new JSONObject(newUser.toString());
			record.put("uuid", UUID.randomUUID().toString());
			accounts.put(email, record);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		handler.onSuccess();
	}

	public static void performTraditionalSignIn(String email, String password, SignInResultHandler handler, String mergeToken) {
		JSONObject record = accounts.get(email);
		// An unknown email and a wrong password give the same error, so the two cases cannot be
		// told apart.
		if (record == null || !record.optString("password").equals(password)) {
			handler.onFailure(captureError("signInForm", "Incorrect username or password."));
			return;
		}
		try {
			// The signed-in user is again a copy. The password is removed from that copy, never
			// from the stored record.
			signedInUser = new JSONObject(record.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		signedInUser.remove("password");
		handler.onSuccess();
	}

	public static void performForgotPassword(String email, ForgotPasswordResultHandler handler) {
		// Success only tells that the email is registered; nothing is sent and nothing is changed.
		if (accounts.containsKey(email))
			handler.onSuccess();
		else
			handler.onFailure(new ForgotPasswordResultHandler.ForgetPasswordError(
					ForgotPasswordResultHandler.ForgetPasswordError.FailureReason.FORGOTPASSWORD_CAPTURE_API_ERROR,
					new CaptureApiError("forgotPasswordForm", "No account with that email address.")));
	}

	public static void showSignInDialog(Activity activity, String provider, SignInResultHandler handler, String mergeToken) {
		// Always fails with ENGAGE_ERROR and no capture error, whatever provider is given.
		handler.onFailure(new SignInResultHandler.SignInError(SignInResultHandler.SignInError.FailureReason.ENGAGE_ERROR, null));
	}

	public static void startDefaultMergeFlowUi(Activity activity, SignInResultHandler.SignInError error, SignInResultHandler handler) {
		// Hands the given error straight back, so a merge never completes.
		handler.onFailure(error);
	}

	public static void showSocialPublishingDialog(Activity activity, JRActivityObject activityObject) {
	}

	public static void saveToDisk(Context context) {
	}

	public static void signOutCaptureUser(Context context) {
		// Registered accounts are kept; only the session ends.
		signedInUser = null;
	}

	/**
	 * Wraps a field and a message as a CAPTURE_API_ERROR failure.
	 */
	private static SignInResultHandler.SignInError captureError(String field, String message) {
		return new SignInResultHandler.SignInError(SignInResultHandler.SignInError.FailureReason.CAPTURE_API_ERROR,
				new CaptureApiError(field, message));
	}
}
