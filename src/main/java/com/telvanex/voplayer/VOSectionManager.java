package com.telvanex.voplayer;

import java.lang.ref.WeakReference;

/**
 * This class is a wrapper which provides all functions used by the player for setting the mark-in, mark-out of the different sections
 */
public class VOSectionManager {
    /**
     * Player that the current class is mapping to
     */
    private WeakReference<VOPlayer> player = null;

    /**
     * This function allows to set the player
     * @param player Player instance
     */
    public void setPlayer(VOPlayer player) {
        if (this.player != null) {
            this.player.clear();
        }
        this.player = new WeakReference(player);
    }

    /**
     * This function is used to get the different sections
     * Note: If your stream doesn't contains any sections, return null
     *
     * @return the VOSection associated to a stream
     */
    public VOSection[] getSections() {
        VOSection[] retValue = null;
        try {
            // The result is null both when the stream has no sections and when no player is
            // available.
            retValue = player.get().getSections();
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
        return retValue;
    }

    /**
     *
     * This function is used to seek to the end of a section
     *
     * @param sectionType the type of the section you want to seek before its end
     * @param sectionId the id of the section you want to seek before its end
     */
    public void seekToEndOfSection(VOSection.VOSectionType sectionType, int sectionId) {
        try {
            player.get().setSectionType(sectionType, sectionId);
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }

    /**
     * This function is used to seek to the beginning of a section
     *
     * @param sectionType the type of the section you want to seek after its beginning
     * @param sectionId the id of the section you want to seek after its beginning
     */
    public void seekToSection(VOSection.VOSectionType sectionType, int sectionId) {
        try {
            player.get().selectSection(sectionType, sectionId);
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }

    /**
     * This function is used to set the different sections
     * Note: If your stream doesn't contain any sections, simply pass an empty array
     *
     * @param sections the different VOSection you want to associate with the current playback
     */
    public void setSections(VOSection[] sections) {
        // This loop has an empty body, but it still throws a NullPointerException for a null array
        // before the player call. Pass an empty array instead.
        for (int i =0; i< sections.length; i++) {
        }

        // Failures in the player call are swallowed, so the caller gets no signal that the
        // sections were not set.
        try {
            player.get().setSections(sections);
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }

    /**
     * This function allows to skip the current section (section i.e marker)
     */
    public void skipCurrentSection() {
        try {
            player.get().refreshSubtitles();
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }
}
