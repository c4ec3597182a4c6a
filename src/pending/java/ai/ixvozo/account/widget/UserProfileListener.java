package ai.ixvozo.account.widget;

import ai.ixvozo.database.account.UserProfile;

import annotation.NonNull2;

public interface UserProfileListener {
    /**
     * Updated is reported after a change; loaded is reported after a fetch.
     */
    void onProfileUpdated(@NonNull2 UserProfile userProfile);
    void onProfileLoaded(@NonNull2 UserProfile userProfile);

    /**
     * Status takes the STATUS_ values defined in ThirdPartyConstants.
     */
    void onStatusChanged(int status);

    void onCancel();
}
