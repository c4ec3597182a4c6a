/*
 * There are two outcomes for the caller: onAccountReady, whose account may be null, or
 * onCancelled.
 */
package account;

import ai.ixvozo.database.account.Account;

import androidx.annotation.Nullable;

/**
 * Told how an account page opened for a result ended.
 */
public interface AccountCallback {
    void onAccountReady(@Nullable Account account);

    void onCancelled();
}
