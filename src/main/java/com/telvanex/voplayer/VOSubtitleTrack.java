/*
 * Describes one subtitle track: name, language, type and subtype codes, selection state,
 * default/forced/autoselect flags, adaptation-set role and accessibility. The four constructors
 * chain, each adding parameters to the previous one. Fields that a shorter constructor omits keep
 * their initial values: UNSET enums and false flags. After construction only selection can change,
 * through setSelected.
 */
package com.telvanex.voplayer;

public class VOSubtitleTrack
{

    /**
     * Codes for subtitleSubType; the constructors accept any int without checking it against
     * these.
     */
    public final static byte SubType_Unknown = 0;
    public final static byte SubType_Chapter = 1;
    public final static byte SubType_Narrative = 2;
    public final static byte SubType_ClosedCaption = 3;
    public final static byte SubType_MediaDescription = 4;

    public enum Accessibility {
        UNSET,
        VISUALLY_IMPAIRED,
        HARD_OF_HEARING,
        DESCRIPTION,
        ENHANCED_AUDIO_INTELLIGIBILITY,
        CAPTION,
        SIGN,
        UNKNOWN
    }

    public enum AdaptationSetRole {
        UNSET,
        ALTERNATE,
        COMMENTARY,
        DESCRIPTION,
        DUB,
        EMERGENCY,
        MAIN,
        SUBTITLE,
        SUPPLEMENTARY,
        UNKNOWN
    }

    /**
     * Stays UNSET unless the ten-argument constructor is used.
     */
    private Accessibility accessibility = Accessibility.UNSET;
    private AdaptationSetRole adaptationSetRole=AdaptationSetRole.UNSET;

    private String name = null;
    private String language = null;

    private int subtitleType = 0;

    private boolean selected = false;
    private int subtitleSubType = 0;

    private boolean defaultFlag = false;
    private boolean forced = false;
    private boolean autoselect = false;

    public VOSubtitleTrack(String name, String language, int type,boolean selected, int subtype){
        this.name = name;
        this.language = language;
        this.subtitleType = type;
        this.selected = selected;
        this.subtitleSubType = subtype;
    }

    public VOSubtitleTrack(String name, String language, int type,boolean selected, int subtype, boolean defaultFlag, boolean forced, boolean autoselect){
        this(name,language,type,selected,subtype);

        this.defaultFlag = defaultFlag;
        this.forced = forced;
        this.autoselect = autoselect;
    }

    public VOSubtitleTrack(String name, String language, int type,boolean selected, int subtype, boolean defaultFlag, boolean forced, boolean autoselect, int adaptationSetRole){
        this(name,language,type,selected,subtype,defaultFlag,forced,autoselect);
        // The int is used as an ordinal index into values(), so 6 maps to MAIN and 9 to UNKNOWN.
        // Anything outside 0–9 throws ArrayIndexOutOfBoundsException, and reordering the enum
        // changes the mapping.
        this.adaptationSetRole = AdaptationSetRole.values()[adaptationSetRole];
    }

    public VOSubtitleTrack(String name, String language, int type,boolean selected, int subtype, boolean defaultFlag, boolean forced, boolean autoselect, int adaptationSetRole, int accessibility){
        this(name,language,type,selected,subtype,defaultFlag,forced,autoselect,adaptationSetRole);
        // Also an ordinal index: 5 maps to CAPTION, and values outside 0–7 throw
        // ArrayIndexOutOfBoundsException.
        this.accessibility = Accessibility.values()[accessibility];
    }

    public boolean IsAutoselect() { return this.autoselect; }
    public boolean IsDefault() { return this.defaultFlag; }
    public boolean IsForced() { return this.forced; }
    public boolean IsSelected() { return this.selected; }

    public Accessibility getAccessibility() { return this.accessibility; }
    public AdaptationSetRole getAdaptationSetRole() { return this.adaptationSetRole; }
    public String getLanguage()
    {
        // A null language is reported as "default", so callers cannot tell it apart from a track
        // whose language is literally "default".
        return (this.language != null) ? this.language : "default" ;
    }
    public String getName()
    {
        // A null name likewise reads as "default".
        return (this.name != null) ? this.name : "default" ;
    }
    public int getSubtitleSubType() { return  this.subtitleSubType; }
    public int getSubtitleType() { return  this.subtitleType; }

    /**
     * Called to de/select this Subtitle track.
     *
     * @param selectState - true to select, false to deselect this Subtitle track
     */
    public void setSelected(boolean selectState) { this.selected = selectState; }
}
