/*
 * Turns per-channel program lists into a day grid of slots for a program guide.
 * buildScheduleWithMode pairs each response with a card and passes it to buildChannelSchedule.
 * That method walks the programs in list order, clips them to a 24-hour window, and fills
 * uncovered time with "No Data" slots made by createSlot. Live mode instead lists up to six
 * programs that have not yet ended. The two static block sizes control how gaps are split and how
 * slot lengths are counted.
 */
package ai.ixvozo.main.epg;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.videores.api.response.ProgramResp;
import ai.ixvozo.videores.api.response.Programs;

import androidx.annotation.NonNull;

import app.helper.DateUtils;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import model.EpgInfo2;
import model.EpgInfo2.Channel;
import model.ProgramItem2;

public class EpgScheduleBuilder {

    /**
     * Longest filler slot a gap is cut into, one hour, so a 2h30m gap yields filler slots of 60,
     * 60 and 30 minutes.
     */
    public static int MAX_BLOCK_MILLIS = 60 * 60 * 1000;
    /**
     * One-minute unit: slot lengths are passed to ProgramItem2 as whole units, truncated, and gap
     * pieces or program slots of one unit or less are not created.
     */
    public static int BLOCK_MILLIS = 60 * 1000;

    public static EpgInfo2 buildSchedule(long offsetDay, List<ProgramResp> list, List<CardEntity> cardEntities) {
        return buildScheduleWithMode(offsetDay, list, cardEntities, false);
    }

    /**
     * Builds the schedule of each channel for the day at the given offset from today
     */
    public static EpgInfo2 buildScheduleWithMode(long offsetDay, List<ProgramResp> list, List<CardEntity> cardEntities,
                                                 boolean liveWindowOnly) {
        EpgInfo2 epgInfo = new EpgInfo2();
        // Responses without programs produce no channel, so there can be fewer channels than
        // responses; channels keep response order.
        for (int i = 0; i < list.size(); i++) {
            ProgramResp resp = list.get(i);
            if (resp.getPrograms() == null || resp.getPrograms().size() == 0) {
                continue;
            }
            CardEntity cardEntity = null;
            if (cardEntities != null && cardEntities.size() > 0) {
                // The loop does not stop at a match, so if several cards share the channel id the
                // last one wins; with no match the logo stays unset and null is passed on as the
                // card entity.
                for (CardEntity card : cardEntities) {
                    if (StringUtils.equals(card.channelId, resp.getChannelExternalId())) {
                        cardEntity = card;
                    }
                }
            }

            Channel schedule = buildChannelSchedule(offsetDay, resp, cardEntity, liveWindowOnly);
            epgInfo.channels.add(schedule);

        }
        return epgInfo;
    }

    @NonNull
    public static ProgramItem2 createSlot(long offsetDay, long now, Programs program, long start, long end, int numsQuarter,
                                          CardEntity cardEntity) {
        ProgramItem2 slot = new ProgramItem2(numsQuarter);
        // Only today's slots are classified against now; a slot ending exactly at now counts as on
        // air, not past, and any other offset, past days included, marks the slot future.
        if (offsetDay == 0) {
            slot.isPast = end < now;
            slot.isOnAir = start <= now && end >= now;
            slot.isFuture = start > now;
        } else {
            slot.isFuture = true;
        }

        // A null program marks a filler slot for time with no listing.
        if (program != null) {
            slot.title = program.getName();
            slot.card = CardEntity.with(program, cardEntity);
            slot.isLive = program.containLiveTag();
        } else {
            slot.title = "No Data";
        }
        slot.startMillis = start;
        slot.endMillis = end;
        return slot;
    }

    public static Channel buildChannelSchedule(long offsetDay, ProgramResp resp, CardEntity cardEntity, boolean liveWindowOnly) {
        Channel mChannel = new Channel();
        if (cardEntity != null) {
            mChannel.logoUrl = cardEntity.elements.getLogoUrl();
        }

        // constraint filter by day offset
        final long offsetMillis = offsetDay * 24 * 60 * 60 * 1000;
        final long startMillis = DateUtils.startOfToday() + offsetMillis;
        final long endMillis = startMillis + 24 * 60 * 60 * 1000;

        final long now = System.currentTimeMillis();

        List<Programs> programs = resp.getPrograms();
        // End of the covered part of the day; every normal-mode slot starts here, which keeps the
        // slots contiguous.
        long lastVisitTime = startMillis;
        for (int i = 0; i < programs.size(); i++) {
            // The day is fully covered, so later programs are ignored; in live mode lastVisitTime
            // never moves, so only the six-item cap ends the loop early.
            if (lastVisitTime >= endMillis) {
                break;
            }
            Programs program = programs.get(i);
            long start = program.getStartDate();
            long end = program.getEndDate();

            // Live mode skips ended programs, clips only the start to the day, adds no fillers and
            // passes 0 units, so a slot's end may pass the day.
            if (liveWindowOnly) {
                if (mChannel.programItems.size() >= 6) {
                    break;
                }
                if (end < now) {
                    continue;
                }
                long slotStart = start < startMillis ? startMillis : start;
                ProgramItem2 slot = createSlot(offsetDay, now, program, slotStart, end, 0, cardEntity);
                mChannel.programItems.add(slot);
                continue;
            }
            // Skip zero-length or reversed entries, entries already covered, and entries starting
            // after the day.
            if (end <= start) {
                continue;
            }
            if (end <= lastVisitTime) {
                continue;
            }
            if (start >= endMillis) {
                continue;
            }
            // An overlapping start is moved to the day start, which is at or before lastVisitTime,
            // so no gap is made and the slot begins at lastVisitTime.
            if (start < lastVisitTime) {
                start = startMillis;
            }

            long endSlot = end > endMillis ? endMillis : end;

            // generate free time black-out
            if (start > lastVisitTime) {
                long diff = start - lastVisitTime;

                while (diff > BLOCK_MILLIS) {
                    // split
                    long splitMillis;
                    if (diff > MAX_BLOCK_MILLIS) {
                        splitMillis = MAX_BLOCK_MILLIS;
                    } else {
                        splitMillis = diff;
                    }

                    int numsQuarter = (int) (splitMillis / BLOCK_MILLIS);
                    long slotStart = lastVisitTime;
                    long slotEnd = slotStart + splitMillis;
                    ProgramItem2 slot = createSlot(offsetDay, now, null, slotStart, slotEnd, numsQuarter, cardEntity);
                    mChannel.programItems.add(slot);

                    diff -= splitMillis;
                    lastVisitTime = slotEnd;
                }
            }

            // program item
            long durationMillis = endSlot - lastVisitTime;
            if (durationMillis > BLOCK_MILLIS) {
                int numsQuarter = (int) (durationMillis / BLOCK_MILLIS);
                long slotStart = lastVisitTime;
                long slotEnd = slotStart + durationMillis;
                ProgramItem2 slot = createSlot(offsetDay, now, program, slotStart, slotEnd, numsQuarter, cardEntity);
                mChannel.programItems.add(slot);

                lastVisitTime = slotEnd;
            }

            // After the last program, the rest of the day becomes one filler with no minimum
            // length, so its unit count can be 0.
            if (i == programs.size() - 1) {
                if (endMillis > lastVisitTime) {
                    durationMillis = endMillis - lastVisitTime;
                    int numsQuarter = (int) (durationMillis / BLOCK_MILLIS);
                    long slotStart = lastVisitTime;
                    long slotEnd = lastVisitTime + durationMillis;
                    ProgramItem2 slot = createSlot(offsetDay, now, null, slotStart, slotEnd, numsQuarter, cardEntity);
                    mChannel.programItems.add(slot);

                    lastVisitTime = slotEnd;
                }
            }
        }
        // The last program may have been skipped above, so any rest of the day still uncovered is
        // filled here.
        if (!liveWindowOnly && !programs.isEmpty() && endMillis > lastVisitTime) {
            long durationMillis = endMillis - lastVisitTime;
            int numsQuarter = (int) (durationMillis / BLOCK_MILLIS);
            ProgramItem2 slot = createSlot(offsetDay, now, null, lastVisitTime, endMillis, numsQuarter, cardEntity);
            mChannel.programItems.add(slot);
        }
        return mChannel;
    }

}
