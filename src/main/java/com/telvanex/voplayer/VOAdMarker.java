package com.telvanex.voplayer;

/**
 * Describes one advertisement marker; zero or UNSET fields mean the value was not provided.
 */
public class VOAdMarker
{
	private long markerId;									// ad marker's unique segment id (0 means unset)
	
	private VOSpliceCommandType spliceCommandType;			// SpliceSchedule=0x04, SpliceInsert=0x05, TimeSignal=0x06, BandwidthRsrv=0x07
	
	private int duration;									// duration of advertisement's period - 0 means unknown
	private double cts;										// overall playback time of the first frame after the splice point
	private boolean outOfNetwork;							// whether the segment is a potential ad segment, or false otherwise
	private int segmentNum;									// next segment's media sequence number (0 means unset)
	private long ptsSpliceTime;
	private long ptsAdjustmentTime;
	private int spliceEventId;
	private int segmentationEventId;
	private int segmentationUpidType;
	private String segmentationUpid;						// stored as text
	private VOSegmentationTypeId segmentationTypeId;	
	private String privateBytes;
	
	public VOAdMarker()
	{
		markerId = 0;
		duration = 0;
		cts = 0.0;
		ptsSpliceTime = 0;
		ptsAdjustmentTime = 0;
		// Defaults equal what the full constructor produces for all-zero arguments, since unknown
		// codes also map to UNSET.
		spliceCommandType = VOSpliceCommandType.UNSET;
		spliceEventId = 0;
		outOfNetwork = false;
		privateBytes = null;
		segmentationEventId = 0;
		segmentationUpidType = 0;
		segmentationUpid = null;
		segmentationTypeId = VOSegmentationTypeId.UNSET;
		segmentNum = 0;
	}
	
	/**
	 * Returns the CTS of the advertisement.
	 * 
	 * @return  CTS
	 */
	public double getCts() {
		return cts;
	}


	/**
	 * Returns the duration of the advertisement.
	 * 
	 * @return duration
	 */
	public int getDuration() {
		return duration;
	}


	/**
	 * Returns the unique identifier of the advertisement marker.
	 * 
	 * @return markerId
	 */
	public long getID() {
		return markerId;
	}


	/**
	 * Returns the out of network indicator of the segment.
	 * 
	 * @return outOfNetwork
	 */
	public boolean getOutOfNetwork() {
		return outOfNetwork;
	}


	/**
	 * Returns private bytes.
	 * 
	 * @return privateBytes
	 */
	public String getPrivateBytes() {
		return privateBytes;
	}


	/**
	 * Returns MPEG2 Transport Stream PTS adjustment time.
	 * 
	 * @return ptsAdjustmentTime
	 */
	public double getPtsAdjustmentTime() {
		// The stored long is widened to double here and in getPtsSpliceTime.
		return ptsAdjustmentTime;
	}


	/**
	 * Returns MPEG2 Transport Stream PTS (Presentation Time Stamp) of the advertisement.
	 * 
	 * @return  PTS
	 */
	public double getPtsSpliceTime() {
		return ptsSpliceTime;
	}


	/**
	 * Returns the media sequence number of the next segment.
	 * 
	 * @return the media sequence number
	 */
	public final long getSegmentNum() {
		// Widens the stored int to long.
		return segmentNum;
	}


	/**
	 * Returns the segmentation event id of the segment.
	 * 
	 * @return segmentation event id
	 */
	public int getSegmentationEventId() {
		return segmentationEventId;
	}


	/**
	 * Returns the segmentation type id of the segment.
	 * 
	 * @return segmentation type id
	 */
	public VOSegmentationTypeId getSegmentationType() {
		return segmentationTypeId;
	}


	/**
	 * Returns the segmentation UPID of the segment.
	 * 
	 * @return segmentation UPID
	 */
	public String getSegmentationUpid() {
		return segmentationUpid;
	}


	/**
	 * Returns the segmentation UPID type of the segment.
	 * 
	 * @return segmentation UPID type
	 */
	public int getSegmentationUpidType() {
		return segmentationUpidType;
	}


	/**
	 * Returns the splice command type for MPEG2 Transport Stream (DVB) of the segment.
	 * 
	 * @return splice command type
	 */
	public VOSpliceCommandType getSpliceCommandType() {
		return spliceCommandType;
	}


	/**
	 * Returns the splice event id of the segment.
	 * 
	 * @return splice event id
	 */
	public int getSpliceEventId() {
		return spliceEventId;
	}


	// constructor for an advertisement marker with all its attributes
	public VOAdMarker(long  aId, int  aDuration, double  aCts,
					 	long  aPtsSpliceTime, long  aPtsAdjustmentTime,
					 	int  aSpliceCommandType, int  aSpliceEventId,
					 	boolean  aOutOfNetwork, String  aPrivateBytes,
					 	int  aSegmentationEventId, int  aSegmentationUpidType, String  aSegmentationUpid,
					 	int  aSegmentationTypeId, int  aSegmentNum )
	{
		markerId = aId;
		duration = aDuration;
		cts = aCts;
		ptsSpliceTime = aPtsSpliceTime;
		ptsAdjustmentTime = aPtsAdjustmentTime;
		// Codes other than 0x04 to 0x07 become UNSET, so the original number is lost.
		spliceCommandType = VOSpliceCommandType.getEnumValue(aSpliceCommandType);
		spliceEventId = aSpliceEventId;
		outOfNetwork = aOutOfNetwork;
		privateBytes = aPrivateBytes;
		segmentationEventId = aSegmentationEventId;
		segmentationUpidType = aSegmentationUpidType;
		segmentationUpid = aSegmentationUpid;
		// Unlisted type codes become UNSET and cannot be recovered through getSegmentationType.
		segmentationTypeId = VOSegmentationTypeId.getEnumValue(aSegmentationTypeId);
		segmentNum = aSegmentNum;
	}

	/**
	 * VOSegmentationTypeId
	 * enum allows to get the type ID of an advertisement
	 *
	 */
	public enum VOSegmentationTypeId
	{
		/**
         * The advertisement  has UNSET as type ID.
		 */
		UNSET                               (0x00000000),
		
		/**
		 * The advertisement  has PROGRAM_START as type ID.
		 */
		PROGRAM_START                       (0x00000010),

		/**
		 * The advertisement  has PROGRAM_END as type ID.
		 */
		PROGRAM_END                         (0x00000011),

		/**
		 * The advertisement  has BREAK_START as type ID.
		 */
		BREAK_START                         (0x00000022),

		/**
		 * The advertisement  has BREAK_END as type ID.
		 */
		BREAK_END                           (0x00000023),

		/**
		 * The advertisement  has PROVIDER_ADVERTISEMENT_START as type ID.
		 */
		PROVIDER_ADVERTISEMENT_START        (0x00000030),

		/**
		 * The advertisement  has PROVIDER_ADVERTISEMENT_END as type ID.
		 */
		PROVIDER_ADVERTISEMENT_END          (0x00000031),

		/**
		 * The advertisement  has PROVIDER_PLACEMENT_OPPORTUNITY_START as type ID.
		 */
		PROVIDER_PLACEMENT_OPPORTUNITY_START(0x00000034),

		/**
		 * The advertisement  has PROVIDER_PLACEMENT_OPPORTUNITY_END as type ID.
		 */
		PROVIDER_PLACEMENT_OPPORTUNITY_END  (0x00000035);

		/**
		 * Holds the same number the getIntValue switch returns.
		 */
		private final int code;

		private VOSegmentationTypeId(int code)
		{
			this.code = code;
		}

		/** 
		 * Return the int value corresponding to the given VOSegmentationTypeId enum value.
		 * 
		 * @param type VOSegmentationTypeId enum value
		 * 
		 * @return int
		 */
		public static int getIntValue(VOSegmentationTypeId type)
		{
			// UNSET and a null argument are not the same: null makes the switch throw
			// NullPointerException, UNSET returns 0.
			int value = 0;

			switch (type)
			{		
			case PROGRAM_START:
				value = 0x00000010;
				break;
	
			case PROGRAM_END:
				value = 0x00000011;
				break;
	
			case BREAK_START:
				value = 0x00000022;
				break;

			case BREAK_END:
				value = 0x00000023;
				break;

			case PROVIDER_ADVERTISEMENT_START:
				value = 0x00000030;
				break;

			case PROVIDER_ADVERTISEMENT_END:
				value = 0x00000031;
				break;
			
			case PROVIDER_PLACEMENT_OPPORTUNITY_START:
				value = 0x00000034;
				break;

			case PROVIDER_PLACEMENT_OPPORTUNITY_END:
				value = 0x00000035;
				break;

			default:
				break;
			}

			return value;
		}

		/** 
		 * Return the VOSegmentationTypeId value corresponding to the given int value.
		 * 
		 * @param vosegmentationType int value.
		 * @return VOSegmentationTypeId enum
		 */
		public static VOSegmentationTypeId getEnumValue(int vosegmentationType)
		{
			// getEnumValue(getIntValue(t)) returns t for every listed constant, e.g. 0x22 gives
			// BREAK_START and back.
			VOSegmentationTypeId type = UNSET;

			switch (vosegmentationType)
			{		
			case 0x00000010:
				type = PROGRAM_START;
				break;
	
			case 0x00000011:
				type = PROGRAM_END;
				break;
	
			case 0x00000022:
				type = BREAK_START;
				break;

			case 0x00000023:
				type = BREAK_END;
				break;

			case 0x00000030:
				type = PROVIDER_ADVERTISEMENT_START;
				break;

			case 0x00000031:
				type = PROVIDER_ADVERTISEMENT_END;
				break;
			
			case 0x00000034:
				type = PROVIDER_PLACEMENT_OPPORTUNITY_START;
				break;

			case 0x00000035:
				type = PROVIDER_PLACEMENT_OPPORTUNITY_END;
				break;

			default:
				break;
			}

			return type;
		}
	};

	
	/**
	 * This class describes VOSpliceCommandType enum values.
	 * This enum allows to set a new advertisement splice command type.
	 *
	 */
	public enum VOSpliceCommandType
	{
		/**
         * The advertisement  has the Splice Command Type without value.
		 */
		UNSET             (0x00),
		
		/**
         * The advertisement  has SPLICE_SCHEDULE as Splice Command Type.
		 */
		SPLICE_SCHEDULE   (0x04),
		
		/**
         * The advertisement  has SPLICE_INSERT as Splice Command Type.
		 */
		SPLICE_INSERT     (0x05),
		
		/**
         * The advertisement  has TIME_SIGNAL as Splice Command Type.
		 */
		TIME_SIGNAL       (0x06),
		
		/**
         * The advertisement  has BANDWIDTH_RESERVATION as Splice Command Type.
		 */
		BANDWIDTH_RESERVATION(0x07);

		private final int code;

		private VOSpliceCommandType(int code)
		{
			this.code = code;
		}

		/** 
		 * Return the int value corresponding to the given VOSpliceCommandType enum value.
		 * 
		 * @param spliceType VOSpliceCommandType enum value
		 * 
		 * @return int
		 */
		public static int getIntValue(VOSpliceCommandType spliceType)
		{
			// Returns 0 for UNSET; a null argument throws NullPointerException from the switch.
			int value = 0;
			
			switch (spliceType)
			{		
			case SPLICE_SCHEDULE:
				value = 0x04;
				break;
	
			case SPLICE_INSERT:
				value = 0x05;
				break;
	
			case TIME_SIGNAL:
				value = 0x06;
				break;

			case BANDWIDTH_RESERVATION:
				value = 0x07 ;
				break;

			default:
				break;
			}

			return value;
		}
		
		/** 
		 * Return the VOSpliceCommandType enum value corresponding to the given int value.
		 * 
		 * @param value int value.
		 * @return VOSpliceCommandType
		 */
		public static VOSpliceCommandType getEnumValue(int value)
		{
			VOSpliceCommandType type = UNSET;
			
			switch (value)
			{		
			case 0x04:
				type = SPLICE_SCHEDULE;
				break;
	
			case 0x05:
				type = SPLICE_INSERT;
				break;
	
			case 0x06:
				type = TIME_SIGNAL;
				break;

			case 0x07:
				type = BANDWIDTH_RESERVATION;
				break;
			
			default:
				break;
			}
			
			return type;
		}
	};
};
