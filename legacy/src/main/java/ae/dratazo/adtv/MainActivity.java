/*
 * Hosts the app's single main screen: a content container whose fragment is swapped by a side
 * drawer on phones or a radio-button action bar on tablets. It also carries out sign-in,
 * registration, password recovery, logout and network requests on behalf of the fragments through
 * the callback interfaces it implements. A static channel list is seeded from the launching intent
 * or from saved state and is read when on-demand screens are built. The back key runs through an
 * ordered set of cases before falling back to the fragment back stack. Every network request goes
 * through one shared task field, so starting a new request cancels the one before it.
 */
package ae.dratazo.adtv;

import ae.dratazo.adtv.fragments.FragmentDetails;
import ae.dratazo.adtv.fragments.FragmentFavorites;
import ae.dratazo.adtv.fragments.FragmentFavoritesTablet;
import ae.dratazo.adtv.fragments.FragmentGuideTV;
import ae.dratazo.adtv.fragments.FragmentLiveTV;
import ae.dratazo.adtv.fragments.FragmentNavigationDrawer;
import ae.dratazo.adtv.fragments.FragmentOnDemand;
import ae.dratazo.adtv.fragments.FragmentSearch;
import ae.dratazo.adtv.fragments.FragmentSettings;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.MediaPlayerCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.interfaces.SettingsCallbacks;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.tasks.TaskInternetCommunication;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.janrain.android.Jump;
import com.janrain.android.Jump.ForgotPasswordResultHandler;
import com.janrain.android.Jump.ForgotPasswordResultHandler.ForgetPasswordError;
import com.janrain.android.Jump.SignInResultHandler;
import com.janrain.android.Jump.SignInResultHandler.SignInError;
import com.janrain.android.Jump.SignInResultHandler.SignInError.FailureReason;
import com.janrain.android.engage.types.JRActivityObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
		implements FragmentNavigationDrawer.NavigationDrawerCallbacks, View.OnClickListener, NetCallbacks, ActivityCallbacks, RadioGroup.OnCheckedChangeListener {
	
	private static final String TAG = "MainActivity";
	/**
	 * Extra and saved-state key for the channel list, used in newInstance, onCreate and
	 * onSaveInstanceState.
	 */
	private static final String ARG_SELECTED_CHANNELS = "selectedChannels";
	
	/**
	 * The most recent network task; each request method cancels it before replacing it, so only
	 * one request is tracked at a time.
	 */
	private TaskInternetCommunication mTaskInternetCommunication;
	/**
	 * Assigned only on tablets in initActionBar; on phones it stays null.
	 */
	private RadioGroup actionBarRadioGroup;
	/**
	 * Assigned only on phones; the setActionBarImage methods do nothing while it is null.
	 */
	private ImageView imgActionBar;
	/**
	 * Assigned only on phones in onCreate; the null checks below are what keep tablet calls from
	 * reaching it.
	 */
	private FragmentNavigationDrawer mNavigationDrawerFragment;
	
	/**
	 * Static, so it outlives any single activity instance; onCreate overwrites it and
	 * onSaveInstanceState writes it back to the bundle.
	 */
	public static ArrayList<Channel> mChannels=new ArrayList<Channel>();

	/**
	 * Builds the launch intent, packing the channel list under the same key that onCreate reads
	 * back.
	 */
	public static Intent newInstance(Context mContext,ArrayList<Channel> mChannels) {
	    Intent mMainIntent = new Intent(mContext,MainActivity.class);
	    mMainIntent.putParcelableArrayListExtra(ARG_SELECTED_CHANNELS, mChannels);
	    return mMainIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, because the toolbar and drawer views come from
		// this layout.
		setContentView(R.layout.activity_main);

		//Clean Pagers Fragments
		FragmentFavorites.cleanPagerFragmentsIfNeeded(this);
    
		Bundle mBundle = getIntent().getExtras();

		// Saved state wins only when it holds a non-empty list; an empty saved list falls through
		// to the intent extra, and with neither present the previous static list is kept.
		if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SELECTED_CHANNELS)
				&& savedInstanceState.getParcelableArrayList(ARG_SELECTED_CHANNELS).size()>0) {
			mChannels = savedInstanceState.getParcelableArrayList(ARG_SELECTED_CHANNELS);
		}else if (mBundle != null && mBundle.containsKey(ARG_SELECTED_CHANNELS)) {

				mChannels = mBundle.getParcelableArrayList(ARG_SELECTED_CHANNELS);

		}

		// The toolbar has to become the support action bar before initActionBar, which reads
		// getSupportActionBar and would otherwise get null.
		Toolbar toolbar=(Toolbar)findViewById(R.id.action_toolbar);
    
    // Set the support ActionBar
    setSupportActionBar(toolbar);
    initActionBar();
    // The drawer exists only in the phone layout, so tablets skip it and navigate through the
    // action bar radio group.
    if (!ADTVApp.isTablet) {
      
      mNavigationDrawerFragment = (FragmentNavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
      mNavigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
      
    }
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Teardown for what initActionBar and the image loader left behind.
	 */
	@Override
	protected void onDestroy() {
		// The listener is detached so the group no longer keeps this activity registered once it
		// is destroyed.
		if (this.actionBarRadioGroup != null)
			this.actionBarRadioGroup.setOnCheckedChangeListener(null);
		
		AnimateFirstDisplayListener.clearImages();

		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Stores the static list so a recreated activity can restore it in onCreate before
		// anything else uses it.
		savedInstanceState.putParcelableArrayList(ARG_SELECTED_CHANNELS,mChannels);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Passes window focus changes on to the visible container fragment when it implements
	 * IOnFocusListenable; any other fragment is ignored.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Fragment currentFragment = getFragmentManager().findFragmentById(R.id.container);
		if (currentFragment instanceof IOnFocusListenable) {
			((IOnFocusListenable) currentFragment).onWindowFocusChanged(hasFocus);
		}
	}

	/**
	 * Handles top-level drawer items on phones. Live TV is treated as the root screen, while guide
	 * and favorites are stacked above it.
	 */
	@Override
	public void onNavigationDrawerItemSelected(int id) {
		
		FragmentManager fragmentManager = getFragmentManager();
		// Run before every navigation so the favorites pager's child fragments are cleaned before
		// the container changes.
		FragmentFavorites.cleanPagerFragmentsIfNeeded(this);
		
		Fragment mFragment=null;
		String mTag="nextFrag";
		
		switch (id) {
		case FragmentLiveTV.LIVE_TV_INDEX:
			mTag="LIVE TV VIEW";
			mFragment = FragmentLiveTV.newInstance();
			break;
		case FragmentGuideTV.GUIDE_TV_INDEX:
			mTag="GUIDE TV VIEW";
			mFragment = FragmentGuideTV.newInstance();
			break;
		case FragmentFavorites.FAVORITES_INDEX:
			mTag="FAVORITES VIEW";
			mFragment = FragmentFavorites.newInstance();
			break;
		default:
			break;
		}
		
		if (mFragment!=null) {
			// With an empty back stack, Live TV is added straight to the container as the root;
			// once other screens are stacked, popping them all returns to that root, so no new
			// fragment is used.
			if (id==FragmentLiveTV.LIVE_TV_INDEX && fragmentManager.getBackStackEntryCount()==0)
				fragmentManager.beginTransaction().add(R.id.container, mFragment).commit();
			else if (id==FragmentLiveTV.LIVE_TV_INDEX && fragmentManager.getBackStackEntryCount()>0)
				clearBackStack();
			else
				fragmentManager.beginTransaction().replace(R.id.container, mFragment).addToBackStack(mTag).commit();
		}
	}


	/**
	 * Handles drawer sub-items. For on demand, subId is used both as the channel index into
	 * mChannels and as the position handed to the fragment, so it must be within the list's range.
	 */
	@Override
	public void onNavigationDrawerSubItemSelected(int id,int subId) {
		
		FragmentManager fragmentManager = getFragmentManager();
		FragmentFavorites.cleanPagerFragmentsIfNeeded(this);
		
		Fragment mFragment=null;
		String mTag="nextFrag";
		
		switch (id) {
		case FragmentOnDemand.ON_DEMAND_INDEX:
			mTag="ONDEMAND VIEW";
			mFragment = FragmentOnDemand.newInstance(MainActivity.mChannels.get(subId),subId);
			break;
		case FragmentSettings.SETTINGS_INDEX:
			mTag="SETTINGS VIEW";
			// On tablets this branch creates nothing; settings are reached through the action bar
			// instead.
			if (!ADTVApp.isTablet) {
				// With no user the settings screen opens at the page given by subId; with a
				// signed-in user the same item signs out and opens no fragment.
				if (!ADTVApp.hasUser())
					mFragment = FragmentSettings.newInstance(subId);
				else {
					Jump.signOutCaptureUser(this);
					Toast.makeText(this, getString(R.string.message_logout_sucess), Toast.LENGTH_LONG).show();
				}
			}
			break;	
		default:
			break;
		}
		
		if (mFragment!=null) {
			fragmentManager.beginTransaction().replace(R.id.container, mFragment).addToBackStack(mTag).commit();
		}
	}
	
	/**
	 * Hides the soft keyboard when a drag or release lands outside the focused EditText. The event
	 * is always passed on to the framework afterwards.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	    View v = getCurrentFocus();
	    // The condition groups as: no focus, or an action other than UP and MOVE, or focus not on
	    // an EditText, or a webkit view; any of these skips the check.
	    if (v == null || ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_MOVE || ! (v instanceof EditText) || v.getClass().getName().startsWith("android.webkit."))
			return super.dispatchTouchEvent(ev);

	    int scrcoords[] = new int[2];
	    v.getLocationOnScreen(scrcoords);
	    // Turns the raw screen point into the view's parent coordinates. Example: left 20 and
	    // on-screen x 120 with a raw touch at 100 gives 100 + 20 − 120 = 0, which is below left,
	    // so the touch counts as outside.
	    float x = ev.getRawX() + v.getLeft() - scrcoords[0];
	    float y = ev.getRawY() + v.getTop() - scrcoords[1];

		if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
			// The decor view's window token is needed to hide the keyboard; without a window the
			// event is just dispatched.
			if (this.getWindow() == null || this.getWindow().getDecorView() == null)
				return super.dispatchTouchEvent(ev);
			else {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
			}
		}

	    return super.dispatchTouchEvent(ev);
	}

	/**
	 * Only the phone action bar buttons are registered with this listener, in initActionBar.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			
			case R.id.ibt_search:
				FragmentFavorites.cleanPagerFragmentsIfNeeded(this);
				Fragment mCurrentFragment = getFragmentManager().findFragmentById(R.id.container);
				// Does not push a second search screen when one is already showing, so repeated
				// taps add no back-stack entries.
				if (!(mCurrentFragment instanceof FragmentSearch))
					getFragmentManager().beginTransaction().replace(R.id.container, FragmentSearch.newInstance()).addToBackStack("SEARCH VIEW").commit();
				break;

			case R.id.ibt_menu:
				if (!mNavigationDrawerFragment.isDrawerOpen()){
					mNavigationDrawerFragment.openDrawer();
				}
				break;
							
			default:
				break;
			}		
		}

	/**
	 * Tablets keep the bar itself and only toggle its custom view; phones hide or show the whole
	 * support action bar.
	 */
	@Override
	public void setActionBarVisibility(boolean visibility) {
		ActionBar mBar = getSupportActionBar();
		if (mBar!=null) {
			if (ADTVApp.isTablet){
				ManagerResources.setVisibility(visibility,mBar.getCustomView(),this);
			}else {
				if (visibility)
					mBar.show();
				else
					mBar.hide();
			}
		}
	}

	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	@Override
	public void setStatusBarVisibility(boolean visibility) {
		// Before API 16 fullscreen is controlled with window flags; from 16 on it uses the decor
		// view's system UI visibility flags.
		if (android.os.Build.VERSION.SDK_INT < 16) {
			if (visibility)
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			else
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}else {
			if (visibility)
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			else
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	/**
	 * Only phones have a drawer to lock, so on tablets this just logs that nothing was done.
	 */
	@Override
	public void setSideMenuLock(boolean isLock) {

		if (mNavigationDrawerFragment!=null) {
			ADTVApp.log(TAG, "Locked executed");
			if (isLock)
				mNavigationDrawerFragment.lockSideMenu();
			else
				mNavigationDrawerFragment.unlockSideMenu();
		}else
			ADTVApp.log(TAG, "Locked NOT executed");
	}
	
	/**
	 * Keeps the navigation UI in step with the screen a fragment reports. On tablets the radio
	 * listener is detached around check(), so marking a button does not fire onCheckedChanged and
	 * swap the fragment again.
	 */
	@Override
	public void checkSideMenuItem(int position,int subPosition) {
		if (ADTVApp.isTablet) {
			actionBarRadioGroup.setOnCheckedChangeListener(null);
			// An unmatched position leaves id at -1, and RadioGroup.check(-1) clears the
			// selection.
			int id=-1;
			switch(position) {
				case FragmentLiveTV.LIVE_TV_INDEX: id=R.id.action_bar_live_tv; break;
				case FragmentGuideTV.GUIDE_TV_INDEX: id=R.id.action_bar_tv_guide; break;
				case FragmentOnDemand.ON_DEMAND_INDEX: id=R.id.action_bar_on_demand; break;
				case FragmentFavorites.FAVORITES_INDEX: id=R.id.action_bar_favorites; break;
				case FragmentSettings.SETTINGS_INDEX: id=R.id.action_bar_settings; break;
				case FragmentSearch.SEARCH_INDEX: id=R.id.action_bar_search; break;
				default: break;
			}
			this.actionBarRadioGroup.check(id);
			actionBarRadioGroup.setOnCheckedChangeListener(this);
		}else {
			if (mNavigationDrawerFragment!=null) {
				// A subPosition of -1 marks a top-level item, so the menu collapses; any other
				// value expands the parent and marks the child.
				if (subPosition==-1){
					mNavigationDrawerFragment.collapseMenu();
					mNavigationDrawerFragment.setStateItem(position);
				}else {
					mNavigationDrawerFragment.expandMenuItem(position);
					mNavigationDrawerFragment.setStateSubItem(position, subPosition);
				}
			}
		}
	}

	@Override
	public void setActionBarImage(String urlImg) {
		if (imgActionBar!=null)
			ImageLoader.getInstance().displayImage(urlImg,imgActionBar);
	}
	
	@Override
	public void setActionBarImage() {
		if (imgActionBar!=null)
			imgActionBar.setImageResource(R.drawable.ic_logo);
	}

	@Override
	public void setMenuItem(int position) {
		if (mNavigationDrawerFragment!=null)
			mNavigationDrawerFragment.setStateItem(position);
	}

	@Override
	public void setStateSubItem(int position, int subPosition) {
		if (mNavigationDrawerFragment!=null)
			mNavigationDrawerFragment.setStateSubItem(position, subPosition);
	}

	/**
	 * Signs in with username and password through Jump. On success it returns the screen to the
	 * sign-in form or pops one entry, refreshes the phone drawer, optionally saves the session,
	 * logs an analytics event and greets the user.
	 */
	@Override
	public void signInNative(final String username, final String password, final boolean rememberMe) {
		Jump.performTraditionalSignIn(username, password, new SignInResultHandler() {
			
			@Override
			public void onSuccess() {
				
				int count=getFragmentManager().getBackStackEntryCount();
				
				// With an empty back stack the settings fragment is the root and reloads its form
				// to show the signed-in state; otherwise popping leaves the settings entry.
				if (count==0){
					Fragment mfragment = getFragmentManager().findFragmentById(R.id.container);
					if (mfragment instanceof SettingsCallbacks) {
						SettingsCallbacks mSettingsCallbacks = (SettingsCallbacks) mfragment;
						mSettingsCallbacks.loadSignInForm();
					}
				}else {
					getFragmentManager().popBackStack();
				}
		    	        
				if (!ADTVApp.isTablet)
					mNavigationDrawerFragment.updateSettings();
		    	        
				// The session is written to disk only when the user asked to be remembered.
				if (rememberMe)
					Jump.saveToDisk(MainActivity.this);
		    	        

		    	        // Defaults used when a user field is missing. Reads run in order, so a
		    	        // missing givenName still leaves email and uuid set and keeps the generic
		    	        // display name.
		    	        String displayName=getString(R.string.user);
		    	        String id="Unknown";
		    	        String email="Unknown";
		    	        
		    	        try {
						email=ADTVApp.getSignedInUser().getString("email");
						id=ADTVApp.getSignedInUser().getString("uuid");
						displayName=ADTVApp.getSignedInUser().getString("givenName")+" "+ADTVApp.getSignedInUser().getString("familyName");
					} catch (JSONException e) {
						ADTVApp.logError(TAG,"Error:"+e.toString());
					}
		        
				Analytics.with(MainActivity.this).track("LOGIN NATIVE", new Properties().putValue("ID", id).putValue("email", email));
		    	        
				Toast.makeText(MainActivity.this, getString(R.string.message_success_signin)+" "+displayName, Toast.LENGTH_LONG).show();
		    	        
		    	      }
			
			@Override
			public void onFailure(SignInError error) {
				
				// On a merge-flow error the same handler is passed to the merge UI, so its result
				// comes back through this onSuccess or onFailure.
				if (error.reason == FailureReason.CAPTURE_API_ERROR && error.captureApiError.isMergeFlowError())
					Jump.startDefaultMergeFlowUi(MainActivity.this, error, this);
				else if (error.reason == FailureReason.CAPTURE_API_ERROR && error.captureApiError.isTwoStepRegFlowError())
					Toast.makeText(MainActivity.this, getString(R.string.message_error_no_account), Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(MainActivity.this, getString(R.string.message_error_signin), Toast.LENGTH_SHORT).show();
				}
			}, null);
	    
	}

	/**
	 * Registers a new user with Jump and, on success, returns the settings fragment to its sign-in
	 * form so the user can log in with the new account.
	 */
	@Override
	public void registerAccount(final String email, final String displayName, final String firstName, final String lastName,final String password) {
		
		JSONObject regNewUser = new JSONObject();
		
		// A failed put is only logged and registration continues with whatever fields were added.
		try {
			regNewUser.put("givenName", firstName);
			regNewUser.put("familyName", lastName);
			regNewUser.put("email", email);
			regNewUser.put("password", password);
			regNewUser.put("displayName", displayName);
		} catch (JSONException e) {
			ADTVApp.logError(TAG,"Error:"+e.toString());
		}
		
		Jump.registerNewUser(regNewUser, null, new SignInResultHandler() {
			
			@Override
			public void onSuccess() {
				
				Toast.makeText(MainActivity.this, getString(R.string.message_success_register), Toast.LENGTH_SHORT).show();
				
				Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
				if (fragment instanceof SettingsCallbacks) {
					SettingsCallbacks mSettingsCallbacks = (SettingsCallbacks) fragment;
					mSettingsCallbacks.loadSignInForm();
				}
			}
			
			@Override
			public void onFailure(SignInError error) {
				// Only a CAPTURE_API_ERROR with validation messages for emailAddress gets the
				// specific check; every other failure shows the generic registration error.
				if (error.reason == FailureReason.CAPTURE_API_ERROR && error.captureApiError.getLocalizedValidationErrorMessages().get("emailAddress")!= null){
					
					// Compares the first message to an exact English sentence; any other wording,
					// including a localized one, gets the generic error.
					if (error.captureApiError.getLocalizedValidationErrorMessages().get("emailAddress").get(0).equals("Email address is already being used.")){
						Toast.makeText(MainActivity.this, getString(R.string.message_email_in_use), Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(MainActivity.this, getString(R.string.message_error_register), Toast.LENGTH_SHORT).show();
				
					}
				
				}
				else {
					Toast.makeText(MainActivity.this, getString(R.string.message_error_register), Toast.LENGTH_SHORT).show();
				
				}
				}
			});		
	}

	/**
	 * Asks Jump to send a password reset for the email and, on success, returns the settings
	 * fragment to its sign-in form.
	 */
	@Override
	public void recoverPassword(String email) {
		Jump.performForgotPassword(email, new ForgotPasswordResultHandler() {
			
			@Override
			public void onSuccess() {
				Toast.makeText(MainActivity.this, getString(R.string.message_success_recover), Toast.LENGTH_SHORT).show();
				
				Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
				if (fragment instanceof SettingsCallbacks) {
					SettingsCallbacks mSettingsCallbacks = (SettingsCallbacks) fragment;
					mSettingsCallbacks.loadSignInForm();
				}
			}
			
			@Override
			public void onFailure(ForgetPasswordError error) {
				// Only the exact English "no account" message for the forgotPasswordForm field
				// maps to the not-registered toast; anything else is reported as a generic
				// failure.
				if (error.reason == ForgetPasswordError.FailureReason.FORGOTPASSWORD_CAPTURE_API_ERROR && error.captureApiError.getLocalizedValidationErrorMessages().get("forgotPasswordForm") != null && error.captureApiError.getLocalizedValidationErrorMessages().get("forgotPasswordForm").get(0).equals("No account with that email address.")){
					Toast.makeText(MainActivity.this, getString(R.string.message_email_not_registered), Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(MainActivity.this, getString(R.string.message_error_password_not_recovered), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * The listener stays attached here, so checking the button runs onCheckedChanged, which puts
	 * Live TV in the container.
	 */
	@Override
	public void loadLiveTV() {
		this.actionBarRadioGroup.check(R.id.action_bar_live_tv);
	}

	/**
	 * Opens Jump's sign-in dialog for the named provider. Success follows the same steps as
	 * signInNative except that no session is saved to disk and no email is read.
	 */
	@Override
	public void showSocialLogin(final String provider) {
		Jump.showSignInDialog(this,provider, new SignInResultHandler() {
			
			@Override
			public void onSuccess() {
        int count=getFragmentManager().getBackStackEntryCount();
        
        if (count==0){
        	Fragment mfragment = getFragmentManager().findFragmentById(R.id.container);
        	if (mfragment instanceof SettingsCallbacks) {
        		SettingsCallbacks mSettingsCallbacks = (SettingsCallbacks) mfragment;
        		mSettingsCallbacks.loadSignInForm();
        	}
        }else {
        	getFragmentManager().popBackStack();
        }
        	        
        if (!ADTVApp.isTablet)
        	mNavigationDrawerFragment.updateSettings();
    	  
        String displayName=getString(R.string.user);
        String id="Unknown";
        try {
			id=ADTVApp.getSignedInUser().getString("uuid");
			displayName=ADTVApp.getSignedInUser().getString("givenName")+" "+ADTVApp.getSignedInUser().getString("familyName");
		} catch (JSONException e) {
			ADTVApp.logError(TAG,"Error:"+e.toString());
		}
		Analytics.with(MainActivity.this).track("LOGIN SOCIAL", new Properties().putValue("ID", id).putValue("Provider", provider));
	   
	    String message=getString(R.string.message_success_signin)+" "+displayName;
        	Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onFailure(SignInError error) {
				ADTVApp.log(TAG, "testelogin - "+error.toString());
				Toast.makeText(MainActivity.this,getString(R.string.message_error_signin), Toast.LENGTH_SHORT).show();
			}
		}, null);
	}

	/**
	 * Builds an activity object with fixed text and a link and opens Jump's social publishing
	 * dialog with it.
	 */
	@Override
	public void share() {
		
		String activityText = "added JREngage to her Android application!";
	    String activityLink = "http://janrain.com";
	    
	    JRActivityObject jrActivity = new JRActivityObject(activityText, activityLink);
		Jump.showSocialPublishingDialog(MainActivity.this, jrActivity);
	}

	/**
	 * Reads the uuid before signing out, while the user record still exists, so the LOGOUT event
	 * carries it.
	 */
	@Override
	public void logOut() {
		
		String id="Unknown";
		try {
			id=ADTVApp.getSignedInUser().getString("uuid");
		} catch (JSONException e) {
			ADTVApp.logError(TAG,"Error:"+e.toString());
		}
			
		Analytics.with(MainActivity.this).track("LOGOUT",new Properties().putValue("ID", id));
		
		// Because the listener is attached, this switches the container back to Live TV before the
		// sign-out.
		this.actionBarRadioGroup.check(R.id.action_bar_live_tv);
		Jump.signOutCaptureUser(this);
		Toast.makeText(MainActivity.this, getString(R.string.message_logout_sucess), Toast.LENGTH_LONG).show();
		
	}

	/**
	 * Opens the settings screen for sign-in. On tablets the radio button is marked with the
	 * listener detached and the fragment is pushed by hand, so it lands on the back stack, which a
	 * normal radio selection does not do.
	 */
	@Override
	public void requestSignIn() {
		
		if (ADTVApp.isTablet) {
			actionBarRadioGroup.setOnCheckedChangeListener(null);
			actionBarRadioGroup.check(R.id.action_bar_settings);
			actionBarRadioGroup.setOnCheckedChangeListener(this);
			getFragmentManager().beginTransaction().replace(R.id.container, FragmentSettings.newInstance()).addToBackStack("SETTINGS VIEW").commit();
		}else {
			getFragmentManager().beginTransaction().replace(R.id.container, FragmentSettings.newInstance(FragmentSettings.SETTINGS_SIGNIN)).addToBackStack("SETTINGS VIEW").commit();
		}
	}
	
	
	
	/**
	 * The request methods below all share one pattern: cancel the previous task, create a new one
	 * with this activity, the fragment to call back and a request tag, then execute it with that
	 * request's parameters in order.
	 */
	@Override
	public void requestProgramForShowID(FragmentCallbacks fragmentCallbacks,String id) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID);
		mTaskInternetCommunication.execute(id);
	}
	
	@Override
	public void requestProgramsForChannel(FragmentCallbacks fragmentCallbacks,String id) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_PROGRAMS_VOD_FOR_CHANNEL);
		// This overload always asks for page "1"; the three-argument one below takes the page from
		// the caller.
		mTaskInternetCommunication.execute(id,"1");
	}
	
	@Override
	public void requestProgramsForChannel(FragmentCallbacks fragmentCallbacks, String id, String page) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_PROGRAMS_VOD_FOR_CHANNEL);
		mTaskInternetCommunication.execute(id, page);
	}

	@Override
	public void requestLiveChannel(FragmentCallbacks fragmentCallbacks,String id) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_LIVE_CHANNEL);
		mTaskInternetCommunication.execute(id);
	}

	@Override
	public void requestVideo(FragmentCallbacks fragmentCallbacks,String id) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_VIDEO_FOR_EPISODE);
		mTaskInternetCommunication.execute(id);
	}

	@Override
	public void requestEpisodes(FragmentCallbacks fragmentCallbacks, String id) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM);
		mTaskInternetCommunication.execute(id);
	}

	@Override
	public void requestChannelSchedule(FragmentCallbacks fragmentCallbacks,String channelId,String date) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_CHANNEL_SCHEDULE);
		mTaskInternetCommunication.execute(channelId,date);
	}

	@Override
	public void requestChannelsSchedule(FragmentCallbacks fragmentCallbacks, String ids, String day) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_CHANNELS_SCHEDULE);
		mTaskInternetCommunication.execute(ids,day);
	}

	@Override
	public void requestSearchResults(FragmentCallbacks fragmentCallbacks, String key) {
		
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_SEARCH_RESULTS);
		mTaskInternetCommunication.execute(key);
		
	}

	@Override
	public void requestStaticInformation(FragmentCallbacks fragmentCallbacks, String id) {
		if (mTaskInternetCommunication != null)
			mTaskInternetCommunication.cancel(true);
		mTaskInternetCommunication = new TaskInternetCommunication(this,fragmentCallbacks,ManagerConnection.TAG_GET_STATIC);
		mTaskInternetCommunication.execute(id);
	}

	/**
	 * The back key is handled in priority order: close an open drawer, leave the register or
	 * forgot-password form for sign-in, leave fullscreen playback, let the system handle an empty
	 * stack, pop one level from details, or otherwise clear back to the root.
	 */
	@Override
	public void onBackPressed() {
		
		ADTVApp.log(TAG, "onBackPressed Called");
		//Clean Pagers Fragments
		FragmentFavorites.cleanPagerFragmentsIfNeeded(this);
		
		int count=getFragmentManager().getBackStackEntryCount();
		Fragment mCurrentFrag = getFragmentManager().findFragmentById(R.id.container);
		
		if (mNavigationDrawerFragment!=null && mNavigationDrawerFragment.isDrawerOpen()){
			mNavigationDrawerFragment.closeDrawer();
		}else if (mCurrentFrag instanceof FragmentSettings && (((SettingsCallbacks) mCurrentFrag).getType() == FragmentSettings.SETTINGS_REGISTER || ((SettingsCallbacks) mCurrentFrag).getType() == FragmentSettings.SETTINGS_FORGOT_PASSWORD)){
			SettingsCallbacks mSettingsCallbacks = (SettingsCallbacks) mCurrentFrag;
			mSettingsCallbacks.loadSignInForm();
		}else if ((mCurrentFrag instanceof FragmentDetails || mCurrentFrag instanceof FragmentLiveTV) && ((MediaPlayerCallbacks) mCurrentFrag).isFullscreen()){
			((MediaPlayerCallbacks) mCurrentFrag).manageFullscreen();
		}else if (count==0){
			super.onBackPressed();
		}else{

			// Only an exact FragmentDetails, not a subclass, pops a single entry, so details
			// return to the list they came from; every other stacked screen goes straight back to
			// the root.
			if (mCurrentFrag != null && mCurrentFrag.getClass().equals(FragmentDetails.class) ) {
				 getFragmentManager().popBackStack();
				 
			}
			else
				clearBackStack();
		}
		
		// Runs after any branch, so on phones the drawer always ends up closed.
		if (!ADTVApp.isTablet) {
			mNavigationDrawerFragment.closeDrawer();
		}
	}
	
	/**
	 * Tablet action-bar navigation. The chosen screen replaces the container without a back-stack
	 * entry, and an unknown id falls back to Live TV.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Fragment mNextFragment,mCurrentFrag = getFragmentManager().findFragmentById(R.id.container);
		
		switch(checkedId) {
			case R.id.action_bar_live_tv:
				mNextFragment=FragmentLiveTV.newInstance(); break;
			case R.id.action_bar_tv_guide:
				mNextFragment=FragmentGuideTV.newInstance(); break;
			case R.id.action_bar_on_demand:
				mNextFragment=FragmentOnDemand.newInstance(mChannels); break;
			case R.id.action_bar_favorites:
				mNextFragment=FragmentFavoritesTablet.newInstance(); break;
			case R.id.action_bar_search:
				mNextFragment=FragmentSearch.newInstance(); break;
			case R.id.action_bar_settings:
				mNextFragment=FragmentSettings.newInstance(); break;
			default:
				mNextFragment=FragmentLiveTV.newInstance(); break;
		}
		
		// Replaces only when the container is empty or holds a different class, so reselecting the
		// current tab keeps the existing fragment and its state.
		if (mCurrentFrag==null && mNextFragment!=null || (mCurrentFrag!=null && mNextFragment!=null && !mNextFragment.getClass().equals(mCurrentFrag.getClass())))
			getFragmentManager().beginTransaction().replace(R.id.container, mNextFragment).commit();
		
		setActionBarVisibility(true);
	}
	
	/**
	 * Pops everything back to, and including, the first entry, leaving whatever was in the
	 * container before anything was stacked; it does nothing on an empty stack.
	 */
	public void clearBackStack(){
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack(getFragmentManager().getBackStackEntryAt(0).getId(),FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}
		
		/**
		 * Replaces the default action bar content with the inflated custom layout and wires either
		 * the phone buttons or the tablet radio group.
		 */
		private void initActionBar(){
			
			Log.d(TAG, "Action Bar Setting");
			ActionBar mBar = getSupportActionBar();
			if (mBar!=null){
				mBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				mBar.setDisplayUseLogoEnabled(false);
				mBar.setHomeButtonEnabled(false);
				mBar.setDisplayHomeAsUpEnabled(false);
				mBar.setDisplayShowHomeEnabled(false);
				mBar.setDisplayShowTitleEnabled(false);
				mBar.setDisplayShowCustomEnabled(true);
				
				View customView = getLayoutInflater().inflate(R.layout.action_bar,null);
				customView.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				mBar.setCustomView(customView);
		        
		        Toolbar parent=(Toolbar)mBar.getCustomView().getParent();
		        // Zero insets let the custom view fill the toolbar from edge to edge.
		        parent.setContentInsetsAbsolute(0,0);
		        
		        View vActionBar = mBar.getCustomView();
		        
		        if (!ADTVApp.isTablet) {
					ImageButton ibtSearch = (ImageButton) vActionBar.findViewById(R.id.ibt_search);
			    	ImageButton ibtMenu = (ImageButton) vActionBar.findViewById(R.id.ibt_menu);
			    	imgActionBar = (ImageView) vActionBar.findViewById(R.id.img_action_bar);

					ibtSearch.setOnClickListener(this);
			        ibtMenu.setOnClickListener(this);
			    }else {
			    	actionBarRadioGroup=(RadioGroup) vActionBar.findViewById(R.id.rg_action_bar);
			    	// The listener is attached before the first check, so checking Live TV runs
			    	// onCheckedChanged and puts the first fragment into the empty container.
			    	actionBarRadioGroup.setOnCheckedChangeListener(this);
			    	actionBarRadioGroup.check(R.id.action_bar_live_tv);
			    	
			    	RadioButton rbSettings = (RadioButton) vActionBar.findViewById(R.id.action_bar_settings);
					RadioButton rbSearch = (RadioButton) vActionBar.findViewById(R.id.action_bar_search);
					RadioButton rbFavorites = (RadioButton) vActionBar.findViewById(R.id.action_bar_favorites);
					RadioButton rbOnDemand = (RadioButton) vActionBar.findViewById(R.id.action_bar_on_demand);
					RadioButton rbGuide = (RadioButton) vActionBar.findViewById(R.id.action_bar_tv_guide);
					RadioButton rbLiveTV = (RadioButton) vActionBar.findViewById(R.id.action_bar_live_tv);
					
					rbSettings.setTypeface(ADTVApp.mLatoRegular);
					rbSearch.setTypeface(ADTVApp.mLatoRegular);
					rbFavorites.setTypeface(ADTVApp.mLatoRegular);
					rbOnDemand.setTypeface(ADTVApp.mLatoRegular);
					rbGuide.setTypeface(ADTVApp.mLatoRegular);
					rbLiveTV.setTypeface(ADTVApp.mLatoRegular);
			    }
			}
		}
		
		/**
		 * Container fragments implement this to get the window focus changes forwarded in
		 * onWindowFocusChanged.
		 */
		public interface IOnFocusListenable {
		    void onWindowFocusChanged(boolean hasFocus);
		}
}
