/*
 * Mutable guide-slot holder: only numsQuarter is fixed at construction, while the times, flags and
 * card are public fields assigned afterwards.
 */
package model;

/**
 * One slot of a channel's guide row. The slot is numsQuarter minutes wide on the guide's time axis;
 * the past, on-air and future flags are set when the schedule is built.
 */
public class ProgramItem2 {

    public final int numsQuarter;
    public String title;
    public long startMillis;
    public long endMillis;
    public boolean isPast;
    public boolean isOnAir;
    public boolean isFuture;
    public boolean isLive;
    /** The programme's card, with the channel it airs on; null for a gap slot. */
    public ai.ixvozo.main.card.CardEntity card;

    public ProgramItem2(int numsQuarter) {
        this.numsQuarter = numsQuarter;
    }
}
