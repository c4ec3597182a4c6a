package com.telvanex.voplayer;

/**
 * Immutable span of cached audio or video data with its bitrate; the start and end are stored as
 * given, with no ordering check.
 */
public class VOCachedRange
{
	private int startTime;
	private int endTime;
	private int bitrate;
	private DataType dataType; 
	
	// enums
	public enum DataType {
							AUDIO,
							VIDEO
	};
		
	// methods
	/**
	 * Returns the bitrate value of the cached range.
	 * 
	 * @return bitrate value
	 */
	public int getBitrate()
	{return bitrate;}
	
	/**
	 * Returns the DataType type of the cached range.
	 * 
	 * @return DataType
	 */
	public DataType getDataType()
	{return dataType;}
	
	/**
	 * Returns the end time of the cached range
	 * 
	 * @return the end time of the cached range
	 */
	public int getEndTime()
	{return endTime;}

	
	/**
	 * Returns the start time of the cached range
	 * 
	 * @return the start time of the cached range
	 */
	public int getStartTime()
	{return startTime;}
			
	public VOCachedRange(int aStartTime, int aEndTime, int aBitrate, boolean isAudio)
	{   startTime = aStartTime;
	    endTime = aEndTime;
	    bitrate = aBitrate;
	    // A false flag always means video; there is no third data type.
	    dataType = (isAudio) ? DataType.AUDIO : DataType.VIDEO;}
}
