/*
 * Pins the input rules in ValidatorsKtKt with sample strings. E-mail addresses are trimmed before
 * matching, and null or empty input gives false. A strong password needs at least eight characters
 * with an upper-case letter, a lower-case letter, a digit and a symbol. The length check counts
 * only the characters that are not spaces.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The e-mail and password rules that the sign-in and sign-up screens apply. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    @Test
    public void emailMustMatchAfterTrimming() {
        assertTrue(ValidatorsKtKt.isValidEmail("  user@example.com "));
        assertFalse(ValidatorsKtKt.isValidEmail("user@"));
        assertFalse(ValidatorsKtKt.isValidEmail(""));
        // A null address gives false rather than throwing.
        assertFalse(ValidatorsKtKt.isValidEmail(null));
    }

    @Test
    public void strongPasswordNeedsEveryCharacterClass() {
        assertTrue(ValidatorsKtKt.isStrongPassword("Abcdef1!"));
        // Seven characters with every class still fails, so eight is the shortest accepted; each
        // later case drops one class and fails.
        assertFalse(ValidatorsKtKt.isStrongPassword("Abcde1!"));
        assertFalse(ValidatorsKtKt.isStrongPassword("abcdef1!"));
        assertFalse(ValidatorsKtKt.isStrongPassword("ABCDEF1!"));
        assertFalse(ValidatorsKtKt.isStrongPassword("Abcdefg!"));
        assertFalse(ValidatorsKtKt.isStrongPassword("Abcdefg1"));
    }

    @Test
    public void passwordLengthIgnoresSpacesAndAcceptsEmpty() {
        // Empty passes, so an untouched field is not flagged. "abcd efgh" counts 8 without its
        // space and passes, "abc defg" counts 7 and fails, and 16 letters is already too long.
        assertTrue(ValidatorsKtKt.isPasswordLengthValid(""));
        assertTrue(ValidatorsKtKt.isPasswordLengthValid("abcd efgh"));
        assertFalse(ValidatorsKtKt.isPasswordLengthValid("abc defg"));
        assertFalse(ValidatorsKtKt.isPasswordLengthValid("abcdefghijklmnop"));
        assertFalse(ValidatorsKtKt.isPasswordLengthValid(null));
    }
}
