/*
 * Returns a new StringBuilder that contains initial; a null initial becomes "null".
 */
package ai.ixvozo.account.fragment.accountDetails;

public final class AccountDetailsStringUtil {

    public static StringBuilder startBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
