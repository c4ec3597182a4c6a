/*
 * Checks two VOUtils calculations on hand-built inputs. The first is the Dolby support code
 * derived from a VOSystemInfo's decoder names, output channel count and supported encodings. The
 * second is the rectangle a video frame takes when scaled to fill a surface.
 */
package com.telvanex.common;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.media.AudioFormat;

import com.telvanex.voplayer.VOSystemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dolby support code: decoders first, raw pass-through only on a multichannel output. */
@RunWith(RobolectricTestRunner.class)
public class VOUtilsTest {

    /**
     * Fills only the codec names, channel count and encodings; when no encodings are given, the
     * varargs arrive as an empty array.
     */
    private static VOSystemInfo info(String ac3, String ec3, int channels, int... encodings) {
        VOSystemInfo info = new VOSystemInfo();
        info.codecNameAC3 = ac3;
        info.codecNameEC3 = ec3;
        info.audioChannels = channels;
        info.audioEncodings = encodings;
        return info;
    }

    @Test
    public void dolbySupportCode() {
        // No system info gives 0, an AC3 decoder alone gives 1, and an E-AC3 decoder as well gives
        // 2.
        assertEquals(0, VOUtils.getDolbySupportCode(null));
        assertEquals(1, VOUtils.getDolbySupportCode(info("ac3", null, 2)));
        assertEquals(2, VOUtils.getDolbySupportCode(info("ac3", "eac3", 2)));
        // pass-through needs six channels
        assertEquals(0, VOUtils.getDolbySupportCode(info(null, null, 2, AudioFormat.ENCODING_E_AC3)));
        // Six channels with both raw encodings give 4, while a raw encoding on two channels gave 0
        // just above.
        assertEquals(4, VOUtils.getDolbySupportCode(info(null, null, 6, AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3)));
        // a decoder that already covers E-AC3 is not lowered by pass-through
        assertEquals(2, VOUtils.getDolbySupportCode(info(null, "eac3", 8, AudioFormat.ENCODING_AC3)));
    }

    @Test
    public void fillModeCentresAWiderFrameOverflowingBothSides() {
        // a 2:1 frame filling a 1600x900 surface is 1800 wide, 100 past each side
        Rect r = VOUtils.getMediaCodecSurfacePosition(2, 2000, 1000, 1f, 1600, 900);
        // Centring gives left = -100 and right = 1600 + 100 = 1700, so right minus left stays
        // 1800.
        assertEquals(-100, r.left);
        assertEquals(1700, r.right);
    }
}
