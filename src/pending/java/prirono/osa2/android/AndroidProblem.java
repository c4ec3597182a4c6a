/*
 * Builds public Problem wrappers around problems made by Problems, mainly by mapping a media
 * player's what and extra codes to a kind of problem.
 */
package prirono.osa2.android;

import prirono.client.problem.Problems;
import prirono.osa2.Problem;

/**
 * This class is intended for android use only.
 */
public final class AndroidProblem {
    /**
     * what selects the family and extra refines it. For example, what 100 with extra -1004 gives
     * mediaIoError, what 1 with extra -1010 gives mediaUnsupported, and an unmatched what such as
     * 7 falls through to mediaOther. Both codes are passed on in every case.
     */
    public static Problem mediaPlayerError(int what, int extra) {
        if (what == 100) {
            // Media player server crashed or died.
            if (extra == -110) {
                return new Problem(Problems.mediaTimedOut(what, extra));
            } else if (extra == -1004) {
                return new Problem(Problems.mediaIoError(what, extra));
            }
            return new Problem(Problems.mediaServerDied(what, extra));
        } else if (what==1) {

            switch (extra) {
                case -1007:
                    return new Problem(Problems.mediaMalformed(what,extra));
                case -1010:
                    return new Problem(Problems.mediaUnsupported(what,extra));
                default:
                    return new Problem(Problems.mediaUnknown(what,extra));
            }

        } else if (what==200) {
            return new Problem(Problems.mediaNotValidForProgressive(what,extra));

        }
        return new Problem(Problems.mediaOther(what, extra));
    }

    public static Problem connectionLost() {
        return new Problem(Problems.connectionLost());
    }

    public static Problem bindError() {
        return new Problem(Problems.bindError());
    }


    public static Problem unsupportedArchitecture(String errorCode) {
        return new Problem(Problems.unsupportedArchitecture(errorCode));
    }

    public static Problem octoClientShutdown() {
        return new Problem(Problems.clientShutdown());
    }
}
