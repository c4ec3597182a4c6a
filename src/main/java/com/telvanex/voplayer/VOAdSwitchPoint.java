package com.telvanex.voplayer;

/**
 * Immutable description of a point where playback may switch to or from an ad.
 */
public class VOAdSwitchPoint
{
    /**
     * VOAdSwitchPointType
     * enum describes the type of an advertisement switch point
     *
     */
    public enum VOAdSwitchPointType { UNKNOWN, SCTE35, EventStream };
	private final long		pointId;
	private final int		duration;
	private final double	cts;
	private final VOAdSwitchPointType	type;
	
	/**
	 * Returns cts.
	 * 
	 * @return Advertisement CTS
	 */
	public final double getCts() {
		return cts;
	}

	/**
	 * Returns duration.
	 * 
	 * @return  duration
	 */
	public final int getDuration() {
		return duration;
	}

	/**
	 * Returns the ID of the Advertisement.
	 * 
	 * @return  ID
	 */
	public final long getID() {
		return pointId;
	}

	/**
	 * Returns the type of the advertisement.
	 * 
	 * @return  VOAdSwitchPointType
	 */
	public final VOAdSwitchPointType getType() {
		return type;
	}

	public VOAdSwitchPoint(int aType, long  aId, int  aDuration, double  aCts)
	{   pointId = aId;
	    duration = aDuration;
	    cts = aCts;
	    // 1 maps to SCTE35, 2 to EventStream, and any other value to UNKNOWN.
	    type = (aType == 1) ? VOAdSwitchPointType.SCTE35 : ((aType == 2) ? VOAdSwitchPointType.EventStream : VOAdSwitchPointType.UNKNOWN);
	}

};
