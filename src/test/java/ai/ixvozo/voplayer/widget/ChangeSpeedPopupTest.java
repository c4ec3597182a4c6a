/*
 * Pins ChangeSpeedPopup.Factory.speedToIndex, which turns a playback speed into its row in the
 * speed list: 0.5, 1.0, 1.5 and 2.0 give rows 0 to 3.
 */
package ai.ixvozo.voplayer.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChangeSpeedPopupTest {

    @Test
    public void speedSelectsItsListEntryAndUnknownSpeedsSelectOneX() {
        assertEquals(0, ChangeSpeedPopup.Factory.speedToIndex(0.5));
        assertEquals(1, ChangeSpeedPopup.Factory.speedToIndex(1.0));
        assertEquals(2, ChangeSpeedPopup.Factory.speedToIndex(1.5));
        assertEquals(3, ChangeSpeedPopup.Factory.speedToIndex(2.0));
        // 2.7 is unlisted yet lands on the 2x row, while 1.2 and 3.0 fall back to row 1, the 1x
        // entry.
        assertEquals(3, ChangeSpeedPopup.Factory.speedToIndex(2.7));
        assertEquals(1, ChangeSpeedPopup.Factory.speedToIndex(1.2));
        assertEquals(1, ChangeSpeedPopup.Factory.speedToIndex(3.0));
    }
}
