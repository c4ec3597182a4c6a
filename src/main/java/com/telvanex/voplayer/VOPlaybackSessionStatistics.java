package com.telvanex.voplayer;

import java.lang.ref.WeakReference;

/**
 * This class is a wrapper used to get some statistical informations about the current playback session
 */
public class VOPlaybackSessionStatistics {
    /**
     * Player that the current class is mapping to
     */
    private WeakReference<VOPlayer> player = null;

    /**
     * This contains all the statistical information related to the IPTV session
     */
    public class IPTVStatistics {
        /**
         * This member contains the number of valid RTP packet received
         */
        public int nbRTPPacketReceived = 0;

        /**
         * This member contains the number of RTP packets that has been lost
         */
        public int nbRTPPacketLost = 0;

        /**
         * This member contains the number of RTP packet missed (before FEC event)
         */
        public int nbRTPDiscontinuity = 0;

        /**
         * This member contains the number of RTP packets reconstructed using FORWARD ERROR CORRECTION algorithm
         */
        public int nbRTPReconstuctedPacket = 0;

        /**
         * This member contains the number of RTP packet missed (after FEC event)
         */
        public int nbRTPDiscontinuityWithFec = 0;

        /**
         * This function allows to calculate the average packet loss before or after FEC
         * @param withFec Calculate the average packet loss before or after FEC
         * @return the average packet loss before or after FEC
         */
        public int getAveragePacketLoss(boolean withFec) {
            // Integer division truncates: 7 lost packets over 2 discontinuities gives 3, not 3.5.
            // With no discontinuities the result is 0, so a division by zero never occurs.
            int discontinuityNumber = getDiscontinuityNumber(withFec);
            // Loss and discontinuity counts use the same withFec flag, so before-FEC loss is never
            // averaged over after-FEC discontinuities.
            return (discontinuityNumber > 0 ? getLostPacketNumber(withFec) / discontinuityNumber : 0);
        }

        /**
         * This function it allow to return the discontinuity number before or after FEC
         * @param applyFec load the counters before(false) or after (true) FEC
         * @return the number of total discontinuity (before or after FEC)
         */
        public int getDiscontinuityNumber(boolean applyFec) {
            // The -1 default is always overwritten by one of the two branches, so this method
            // never returns it.
            int nbRetValue = -1;
            if (true == applyFec) {
                nbRetValue = this.nbRTPDiscontinuityWithFec;
            } else {
                nbRetValue = this.nbRTPDiscontinuity;
            }
            return  nbRetValue;
        }

        /**
         * This function is used to get the number of discontinuities that have been corrected by FEC
         * @return the number of discontinuities corrected by FEC
         */
        public int getFecSolvedDiscontinuityNumber() {
            int nbRetValue = 0;
            // A negative after-FEC counter is not subtracted. For example 10 discontinuities with
            // -1 after FEC yields 10 rather than 11.
            if (this.nbRTPDiscontinuityWithFec >= 0) {
                // The result can be negative if the after-FEC count exceeds the before-FEC count,
                // because no bound is applied here.
                nbRetValue = this.nbRTPDiscontinuity - this.nbRTPDiscontinuityWithFec;
            } else {
                // Negative counter after FEC, so simply returns the nb of detected discontinuities
                nbRetValue = this.nbRTPDiscontinuity;
            }
            return nbRetValue;
        }

        /**
         * This function is used to calculate the loss percentage before or after FEC
         * @param withFec Specifies if you want to know the loss rate before or after FEC
         * @return the loss rate before or after FEC
         */
        public float getLossPercentage(boolean withFec) {
            // The value -1.0 means there are no packets to measure against, so callers must not
            // treat it as a percentage.
            float fRet = -1.0f;
            int nbPacketToConsiderOT = getPacketReceivedNumber(withFec);
            if (nbPacketToConsiderOT > 0) {
                // For example 5 lost against 200 received gives 2.5. The float multiply keeps the
                // fraction that integer division would drop.
                fRet = getLostPacketNumber(withFec) * 100.0f / (float)nbPacketToConsiderOT;
            }
            return fRet;
        }

        /**
         * This function is used to return the number of lost packet before or after FEC
         * @param withFec load the counters before(false) or after (true)
         * @return the number of lost packets before or after FEC
         */
        public int getLostPacketNumber(boolean withFec) {
            int nbRetValue = this.nbRTPPacketLost;
            if (true == withFec) {
                // If more packets were reconstructed than lost, the raw lost count is returned
                // unchanged instead of a negative number.
                if (this.nbRTPReconstuctedPacket <= this.nbRTPPacketLost) {
                    nbRetValue = this.nbRTPPacketLost - this.nbRTPReconstuctedPacket;
                }
            }

            return nbRetValue;
        }

        /**
         * This function is used to return the number of valid packets that has been received
         * @param withFec load the counters before(false) or after (true)
         * @return the number of valid packets that has been received after or before FEC
         */
        public int getPacketReceivedNumber(boolean withFec) {
            // With FEC, reconstructed packets count as received. 200 received plus 4 rebuilt gives
            // 204 as the denominator used for loss percentage.
            int nbRetValue = this.nbRTPPacketReceived;
            if (true == withFec) {
                nbRetValue += this.nbRTPReconstuctedPacket;
            }
            return nbRetValue;
        }

        /**
         * This function is used to define the counters
         * @param nbRTPPacketReceived Number of valid RTP packet received
         * @param nbRTPPacketLost Number of packet lost
         * @param nbRTPDiscontinuity Number of discontinuity detected in RTP packet
         * @param nbRTPReconstuctedPacket Number of RTP packet reconstructed
         * @param nbRTPDiscontinuityWithFec Number of discontinuity after FEC
         */
        public void setCounters(int nbRTPPacketReceived, int nbRTPPacketLost, int nbRTPDiscontinuity, int nbRTPReconstuctedPacket, int nbRTPDiscontinuityWithFec) {
            // No validation or clamping is done here, so the getters above must handle negative or
            // inconsistent counters themselves.
            this.nbRTPPacketReceived = nbRTPPacketReceived;
            this.nbRTPPacketLost = nbRTPPacketLost;
            this.nbRTPDiscontinuity = nbRTPDiscontinuity;
            this.nbRTPReconstuctedPacket = nbRTPReconstuctedPacket;
            this.nbRTPDiscontinuityWithFec = nbRTPDiscontinuityWithFec;

        }
    }

    /**
     * This function allows to set a player instance
     * @param player Player instance
     */
    public void setPlayer(VOPlayer player) {
        // Clearing the old reference only drops this wrapper's link; the previous player object
        // itself is untouched.
        if (this.player != null) {
            this.player.clear();
        }
        // Only a weak reference is kept, so this wrapper does not keep the player alive; once it
        // is collected, the getters fall back to their defaults.
        this.player = new WeakReference(player);
    }

    /**
     * This function allows to return the number of lost frame
     * @return the number of lost frame
     */
    public int getFrameDrop() {
        int nbFrameDrop = 0;
        try {
            // A null player reference, or a collected player, raises a NullPointerException that
            // is caught below, so the method returns 0.
            nbFrameDrop = player.get().getStreamQuality();
        } catch (Exception e) {
            // The call to this function will return 0 in case of failure
        }
        return nbFrameDrop;
    }

    /**
     * This function is used to return the informations related to the current IPTV session
     * @return the informations related to the current IPTV session
     */
    public IPTVStatistics getIPTVStatistics() {
        IPTVStatistics iptvStats = null;
        try {
            // Without a player, or with a collected one, the result is null; callers must check
            // for it before reading counters.
            iptvStats = player.get().getIptvStatistics();
        } catch (Exception e) {
            // The call to this function will return null in case of failure
        }
        return iptvStats;
    }
}
