/*
 * Builds and shows the app's toasts, a progress dialog, a share chooser and several PopupWindows,
 * all from static helpers that take the caller's Context. Each popup helper inflates a layout,
 * fills it from a Channel, Schedule or Episode, wires click listeners, makes the window focusable,
 * shows it and returns it so the caller can keep and dismiss it. The schedule popups start with an
 * episodes spinner and at once call NetCallbacks.requestProgramForShowID, passing the caller's
 * FragmentCallbacks along, so their Context must implement NetCallbacks. The compact guide popup,
 * when tapped, replaces itself with the full schedule popup and hands that window to
 * GuideCallbacks.setPopupWindow.
 */
package ae.dratazo.adtv.managers;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.GuideCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Episode;
import ae.dratazo.adtv.objects.Schedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.ui.TwoWayGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ManagerPopUp {

	private static final String TAG = "MANAGER_POPUP";

	/**
	 * Variant codes for showPopupScheduleItem, 0 to 3; each picks which controls the switch hides,
	 * and any other value hides none there.
	 */
	public static final int POPUP_SCHEDULE_LIVE_NOW = 0;
	public static final int POPUP_SCHEDULE_LIVE_NEXT = 1;
	public static final int POPUP_SCHEDULE_GUIDE_NOW = 2;
	public static final int POPUP_SCHEDULE_GUIDE_NEXT = 3;

	/**
	 * The Context is cast to Activity, so any other Context throws ClassCastException here. If the
	 * window token is already gone, show() throws BadTokenException, which is only logged; the
	 * dialog is still configured and returned unshown. A BACK press makes the Activity navigate
	 * back: it finishes when the fragment back stack is empty, otherwise it pops one entry.
	 */
	public static ProgressDialog showProgressDialogClean(Context mContext) {
		final Activity mActivity = (Activity) mContext;
		ProgressDialog mLoading = new ProgressDialog(mContext);

		try {
			mLoading.show();
		} catch (WindowManager.BadTokenException e) {
			Log.e(TAG, e.toString());
		}

		mLoading.setCancelable(true);
		mLoading.setCanceledOnTouchOutside(false);
		mLoading.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					int count = mActivity.getFragmentManager()
							.getBackStackEntryCount();
					if (count == 0) {
						mActivity.finish();
					} else {
						mActivity.getFragmentManager().popBackStack();
					}
					// Returning false on BACK down lets the dialog's own handling run too, and
					// because it is cancelable the dialog is cancelled as well as navigating back.
					return false;
				} else {
					// Every other key is consumed, so it never reaches the dialog; BACK key up
					// passes through so the dialog can cancel.
					return keyCode != KeyEvent.KEYCODE_BACK;
				}

			}
		});

		return mLoading;
	}

	/**
	 * Subject and text may hold HTML; Html.fromHtml strips the tags and trim removes edge
	 * whitespace, so " <b>News</b> " is sent as "News". The chooser gets a null title.
	 */
	public static void shareVideo(Context mContext, String mSubject, String mText) {
		String mCleanSubject = Html.fromHtml(mSubject).toString().trim();
		String mCleanText = Html.fromHtml(mText).toString().trim();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mCleanSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, mCleanText);
		mContext.startActivity(Intent.createChooser(sharingIntent, null));
	}

	/**
	 * Shows the message as a long toast centred on screen and returns it so the caller can cancel
	 * it early.
	 */
	public static Toast showToastMessage(Context mContext, String message) {

		Toast mToast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mToast.setText(message);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();

		return mToast;
	}

	/**
	 * Same centred long toast, but with the no-internet text from string resources.
	 */
	public static Toast showToastNoNetwork(Context mContext) {

		Toast mToast = Toast.makeText(mContext, mContext.getString(R.string.message_error_no_internet_connection), Toast.LENGTH_LONG);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();

		return mToast;
	}

	/**
	 * Full-screen detail popup for one schedule entry. mContext must implement NetCallbacks, and
	 * mChannel's colour map must hold a "highlight" entry Color.parseColor accepts, otherwise this
	 * throws before anything is shown. The episode request sent at the end keeps the spinner
	 * visible until the caller updates the layout.
	 */
	@SuppressWarnings("deprecation")
	public static PopupWindow showPopupScheduleItem(
			final FragmentCallbacks fragmentCallbacks, Context mContext,
			final int type, final Channel mChannel,
			final Schedule mSchedule) {

		final NetCallbacks mNetCallbacks = (NetCallbacks) mContext;
		final PopupWindow popUp = new PopupWindow(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_schedule_item, null);

		ImageView imgLogo = (ImageView) layout
				.findViewById(R.id.img_schedule_channel_logo);
		ImageView imgPreview = (ImageView) layout
				.findViewById(R.id.img_schedule_preview);

		TextView txtTitle = (TextView) layout
				.findViewById(R.id.txt_schedule_item_title);
		TextView txtDetails = (TextView) layout
				.findViewById(R.id.txt_schedule_item_details);
		TextView txtTime = (TextView) layout
				.findViewById(R.id.txt_schedule_item_time);
		final TextView txtErrorEpisodes = (TextView) layout
				.findViewById(R.id.txt_popup_error_episodes);

		Button btWatch = (Button) layout.findViewById(R.id.bt_schedule_watch_now);

		ImageButton ibtFavorite = (ImageButton) layout
				.findViewById(R.id.ibt_schedule_favorites);
		ImageButton ibtFavoritesNow = (ImageButton) layout
				.findViewById(R.id.ibt_schedule_favorites_now);
		ImageButton ibtReminder = (ImageButton) layout
				.findViewById(R.id.ibt_schedule_reminder);
		ImageButton ibtClose = (ImageButton) layout
				.findViewById(R.id.popup_schedule_close);
		final TwoWayGridView gridView = (TwoWayGridView) layout
				.findViewById(R.id.grid_schedule_item_episodes);
		LinearLayout llRightContainer = (LinearLayout) layout
				.findViewById(R.id.ll_schedule_item_container_right);
		ProgressBar progressBar = (ProgressBar) layout
				.findViewById(R.id.pb_schedule_item);
		final ProgressBar pbLoadingEpisodes = (ProgressBar) layout
				.findViewById(R.id.pb_schedule_item_loading_episodes);

		// Lines further down hide the favourite, favourite-now and reminder buttons for every
		// type, so in practice the variants differ only in the right container, the progress bar
		// and the watch button.
		switch (type) {
		case POPUP_SCHEDULE_LIVE_NOW:
			llRightContainer.setVisibility(View.GONE);
			break;
		case POPUP_SCHEDULE_LIVE_NEXT:
			progressBar.setVisibility(View.GONE);
			btWatch.setVisibility(View.GONE);
			ibtFavoritesNow.setVisibility(View.GONE);
			break;
		case POPUP_SCHEDULE_GUIDE_NOW:
			ibtReminder.setVisibility(View.GONE);
			ibtFavoritesNow.setVisibility(View.GONE);
			break;
		case POPUP_SCHEDULE_GUIDE_NEXT:
			progressBar.setVisibility(View.GONE);
			btWatch.setVisibility(View.GONE);
			ibtFavoritesNow.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		// Stores the variant code on the root view, so holders of the layout can read it back with
		// getTag().
		layout.setTag(type);

		// Loading state: spinner on, grid and error text off; the retry click below restores
		// exactly this state before asking again.
		txtErrorEpisodes.setVisibility(View.GONE);
		gridView.setVisibility(View.GONE);
		pbLoadingEpisodes.setVisibility(View.VISIBLE);

		ImageLoadingListener mAnimateFirstDisplayListener = new AnimateFirstDisplayListener();

		DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		ManagerResources
				.changeIndeterminateColor(Color.parseColor(mChannel
						.getColorsApp().get("highlight")),
						pbLoadingEpisodes);
		
		ImageLoader.getInstance().displayImage(mChannel.getThumbnailUrl(),
				imgLogo, mOptions, mAnimateFirstDisplayListener);

		ImageLoader.getInstance().displayImage(mSchedule.getThumbnailUrl(),
				imgPreview, mOptions, mAnimateFirstDisplayListener);

		txtTitle.setText(mSchedule.getShowName());
		txtDetails.setText(mSchedule.getShowDescription());
		// Produces "<start label> HH:MM <end label> <end time>", where substring(0, 5) takes
		// "20:30" from an hour like "20:30:00" and ManagerTime.calculateTime derives the end from
		// hour and duration. A hour shorter than five characters, a null hour or a failing
		// calculation is only logged, and the time view keeps its layout text.
		try {
			txtTime.setText(mContext
					.getString(R.string.label_show_start_at)
					+ " "
					+ mSchedule.getShowHour().substring(0, 5)
					+ " "
					+ mContext.getString(R.string.label_show_end_at)
					+ " "
					+ ManagerTime.calculateTime(
							mSchedule.getShowHour(),
							mSchedule.getShowDuration()));
		} catch (Exception e) {
			ADTVApp.logError(TAG, "Error Converting:" + e.toString());
		}

		// Applies to every variant, after the switch above.
		ibtFavorite.setVisibility(View.GONE);
		ibtFavoritesNow.setVisibility(View.GONE);
		ibtReminder.setVisibility(View.GONE);

		// One listener serves every button and tells them apart by view id. Close dismisses the
		// popup, reminder and watch only log, and a tap on the error text reruns the episode
		// request.
		View.OnClickListener mOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.popup_schedule_close:
					ADTVApp.log(TAG, "popup_schedule_close");
					popUp.dismiss();
					break;

				case R.id.ibt_schedule_reminder:

					ADTVApp.log(TAG, "ibt_schedule_reminder");
					break;

				case R.id.bt_schedule_watch_now:

					ADTVApp.log(TAG, "bt_schedule_watch_now");
					break;

				case R.id.txt_popup_error_episodes:

					txtErrorEpisodes.setVisibility(View.GONE);
					gridView.setVisibility(View.GONE);
					pbLoadingEpisodes.setVisibility(View.VISIBLE);

					mNetCallbacks.requestProgramForShowID(fragmentCallbacks,
							String.valueOf(mSchedule.getShowID()));
					break;

				default:
					break;
				}

			}
		};

		ibtClose.setOnClickListener(mOnClickListener);
		ibtFavorite.setOnClickListener(mOnClickListener);
		ibtFavoritesNow.setOnClickListener(mOnClickListener);
		ibtReminder.setOnClickListener(mOnClickListener);
		btWatch.setOnClickListener(mOnClickListener);
		txtErrorEpisodes.setOnClickListener(mOnClickListener);

		popUp.setContentView(layout);

		popUp.setWidth(LayoutParams.MATCH_PARENT);
		popUp.setHeight(LayoutParams.MATCH_PARENT);

		// Focusable lets the popup take key events such as BACK instead of the window behind it.
		popUp.setFocusable(true);

		popUp.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				BitmapFactory.decodeResource(mContext.getResources(),
						R.color.popup_background)));

		popUp.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);

		// Sent only after the popup is on screen, so the loading spinner is visible while the
		// request runs.
		mNetCallbacks.requestProgramForShowID(fragmentCallbacks,
				String.valueOf(mSchedule.getShowID()));

		return popUp;
	}

	/**
	 * Small popup showing a show's name and AM/PM time range, placed beside the anchor view.
	 * Tapping it dismisses it and opens the full schedule popup as POPUP_SCHEDULE_LIVE_NEXT;
	 * fragmentCallbacks must also implement GuideCallbacks, or that tap throws ClassCastException.
	 */
	@SuppressWarnings("deprecation")
	public static PopupWindow showPopupExpandScheduleView(
			final FragmentCallbacks fragmentCallbacks, final Context mContext,
			final Channel mChannel, final Schedule mSchedule,
			View anchor, int offSetX) {
		final PopupWindow popUp = new PopupWindow(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.drop_popup_item_tv_schedule,
				null);

		TextView name = (TextView) layout.findViewById(R.id.txt_schedule_name);
		TextView hour = (TextView) layout.findViewById(R.id.txt_schedule_hour);

		name.setText(mSchedule.getShowName());

		try {

			// A show hour shorter than five characters, or a failure in
			// ManagerTime.calculateAMPMTime, replaces the range with the time-error label.
			String startHour = mSchedule.getShowHour().substring(0, 5);
			hour.setText(ManagerTime.calculateAMPMTime(startHour,
					mSchedule.getShowDuration(), mContext));
		} catch (Exception e) {
			hour.setText(mContext.getString(R.string.label_time_error_ampm));
		}

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popUp.dismiss();

				GuideCallbacks mGuideCallbacks = (GuideCallbacks) fragmentCallbacks;
				mGuideCallbacks.setPopupWindow(showPopupScheduleItem(
						fragmentCallbacks, mContext, POPUP_SCHEDULE_LIVE_NEXT,
						mChannel, mSchedule));

			}
		});

		int width = (int) mContext.getResources().getDimension(
				R.dimen.tv_schedule_hour_width);
		int height = (int) mContext.getResources().getDimension(
				R.dimen.grid_schedule_height);

		popUp.setContentView(layout);

		// width is also the basis of the drop-down x offset: with width 120 and offSetX 20, xoff
		// is -100, so the popup's left edge sits 100 px left of the anchor's left edge; yoff
		// -anchor.getBottom() lifts it by the anchor's bottom coordinate within its parent.
		popUp.setWidth(width);
		popUp.setHeight(height);

		popUp.setFocusable(true);

		popUp.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				BitmapFactory.decodeResource(mContext.getResources(),
						R.color.popup_background)));

		// Show to the left of the anchor, aligned with its top
		popUp.showAsDropDown(anchor, -width + offSetX, -anchor.getBottom());

		return popUp;
	}

	/**
	 * Full-screen episode detail with image, name, description and duration; only the close button
	 * reacts. The image URL comes from the episode's size map under ADTVApp.imgSizeKey; if that
	 * key is absent the URL is null and the loader shows the empty-URI placeholder.
	 */
	public static PopupWindow showPopupFullView(Context mContext,
			Episode mEpisode) {

		final PopupWindow popUp = new PopupWindow(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_full_screen, null);

		ImageView imgPreview = (ImageView) layout
				.findViewById(R.id.img_schedule_preview);

		TextView txtTitle = (TextView) layout
				.findViewById(R.id.txt_schedule_item_title);
		TextView txtDetails = (TextView) layout
				.findViewById(R.id.txt_schedule_item_details);
		TextView txtTime = (TextView) layout
				.findViewById(R.id.txt_schedule_item_time);

		ImageButton ibtClose = (ImageButton) layout
				.findViewById(R.id.popup_schedule_close);

		ImageLoadingListener mAnimateFirstDisplayListener = new AnimateFirstDisplayListener();

		DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		ImageLoader.getInstance().displayImage(
				mEpisode.getmUrlImages().get(ADTVApp.imgSizeKey),
				imgPreview, mOptions, mAnimateFirstDisplayListener);

		txtTitle.setText(mEpisode.getName());
		txtDetails.setText(mEpisode.getmVideo().getmDescription());
		// Duration is formatted by ManagerTime and the minutes label is appended with no space in
		// between.
		txtTime.setText(ManagerTime.convertDurationToString(mEpisode
				.getmVideo().getmDuration())
				+ mContext.getResources().getString(R.string.label_min));

		View.OnClickListener mOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.popup_schedule_close:
					ADTVApp.log(TAG, "popup_schedule_close");
					popUp.dismiss();
					break;

				default:
					break;
				}

			}
		};

		ibtClose.setOnClickListener(mOnClickListener);

		popUp.setContentView(layout);

		popUp.setWidth(LayoutParams.MATCH_PARENT);
		popUp.setHeight(LayoutParams.MATCH_PARENT);

		popUp.setFocusable(true);

		popUp.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				BitmapFactory.decodeResource(mContext.getResources(),
						R.color.popup_background)));

		popUp.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);

		return popUp;
	}

	/**
	 * Lists the seven days, indexes 0 to 6, as radio buttons separated by 1 px black lines, so the
	 * group ends with 13 children. The button at selectedDay starts checked, and an index outside
	 * 0 to 6 leaves none checked. Picking a day dismisses the popup and reports index, label and
	 * date to mGuideCallbacks.
	 */
	public static PopupWindow showPopupSelectDay(Context mContext, int selectedDay,
			final GuideCallbacks mGuideCallbacks) {
		final PopupWindow popUp = new PopupWindow(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_select_day, null);

		final RadioGroup mRadioGroup = (RadioGroup) layout
				.findViewById(R.id.rg_choose_day);

		LayoutParams mParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		RadioButton rb;
		for (int i = 0; i < 7; i++) {
			rb = (RadioButton) View.inflate(mContext, R.layout.rb_option_day,
					null);
			rb.setLayoutParams(mParams);
			rb.setTypeface(ADTVApp.mLatoLight);
			rb.setText(ManagerTime.getDayOfWeekForIndex(mContext, i));
			// The tag holds the date for that index; it is passed on as a string when the day is
			// picked.
			rb.setTag(ManagerTime.getDateForDayOfWeekIndex(i));
			// The view id equals the day index, so checkedId in the listener is the day index
			// itself and group.findViewById(checkedId) finds this button.
			rb.setId(i);
			mRadioGroup.addView(rb);

			// This check runs before the change listener is attached, so the starting selection
			// does not call updateSelectedDay.
			if (i == selectedDay) {
				mRadioGroup.check(rb.getId());
			}

			// Separator line between days, none after the last one
			if (i != 6) {
				View mView = new View(mContext);
				mView.setBackgroundResource(R.color.black);
				mView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 1));
				mRadioGroup.addView(mView);
			} else {
				break;
			}

		}

		mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {

						popUp.dismiss();

						RadioButton rb = (RadioButton) group.findViewById(checkedId);

						// Passes the day index, the visible day label and the date tag as a
						// string.
						mGuideCallbacks.updateSelectedDay(checkedId,
								rb.getText().toString(), rb.getTag()
										.toString());

					}
				});

		popUp.setContentView(layout);

		popUp.setWidth(LayoutParams.MATCH_PARENT);
		popUp.setHeight(LayoutParams.MATCH_PARENT);

		popUp.setFocusable(true);

		popUp.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				BitmapFactory.decodeResource(mContext.getResources(),
						R.color.popup_background)));

		popUp.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);
		
		return popUp;

	}

	/**
	 * Full-screen prompt with a title, a watch-promo button and a login button; only the close
	 * button gets a listener here, and it dismisses the popup.
	 */
	public static PopupWindow showPopupAccessFullEpisode(Context mContext) {

		final PopupWindow popUp = new PopupWindow(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_acess_full_episode,
				null);

		TextView title = (TextView) layout
				.findViewById(R.id.popup_title_access);
		Button watchPromo = (Button) layout
				.findViewById(R.id.popup_watch_promo_access);
		Button login = (Button) layout
				.findViewById(R.id.popup_login_access);

		ImageButton close = (ImageButton) layout
				.findViewById(R.id.popup_close_access);

		title.setTypeface(ADTVApp.mLatoRegular);
		watchPromo.setTypeface(ADTVApp.mLatoRegular);
		login.setTypeface(ADTVApp.mLatoRegular);

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popUp.dismiss();
			}
		});

		popUp.setContentView(layout);

		popUp.setWidth(LayoutParams.MATCH_PARENT);
		popUp.setHeight(LayoutParams.MATCH_PARENT);

		popUp.setFocusable(true);

		popUp.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				BitmapFactory.decodeResource(mContext.getResources(),
						R.color.popup_background)));

		popUp.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);

		return popUp;
	}

	/**
	 * Phone version of the schedule popup. While the spinner runs, every action button is
	 * INVISIBLE, which keeps its space in the layout, and the reminder button is also disabled.
	 * color must be a string Color.parseColor accepts. mSchedule supplies only the show ID for the
	 * program request sent after showing, so mContext must implement NetCallbacks.
	 */
	public static PopupWindow showPopupScheduleItemPhone(
			FragmentCallbacks fragmentCallbacks, Context mContext,
			Schedule mSchedule, String color) {

		final PopupWindow popUp = new PopupWindow(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_tv_guide, null);

		Button watchReminder = (Button) layout
				.findViewById(R.id.popup_reminder_guidetv);
		Button detailsPage = (Button) layout
				.findViewById(R.id.popup_details_guidetv);
		Button addShow = (Button) layout.findViewById(R.id.popup_add_show_guidetv);
		Button addChannel = (Button) layout.findViewById(R.id.popup_add_channel_guidetv);

		ProgressBar pbLoading = (ProgressBar) layout
				.findViewById(R.id.pb_loading_schedule_item_episodes);	
		
		ImageButton close = (ImageButton) layout
				.findViewById(R.id.popup_close_guide_tv);

		watchReminder.setTypeface(ADTVApp.mLatoRegular);
		detailsPage.setTypeface(ADTVApp.mLatoRegular);
		addShow.setTypeface(ADTVApp.mLatoRegular);
		addChannel.setTypeface(ADTVApp.mLatoRegular);

		pbLoading.setVisibility(View.VISIBLE);

		watchReminder.setEnabled(false);
		watchReminder.setVisibility(View.INVISIBLE);
		detailsPage.setVisibility(View.INVISIBLE);
		addShow.setVisibility(View.INVISIBLE);
		addChannel.setVisibility(View.INVISIBLE);

		ManagerResources.changeIndeterminateColor(Color.parseColor(color),
				pbLoading);

		View.OnClickListener mOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.popup_close_guide_tv:
					popUp.dismiss();
					break;

				default:
					break;
				}

			}
		};
		close.setOnClickListener(mOnClickListener);

		popUp.setContentView(layout);

		popUp.setWidth(LayoutParams.MATCH_PARENT);
		popUp.setHeight(LayoutParams.MATCH_PARENT);

		popUp.setFocusable(true);

		popUp.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				BitmapFactory.decodeResource(mContext.getResources(),
						R.color.popup_background)));

		popUp.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);

		NetCallbacks mNetCallbacks = (NetCallbacks) mContext;
		mNetCallbacks.requestProgramForShowID(fragmentCallbacks,
				String.valueOf(mSchedule.getShowID()));

		return popUp;
	}

}
