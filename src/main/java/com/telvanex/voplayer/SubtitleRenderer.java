/*
 * Turns subtitles into display form along two paths. convertToHtml dispatches on the subtitle type
 * and returns markup, an inline style string and a CSS class. SMPTE images become a base64 PNG
 * data URI placed by TTML origin and extent, WebVTT cues get left, width and alignment from their
 * settings, and TTML or other text passes through with fixed classes. displaySubtitle instead
 * renders CEA-608 captions straight into a TextView, styling each character with spans from the
 * nested factories. All members are static and keep nothing between calls.
 */
package com.telvanex.voplayer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SubtitleRenderer {

    /**
     * Holds region values as strings with their units kept. Every field starts as "-1", which
     * marks a value no pattern supplied.
     */
    public static class SmpteRegion {
        String top = "-1";
        String left = "-1";
        String width = "-1";
        String height = "-1";
    }

    /**
     * style is an inline CSS declaration list and cssClass a space-separated class list.
     */
    public static class SubtitleHtml {
        public String html;
        public String style;
        public String cssClass = "";
    }

    /**
     * Captures two lengths, each a number followed by % or px. Groups 1 and 3 hold the full values
     * with units, and groups 2 and 4 hold only the units.
     */
    private static final Pattern ORIGIN_PATTERN = Pattern.compile("tts:origin=\"([0.-9.]+(%|px)) ([0.-9.]+(%|px))\"", Pattern.DOTALL);

    private static final Pattern EXTENT_PATTERN = Pattern.compile("tts:extent=\"([0.-9.]+(%|px)) ([0.-9.]+(%|px))\"", Pattern.DOTALL);

    /**
     * Finds the first "ase64" in the text, skips to the next '>', and takes everything up to the
     * following '<' as the image payload. If either marker is missing, the result has empty html,
     * style and class rather than being null.
     */
    private static SubtitleHtml buildSmpteImageHtml(VOSubtitle textSubtitle) {

        SubtitleHtml subtitleHtml = new SubtitleHtml();
        subtitleHtml.html = "";
        subtitleHtml.style = "";
        subtitleHtml.cssClass = "";

        int startIndex = textSubtitle.getText().indexOf("ase64");
        if (startIndex == -1)
            return subtitleHtml;

        String substring = textSubtitle.getText().substring(startIndex);

        startIndex = substring.indexOf(">");
        if (startIndex == -1)
            return subtitleHtml;

        substring = substring.substring(startIndex + 1);
        String image = substring.split("<")[0];
        String textPng = "<div>" +
                "<span style=\"vertical-align:bottom; display:inline-block; height: 100%;\"></span>" +
                "<img class=\"text-png\" src=\"data:image/png;base64,";
        textPng = textPng + image + "\"></div>";
        subtitleHtml.html = textPng;

        SmpteRegion region = parseSmpteRegion(textSubtitle);
        // Reference comparison is true only when neither pattern matched, because a matched group
        // always ends in % or px and so is never the "-1" default; the image is then pinned to the
        // bottom.
        if (region.top == "-1" && region.left == "-1" && region.width == "-1" && region.height == "-1") {
            subtitleHtml.style = "top: auto; bottom: 0px";
        } else {
            // A partial match also lands here, so an unmatched origin or extent puts "-1" into its
            // two properties.
            subtitleHtml.style = "top: " + region.top + "; " +
                    "left: " + region.left + "; " +
                    "width: " + region.width + "; " +
                    "height: " + region.height + "";
        }

        subtitleHtml.cssClass = "img-smpte";

        return subtitleHtml;
    }

    /**
     * Converts a subtitle into HTML content, an inline style and a CSS class.
     * Returns null for a null subtitle.
     */
    public static SubtitleHtml convertToHtml(VOSubtitle textSubtitle) {

        SubtitleHtml subtitleHtml = null;

        int subType = 0;

        if (textSubtitle != null) {
            subType = textSubtitle.getType();
            switch (subType) {
                case VOSubtitle.Type_SMPTE:
                    subtitleHtml = buildSmpteImageHtml(textSubtitle);
                    break;

                case VOSubtitle.Type_WEBVTT:
                    subtitleHtml = convertWebVttWithPosition(textSubtitle);
                    break;

                case VOSubtitle.Type_TTML:
                    // TTML embedding an smpte:image element is rendered as an image, like
                    // Type_SMPTE. Any other TTML text passes through unchanged, with a fixed
                    // file-id class of 0.
                    if (textSubtitle.getText().contains("<smpte:image")) {// SMPTE image inside TTML content
                        subtitleHtml = buildSmpteImageHtml(textSubtitle);
                        break;
                    }
                    subtitleHtml = new SubtitleHtml();
                    subtitleHtml.html = textSubtitle.getText();
                    subtitleHtml.style = "";
                    subtitleHtml.cssClass = "text-sub" + " text-ttml" + " text-sub-fileid" + "-0";
                    break;

                case VOSubtitle.Type_TELETEXT:
                    // Teletext uses the plain WebVTT conversion, which ignores size and alignment
                    // and only shifts the text by the position percentage.
                    subtitleHtml = convertWebVtt(textSubtitle);
                    break;

                default:
                    subtitleHtml = new SubtitleHtml();
                    // Falls back to the HTML form of the text, centred across the full width at
                    // the bottom, with the subtitle's own file id in the class.
                    subtitleHtml.html = textSubtitle.getTextHtml();
                    subtitleHtml.style = "text-align:center;top:auto;bottom:0px;width:100%;";
                    subtitleHtml.cssClass = "text-sub" + " text-srt" + " text-sub-fileid-" + textSubtitle.getFileId();
            }
        }
        return subtitleHtml;
    }


    /**
     * Always left-aligns and uses the position setting as a left margin. Size and alignment are
     * never read, and the class stays empty.
     */
    private static SubtitleHtml convertWebVtt(VOSubtitle subtiele) {

        SubtitleHtml subtitleHtml = new SubtitleHtml();
        subtitleHtml.html = "<div class ='text-sub text-webvtt text-sub-fileid-0'>" + subtiele.getTextHtml() + "</div>";

        VOSubtitleSettingsAttributes attributes = subtiele.getSettingsAttributes();
        int position = attributes.getPosition();


        subtitleHtml.style = "text-align: left; justify-content: flex-start; margin-left: " + attributes.getPosition() + "%;";

        subtitleHtml.cssClass = "";


        return subtitleHtml;
    }

    /**
     * Builds the HTML and the positioning style of a WebVTT cue from its size,
     * position and alignment settings.
     */
    private static SubtitleHtml convertWebVttWithPosition(VOSubtitle subtiele) {
        String sb = "";
        SubtitleHtml subtitleHtml = new SubtitleHtml();
        subtitleHtml.html = "<div class ='text-sub text-webvtt text-sub-fileid-0'>" + subtiele.getTextHtml() + "</div>";
        VOSubtitleSettingsAttributes attributes = subtiele.getSettingsAttributes();
        int position = attributes.getPosition();
        // Position marks the centre of the cue box, so half the size is subtracted to find its
        // left edge: size 40 at position 50 gives left 30%. A size of 100 or more adds no left
        // property and keeps the raw position for the width check.
        if (attributes.getSize() < 100) {
            position = attributes.getPosition() - (attributes.getSize() / 2);
            sb = sb + "left: " + position + "%; ";
        }
        // Clips the width so the box stays within 100%. Size 80 at position 70 gives left 30%, and
        // 80 + 30 exceeds 100, so the width becomes 70% instead of 80%.
        if (attributes.getSize() == 100 || (attributes.getSize() + position) <= 100) {
            sb = sb + "width: " + attributes.getSize() + "%; ";
        } else {
            sb = sb + "width: " + (100 - position) + "%; ";
        }
        switch (attributes.getAlignType()) {
            case 0:
            case 3:
                sb = sb + "text-align: left; ";
                sb = sb + "justify-content: flex-start; ";
                // Position 50 adds no margin; any other value is added as margin-left on top of
                // the left property.
                if (attributes.getPosition() != 50) {
                    StringBuilder builder = new StringBuilder(sb);
                    builder.append("margin-left: ");
                    builder.append(attributes.getPosition());
                    builder.append("%;");
                    sb = builder.toString();
                }
                break;
            case 2:
            case 4:
                sb = sb + "text-align: right; ";
                sb = sb + "justify-content: flex-end; ";
                // Appends a second width declaration equal to the position. Later CSS declarations
                // win, so it replaces the width set above whenever the position is neither 0 nor
                // 50.
                if (attributes.getPosition() != 0 && attributes.getPosition() != 50) {
                    StringBuilder builder = new StringBuilder(sb);
                    builder.append("width: ");
                    builder.append(attributes.getPosition());
                    builder.append("%; ");
                    sb = builder.toString();
                }
                break;
            default:
                // Any other alignment type centres the cue as a shrink-to-fit table block with
                // auto side margins.
                sb = sb + "text-align: center; ";
                sb = sb + "display: table; ";
                sb = sb + "margin: 0 auto; ";
                break;
        }
        subtitleHtml.style = sb;
        subtitleHtml.cssClass = "";
        return subtitleHtml;
    }

    /**
     * Each pattern is searched on its own and only its first match is used.
     */
    private static SmpteRegion parseSmpteRegion(VOSubtitle textSubtitle) {
        SmpteRegion region = new SmpteRegion();
        Matcher extentMatcher = EXTENT_PATTERN.matcher(textSubtitle.getText());
        if (extentMatcher.find()) {
            region.width = extentMatcher.group(1);
            region.height = extentMatcher.group(3);
        }
        Matcher originMatcher = ORIGIN_PATTERN.matcher(textSubtitle.getText());
        if (originMatcher.find()) {
            region.left = originMatcher.group(1);
            region.top = originMatcher.group(3);
        }
        return region;
    }

    public static void displaySubtitle(VOSubtitle subtitle, TextView textView) {

        if (subtitle != null) {
            String ltxtPlain = subtitle.getTextPlanned();
            // Only CEA-608 captions with plain text are rendered. Any other type clears the
            // TextView, and a null subtitle leaves it untouched.
            if (ltxtPlain != null && VOSubtitle.Type_CC_CEA608 == subtitle.getType()) {
                applyCharAttributes(ltxtPlain, subtitle.getCharArrayAttributes(), textView);
            } else {
                textView.setText(null);
            }
        }
    }

    private static void applyCharAttributes(String textPlanned, VOSubtitleCharAttributes[] charArrayAttributes, TextView textView) {

        SpannableString spannableString = new SpannableString(textPlanned);

        // index walks the attribute array and plainTextPointer walks the text. Both advance
        // together except over skipped characters, so attributes map only to the characters that
        // remain.
        for (int index = 0, plainTextPointer = 0; plainTextPointer < textPlanned.length(); plainTextPointer++) {
            // Whitespace characters whose Character.getType is 15 get no spans and consume no
            // attribute.
            if (Character.isWhitespace(textPlanned.charAt(plainTextPointer)) && Character.getType(textPlanned.charAt(plainTextPointer)) == 15) {
                continue;
            }

            // When the array is null, or once it runs out, the remaining characters stay unstyled.
            if (charArrayAttributes != null && index < charArrayAttributes.length) {
                spannableString.setSpan(
                        ForegroundSpanFactory.createForegroundColorSpan(charArrayAttributes[index].getForegroundDisplayMode(), charArrayAttributes[index].getForegroundColor()),
                        plainTextPointer,
                        plainTextPointer + 1,
                        Spanned.SPAN_COMPOSING
                );
                spannableString.setSpan(
                        ForegroundSpanFactory.createStyleSpan(charArrayAttributes[index].getForegroundFontStyle()),
                        plainTextPointer,
                        plainTextPointer + 1,
                        Spanned.SPAN_COMPOSING
                );
                spannableString.setSpan(
                        ForegroundSpanFactory.createStrikethroughSpan(charArrayAttributes[index].getForegroundFontStyle()),
                        plainTextPointer,
                        plainTextPointer + 1,
                        Spanned.SPAN_COMPOSING
                );
                spannableString.setSpan(
                        ForegroundSpanFactory.createUnderlineSpan(charArrayAttributes[index].getForegroundFontStyle()),
                        plainTextPointer,
                        plainTextPointer + 1,
                        Spanned.SPAN_COMPOSING
                );
                spannableString.setSpan(
                        BackgroundSpanFactory.getRGBColorSpan(charArrayAttributes[index].getBackgoundDisplayMode(), charArrayAttributes[index].getBackgoundColor(), charArrayAttributes[index].getBackgoundTransparencyLevel()),
                        plainTextPointer,
                        plainTextPointer + 1,
                        Spanned.SPAN_COMPOSING
                );
                index++;
            }
        }
        // Typeface, horizontal stretch and the cleared shadow apply to the whole view, not per
        // character.
        textView.setTypeface(Typeface.MONOSPACE);
        textView.setTextScaleX(1.3f);
        textView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        textView.setText(spannableString);
    }


    /* Span factories for per-character subtitle attributes */

    public final static class ForegroundSpanFactory {

        /**
         * Bit flags tested in the font-style byte; several can be set at once.
         */
        private static final byte UNDERLINE = 0b00000001;
        private static final byte ITALIC = 0b00000010;
        private static final byte BOLD = 0b00000100;
        private static final byte STRIKE_THROUGH = 0b00001000; //8

        /**
         * Compared as whole byte values in createForegroundColorSpan, not as flags.
         */
        private static final byte TRANSPARENT = 0b0;
        private static final byte OPAQUE = 0b1;
        private static final byte FLASHING = 0b10;

        public static ForegroundColorSpan createForegroundColorSpan(byte displayMode, int prColor) {
            // Uses only the low 24 bits as RGB, so 0x00FF8000 gives red 255, green 128, blue 0.
            // Any high byte in prColor is ignored, and alpha comes from the display mode.
            int alpha = 128, red, green, blue;
            red = (prColor & 0xff0000) >> 16;
            green = (prColor & 0xff00) >> 8;
            blue = (prColor & 0xff);
            switch (displayMode) {
                case TRANSPARENT:
                    alpha = 0;
                    break;
                case OPAQUE:
                    alpha = 255;
                    break;
                case FLASHING:
                // Flashing and any unknown mode both give half alpha, 128.
                default:
                    alpha = 128;
                    break;
            }
            return new ForegroundColorSpan(Color.argb(alpha, red, green, blue));
        }

        public static StyleSpan createStyleSpan(byte prStyle) {
            // Adds the Typeface constants NORMAL 0, BOLD 1 and ITALIC 2, so a style byte with both
            // bits set (0b0110) yields 3, Typeface.BOLD_ITALIC.
            int style = Typeface.NORMAL;
            if ((prStyle & BOLD) == BOLD) {
                style += Typeface.BOLD;
            }
            if ((prStyle & ITALIC) == ITALIC) {
                style += Typeface.ITALIC;
            }
            return new StyleSpan(style);
        }

        public static final UnderlineSpan createUnderlineSpan(byte prStyle) {
            if ((prStyle & UNDERLINE) == UNDERLINE) {
                return new UnderlineSpan();
            }
            return null;
        }

        public static StrikethroughSpan createStrikethroughSpan(byte prStyle) {
            if ((prStyle & STRIKE_THROUGH) == STRIKE_THROUGH) {
                return new StrikethroughSpan();
            }
            return null;
        }
    }

    public final static class BackgroundSpanFactory {
        private static final char MAX_TRANSPARANCY_LEVEL = (char) 0xFF;
        private static final byte OPAQUE = 0b1;

        public static BackgroundColorSpan getRGBColorSpan(byte displayMode, int prColor, char prTransparencyLevel) {
            int alpha = 0x00, red, green, blue;
            // Alpha is set only when bit 0 of the display mode is set; otherwise the background
            // stays fully transparent. The level counts transparency, so alpha is 255 minus the
            // level clamped to 255: level 64 gives 191, and 300 gives 0.
            if ((displayMode & OPAQUE) == OPAQUE) {
                alpha = MAX_TRANSPARANCY_LEVEL - (prTransparencyLevel > MAX_TRANSPARANCY_LEVEL ? MAX_TRANSPARANCY_LEVEL : prTransparencyLevel);
            }

            red = (prColor & 0xff0000) >> 16;
            green = (prColor & 0xff00) >> 8;
            blue = (prColor & 0xff);

            return new BackgroundColorSpan(Color.argb(alpha, red, green, blue));
        }
    }

}
