/*
 * Categories of account: guest, guest kids, adult and kid.
 */
package ai.ixvozo.database.account;

/**
 * 账号类型
 */
public enum AccountType {
    GUEST,
    GUEST_KIDS,
    ADULT,
    KID
}
