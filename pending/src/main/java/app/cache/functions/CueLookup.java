/*
 * Keeps a list of cue groups ordered by start time and answers timeline questions over it: which
 * cues show at a time, and when the shown set next or last changed. addCues inserts by start time
 * and keeps cues with equal starts in arrival order; cuesAt and discardCuesBefore both rely on
 * indexOfFirstCueAfter. An end time equal to -9223372036854775807L is treated as open-ended. The
 * same class also adapts a Func3 to FuncN and carries an InitState built from a key, so only the
 * methods that match how the instance was built may be called.
 */
package app.cache.functions;

import android.text.TextUtils;

import java.util.ArrayList;

import app.checks.Assertions;
import app.collections.CollectionUtils;
import app.cues.CueGroup;
import app.input.CharCodes;
import app.input.InitState;
import app.subtitles.CueTimeline;

public final class CueLookup implements FuncN, CueTimeline {
    // Holds the cue list, a Func3 or an InitState, depending on how the instance was built
    public final Object cues;

    public CueLookup(Object cues) {
        this.cues = cues;
    }

    public CueLookup() {
        cues = new ArrayList<>();
    }

    public static CueLookup fromString(String keyCode) {
        // Only a non-empty string of exactly one character goes through CharCodes; null, empty or
        // longer strings give UNINITIALIZED.
        InitState result = (!TextUtils.isEmpty(keyCode) && keyCode.length() <= 1) ? CharCodes.fromChar(keyCode.charAt(0)) : InitState.UNINITIALIZED;
        return new CueLookup(result);
    }

    @Override
    public long nextCueChangeTime(long timeUs) {
        ArrayList<CueGroup> cues = (ArrayList<CueGroup>) this.cues;
        // Long.MIN_VALUE means there is no further change.
        if(cues.isEmpty()){
            return Long.MIN_VALUE;
        }
        if(timeUs < cues.get(0).startTimeUs){
            return cues.get(0).startTimeUs;
        }

        for (int i = 1; i < cues.size(); i++) {
            CueGroup current = cues.get(i);
            long currentStart = current.startTimeUs;

            if (timeUs < currentStart) {
                long previousEnd = cues.get(i-1).endTimeUs;
                // An earlier cue that ends in the gap before the next start is the nearer change.
                // With cues [0,10) and [20,30), time 5 returns 10 and time 15 returns 20.
                if (previousEnd != -9223372036854775807L && previousEnd > timeUs && previousEnd < currentStart){
                    return previousEnd;
                }
                return currentStart;
            }
        }

        long lastEnd = ((CueGroup) CollectionUtils.last(cues)).endTimeUs;
        // Past the last start, the only change left is the last cue's end, and only if it is set
        // and still ahead.
        if(lastEnd == -9223372036854775807L || timeUs >= lastEnd){
            return Long.MIN_VALUE;
        }

        return lastEnd;
    }

    @Override
    public boolean addCues(CueGroup cue, long timeUs) {
        ArrayList<CueGroup> cues = (ArrayList<CueGroup>) this.cues;

        long start = cue.startTimeUs;
        Assertions.checkArgument(start != -9223372036854775807L);
        // Active means the cue covers timeUs: it started at or before that time and is either
        // open-ended or not yet ended.
        boolean isActive = start <= timeUs && (cue.endTimeUs == -9223372036854775807L || timeUs < cue.endTimeUs);

        // Walks backward so the new cue lands after every cue with an equal or earlier start. A
        // later-starting cue that has already begun by timeUs takes over, so the new cue is then
        // reported as not active. For example, with an existing start of 5, a new start of 2 and
        // time 6, the method returns false.
        for (int i = cues.size()-1; i >= 0; i--) {
            if(start >= cues.get(i).startTimeUs){
                cues.add(i+1, cue);
                return isActive;
            } else if(cues.get(i).startTimeUs <= timeUs){
                isActive = false;
            }
        }

        cues.add(0, cue);

        return isActive;
    }

    @Override
    public com.google.common.collect.g_2 cuesAt(long timeUs) {
        int index = indexOfFirstCueAfter(timeUs);
        // Index 0 means no cue has started by timeUs, so the constant l_2.e is returned.
        if (index == 0) {
            com.google.common.collect.g_2.b_2 listHolder = com.google.common.collect.g_2.b;
            return com.google.common.collect.l_2.e;
        }

        // Only the latest cue starting at or before timeUs is checked. Its cues are returned while
        // it still runs, otherwise the same constant.
        CueGroup cue = ((ArrayList<CueGroup>)this.cues).get(index - 1);
        if(cue.endTimeUs == -9223372036854775807L || timeUs < cue.endTimeUs){
            return cue.cues;
        }

        com.google.common.collect.g_2.b_2 listHolder = com.google.common.collect.g_2.b;
        return com.google.common.collect.l_2.e;
    }

    @Override
    public Object call(Object... args) {
        // Valid only when cues holds a Func3; exactly three arguments are required.
        if (args.length != 3) {
            throw new IllegalArgumentException("Func3 expecting 3 arguments.");
        }
        return ((Func3) this.cues).call(args[0], args[1], args[2]);
    }

    @Override
    public void clear() {
        ((ArrayList)this.cues).clear();
    }

    @Override
    public long previousCueChangeTime(long timeUs) {
        ArrayList<CueGroup> cues = (ArrayList<CueGroup>) this.cues;
        // The sentinel -9223372036854775807L is returned when nothing has started by timeUs.
        if(cues.isEmpty() || timeUs < cues.get(0).startTimeUs){
            return -9223372036854775807L;
        }

        for (int i = 1; i < cues.size(); i++) {
            long current = cues.get(i).startTimeUs;
            // A cue starting exactly at timeUs is itself the change. Otherwise the previous cue's
            // end counts if it has passed, else its start. With cues [0,10) and [20,30), time 15
            // gives 10 and time 5 gives 0.
            if(timeUs == current){
                return current;
            } else if(timeUs < current){
                CueGroup previous = cues.get(i-1);
                if(previous.endTimeUs != -9223372036854775807L && previous.endTimeUs <= timeUs){
                    return previous.endTimeUs;
                }
                return previous.startTimeUs;
            }
        }

        CueGroup lastCue = (CueGroup) CollectionUtils.last(cues);
        if(lastCue.endTimeUs == -9223372036854775807L || timeUs < lastCue.endTimeUs){
            return lastCue.startTimeUs;
        }
        return lastCue.endTimeUs;
    }

    @Override
    public void discardCuesBefore(long timeUs) {
        // Removes every cue that started at or before timeUs, including one that is still running.
        int index = indexOfFirstCueAfter(timeUs);
        if(index > 0) {
            ArrayList<CueGroup> cues = (ArrayList<CueGroup>) this.cues;
            cues.subList(0, index).clear();
        }
    }

    /**
     * Uses a linear scan. The result is the number of cues starting at or before timeUs, and
     * equals size when none start later.
     */
    public int indexOfFirstCueAfter(long timeUs) {
        ArrayList<CueGroup> cues = (ArrayList<CueGroup>) this.cues;
        for (int i = 0; i < cues.size(); i++) {
            long timeStart = cues.get(i).startTimeUs;
            if (timeUs < timeStart) {
                return i;
            }
        }
        return cues.size();
    }
}
