/*
 * Holds one entry of a channel's TV guide: show name, description, start hour and date strings,
 * duration, ids and thumbnail. It also holds start and end instants in milliseconds, which the
 * full constructors derive from the date, hour and duration through ManagerTime.
 * JsonParser.parseShow reads the JSON key constants below and fills this object from one schedule
 * item. Instances travel between Android components as a Parcelable, and the two static helpers
 * sort lists by the start hour string.
 */
package ae.dratazo.adtv.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Schedule implements Parcelable
{

	private static final String TAG = "Schedule";

	private String title = "";

	private String showName = "";

	private String showDescription = "";

	private String showHour = "";

	private String showDate = "";

	private int showDuration = 0;

	private String showID = "";

	private String showCategory = "";

	private String thumbnailUrl = "";

	private long startHourMillis = 0;

	private long endHourMillis = 0;

	/**
	 * Marks a placeholder entry; only the ten-argument constructor and setIsDummy can set it to
	 * true.
	 */
	private boolean isDummy = false;

	/**
	 * The API key "title" holds the show name: parseShow stores it in showName, while title
	 * receives TITLE_UNKNOWN.
	 */
	public static final String TAG_JSON_NAME = "title";

	public static final String TAG_JSON_DATE = "scheduleDate";

	public static final String TAG_JSON_CHANNEL = "channelId";

	public static final String TAG_JSON_START_TIME = "startTime";

	public static final String TAG_JSON_DURATION = "duration";

	public static final String TAG_JSON_THUMBNAIL = "imageMain";

	public static final String TAG_JSON_DESCRIPTION = "description";

	public static final String TAG_JSON_ITEM = "item";

	public static final String TAG_JSON_DATA = "data";

	public static final String TITLE_UNKNOWN = "Unknown";

	public static final String TAG_SHOW_ID = "showId";

	public Schedule(String title, String showName, String showDescription, String showHour, String showDate,
			int showDuration, String showID, String showCategory, String thumbnailUrl)
	{
		super();
		this.title = title;
		this.showName = showName;
		this.showDescription = showDescription;
		this.showHour = showHour;
		this.showDate = showDate;
		this.showDuration = showDuration;
		this.showID = showID;
		this.showCategory = showCategory;
		this.thumbnailUrl = thumbnailUrl;
		// If either ManagerTime call throws, the error is only logged and construction still
		// succeeds. A millisecond field not yet assigned keeps its initializer value 0, so a
		// failing end calculation leaves the start set and the end at 0.
		try
		{
			startHourMillis = ae.dratazo.adtv.managers.ManagerTime.calculateStartTimeMillis(showDate, showHour);
			endHourMillis = ae.dratazo.adtv.managers.ManagerTime.calculateEndTimeMillis(showDate, showHour, showDuration);
		}
		catch (Exception e)
		{
			ae.dratazo.adtv.ADTVApp.logError(TAG, "Error:" + e.toString());

		}
		isDummy = false;
	}

	/**
	 * Same as the nine-argument constructor, except the caller chooses isDummy.
	 */
	public Schedule(String title, String showName, String showDescription, String showHour, String showDate,
			int showDuration, String showID, String showCategory, String thumbnailUrl, boolean isDummy)
	{
		super();
		this.title = title;
		this.showName = showName;
		this.showDescription = showDescription;
		this.showHour = showHour;
		this.showDate = showDate;
		this.showDuration = showDuration;
		this.showID = showID;
		this.showCategory = showCategory;
		this.thumbnailUrl = thumbnailUrl;
		try
		{
			startHourMillis = ae.dratazo.adtv.managers.ManagerTime.calculateStartTimeMillis(showDate, showHour);
			endHourMillis = ae.dratazo.adtv.managers.ManagerTime.calculateEndTimeMillis(showDate, showHour, showDuration);
		}
		catch (Exception e)
		{
			ae.dratazo.adtv.ADTVApp.logError(TAG, "Error:" + e.toString());

		}
		this.isDummy = isDummy;
	}

	/**
	 * Builds an empty entry with every string "" and every number 0; no time calculation runs, so
	 * both millisecond fields stay 0.
	 */
	public Schedule()
	{
		title = "";
		showName = "";
		showDescription = "";
		showHour = "";
		showDate = "";
		showDuration = 0;
		showID = "";
		showCategory = "";
		thumbnailUrl = "";
		startHourMillis = 0;
		endHourMillis = 0;
		isDummy = false;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getShowName()
	{
		return showName;
	}

	public void setShowName(String showName)
	{
		this.showName = showName;
	}

	public String getShowHour()
	{
		return showHour;
	}

	/**
	 * Changing the hour, date or duration after construction does not recompute startHourMillis or
	 * endHourMillis; set those separately if they must follow.
	 */
	public void setShowHour(String showHour)
	{
		this.showHour = showHour;
	}

	public int getShowDuration()
	{
		return showDuration;
	}

	public void setShowDuration(int showDuration)
	{
		this.showDuration = showDuration;
	}

	public String getShowID()
	{
		return showID;
	}

	public void setShowID(String showID)
	{
		this.showID = showID;
	}

	public String getShowCategory()
	{
		return showCategory;
	}

	public void setShowCategory(String showCategory)
	{
		this.showCategory = showCategory;
	}

	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl)
	{
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getShowDescription()
	{
		return showDescription;
	}

	public void setShowDescription(String showDescription)
	{
		this.showDescription = showDescription;
	}

	public String getShowDate()
	{
		return showDate;
	}

	public void setShowDate(String showDate)
	{
		this.showDate = showDate;
	}

	public boolean isDummy()
	{
		return isDummy;
	}

	public void setIsDummy(boolean isDummy)
	{
		this.isDummy = isDummy;
	}

	public long getEndHourMillis()
	{
		return endHourMillis;
	}

	public void setEndHourMillis(long endHourMillis)
	{
		this.endHourMillis = endHourMillis;
	}

	public long getStartHourMillis()
	{
		return startHourMillis;
	}

	public void setStartHourMillis(long startHourMillis)
	{
		this.startHourMillis = startHourMillis;
	}

	/**
	 * Sorts the list in place by showHour compared as plain strings, latest first. This follows
	 * clock order only when the hours share one fixed-width format: "21:00" comes before "09:30",
	 * but "9:30" would sort above "21:00".
	 */
	public static void orderDesc(ArrayList<Schedule> mSchedule)
	{
		Collections.sort(mSchedule, new Comparator<Schedule>()
		{
			@Override
			public int compare(Schedule lhs, Schedule rhs)
			{
				return rhs.getShowHour().compareTo(lhs.getShowHour());
			}
		});
	}

	/**
	 * Mirror of orderDesc with the earliest string first, so "09:30" precedes "21:00".
	 * Collections.sort is stable, so entries with equal hour strings keep their relative order.
	 */
	public static void orderAsc(ArrayList<Schedule> mSchedule)
	{
		Collections.sort(mSchedule, new Comparator<Schedule>()
		{
			@Override
			public int compare(Schedule lhs, Schedule rhs)
			{
				return lhs.getShowHour().compareTo(rhs.getShowHour());
			}
		});
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one side without
	 * the other shifts every later value. startHourMillis, endHourMillis and isDummy are not
	 * carried, so a copy rebuilt here has 0, 0 and false from the field initializers.
	 */
	public Schedule(Parcel p)
	{
		title = p.readString();
		showName = p.readString();
		showDescription = p.readString();
		showHour = p.readString();
		showDate = p.readString();
		showDuration = p.readInt();
		showID = p.readString();
		showCategory = p.readString();
		thumbnailUrl = p.readString();
	}

	@Override
	public int describeContents()
	{
		// 0 tells Android the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(title);
		dest.writeString(showName);
		dest.writeString(showDescription);
		dest.writeString(showHour);
		dest.writeString(showDate);
		dest.writeInt(showDuration);
		dest.writeString(showID);
		dest.writeString(showCategory);
		dest.writeString(thumbnailUrl);
	}

	/**
	 * Android uses this creator to rebuild single instances and arrays when a Schedule is read
	 * back from a Parcel or Bundle.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public Schedule createFromParcel(Parcel p)
		{
			return new Schedule(p);
		}

		public Schedule[] newArray(int size)
		{
			return new Schedule[size];
		}
	};

}
