/*
 * Sign-in provider contract: signIn takes an activity and the AccountViewModel, signOut takes
 * nothing, and onActivityResult relays result codes with a possibly null intent.
 */
package ai.ixvozo.account.thirdparty;

import ai.ixvozo.account.AccountViewModel;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ThirdPartyAuth {

    void signIn(@NonNull Activity activity, @NonNull AccountViewModel viewModel);

    void signOut();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
