/*
 * Describes how a carousel card is drawn: its shape, size, which title lines show, where the
 * footer sits, and whether tags and a progress bar appear. Instances either come from JSON through
 * the serialized keys or are built by with(), which maps a carousel type name to a fixed preset.
 * For the hero banner and channels, the preset also depends on whether the device is a TV. Any
 * field a preset does not touch stays null or false.
 */
package ai.ixvozo.videores.api.response;

import device.DeviceHelper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailOptionsBean {

    @SerializedName("card_type")
    public String cardType;

    @SerializedName("card_size")
    public String cardSize;

    /**
     * Bound to the key title_content. When with() wants several parts, it stores them as one
     * comma-joined entry rather than as separate entries.
     */
    @SerializedName("title_content")
    public List<String> titleType;

    /**
     * The presets built below only use start and center.
     */
    @SerializedName("title_location")
    public String footerLocation; // center start end

    @SerializedName("show_tag_start")
    public boolean showTagStart; //title상단에 보여주기

    @SerializedName("show_tag_end")
    public boolean showTagEnd; //title하단에 보여주기

    @SerializedName("show_progress")
    public boolean showProgress;

    /**
     * Has no annotation, so Gson reads it from the key kind. with() sets it only for the two
     * category tile types.
     */
    public String kind;//: category

    /**
     * Builds the default card options for a carousel type.
     */
    public static ThumbnailOptionsBean with(String type) {
        // A new object is made on each call, so callers may change it without affecting other
        // cards. A null or unknown type matches no branch and comes back with every field at its
        // default.
        ThumbnailOptionsBean options = new ThumbnailOptionsBean();
        // One list serves whichever branch runs. Branches that never assign titleType leave it
        // null, not an empty list.
        List<String> titleTypes = new ArrayList<>();

        // Branches are tested in order with a case-insensitive match, and the first hit wins. On a
        // non-TV device the hero banner gets no settings at all, so all of its fields keep their
        // defaults.
        if(CarouselType.HERO_BANNER.type.equalsIgnoreCase(type)) {
            if(DeviceHelper.isTv()) {
                //tv版要求用 huge_hero card_type只用于heroBanner
                options.cardType = "huge_hero";
                titleTypes.add("title");
                options.titleType = titleTypes;
                options.footerLocation = "start";
                options.showTagEnd = true;//show tag
            }
        }

        else if(CarouselType.CHANNELS.type.equalsIgnoreCase(type)) {
            if(DeviceHelper.isTv()) {
                //center and footer
                options.cardType = "circle";
                titleTypes.add("title");
                options.titleType = titleTypes;
                options.footerLocation = "center";
            } else {
                // Outside TV, channels get only the circle shape, with no title content and no
                // footer location.
                options.cardType = "circle";
            }

        }

        else if(CarouselType.PORTRAIT.type.equalsIgnoreCase(type)) {
            options.cardType = "portrait";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "start";
            options.showTagEnd = true;
        }

        else if(CarouselType.BIG_THUMBNAIL.type.equalsIgnoreCase(type)) {
            options.cardType = "landscape";
            options.cardSize = "large";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "start";
            options.showTagEnd = true;
        }

        else if(CarouselType.TOP_TEN.type.equalsIgnoreCase(type)) {
            // Top ten cards carry only their card type; titles, size and tags stay unset.
            options.cardType = "top_10";
        }

        else if(CarouselType.THUMBNAIL_WITH_PROGRESS.type.equalsIgnoreCase(type)) {
            //显示进度条，show_progress= true
            options.cardType = "landscape";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "start";
            // This is the only preset that turns the progress bar on.
            options.showProgress = true;
            options.showTagEnd = true;
        }

        else if(CarouselType.STANDARD_THUMBNAIL.type.equalsIgnoreCase(type)) {
            //不显示进度条
            options.cardType = "landscape";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "start";
        }

        else if(CarouselType.THUMBNAIL_WITH_DURATION.type.equalsIgnoreCase(type)) {
            options.cardType = "landscape";
            options.cardSize = "large";
            // One entry whose text names three parts, so titleType.size() is 1 here, not 3.
            titleTypes.add("title,subtitle,description");
            options.titleType = titleTypes;
            options.footerLocation = "start";
            options.showTagEnd = true;
        }

        else if(CarouselType.UP_TILES.type.equalsIgnoreCase(type)) {
            options.cardType = "landscape";
            titleTypes.add("title");
            options.titleType = titleTypes;
            // UP_TILES and THUMBNAIL_WITH_OVERLAY are the only presets that set kind.
            options.kind = "category";
        }

        else if(CarouselType.THUMBNAIL_WITH_OVERLAY.type.equalsIgnoreCase(type)) {
            options.cardType = "landscape";
            options.kind = "category";
        }

        //大的圆
        else if(CarouselType.BIG_SUBJECTS.type.equalsIgnoreCase(type)) {
            options.cardType = "circle";
            options.cardSize = "large";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "center";
        }

        //小的圆
        else if(CarouselType.SUBJECTS.type.equalsIgnoreCase(type)) {
            options.cardType = "circle";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "center";
        }

        else if(CarouselType.BIG_SQUARE_THUMBNAIL.type.equalsIgnoreCase(type)) {
            options.cardType = "square";
            options.cardSize = "large";
            titleTypes.add("title");
            options.titleType = titleTypes;
            options.footerLocation = "start";
        }

        else if(CarouselType.SQUARE_THUMBNAIL.type.equalsIgnoreCase(type)) {
            options.cardType = "square";
            options.cardSize = "medium";
            // Again a single comma-joined entry, giving a list of size 1 that covers two parts.
            titleTypes.add("title,description");
            options.titleType = titleTypes;
            options.footerLocation = "start";
        }

        return options;

    }
}
