/*
 * Holds one subtitle cue's text plus optional per-character attributes, and returns the text raw,
 * as HTML paragraphs, or as plain text after HTML decoding. Both constructors leave type at
 * Unknown. No shown code sets the raw bytes, settings attributes or TTML styling buffer, so their
 * getters return null. getFileId always returns 0.
 */
package com.telvanex.voplayer;

import android.text.Html;

import analytics.StringUtils2;

import java.io.UnsupportedEncodingException;

public class VOSubtitle
{

    /**
     * Type codes are stored in the int field type and compared in getSettingsAttributes.
     */
    public final static byte Type_Unknown = 0;
    public final static byte Type_SUB_FILE = 1;
    public final static byte Type_CC_CEA608 = 2;
    public final static byte Type_WEBVTT = 3;
    public final static byte Type_SMPTE = 4;
    public final static byte Type_DVB = 5;
    public final static byte Type_TTML = 6;
    public final static byte Type_TELETEXT = 7;

    /**
     * Format codes; only the three-argument constructor sets one, taken as an int without range
     * checks.
     */
    public final static byte Format_Unknown = 0;
    public final static byte Format_ASCII = 1;
    public final static byte Format_UTF8 = 2;
    public final static byte Format_UTF16 = 3;


    private String text = null;
    private byte[] rawText = null;
    private int type = Type_Unknown;
    private int format = Format_Unknown;

    private int fileId = 0;

    private VOSubtitleCharAttributes[] charAttributes = null;
    private String ttmlStylingBuffer = null;

    private VOSubtitleSettingsAttributes settingsAttributes = null;

    private boolean styled = false;

    /**
     * fileId is not assigned here, so it keeps its initializer value of 0.
     */
    public VOSubtitle( String text, VOSubtitleCharAttributes[] charAttributes, int format )
    {
        this.text = text;
        this.type = Type_Unknown;
        this.format = format;
        this.charAttributes = charAttributes;
        this.settingsAttributes = null;
        this.styled = false;
        this.ttmlStylingBuffer = null;
    }

    public VOSubtitle( String text )
    {
        this.text= text;
        this.type= Type_Unknown;
        this.fileId = 0;
        this.format = Format_Unknown;
        this.charAttributes = null;
        this.settingsAttributes = null;
        this.styled = false;
        this.ttmlStylingBuffer = null;
    }

    public VOSubtitleCharAttributes[] getCharArrayAttributes() { return charAttributes; }

    public int getFileId() { return this.fileId; }

    public int getFormat() { return this.format; }

    public byte[] getRAWText() { return this.rawText; }

    public VOSubtitleSettingsAttributes getSettingsAttributes()
    {
        // Settings are returned only for WebVTT (3), DVB (5) and teletext (7); a TTML cue (6) gets
        // null even if attributes were stored.
        if (!(this.type == Type_WEBVTT || this.type == Type_DVB || this.type == Type_TELETEXT))
        {
            return null;
        }

        return this.settingsAttributes;
    }

    public String getText() { return this.text; }
    public String getTextHtml()
    {
        // The "\r\n" pair is replaced first so a Windows line end gives one <br>, not two; for
        // example, "a\r\nb" becomes "<p>a<br>b</p>". A null text throws NullPointerException.
        return StringUtils2.concat(("<p>" + this.text.replaceAll("\r\n","<br>"))
                                                  .replaceAll("\n", "<br>")
                                                  .replaceAll("\r", "<br>"), "</p>");
    }
    /**
     * Spaces become &nbsp; before HTML parsing so runs of spaces survive, since fromHtml collapses
     * plain whitespace.
     */
    public String getTextPlanned() { return Html.fromHtml(this.text.replace(" ", "&nbsp;").replace("\n", "<br />")).toString(); }
    public String getTtmlStylingBuffer()
    {
        String ret = this.ttmlStylingBuffer;
        if (ret != null)
        {
            // Line breaks are stripped so the buffer fits on one line. Double quotes stay plain: in
            // a replaceAll replacement \" stands for a bare quote, so e.g. a"b stays a"b.
            ret = ret.replaceAll("\r\n", "")
                    .replaceAll("\r", "")
                    .replaceAll("\n", "")
                    .replaceAll("\"", "\\\"");
        }
        // Null when no styling buffer is held.
        return ret;
    }

    public int getType() {return this.type;}
    public void setText(String text) {  this.text = text; }


    public void setText(byte[] rawText, String charset) throws UnsupportedEncodingException
    {
        // An unknown charset name throws UnsupportedEncodingException. Neither rawText nor format
        // is updated, so getRAWText keeps returning its earlier value.
        this.text= new String(rawText,charset);
    }

}
