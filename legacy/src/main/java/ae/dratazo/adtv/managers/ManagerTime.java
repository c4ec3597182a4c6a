package ae.dratazo.adtv.managers;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.objects.Schedule;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ManagerTime {

	private static final String TAG = "MANAGER_TIME";
	
	private static long lastMilliOfToday;
	
	public static String convertDurationToString(long   videoDuration) {
		// Only the part below one hour is shown: hours are dropped, so 3,725,000 ms (1h 2m 5s)
		// gives "02:05".
		int minutes = (int)(videoDuration % 3600000) / 60000;
		int seconds =  (int)((videoDuration % 3600000) % 60000 / 1000);
		
		String minS = minutes < 10 ? "0" + minutes : "" + minutes;
		String secS = seconds < 10 ? "0" + seconds : "" + seconds;
		
		return (minS + ":" + secS);
				
	}
	
	/**
	 * Convert the duration from string format to number of seconds
	 * @param duration duration in String format
	 * @return duration in number of seconds
	 */
	public static int convertDurationToInt(String duration) {
		String source[] = duration.split(":");
		
		int result = 0;
		for (int i = 0 ; i < source.length ; i++ ) {
			// Each field is weighted by 60 to the power of its distance from the end, so "1:02:03"
			// gives 3723 and "02:03" gives 123.
			result +=  Integer.valueOf(source[i]) * Math.pow(60, source.length - 1 - i);			
		}
		
		return result;

	}
	
	/**
	 * Convert duration from seconds to minutes
	 * @param durationInSeconds duration value in seconds
	 * @return the duration value in minutes
	 */
	public static int convertSecondsToMinutes(int durationInSeconds){
		int result = durationInSeconds / 60;
		return result;
	}
	/**
	 * Convert duration from miliseconds to minutes
	 * @param durationsInMiliseconds duration in miliseconds
	 * @return the duration value in minutes
	 */
	public static int convertMilisecondsToMinutes(int durationsInMiliseconds){
		int result = durationsInMiliseconds / 60000;
		return result;
	}
	
	public static int convertDateToDaysLeft(String date) throws Exception{
		Calendar calToday = Calendar.getInstance();
		Calendar calDate = new GregorianCalendar();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date mDate  = sdf.parse(date);
		calDate.setTime(mDate);
		
		// Positive when the date is in the past; integer division drops partial days, so 36 hours
		// ago gives 1.
		int daysDiff = (int)((calToday.getTime().getTime() - calDate.getTime().getTime()) / 86400000L);
		
		return daysDiff;
	}
	
	/***
	 * @return todays date in format ("yyyy-MM-dd")
	 */
	public static String  getTodayDate(){
		Calendar mCal = Calendar.getInstance();
		return getDateFormatServer(mCal);
	}
	
	public static String getDateFormatServer(Calendar mCal){
		int day = mCal.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so 1 is added; day and month are zero-padded to two
		// digits, e.g. 2024-03-05.
		int month = mCal.get(Calendar.MONTH) + 1;
		StringBuilder date = new StringBuilder()
		.append(mCal.get(Calendar.YEAR)).append("-")
		.append(month < 10 ? "0" + month : month).append("-")
		.append(day < 10 ? "0" + day : day);
		return date.toString();
	}
	
	public static String getTodayDateFormatA(){
		Calendar calToday = Calendar.getInstance();
		
		// MONTH is zero-based and not padded here, so 5 March gives "5_2_yyyy", unlike
		// getDateFormatServer.
		return calToday.get(Calendar.DAY_OF_MONTH) + "_" + calToday.get(Calendar.MONTH) + "_" + calToday.get(Calendar.YEAR);
		
	}
	
	/***
	 * @return current day of week  ( SUNDAY = 1, MONDAY = 2 , .... , SATURDAY = 7 )
	 */
	public static int getDayOfWeek(){
		
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		
		return dayOfWeek;
		
	}
	
	/***
	 * Calculate the end hour for a show item
	 * @param showHour show hour must be in format "HH:mm"
	 * @param showDuration in seconds
	 * @return end hour of the show in format HH:mm
	 * @throws Exception 
	 */
	public static String calculateTime(String showHour, int showDuration) throws Exception {
		
		Calendar mCal = Calendar.getInstance();
		
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date mDate = sdf.parse(showHour);
		mCal.setTime(mDate);
			
		mCal.add(Calendar.SECOND, showDuration );
		// Only hour and minute of the shifted time are read, so an end past midnight wraps, e.g.
		// "23:30" plus 3600 seconds gives "00:30".
		String endTime =  (mCal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + mCal.get(Calendar.HOUR_OF_DAY) :mCal.get(Calendar.HOUR_OF_DAY)) + ":"+ (mCal.get(Calendar.MINUTE) < 10 ? "0" + mCal.get(Calendar.MINUTE) : mCal.get(Calendar.MINUTE));
		
		return endTime;
	}
	
	/***
	 * Calculate the start and end hour for a show item
	 * @param showHour show hour must be in format "HH:mm"
	 * @param showDuration in seconds
	 * @return end and start hour of the show in format h:mm a, as "end-start"
	 * @throws Exception 
	 */
	public static String calculateAMPMTime(String showHour, int showDuration, Context mContext) throws Exception {
		
		Calendar mOriginalCal = Calendar.getInstance();
		Calendar mCal = Calendar.getInstance();
		
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date mDate = sdf.parse(showHour);
		
		mCal.setTime(mDate);
		mOriginalCal.setTime(mDate);
			
		mCal.add(Calendar.SECOND, showDuration );
		
		String pm = mContext.getResources().getString(R.string.time_pm);
		String am = mContext.getResources().getString(R.string.time_am);
		
		// HOUR is 0 for both midnight and noon, so 0 is shown as 12; am or pm comes from
		// HOUR_OF_DAY.
		String startHour = (mOriginalCal.get(Calendar.HOUR) == 0 ? "12" : mOriginalCal.get(Calendar.HOUR) )+ ":"+ (mOriginalCal.get(Calendar.MINUTE) < 10 ? "0" + mOriginalCal.get(Calendar.MINUTE) : mOriginalCal.get(Calendar.MINUTE))+  (mOriginalCal.get(Calendar.HOUR_OF_DAY) < 12  ? am : pm );
		String endHour = (mCal.get(Calendar.HOUR) == 0 ? "12" : mCal.get(Calendar.HOUR) )+ ":"+ (mCal.get(Calendar.MINUTE) < 10 ? "0" + mCal.get(Calendar.MINUTE) : mCal.get(Calendar.MINUTE))+  (mCal.get(Calendar.HOUR_OF_DAY) < 12  ? am : pm );
		
		// The order is end first, then start, separated by "-".
		String amPM =  endHour + "-" + startHour ;
		
		return amPM;
	}
	
	
	public static boolean compareTime(String date, String showHour, int showDuration) throws Exception {
		Calendar mPhoneCal = Calendar.getInstance();
	
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date startDate = sdf.parse(date + " " + showHour);
		// The end hour is put on the same date as the start, so a show that runs past midnight
		// gets an end before its start and this returns false for it.
		Date endDate = sdf.parse(date + " " + ManagerTime.calculateTime(showHour, showDuration));
		Date localDate = mPhoneCal.getTime();
		
		return ( startDate.getTime() <= localDate.getTime() && localDate.getTime() <= endDate.getTime() );
	}
	
	/***
	 * Get current progress of the show
	 * @param date in format("yyyy-MM-dd")
	 * @param showHour in format("HH:mm")
	 *  @return the number of seconds ellapsed from the beginin of the show
	 * @throws Exception 
	 */
	public static int getTimeProgress(String date, String showHour) throws Exception {
		Calendar mPhoneCal = Calendar.getInstance();
	
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date startDate = sdf.parse(date + " " + showHour);
		Date localDate = mPhoneCal.getTime();
	
		// The cast to int applies to the millisecond difference before dividing; a start after the
		// current time gives a negative result.
		return (int)(localDate.getTime() - startDate.getTime()) / 1000;
	}
	/***
	 * Get current progress of the show with view width
	 * @param date in format("yyyy-MM-dd")
	 * @param showHour in format("HH:mm")
	 * @param duration in seconds 
	 * @return show progress ranging from 0 to 1
	 * @throws Exception 
	 */
	public static double getTimeProgress(String date, String showHour, int duration) throws Exception{
		Calendar mPhoneCal = Calendar.getInstance();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date startDate = sdf.parse(date + " " + showHour);
		Date localDate = mPhoneCal.getTime();
		
		// Not clamped: before the start the result is below 0 and after the end above 1; a
		// duration of 0 gives infinity or NaN.
		return (double) ((localDate.getTime() - startDate.getTime()) / 1000.0 / duration);
	}
	
	
	public static String getDayOfWeekForIndex(Context mContext, int index){
		String dayOfWeek;
		if(index == 0){
			dayOfWeek = mContext.getString(R.string.label_today);
		}else if(index == 1){
			dayOfWeek = mContext.getString(R.string.label_tomorrow);
		}else{
			Calendar mCal = Calendar.getInstance();
			// Adding to DAY_OF_WEEK moves the whole date forward by that many days; DAY_OF_WEEK
			// runs 1 to 7, hence the minus 1 for the array index.
			mCal.add(Calendar.DAY_OF_WEEK, index);
			String daysOfWeek[] = mContext.getResources().getStringArray(R.array.label_week_days);
			dayOfWeek = daysOfWeek[mCal.get(Calendar.DAY_OF_WEEK)-1];
		}
		return dayOfWeek;
	}
	
	
	public static String getDayAndNumberOfWeekForIndex(Context mContext, int index){
		
		Calendar mCal = Calendar.getInstance();
		mCal.add(Calendar.DAY_OF_WEEK, index);
		// The day of month is taken after the shift by index days and padded to two digits.
		String dayNumber = "" + (mCal.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + mCal.get(Calendar.DAY_OF_MONTH) : mCal.get(Calendar.DAY_OF_MONTH)  );
		String dayOfWeek;
		if(index == 0){
			dayOfWeek = mContext.getString(R.string.label_today) + "\n" + dayNumber;
		}else if(index == 1){
			dayOfWeek = mContext.getString(R.string.label_tomorrow) + "\n" + dayNumber;
		}else{
			String daysOfWeek[] = mContext.getResources().getStringArray(R.array.label_week_days);
			dayOfWeek = daysOfWeek[mCal.get(Calendar.DAY_OF_WEEK)-1] + "\n" + dayNumber;
		}
		return dayOfWeek;
	}
	
	public static String getDateForDayOfWeekIndex(int index){
		String date;
		Calendar mCal = Calendar.getInstance();
		mCal.add(Calendar.DAY_OF_WEEK, index);
		
		date = ManagerTime.getDateFormatServer(mCal);
		return date;
	}
	
	/**
	 * Returns the first show whose window holds the current time; entries that fail to parse are
	 * logged and skipped; 0 is returned when nothing matches, including for an empty list.
	 */
	public static int getCurrentShowPosition(ArrayList<Schedule> mFullSchedule){
		for(int i=0 ; i<mFullSchedule.size();i++){
			Schedule item = mFullSchedule.get(i);
			try {
				if(ManagerTime.compareTime(item.getShowDate(), item.getShowHour(), item.getShowDuration())){
					return i;
				}
			} catch (Exception e) {

				ADTVApp.logError(TAG, "Error Parsing Date:" + e.toString());
			}
			
		}
		return 0;
	}

	public static String convertTimestap(int timeStamp) {
		String strDate = "";
		Date date = new Date( 1000L *  timeStamp);
    	SimpleDateFormat writeDate = new SimpleDateFormat( "dd.MM.yyyy | HH:mm" );
    	// The output is always in the fixed GMT+04:00 offset, not the device zone; the timestamp
    	// is in seconds.
    	writeDate.setTimeZone(TimeZone.getTimeZone("GMT+04:00"));
    	strDate = writeDate.format( date );
		return strDate;
	}

	
	public static int calculateDuration(String startHour, String endHour) throws Exception {
		
        //HH converts hour in 24 hours format (0-23), day calculation
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        Date startDate = sdf.parse(startHour);
        Date endDate = sdf.parse(endHour);

        // The int cast applies before the division, so the millisecond difference is truncated to
        // int first; an end hour before the start hour gives a negative duration, e.g. "23:00:00"
        // to "01:00:00" gives -79200.
        int duration = (int)(endDate.getTime() - startDate.getTime()) / 1000;
        return duration;
		
	}
	
	
	public static long calculateStartTimeMillis(String date, String startHour) throws Exception {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date mDate  = sdf.parse(date + " " + startHour);

		return mDate.getTime();
	}	
	
	
	/***
	 * @param date in format("yyyy-MM-dd")
	 * @param startHour is Starting Hour of show  format("HH:mm:ss")
	 * @param duration is in second
	 * @return endTimeMillis
	 * @throws Exception
	 */
	public static long calculateEndTimeMillis(String date, String startHour, int duration) throws Exception {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date mDate  = sdf.parse(date + " " + startHour);

        Calendar mCal = Calendar.getInstance();
        mCal.setTime(mDate);
        mCal.add(Calendar.SECOND, duration);

		return mCal.getTime().getTime();
	}
	
	/***
	 * @param date in format("yyyy-MM-dd")
	 * @return timeMillis for first milli of day
	 * @throws Exception
	 */
	public static long getFirstMilliOfDay(String date) throws Exception {
		
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date mDate  = sdf.parse(date + " " + "00:00:00");
        
		return mDate.getTime();
	}	
	/***
	 * @param date in format("yyyy-MM-dd")
	 * @return timeMillis for 00:30:00 of the following day
	 * @throws Exception
	 */
	public static long getLastMilliOfDay(String date) throws Exception {
		
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The end of the day is taken as 00:30 of the next day, so shows that start late in the
        // evening and run past midnight still fall inside it.
        Date mDate  = sdf.parse(date + " " + "00:30:00");
        
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(mDate);
        mCal.add(Calendar.DAY_OF_MONTH, 1);

		return mCal.getTime().getTime();
	}	
	
	
	public static long getCurrentMilli(){
		Calendar mCal = Calendar.getInstance();
		
		return mCal.getTime().getTime();
	}
	
	
	/***
	 * @param date in format("yyyy-MM-dd")
	 * @param hour of show in format   ("HH:mm:ss")
	 * @return  hour in format h:mm AM/PM
	 * @throws Exception
	 */
	public static String getHourAMPM(Context mContext, String date, String hour) throws Exception {
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date mDate  = sdf.parse(date + " " + hour);
        
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(mDate);
		
		String pm = mContext.getResources().getString(R.string.time_pm);
		String am = mContext.getResources().getString(R.string.time_am);
		
		
		String hourAMPM = (mCal.get(Calendar.HOUR) == 0 ? "12" : mCal.get(Calendar.HOUR) )
				+ ":"+ (mCal.get(Calendar.MINUTE) < 10 ? "0" + mCal.get(Calendar.MINUTE) : mCal.get(Calendar.MINUTE))
				+ (mCal.get(Calendar.HOUR_OF_DAY) >= 12  ? pm : am ) ;  
		
		return hourAMPM;
		
	}
	
	/***
	 * @param mContext
	 * @param lastMilli is last item millisec of schedule array sorted
	 * @param firstMilli is first item millisec of schedule array sorted
	 * @return X offset POSITION
	 */
	public static int calulatePosX(Context mContext,long lastMilli, long firstMilli){
		
		// The cast to int binds before "/ 1000", so spans longer than about 24.8 days of
		// milliseconds overflow before being converted to seconds.
		int duration =(int)(lastMilli - firstMilli) / 1000; //in seconds
		
		return calulatePosX(mContext,duration);
	}
	
	/***
	 * @param mContext
	 * @param duration is in seconds
	 * @return X offset position
	 */
	public static int calulatePosX(Context mContext, int duration){
		
		// One dimen width stands for 30 minutes, so 3600 seconds gives twice that width.
		double timeRacio = (double)( duration / 1800.0); //30 minutes = 1800 seconds
		
		return (int)(mContext.getResources().getDimension(R.dimen.tv_schedule_hour_width) * timeRacio);
	}
	
	     
}
