/*
 * Works out stream types and the player's track menu entries. detectStreamType classifies a URI by
 * scheme and file extension. getTrackOptions turns a stream type into a list of menu headers; it
 * asks filterTracksByType whether the player holds subtitle tracks of each kind and adds a header
 * only when some are found. createScrubbingConfiguration converts the string defaults in
 * ScrubbingOptions into the player's scrubbing settings, and isTvDevice reads the platform's TV
 * flag.
 */
package app.analytics;

import ai.ixvozo.voplayer.enums.StreamType;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSubtitleTrack;
import com.telvanex.voplayer.VOSystemInfoRetriever;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tracks.TrackOption;

public class PlayerTracks {
    /**
     * Entries come out in a fixed order: file, CC channel, then the WebVTT, TTML, SMPTE, DVB and
     * TELETEXT headers. HTTPSTR_VOD passes both checks and gets both the file and CC entries.
     * LOCAL_FILE and HTTP_PGDL get only the file entry, and any other type gets an empty list.
     */
    public static List<TrackOption> getTrackOptions(VOPlayer player, StreamType streamType) {
        List<TrackOption> trackOptions = new ArrayList<>();

        if (streamType == StreamType.LOCAL_FILE || streamType == StreamType.HTTP_PGDL || streamType == StreamType.HTTPSTR_VOD) {
            // Select file
            TrackOption trackOpt = new TrackOption(0, "Select file", null);
            trackOptions.add(trackOpt);
        }

        if (streamType == StreamType.IPTV || streamType == StreamType.HTTPSTR_UNKNOWN || streamType == StreamType.HTTPSTR_LIVE || streamType == StreamType.HTTPSTR_VOD || streamType == StreamType.HTTPSTR_EVENT) {
            // Select CC channel
            TrackOption trackOpt = new TrackOption(0, "Select CC channel", null);
            trackOptions.add(trackOpt);

            // Select webvtt track
            VOSubtitleTrack[] listAllSubtitleTracks = player.getSubtitleTracks();
            List<TrackOption> webvtts = filterTracksByType((byte) 3, listAllSubtitleTracks);
            // A header is added only when at least one matching track exists, so a stream with no
            // subtitles gets just the CC entry.
            if (webvtts.size() > 0) {
                trackOpt = new TrackOption(6, "Select WebVTT track", null);
                trackOptions.add(trackOpt);
            }

            // Select TTML track
            List<TrackOption> ttmls = filterTracksByType((byte) 6, listAllSubtitleTracks);
            if (ttmls.size() > 0) {
                trackOpt = new TrackOption(10, "Select TTML track", null);
                trackOptions.add(trackOpt);
            }

            // Select SMPTE track
            List<TrackOption> smptes = filterTracksByType((byte) 4, listAllSubtitleTracks);
            if (smptes.size() > 0) {
                trackOpt = new TrackOption(8, "Select SMPTE track", null);
                trackOptions.add(trackOpt);
            }

            // Select DVB track
            List<TrackOption> dvbs = filterTracksByType((byte) 5, listAllSubtitleTracks);
            if (dvbs.size() > 0) {
                trackOpt = new TrackOption(12, "Select DVB track", null);
                trackOptions.add(trackOpt);
            }

            // Select TELETEXT track
            List<TrackOption> teletexts = filterTracksByType((byte) 7, listAllSubtitleTracks);
            if (teletexts.size() > 0) {
                trackOpt = new TrackOption(14, "Select TELETEXT track", null);
                trackOptions.add(trackOpt);
            }
        }
        return trackOptions;
    }

    /**
     * Builds one option per track whose subtitle type equals subtType, labelled with the track
     * name plus its role and accessibility when those are set. A zero type or a null array yields
     * an empty list. For example, a track named English with a set role R and accessibility A gets
     * the label "English - R + A".
     */
    public static ArrayList<TrackOption> filterTracksByType(final byte subtType, VOSubtitleTrack[] tracks) {
        ArrayList<TrackOption> filterTracks = new ArrayList<>();

        List<Integer> trackIndexs = new ArrayList<>();

        if (subtType == 0 || tracks == null) {
            return filterTracks;
        }

        for (int j = 0; j < tracks.length; ++j) {
            VOSubtitleTrack track = tracks[j];
            int subType = track.getSubtitleType();
            // The TTML type (6) also takes tracks of type 1
            if (subtType == subType || (6 == subtType && 1 == subType)) {
                trackIndexs.add(j);

                String name = track.getName();
                VOSubtitleTrack.AdaptationSetRole role = track.getAdaptationSetRole();
                // UNSET and UNKNOWN roles are left out of the label, as are the matching
                // accessibility values below.
                if (role != null && VOSubtitleTrack.AdaptationSetRole.UNSET != role && VOSubtitleTrack.AdaptationSetRole.UNKNOWN != role) {
                    name += " - " + role;
                }
                VOSubtitleTrack.Accessibility accessibility = track.getAccessibility();
                if (accessibility != null && VOSubtitleTrack.Accessibility.UNSET != accessibility && VOSubtitleTrack.Accessibility.UNKNOWN != accessibility) {
                    name += " + " + accessibility;
                }

                TrackOption s = new TrackOption();
                // Only selected and label are filled; the other fields keep the no-argument
                // constructor's values.
                s.selected = track.IsSelected();
                s.label = name;
                filterTracks.add(s);
            }
        }

        return filterTracks;
    }
    /**
     * Classifies a URI. Null gives UNKNOWN, and the udp, rtp and rtsp schemes give IPTV. http or
     * https with a 3gp, mp4, mp3, avi or ogg extension gives HTTP_PGDL, while other http(s) paths
     * stay UNKNOWN. Any other scheme, or none, gives LOCAL_FILE. Both checks ignore case, so an
     * https path ending in .MP4 is HTTP_PGDL and one ending in .m3u8 is UNKNOWN.
     */
    public static StreamType detectStreamType(Uri uri) {
        StreamType streamType = StreamType.UNKNOWN;
        if (uri != null) {
            String scheme = uri.getScheme() != null ? uri.getScheme() : "";
            uri.toString();
            String path = uri.getPath();

            if (scheme.equalsIgnoreCase("udp") || scheme.equalsIgnoreCase("rtp") || scheme.equalsIgnoreCase("rtsp")) {
                streamType = StreamType.IPTV;
            } else {
                String extension;
                if (path.endsWith("/Manifest") || path.endsWith("/manifest")) {
                    extension = "Manifest";
                } else {
                    int dotIndex = path.lastIndexOf(".");
                    // No dot or a trailing dot gives an empty extension; for example "/a/clip"
                    // yields "" and "/a/clip.mp4" yields "mp4".
                    if (dotIndex != -1 && dotIndex < path.length() - 1) {
                        extension = path.substring(dotIndex + 1);
                    } else {
                        extension = "";
                    }
                }

                if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                    if ("3gp".equalsIgnoreCase(extension) || "mp4".equalsIgnoreCase(extension) || "mp3".equalsIgnoreCase(extension) || "avi".equalsIgnoreCase(extension) || "ogg".equalsIgnoreCase(extension)) {
                        streamType = StreamType.HTTP_PGDL;
                    }
                } else {
                    streamType = StreamType.LOCAL_FILE;
                }
            }
        }
        return streamType;
    }
    /**
     * Each call builds a new configuration from the ScrubbingOptions strings. Bandwidth values are
     * multiplied by 1000, so the low threshold "5000" becomes 5,000,000. Thread priorities are
     * passed as parsed: 1, 3, 5 and 15.
     */
    @NonNull
    public static VOPlayer.ScrubbingConfiguration createScrubbingConfiguration() {
        VOPlayer.ScrubbingConfiguration config = new VOPlayer.ScrubbingConfiguration();
        config.isRedirectAsPermanent = false;

        config.threadPriority = new HashMap();
        config.threadPriority.put(VOPlayer.ThreadPriority.SCRUBBING_THREAD_LOW, Integer.parseInt(ScrubbingOptions.threadLowValue));
        config.threadPriority.put(VOPlayer.ThreadPriority.SCRUBBING_THREAD_MEDIUM_LOW, Integer.parseInt(ScrubbingOptions.threadMediumLowValue));
        config.threadPriority.put(VOPlayer.ThreadPriority.SCRUBBING_THREAD_MEDIUM, Integer.parseInt(ScrubbingOptions.threadMediumValue));
        config.threadPriority.put(VOPlayer.ThreadPriority.SCRUBBING_THREAD_HIGH, Integer.parseInt(ScrubbingOptions.threadHighValue));

        config.bandwidthThreshold = new HashMap();
        config.bandwidthThreshold.put(VOPlayer.BandwidthThreshold.SCRUBBING_BANDWIDTH_LOW, Integer.parseInt(ScrubbingOptions.bandwidthLowValue) * 1000);
        config.bandwidthThreshold.put(VOPlayer.BandwidthThreshold.SCRUBBING_BANDWIDTH_MEDIUM, Integer.parseInt(ScrubbingOptions.bandwidthMediumValue) * 1000);
        config.bandwidthThreshold.put(VOPlayer.BandwidthThreshold.SCRUBBING_BANDWIDTH_HIGH, Integer.parseInt(ScrubbingOptions.bandwidthHighValue) * 1000);

        return config;
    }
    /**
     * Reads the TV flag from the system info for the application context; no value is cached here.
     */
    public static boolean isTvDevice() {
        return VOSystemInfoRetriever.getSystemInfo(Utils.getApp()).isTV;
    }
}
