/*
 * Parses a flat key-value report string into a map on demand. Bandwidth and termination-code
 * entries become Integer, duration and deviation entries become Float, and every other value stays
 * a String. Both getters call parseReport first, so each read splits reportText again into the
 * same shared map.
 */
package com.telvanex.vodownloader;

import java.util.HashMap;
import java.util.Map;

public class VODownloaderSessionReport
{
	public static final String STR_BANDWIDTH_AVG = "STR_BANDWIDTH_AVG";
	public static final String STR_BANDWIDTH_MAX = "STR_BANDWIDTH_MAX";
	public static final String STR_BANDWIDTH_MIN = "STR_BANDWIDTH_MIN";
	public static final String STR_ALTERNATE_AVG = "STR_ALTERNATE_AVG";
	public static final String STR_BANDWIDTH_STD = "STR_BANDWIDTH_STD";
	public static final String SES_SESSION_TERMINATED_CODE = "SES_SESSION_TERMINATED-CODE";
	public static final String SES_SESSION_DURATION = "SES_SESSION_DURATION";
	public static final String SES_CONTENT_DURATION = "SES_CONTENT_DURATION";
	public static final String SES_CDN_HOSTNAME_MAIN = "SES_CDN_HOSTNAME_MAIN";
	public static final String SES_CDN_URL_MAIN = "SES_CDN_URL_MAIN";
	public static final String SES_SESSION_END_REASON = "SES_SESSION_END-REASON";
	public static final String APP_DOWNLOAD_RESUMED = "APP_DOWNLOAD_RESUMED";

	private Map<String, Object> values = null;
    protected String reportText = null;

	/**
	 * Entries are split on ", " and each entry on " = ". For example, "STR_BANDWIDTH_AVG = 1200,
	 * SES_CDN_HOSTNAME_MAIN = h1" stores Integer 1200 and the String h1. A piece without " = " is
	 * skipped. A number that fails to parse ends the loop, and entries stored before it stay in
	 * the map.
	 */
	public final void parseReport()
	{
	    // The map is created once and reused, so keys from an earlier parse stay until a later one
	    // overwrites them.
	    if (values == null) { values = new HashMap<String, Object>(); }
	    if (reportText == null) return;
		try
		{
			String [] items = reportText.split(", ");
			
			for (String item : items)
			{
				String [] value = item.split(" = ");
				if (value != null && value.length > 1)
				{
					String key = value[0];
					if (key != null)
					{
						Object obj = value[1];
						if (obj != null)
						{
							if (key.equals(STR_BANDWIDTH_AVG) || key.equals(STR_BANDWIDTH_MAX) || key.equals(STR_BANDWIDTH_MIN) || key.equals(STR_ALTERNATE_AVG) || key.equals(SES_SESSION_TERMINATED_CODE))
								obj = Integer.parseInt((String)obj);
							else if (key.equals(SES_SESSION_DURATION) || key.equals(SES_CONTENT_DURATION) || key.equals(STR_BANDWIDTH_STD))
								obj = Float.parseFloat((String)obj);

							values.put(key, obj);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	public final Object getValue(String key)
	{
	    parseReport();
	    return values.get(key);
	}

	public final Map<String, Object> getValues()
	{
	    parseReport();
		return values;
	}

}
