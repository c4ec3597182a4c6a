/*
 * The bottom menu follows the track state. getClickTypes picks speed plus at most one track item,
 * and refreshBottomItems rebuilds the row and the clickItemViews map. applySpeed and applySubtitle
 * use that map to relabel items. Taps come back through onClickEvent. Speed opens a speed popup
 * that is built once and reused, and it holds off the controls' auto-hide until it is dismissed.
 * Subtitle or audio opens a two-column tracks popup fed by the VOPlayer's audio tracks and
 * getSubtitles(). selectedSubtitleIndex, shared with the base class, decides whether the subtitle
 * item reads On or Off. Other click types fall through to AbstractPlayerView.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonres.widget.NamedItem;
import ai.ixvozo.voplayer.databinding.PlayerCommonLayoutBinding;
import ai.ixvozo.voplayer.enums.ClickType;
import ai.ixvozo.voplayer.widget.ChangeSpeedPopup;
import ai.ixvozo.voplayer.widget.ClickItemView;
import ai.ixvozo.voplayer.widget.SubtitlesPopup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.telvanex.voplayer.VOAudioTrack;
import com.telvanex.voplayer.VOPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The on-demand player view (movies, episodes, trailers): the common player controls over
 * AbstractPlayerView. ListMoviePlayer adds the episode list and TrailerPlayerView its subtitle.
 * The bottom menu shows one ClickItemView per getClickTypes() entry; a tap comes back as
 * onClickEvent(ClickType).
 */
public class CommonPlayerView extends AbstractPlayerView {

    public PlayerCommonLayoutBinding binding;
    /** The bottom menu's items by type; set by refreshBottomItems (no initializer: it runs from the constructor). */
    public HashMap<ClickType, ClickItemView> clickItemViews;
    /**
     * Created on the first speed tap and then reused, so its listener and dismiss hook are wired
     * only once.
     */
    public ChangeSpeedPopup speedPopup;

    public CommonPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CommonPlayerView(Context context) {
        super(context);
    }

    public CommonPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initInflate(Context context) {
        binding = PlayerCommonLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Must follow inflation because it fills binding.layoutBottom.
        refreshBottomItems();
    }

    /** The bottom menu of an on-demand video: speed, and one track menu when there is a choice. */
    public ClickType[] getClickTypes() {
        // Subtitles win: a video with several subtitle tracks and several audio tracks gets only
        // SUBTITLE, and its popup lists audio as well.
        if (hasMultipleSubtitleTracks()) {
            return new ClickType[]{ClickType.SPEED, ClickType.SUBTITLE};
        } else if (hasMultipleAudioTracks()) {
            return new ClickType[]{ClickType.SPEED, ClickType.AUDIO};
        }
        return new ClickType[]{ClickType.SPEED};
    }

    /** Rebuilds the bottom row from getClickTypes(), as LiveVideoPlayer.initClickItems does. */
    public void refreshBottomItems() {
        // A field initializer would run after the superclass constructor and replace the map
        // filled during it, so the map is created here instead.
        if (clickItemViews == null) {
            clickItemViews = new HashMap<>();
        }
        Context context = getContext();
        ClickType[] clickTypes = getClickTypes();
        binding.layoutBottom.removeAllViews();
        clickItemViews.clear();
        for (int c = 0; c < clickTypes.length; c++) {
            ClickType type = clickTypes[c];
            // SPEED is labeled with the current speed, SUBTITLE with On or Off from
            // selectedSubtitleIndex (-1 means Off), and any other type with its plain title.
            String text = type == ClickType.SPEED ? context.getString(type.titleRes, speedLabel(getSpeed()))
                    : type == ClickType.SUBTITLE ? context.getString(type.titleRes,
                            selectedSubtitleIndex == -1 ? getOffLabel() : getOnLabel())
                    : context.getString(type.titleRes);
            ClickItemView item = ClickItemView.create(context, type, text, c == 0, this);
            binding.layoutBottom.addView(item);
            clickItemViews.put(type, item);
        }
    }

    @Override
    public void onClickEvent(@NonNull ClickType type) {
        if (type == ClickType.SPEED) {
            // Auto-hide is paused while the popup is open and restarted by the after-dismiss
            // runnable.
            cancelDismissControlViewTimer();
            if (speedPopup == null) {
                speedPopup = ChangeSpeedPopup.Factory.create(this, 1, DeviceUtils.isTablet(), true);
                // A label such as "1.5x" loses its "x" and becomes 1.5f.
                speedPopup.setListener(item -> applySpeed(Float.parseFloat(item.getLabel().replace("x", ""))));
                speedPopup.setAfterDismissRunnable(this::startDismissControlViewTimer);
            }
            // Marks the current speed each time, since speed may have changed since the last show.
            speedPopup.setSelectedPosition(ChangeSpeedPopup.Factory.speedToIndex(getSpeed()));
            speedPopup.showPopup();
        } else if (type == ClickType.SUBTITLE || type == ClickType.AUDIO) {
            showTracksPopup();
        } else {
            super.onClickEvent(type);
        }
    }

    /** Plays at the given speed and shows it on the SPEED item. */
    public void applySpeed(float speed) {
        setSpeed(speed);
        ClickItemView item = clickItemViews.get(ClickType.SPEED);
        if (item != null) {
            item.setText(getContext().getString(ClickType.SPEED.titleRes, speedLabel(speed)));
        }
    }

    /** Audio tracks in the start column, the subtitles of getSubtitles() in the end column. */
    public void showTracksPopup() {
        VOPlayer player = getVOPlayer();
        if (player == null) {
            return;
        }
        List<NamedItem> audio = new ArrayList<>();
        int selectedAudio = 0;
        VOAudioTrack[] tracks = player.getAudioTracks();
        // With no tracks the audio column is empty. If several tracks report selected, the last
        // one wins, and if none do, index 0 is marked.
        for (int i = 0; tracks != null && i < tracks.length; i++) {
            audio.add(new NamedItem(tracks[i].getLanguage()));
            if (tracks[i].IsSelected()) {
                selectedAudio = i;
            }
        }
        Pair<Integer, List<NamedItem>> subtitles = getSubtitles();
        SubtitlesPopup popup = SubtitlesPopup.Factory.create(this, selectedAudio, audio, subtitles.first, subtitles.second);
        // The audio track is chosen by the picked item's label, which is the track's language.
        popup.setStartListener(item -> player.setAudioTrack(item.getLabel()));
        popup.setEndListener(this::applySubtitle);
        popup.showPopup();
    }

    /** Opens the picked subtitle file (its url), or hides subtitles for the Off entry. */
    public void applySubtitle(NamedItem picked) {
        VOPlayer player = getVOPlayer();
        // An entry with no url stands for Off.
        boolean on = picked.url != null;
        if (on) {
            try {
                // The current file is closed before the picked one opens.
                player.closeSubtitleFile();
                player.openSubtitleFile(picked.url);
            } catch (IOException e) {
                // If the file cannot be opened, it counts as Off: subtitles are hidden, the index
                // becomes -1 and the label reads Off.
                on = false;
            }
        }
        player.setSubtitleVisibility(on);
        selectedSubtitleIndex = on ? picked.language : -1;
        ClickItemView item = clickItemViews.get(ClickType.SUBTITLE);
        if (item != null) {
            item.setText(getContext().getString(ClickType.SUBTITLE.titleRes, on ? getOnLabel() : getOffLabel()));
        }
    }

    private static String speedLabel(float speed) {
        // Whole speeds drop the decimal: 1.0 gives "1x", while 1.25 gives "1.25x".
        return (speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed)) + "x";
    }
}
