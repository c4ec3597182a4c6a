/*
 * Profile callbacks: update and load events each deliver a non-null UserProfile, status changes
 * arrive as an int, and onCancel carries no data.
 */
package ai.ixvozo.account.widget;

import ai.ixvozo.database.account.UserProfile;

import androidx.annotation.NonNull;

public interface UserProfileListener {
    void onProfileUpdated(@NonNull UserProfile userProfile);
    void onProfileLoaded(@NonNull UserProfile userProfile);

    void onStatusChanged(int status);

    void onCancel();
}
