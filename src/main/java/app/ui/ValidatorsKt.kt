package app.ui

import android.text.TextUtils
import android.util.Patterns
import java.util.regex.Pattern

/**
 * contains 1 number from 0 to 9.
 * */
fun CharSequence.containsDigit(): Boolean {
    val expression = "(.)*(\\d)(.)*"
    val pattern = Pattern.compile(expression)
    // The empty check comes first, so an empty sequence is false without running the pattern.
    return !TextUtils.isEmpty(this) && pattern.matcher(this).find()
}


/**
 * contains 1 lowercase character.
 * */
fun CharSequence.containsLowercase(): Boolean {
    // A bare lookahead matches at the start with find(), so this is true when any ASCII lowercase
    // letter appears; accented letters do not count.
    val expression = "(?=.*[a-z])"
    val pattern = Pattern.compile(expression)
    return !TextUtils.isEmpty(this) && pattern.matcher(this).find()
}


/**
 * contains 1 special character (such as !@#$%^&).
 * */
fun CharSequence.containsSpecialChar(): Boolean {
    // Only the listed symbols count; a space or any unlisted symbol does not satisfy this check.
    val expression = "[!@#$%^&*`()×√π÷§∆£¢©®™✓€¥°\\\\_+•|\\-={}\\[\\]~:;\"',.<>/?]"
    val pattern = Pattern.compile(expression)
    return !TextUtils.isEmpty(this) && pattern.matcher(this).find()
}


/**
 * contains 1 upper case (A-Z).
 * */
fun CharSequence.containsUppercase(): Boolean {
    val expression = "(?=.*[A-Z])"
    val pattern = Pattern.compile(expression)
    return !TextUtils.isEmpty(this) && pattern.matcher(this).find()
}


/**
 * contains non-space chars
 * */
fun hasNonSpaceChars(s: CharSequence?): Boolean {
    // Only plain spaces are removed, so text made only of tabs or newlines still counts as having
    // non-space characters.
    return s != null && s.toString().replace(" ", "").isNotEmpty()
}

/**
 * Checks that the trimmed text matches [Patterns.EMAIL_ADDRESS].
 * */
fun isValidEmail(email: CharSequence?): Boolean {
    return when {
        email == null || TextUtils.isEmpty(email) -> {
            false
        }

        else -> {
            // The text is trimmed before matching, so surrounding whitespace does not make an
            // address invalid.
            Patterns.EMAIL_ADDRESS
                .matcher(email.trim())
                .matches()
        }
    }
}

/**
 * 'between 8 and 15 password character length.'
 *
 * @receiver password
 * @return true if password between 8 and 15 (inclusive).
 */
fun CharSequence.isLengthBetween8And15(): Boolean {
    return !TextUtils.isEmpty(this) && length in 8..15
}

/**
 * 'at least 8 password character length'
 *
 * @receiver password
 * @return true if password is at least 8.
 */
fun CharSequence.hasMinLength8(): Boolean {
    return !TextUtils.isEmpty(this) && length >= 8
}

/**
 * 'one lowercase one uppercase one number one special char'
 *
 * @receiver password
 * @return true if password is strong, false otherwise.
 */
fun CharSequence.isStrongPassword(): Boolean {
    // Checks run cheapest first and stop at the first failure; there is no upper length limit
    // here.
    if (!hasMinLength8())
        return false
    if (!containsUppercase())
        return false
    if (!containsLowercase())
        return false
    if (!containsDigit())
        return false
    if (!containsSpecialChar())
        return false
    return true
}

/**
 * An empty password is accepted; otherwise its length without spaces must be between 8 and 15.
 */
fun isPasswordLengthValid(password: CharSequence?): Boolean {
    if (password == null)
        return false
    if (password.isEmpty())
        return true
    // Spaces are removed before counting, so "abcd efgh" counts as 8.
    return password.toString().replace(" ", "").length in 8..15
}
