/*
 * Holds only the nested listener interface; nothing here measures or keeps state.
 */
package ai.ixvozo.videoplayer.utils;

/**
 * Measuring support of the video views.
 */
public class MeasureHelper {

    /**
     * Gives the size of the video a view shows, so its render surface can be sized to it.
     */
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
