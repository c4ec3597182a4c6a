/*
 * Plain guide model: channels and each channel's programItems are final lists that are filled in
 * place and never replaced.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the programme guide: a row of program slots per channel.
 */
public class EpgInfo2 {

    public final List<Channel> channels = new ArrayList<>();

    /** A channel's row in the guide: its logo and its program slots in time order. */
    public static class Channel {
        public String logoUrl;
        public final List<ProgramItem2> programItems = new ArrayList<>();
    }
}
