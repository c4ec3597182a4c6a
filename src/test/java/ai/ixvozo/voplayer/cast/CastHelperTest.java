/*
 * Checks the MediaInfo that CastHelper.buildMediaInfo builds from a PlayerConfig plus a long list
 * of positional arguments. The live flag chooses the stream type and duration. Title, description
 * and image go into the metadata, and subtitle tracks come from the config's KeyValue2. A
 * custom-data JSON object carries the DRM URLs, ids and request headers; which of its keys appear
 * depends on the live flag and on which arguments are null. Arguments are matched only by
 * position, so reordering them changes which assertion reads which value.
 */
package ai.ixvozo.voplayer.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.player.config.KeyValue2;
import app.player.config.PlayerConfig;
import player.DrmConfig;

@RunWith(RobolectricTestRunner.class)
public class CastHelperTest {

    /**
     * Only the subtitles and the DRM config vary between tests; every other config field stays the
     * same.
     */
    private static PlayerConfig content(KeyValue2 subtitles, DrmConfig drm) {
        return PlayerConfig.builder()
                .id("http://127.0.0.1/vod/master.m3u8")
                .contentUrl("asset-1")
                .title("Title")
                .keyValue(subtitles)
                .drmConfig(drm)
                .build();
    }

    @Test
    public void buildsOnDemandRequestWithSubtitleTracksAndDrmData() throws Exception {
        // KeyValue2 takes the Arabic URL first and the English URL second, and the tracks are
        // built in that order.
        PlayerConfig config = content(new KeyValue2("http://127.0.0.1/ar.vtt", "http://127.0.0.1/en.vtt"),
                new DrmConfig("http://127.0.0.1/license", "token", "http://127.0.0.1/cert"));

        MediaInfo info = CastHelper.buildMediaInfo(config, "Title", "Episode 1", 0, "http://127.0.0.1/vod/master.m3u8",
                "video/*", "http://127.0.0.1/poster.jpg", false, "http://127.0.0.1/play-info", "ch-1",
                "ext-1", "asset-1", "common-token", "PHONE");

        assertEquals("http://127.0.0.1/vod/master.m3u8", info.getContentId());
        // A false live flag gives a buffered, on-demand stream.
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.getStreamType());
        assertEquals("Title", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Episode 1", info.getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
        assertEquals("http://127.0.0.1/poster.jpg", info.getMetadata().getImages().get(0).getUrl().toString());

        List<MediaTrack> tracks = info.getMediaTracks();
        // Track ids start at 1 and follow the order of the subtitle URLs, each with its own
        // language tag.
        assertEquals(2, tracks.size());
        assertEquals(1, tracks.get(0).getId());
        assertEquals("ar-AR", tracks.get(0).getLanguage());
        assertEquals("http://127.0.0.1/ar.vtt", tracks.get(0).getContentId());
        assertEquals(2, tracks.get(1).getId());
        assertEquals("en-US", tracks.get(1).getLanguage());
        assertEquals(MediaTrack.SUBTYPE_SUBTITLES, tracks.get(1).getSubtype());

        JSONObject custom = info.getCustomData();
        assertEquals("Episode 1", custom.getString(CastHelper.KEY_DESCRIPTION));
        // The licence and certificate URLs are copied from the DrmConfig into the custom data.
        assertEquals("http://127.0.0.1/license", custom.getString("licenseUrl"));
        assertEquals("http://127.0.0.1/cert", custom.getString("serverCertificateUrl"));
        assertFalse(custom.getBoolean("isLive"));
        assertEquals("ext-1", custom.getString("externalId"));
        assertEquals("asset-1", custom.getString("assetExternalId"));
        // channelId is sent only for live requests, and externalId only for on-demand ones, as the
        // live test checks.
        assertFalse(custom.has("channelId"));
        JSONObject headers = custom.getJSONObject("headers");
        assertEquals("common-token", headers.getString("Common-Token"));
        assertEquals("PHONE", headers.getString("Device-Type"));
        // Only the fixed prefix of the terminal name is checked.
        assertTrue(headers.getString("Terminal-Name").startsWith("ANDROID_APP_"));
    }

    @Test
    public void liveRequestHasNoDurationAndCarriesTheChannel() throws Exception {
        PlayerConfig config = content(null, new DrmConfig("http://127.0.0.1/license", "token", "http://127.0.0.1/cert"));

        MediaInfo info = CastHelper.buildMediaInfo(config, "Channel", "Now", 0, "http://127.0.0.1/live.m3u8",
                "video/*", "http://127.0.0.1/logo.png", true, "http://127.0.0.1/play-info", "ch-1",
                "ext-1", "asset-1", "common-token", "PHONE");

        assertEquals(MediaInfo.STREAM_TYPE_LIVE, info.getStreamType());
        // A live stream reports a duration of -1, and with no subtitles it has no track list at
        // all.
        assertEquals(-1, info.getStreamDuration());
        assertNull(info.getMediaTracks());
        assertEquals("ch-1", info.getCustomData().getString("channelId"));
        assertFalse(info.getCustomData().has("externalId"));
    }

    @Test
    public void withoutDrmOnlyTheDescriptionIsSentAndASingleEnglishTrackIsNumberedOne() throws Exception {
        PlayerConfig config = content(new KeyValue2(null, "http://127.0.0.1/en.vtt"), null);

        MediaInfo info = CastHelper.buildMediaInfo(config, "Title", "Episode 1", 0, "http://127.0.0.1/vod/master.m3u8",
                "video/*", "http://127.0.0.1/poster.jpg", false, null, null, null, null, null, "PHONE");

        // With no DRM and null ids, token and play-info, the custom data holds exactly one key,
        // the description.
        assertEquals(1, info.getCustomData().length());
        assertEquals(1, info.getMediaTracks().size());
        // A lone English track is numbered 1, so ids count the tracks present rather than being
        // tied to a language.
        assertEquals(1, info.getMediaTracks().get(0).getId());
    }
}
