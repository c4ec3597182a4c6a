/*
 * Shows a settings screen whose content area, llContainer, is swapped between a sign-in or
 * signed-out account view, registration and password-recovery forms, and HTML terms or help text
 * fetched over the network. onCreateView reads the type argument, finds the views and fills the
 * container; after that the radio group drives onCheckedChanged, which clears and rebuilds the
 * container. Terms and help text are requested through the hosting activity's NetCallbacks, arrive
 * through populateList or handleError, and are kept in mTerms and mSupport so switching back does
 * not fetch again. Form buttons go through onClick, which validates input and then hands it to
 * ActivityCallbacks. The hosting activity must implement both callback interfaces, because
 * onCreateView casts it to each.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.interfaces.SettingsCallbacks;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.managers.StringHelper;
import ae.dratazo.adtv.objects.Static;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.segment.analytics.Analytics;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The fragment is its own click and checked-change listener, so onClick and onCheckedChanged tell
 * their sources apart only by view id.
 */
public class FragmentSettings extends Fragment implements FragmentCallbacks, SettingsCallbacks, View.OnClickListener, RadioGroup.OnCheckedChangeListener{
  
	public static final String TAG = "SETTINGS VIEW";
	public static final int SETTINGS_SIGNIN = 0;
	public static final int SETTINGS_TERMS = 1;
	public static final int SETTINGS_HELP = 2;
	/**
	 * SETTINGS_INDEX is not a screen type: it is passed to checkSideMenuItem together with
	 * settingsType, while 0, 1, 2, 5 and 6 are the values settingsType takes.
	 */
	public static final int SETTINGS_INDEX = 4;
  	public static final int SETTINGS_REGISTER = 5;
  	public static final int SETTINGS_FORGOT_PASSWORD = 6;
	
	private static final String ARG_TYPE = "ARG_TYPE";
	/**
	 * Stays -1 when there are no arguments or no ARG_TYPE key, and then the switch in onCreateView
	 * matches no case and adds nothing to the container.
	 */
	private int settingsType = -1;
	private TextView txtHeaderTitle, txtErrorMessage;
	private TextView txtBody;
	private ProgressBar pbLoadingSettings;
	private LinearLayout llContainer;
	private RadioGroup mRadioGroup;
    private RadioButton mHelpButton,mTermsButton, mAccountButton;
	private EditText usernameField, passwordField;
	private EditText regEmailField, regPasswordField, regDisplayNameField, regFirstNameField, regLastNameField, recEmailField;
	private CheckBox rememberMeField, termsAgreedField;
	/**
	 * Null until the first successful reply for that type, and onCheckedChanged treats null as a
	 * reason to fetch again.
	 */
	private Static mSupport, mTerms;
	/**
	 * Type of the most recent static request; populateList files the reply under this value, not
	 * under the current settingsType.
	 */
	private int requestedStaticType = -1;

	private NetCallbacks mNetCallbacks;
	private ActivityCallbacks mActivityCallbacks;
	private InputMethodManager imm;
	
	
	/**
	 * Only SETTINGS_SIGNIN, SETTINGS_TERMS and SETTINGS_HELP fill the container on creation; other
	 * values leave it as the layout provides it.
	 */
	public static FragmentSettings newInstance(int type) {
		FragmentSettings mFragment = new FragmentSettings();
		Bundle mBundle = new Bundle();
		mBundle.putInt(ARG_TYPE, type);
		mFragment.setArguments(mBundle);
		return mFragment;
	}
	
	public static FragmentSettings newInstance() {
		FragmentSettings mFragment = new FragmentSettings();
		Bundle mBundle = new Bundle();
		mBundle.putInt(ARG_TYPE, SETTINGS_SIGNIN);
		mFragment.setArguments(mBundle);
		return mFragment;
	}
	
	/**
	 * Android recreates fragments through a public no-argument constructor, which is why the
	 * screen type travels in the arguments bundle instead.
	 */
	public FragmentSettings() {
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
			super.onAttach(activity);
			
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(false); 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ADTVApp.log(TAG, "onCreateView");
		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		// Tablets follow the sensor between the two landscape orientations, and phones are held in
		// portrait.
		getActivity().setRequestedOrientation(ADTVApp.isTablet ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Bundle mBundle = getArguments();
		if (mBundle != null) {
			if (mBundle.containsKey(ARG_TYPE)) settingsType = mBundle.getInt(ARG_TYPE);
		}

		// Both casts throw ClassCastException if the activity lacks either interface, and this
		// happens before any view is touched.
		mNetCallbacks = (NetCallbacks)getActivity();
    	mActivityCallbacks = (ActivityCallbacks)getActivity();
    	mActivityCallbacks.setActionBarImage();
    	mActivityCallbacks.setActionBarVisibility(true);
    	mActivityCallbacks.checkSideMenuItem(SETTINGS_INDEX,settingsType);

    	txtHeaderTitle = (TextView)rootView.findViewById(R.id.txt_header_settings);
    	llContainer = (LinearLayout)rootView.findViewById(R.id.ll_settings_container);
    	mRadioGroup = (RadioGroup)rootView.findViewById(R.id.rg_settings);
    	mHelpButton = (RadioButton)rootView.findViewById(R.id.rb_help);
    	mTermsButton = (RadioButton)rootView.findViewById(R.id.rb_terms);    	
    	mAccountButton = (RadioButton)rootView.findViewById(R.id.rb_account);  
    	txtErrorMessage = (TextView) rootView.findViewById(R.id.txt_error_settings);
    	
    	pbLoadingSettings = (ProgressBar) rootView.findViewById(R.id.pb_loading_settings);
		// txtBody is inflated on its own and not attached; it joins llContainer only for terms or
		// help, and the link movement method makes links in the HTML clickable.
		txtBody = (TextView) View.inflate(getActivity(), R.layout.text_static, null);
		txtBody.setMovementMethod(LinkMovementMethod.getInstance());
		
		
		if (mHelpButton != null) mHelpButton.setTypeface(ADTVApp.mLatoThin);
		if (mTermsButton != null) mTermsButton.setTypeface(ADTVApp.mLatoThin);
		if (mAccountButton != null) mAccountButton.setTypeface(ADTVApp.mLatoThin);
				
		imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		
		// Loading and error views start hidden; refreshStatic shows the progress bar when a
		// request is sent.
		pbLoadingSettings.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.GONE);
		ManagerResources.changeIndeterminateColor(getResources().getColor(R.color.selected_color), pbLoadingSettings);
		
		switch (settingsType) {
		case SETTINGS_SIGNIN:
			if (mRadioGroup != null) mRadioGroup.check(R.id.rb_account);
			loadSignInForm();
			Analytics.with(getActivity()).screen("SIGN IN", "SETTINGS VIEW");
			
			break;
		case SETTINGS_TERMS:
		case SETTINGS_HELP:
			llContainer.addView(txtBody);
			if (mRadioGroup != null) mRadioGroup.check(settingsType == SETTINGS_HELP ? R.id.rb_help : R.id.rb_terms);
			refreshStatic();
			Analytics.with(getActivity()).screen( (settingsType==SETTINGS_HELP) ? "HELP":"TERMS", "SETTINGS VIEW");
			
			break;
		}
		
		// The listener is attached only after the initial check above, so the programmatic check
		// does not fire onCheckedChanged and rebuild the container a second time.
		if (mRadioGroup != null) mRadioGroup.setOnCheckedChangeListener(this);
		
		return rootView;
		
	}
	
	public void onResume() {
		ADTVApp.log(TAG, "onResume");
		super.onResume();
	}
	
	public void onPause() {
		super.onPause();
		ADTVApp.log(TAG, "onPause");
		// Hides the soft keyboard so it does not stay on screen once the fragment is paused.
		closeKeyboard();
	}
	
	public void onDestroy() {
		ADTVApp.log(TAG, "onDestroy");
		super.onDestroy();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	

	@Override
	public void populateList(ArrayList<Object> mList, int requestCode) {
		switch (requestCode) {
		case ManagerConnection.TAG_GET_STATIC:
			Object result = mList.get(0);
			if ( result instanceof Static) {
				Static mStatic = (Static) result;
				// The result is cached under the type that was last requested, and shown only
				// while that type is still the current one.
				switch (requestedStaticType) {
				case SETTINGS_TERMS:
					mTerms = mStatic;
					break;
				case SETTINGS_HELP:
					mSupport = mStatic;
					break;
				default:
					break;
				}
				
				// Example: terms are requested (requestedStaticType 1) and the user picks the
				// account tab (settingsType 0) before the reply arrives; the reply is stored in
				// mTerms but the sign-in form is left untouched.
				if (settingsType == requestedStaticType) {
					if (txtHeaderTitle != null)  txtHeaderTitle.setText(mStatic.getTitle());
					txtBody.setText(Html.fromHtml(mStatic.getBody()));
					pbLoadingSettings.setVisibility(View.GONE);
					txtBody.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
			break;
		}
	}

	@Override
	public void handleError(int errorCode, int requestCode) {

		switch (requestCode) {
		case ManagerConnection.TAG_GET_STATIC:
			switch (errorCode) {
			case ManagerConnection.ERROR_NULL:
			case ManagerConnection.ERROR_EMPTY:
			case ManagerConnection.ERROR_FALSE:
				txtErrorMessage.setText("Some Error code:" + errorCode);
				ADTVApp.logError(TAG, "Some Error code:" + errorCode);
				break;
			default:
				ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
				break;
			}
			
			txtErrorMessage.setVisibility(View.VISIBLE);
			pbLoadingSettings.setVisibility(View.GONE);
			txtBody.setVisibility(View.GONE);
			
			break;
		default:
			ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
			break;
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_create_account:
		case R.id.txt_settings_not_member:
			loadRegisterForm();
			break;
		case R.id.bt_forgot_password:
		case R.id.txt_forgot_password:
			loadRecoverPasswordForm();
			break;
		case R.id.bt_login:
			if (readyToLogin()) {
				String username = usernameField.getText().toString();
				String password = passwordField.getText().toString();
				boolean rememberMe = rememberMeField.isChecked();
				mActivityCallbacks.signInNative(username, password, rememberMe);
			}
			// Runs whether or not validation passed, so the keyboard also closes after a rejected
			// attempt.
			closeKeyboard();
			break;
		
		case R.id.bt_login_facebook:
			// The provider name string is the only thing passed; the social sign-in flow itself
			// belongs to the activity.
			mActivityCallbacks.showSocialLogin("facebook");
			break;
		case R.id.bt_login_twitter:
			mActivityCallbacks.showSocialLogin("twitter");
			break;
			
		case R.id.bt_sign_up:
			if (readyToRegister()) {
				String regUsername = regEmailField.getText().toString();
				String regDisplayName = regDisplayNameField.getText().toString();
				String regFirstName = regFirstNameField.getText().toString();
				String regLastName = regLastNameField.getText().toString();
				String regPassword = regPasswordField.getText().toString();
				
				mActivityCallbacks.registerAccount(regUsername, regDisplayName, regFirstName, regLastName, regPassword);
			}
			break;
		case R.id.bt_logout:
			mActivityCallbacks.logOut();
			break;
		case R.id.bt_recover_password:
			if (readyToRecover() ) {
				String recEmail = recEmailField.getText().toString();
				mActivityCallbacks.recoverPassword(recEmail);
			}
			break;
		default:
			break;
		}
	}

	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Static mStatic = null;
		
		switch (checkedId) {
		case R.id.rb_account:
			settingsType = SETTINGS_SIGNIN;
			mStatic = null;
			break;
		case R.id.rb_terms:
			settingsType = SETTINGS_TERMS;
			mStatic = mTerms;
			break;
		case R.id.rb_help:
			settingsType = SETTINGS_HELP;
			mStatic = mSupport;
			break;

		default:
			break;
		}
		
		// Cached static content is shown directly, otherwise it is requested again
		if (mStatic == null) {
			if (settingsType == SETTINGS_SIGNIN) {
				// Every branch clears the container first, because a view can have only one parent
				// and txtBody, txtErrorMessage and pbLoadingSettings are re-added on each switch.
				llContainer.removeAllViews();
				loadSignInForm();	
			}
			else {
				llContainer.removeAllViews();
				llContainer.addView(txtBody);
				llContainer.addView(pbLoadingSettings);
				refreshStatic();
			}
		}
		else {
			llContainer.removeAllViews();
			llContainer.addView(txtBody);
			if (txtHeaderTitle != null) txtHeaderTitle.setText(mStatic.getTitle());
			// The cached path leaves the progress bar out of the container and sends no request,
			// since the text is already in hand.
			txtBody.setText(Html.fromHtml(mStatic.getBody()));
		}
	}
	

	@Override
	public void loadSignInForm() {
		settingsType = SETTINGS_SIGNIN;
		if (!ADTVApp.hasUser()) {
			if (txtHeaderTitle != null) txtHeaderTitle.setText(getString(R.string.label_sign_in));
			
			View mView = View.inflate(getActivity(), R.layout.sign_in, null);
			llContainer.removeAllViews();
			pbLoadingSettings.setVisibility(View.GONE);
			// txtErrorMessage is moved into the container above the inflated form, so errors
			// appear inside the current form.
			llContainer.addView(txtErrorMessage);
			llContainer.addView(mView);
			
			usernameField = (EditText) mView.findViewById(R.id.edt_username);
			passwordField = (EditText) mView.findViewById(R.id.edt_password);
			rememberMeField = (CheckBox) mView.findViewById(R.id.ck_remember_me);
			// These lookups are not null-checked, so the sign_in layout must contain both text
			// fields.
			usernameField.setTypeface(ADTVApp.mLatoRegular);
			passwordField.setTypeface(ADTVApp.mLatoRegular);
			
			Button loginButton = (Button) mView.findViewById(R.id.bt_login);
			Button loginButtonTW = (Button) mView.findViewById(R.id.bt_login_twitter);
			Button loginButtonFB = (Button) mView.findViewById(R.id.bt_login_facebook);
			Button forgotPassword = (Button) mView.findViewById(R.id.bt_forgot_password);
			Button createAccount = (Button) mView.findViewById(R.id.bt_create_account);
			TextView forgotPasswordTablet = (TextView) mView.findViewById(R.id.txt_forgot_password);
			TextView createAccountTablet = (TextView) mView.findViewById(R.id.txt_settings_not_member);
			
			if (loginButtonFB != null) loginButtonFB.setOnClickListener(this);
			if (loginButtonTW != null) loginButtonTW.setOnClickListener(this);
			if (loginButton != null) loginButton.setOnClickListener(this);
			if (createAccount != null) createAccount.setOnClickListener(this);
			if (forgotPassword != null) forgotPassword.setOnClickListener(this);
			if (forgotPasswordTablet != null) forgotPasswordTablet.setOnClickListener(this);
			if (createAccountTablet != null) createAccountTablet.setOnClickListener(this);
			
		}
		else {
			
			View mView = View.inflate(getActivity(), R.layout.sign_out, null);
			llContainer.removeAllViews();
			llContainer.addView(txtErrorMessage);
			llContainer.addView(mView);
			Button logoutButton = (Button) mView.findViewById(R.id.bt_logout);
			TextView accountInfo = (TextView) mView.findViewById(R.id.txt_user_account);
			
			String displayName = "";
			
			try {
				// Both values must read successfully before displayName is assigned; if either key
				// is missing it stays empty, and the label then starts with "@ ".
				displayName = ADTVApp.getSignedInUser().getString("givenName") + " " + ADTVApp.getSignedInUser().getString("familyName");
			} catch (JSONException e) {
				ADTVApp.logError(TAG, "Error:"+e.toString());
			}
			
			if ( accountInfo != null) accountInfo.setText(displayName+ "@ " + getString(R.string.message_user_signed_has));
			if (logoutButton != null) logoutButton.setOnClickListener(this);
		}
	}

	/**
	 * Also reports SETTINGS_REGISTER or SETTINGS_FORGOT_PASSWORD once those forms are shown, even
	 * though the radio group still has the account button checked.
	 */
	public int getType() {
		return settingsType;
	}
	
	private void loadRegisterForm() {
		// The register form replaces the sign-in form in the container, and its sign-up button is
		// the only click source it wires.
		settingsType = SETTINGS_REGISTER;
		if (txtHeaderTitle != null) txtHeaderTitle.setText(getString(R.string.label_create_account));
		View mView = View.inflate(getActivity(), R.layout.register, null);
		llContainer.removeAllViews();
		llContainer.addView(txtErrorMessage);
		llContainer.addView(mView);
		
		regEmailField = (EditText) mView.findViewById(R.id.edt_reg_username);
		regPasswordField = (EditText) mView.findViewById(R.id.edt_reg_password);
		regDisplayNameField = (EditText) mView.findViewById(R.id.edt_reg_display_name);
		regFirstNameField = (EditText) mView.findViewById(R.id.edt_reg_first_name);
		regLastNameField = (EditText) mView.findViewById(R.id.edt_reg_last_name);
		termsAgreedField = (CheckBox) mView.findViewById(R.id.ck_terms_agreed);
		
		Button signUp = (Button) mView.findViewById(R.id.bt_sign_up);
		signUp.setOnClickListener(this);
	}
	
	private void loadRecoverPasswordForm() {
		// Recovery has a single email field, and recEmailField is read by readyToRecover when the
		// button is pressed.
		settingsType = SETTINGS_FORGOT_PASSWORD;
		if (txtHeaderTitle != null) txtHeaderTitle.setText(getString(R.string.label_forgot_password));
		View mView = View.inflate(getActivity(), R.layout.recover_password, null);
		llContainer.removeAllViews();
		llContainer.addView(txtErrorMessage);
		llContainer.addView(mView);
		
		recEmailField = (EditText) mView.findViewById(R.id.edt_rec_email);
		
		Button recoverPassword = (Button) mView.findViewById(R.id.bt_recover_password);
		recoverPassword.setOnClickListener(this);
	}
	
	
	public void closeKeyboard() {
		// Uses the root view's window token, so the fragment's view must exist; onPause calls this
		// while it still does.
		if ( imm != null) imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}
	
	/**
	 * Checks every field before returning, so the user sees all problems at once and several
	 * toasts can be queued. Example: email and last name empty gives "<fields>: <email hint>,
	 * <last name hint>, <are empty>".
	 */
	private boolean readyToRegister() {
		ArrayList<String> mEmptyFields = new ArrayList<String>();
		boolean isReadyToRegister = true;
		
		// matches("") is true only for an empty string, so a field holding only spaces counts as
		// filled.
		if (regEmailField.getText().toString().matches("")) {
			
			mEmptyFields.add(getString(R.string.label_email_hint));
			isReadyToRegister = false;
		}
		
		if (regDisplayNameField.getText().toString().matches("")) {
			
			mEmptyFields.add(getString(R.string.label_display_name_hint));
			isReadyToRegister = false;
		}
		
		if (regFirstNameField.getText().toString().matches("")) {
			
			mEmptyFields.add(getString(R.string.label_first_name_hint));
			isReadyToRegister = false;
		}
		
		if (regLastNameField.getText().toString().matches("")) {
			
			mEmptyFields.add(getString(R.string.label_last_name_hint));
			isReadyToRegister = false;
		}
		
		if (regPasswordField.getText().toString().matches("")) {
			
			mEmptyFields.add(getString(R.string.label_password_hint));
			isReadyToRegister = false;
		}
		else if (regPasswordField.getText().toString().length() < 6) {
			Toast.makeText(getActivity(), getString(R.string.message_password_too_short), Toast.LENGTH_LONG).show();
			isReadyToRegister = false;
		}
		
		if (mEmptyFields.size() == 1){
			Toast.makeText(getActivity(), getString(R.string.field) + " " + mEmptyFields.get(0) + " " + getString(R.string.is_empty), Toast.LENGTH_LONG).show();
		}
		else if (mEmptyFields.size() > 1) {
			String mFieldsText = getString(R.string.fields) + ": ";
			for (String item : mEmptyFields) { 
				mFieldsText += item + ", ";
			}
			mFieldsText += getString(R.string.are_empty);
			Toast.makeText(getActivity(), mFieldsText, Toast.LENGTH_LONG).show();
		}
		
		if (termsAgreedField.isChecked() == false) {
			isReadyToRegister = false;
			Toast.makeText(getActivity(), getString(R.string.must_agree_terms), Toast.LENGTH_LONG).show();
		}
		
		// Email format is checked only when the field is non-empty, so an empty email gives the
		// empty-field message and not a second format message.
		if ( !regEmailField.getText().toString().matches("") && !StringHelper.isEmailValid(regEmailField.getText().toString()) ) {
			
			Toast.makeText(getActivity(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
			isReadyToRegister = false;
		}
		
		return isReadyToRegister;
		
	}
	
	private boolean readyToLogin() {
		boolean isReadyToLogin = true;
		String username = usernameField.getText().toString();
		String password = passwordField.getText().toString();

		// The checks run in order and only the first failure is shown; the username must also be a
		// valid email address.
		if ( username.matches("") && password.matches("") ) {
			Toast.makeText(getActivity(), getString(R.string.login_username_password_empty), Toast.LENGTH_LONG).show();
			isReadyToLogin = false;
		}
		else if ( username.matches("")) {
			Toast.makeText(getActivity(), getString(R.string.login_username_empty), Toast.LENGTH_LONG).show();
			isReadyToLogin = false;
		}
		else if ( password.matches("")) {
			Toast.makeText(getActivity(), getString(R.string.login_password_empty), Toast.LENGTH_LONG).show();
			isReadyToLogin = false;
		}
		else if (!StringHelper.isEmailValid(username)) {
		  	Toast.makeText(getActivity(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
			isReadyToLogin = false;
		}

		return isReadyToLogin;
	}
	
	private boolean readyToRecover() {
		boolean isReadyToRecover = true;
		String email = recEmailField.getText().toString();
		
		// Empty and badly formed addresses get the same message.
		if (email.matches("") || !StringHelper.isEmailValid(email) ) {
			Toast.makeText(getActivity(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
			isReadyToRecover = false;
		}
		
		return isReadyToRecover;
	}
	
	private void refreshStatic() {
		txtErrorMessage.setVisibility(View.GONE);
		txtBody.setVisibility(View.GONE);
		pbLoadingSettings.setVisibility(View.VISIBLE);
		// Any type other than SETTINGS_TERMS is requested as help: settingsType 1 sends "terms"
		// and records 1, and settingsType 2 sends "help" and records 2.
		requestedStaticType = settingsType == SETTINGS_TERMS ? SETTINGS_TERMS : SETTINGS_HELP;
		mNetCallbacks.requestStaticInformation(this, settingsType == SETTINGS_TERMS ? "terms" : "help");
	}
}
