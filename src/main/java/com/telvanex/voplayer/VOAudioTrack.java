package com.telvanex.voplayer;

/**
 *
 * VOAudioTrack
 * get all the information to define an audio track or alternative, as part of a media element.
 *
 */
public class VOAudioTrack
{
	/**
	 * Constructors map an index onto this order, so reordering or inserting constants changes how
	 * existing indices are read.
	 */
	public enum AdaptationSetRole
	{
		UNSET,              // not set in manifest
		ALTERNATE,          // alternate content intended as an alternative to the main content
		COMMENTARY,         // commentary content
	    DESCRIPTION,        // audio description content
	    DUB,                // translated audio content
	    EMERGENCY,          // emergency or civil-authority alert content
	    MAIN,               // main content
	    SUBTITLE,           // subtitle content
	    SUPPLEMENTARY,      // supplementary content
	    UNKNOWN             // role string from manifest did not match any of the above values
	}
	
	/**
	 * Indexed by position like AdaptationSetRole, so the order is part of the constructor
	 * contract.
	 */
	public enum Accessibility
	{
		UNSET,              // not set in manifest
		VISUALLY_IMPAIRED,  // audio AdaptationSet contains audio description
		HARD_OF_HEARING,    // text AdaptationSet contains captions
		DESCRIPTION,        // text AdaptationSet contains descriptions for sound effects, music or other relevant non-speech information
	    ENHANCED_AUDIO_INTELLIGIBILITY,  // audio AdaptationSet contains audio with enhanced intelligibility of the main audio content
	    CAPTION,            // text AdaptationSet contains captions
	    SIGN,               // video AdaptationSet contains a sign language interpreter
	    UNKNOWN             // value from manifest did not match any of the above values
	}
	
	public static final int BandwidthUnknown = -1;

	public static final int AdaptationSetIdUnknown = -1;

	private String name = null;
	private String language = null;
	private String codec = null;
	private boolean defaultTrack = false;
	private boolean selected = false;
	private boolean inband = false;    
	private boolean audioDescription = false;
	private int adaptationSetId = AdaptationSetIdUnknown;
	private AdaptationSetRole adaptationSetRole = AdaptationSetRole.UNSET;
	private Accessibility accessibility = Accessibility.UNSET;
	private int bandwidth = BandwidthUnknown;
	private String channels = null;

	/**
	 * Returns true if the track is an audio description or false elsewhere 
	 * 
	 * @return boolean
	 */
	public boolean IsAudioDescription()
	{return audioDescription;}
	
	/**
	 * Returns true if the track is the default one or false elsewhere
	 * 
	 * @return boolean
	 */
	public boolean IsDefault()
	{return defaultTrack;}
	
	/**
	 * Returns true if the track is inband or false elsewhere
	 * 
	 * @return boolean
	 */
	public boolean IsInband()
	{return inband;}
	
	/**
	 * Returns true if the track is currently selected or false elsewhere 
	 * 
	 * @return boolean
	 */
	public boolean IsSelected()
	{return selected;}

	/**
	 * Returns the audio track Accessibility.
	 * 
	 * @return Accessibility
	 */
	public Accessibility getAccessibility() {
		return accessibility;
	}

	/**
	 * Returns the audio track Adaptation set id.
	 * 
	 * @return Adaptation set id
	 */
	public int getAdaptationSetId() {
		return adaptationSetId;
	}

	/**
	 * Returns the audio track Adaptation set role.
	 * 
	 * @return Adaptation set role
	 */
	public AdaptationSetRole getAdaptationSetRole() {
		return adaptationSetRole;
	}

	/**
	 * Returns the audio track bandwidth
	 * 
	 * @return bandwidth
	 */
	public int getBandwidth() {
		return bandwidth;
	}

	/**
	 * Returns the audio track channels
	 * 
	 * @return channels
	 */
	public String getChannels() {
		// Returns "default" instead of null, so callers cannot tell an unset value from a literal
		// "default"; the same holds for language and name.
		if (channels != null)
			return  channels;
		return "default";
	}

	/**
	 * Returns the audio track codec
	 * 
	 * @return codec
	 */
	public String getCodec() {
		// Null, empty, "AACL", "und" and "Und" all yield "audio/mp4"; other values, including
		// "UND", are returned as given.
		if (codec!= null && !codec.equals("AACL") && !codec.equals("") && !codec.equals("und") ) //If the audio codec is not well specified, we setup to "audio/mp4" by default
		{
			if (codec.equals("Und"))
				return "audio/mp4";
			return codec;
		}
		else
			return "audio/mp4";
	}

	/**
	 * Returns the audio track language
	 * 
	 * @return language
	 */
	public String getLanguage() {
		if (language!= null)
			return  language;
		return "default";
	}

	/**
	 * Returns the audio track name
	 * 
	 * @return name
	 */
	public String getName() {
		if (name!= null)
			return  name;
		return "default";
	}

	/**
	 * Set the audio track selected Boolean
	 * @param isSelected
	 */
	public void setSelected(boolean isSelected)
	{selected = isSelected;}

	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault)
	{   name = aName; 
	    language = aLanguage;
	    codec = aCodec;
	    selected = aSelected;
	    defaultTrack = aDefault;}

	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault, boolean isInband)
	{   this(aName,aLanguage,aCodec,aSelected,aDefault);
	    inband = isInband;}

	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault, boolean isInband, boolean isAudioDescription)
	{   this(aName,aLanguage,aCodec,aSelected,aDefault,isInband);
	    audioDescription = isAudioDescription;}
	
	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault, boolean isInband, boolean isAudioDescription, int aAdaptationSetRoleIndex)
	{   this(aName,aLanguage,aCodec,aSelected,aDefault,isInband,isAudioDescription);
		// An index outside 0 to 9 throws ArrayIndexOutOfBoundsException; for example 6 gives MAIN.
		adaptationSetRole = AdaptationSetRole.values()[aAdaptationSetRoleIndex];}
	
	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault, boolean isInband, boolean isAudioDescription, int aAdaptationSetRoleIndex, int aAccessibilityIndex)
	{   this(aName,aLanguage,aCodec,aSelected,aDefault,isInband,isAudioDescription,aAdaptationSetRoleIndex);
		// An index outside 0 to 7 throws ArrayIndexOutOfBoundsException; for example 1 gives
		// VISUALLY_IMPAIRED.
		accessibility = Accessibility.values()[aAccessibilityIndex];}
	
	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault, boolean isInband, boolean isAudioDescription, int aAdaptationSetRoleIndex, int aAccessibilityIndex, int aAdaptationSetId)
	{   this(aName,aLanguage,aCodec,aSelected,aDefault,isInband,isAudioDescription,aAdaptationSetRoleIndex,aAccessibilityIndex);
		adaptationSetId = aAdaptationSetId;}
	
	/**
	 * Only this constructor sets bandwidth and channels; the others keep BandwidthUnknown and a
	 * null channel string.
	 */
	public VOAudioTrack(String aName, String aLanguage, String aCodec, boolean aSelected, boolean aDefault, boolean isInband, boolean isAudioDescription, int aAdaptationSetRoleIndex, int aAccessibilityIndex, int aAdaptationSetId, int aBandwidth, String aChannels)
	{   this(aName,aLanguage,aCodec,aSelected,aDefault,isInband,isAudioDescription,aAdaptationSetRoleIndex,aAccessibilityIndex,aAdaptationSetId);
	    bandwidth = aBandwidth;
	    channels = aChannels;}
}
