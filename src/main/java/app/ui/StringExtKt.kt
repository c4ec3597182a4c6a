package app.ui

/**
 * Get the first character of the first word of a string
 * @return The first character of the first word, or "null" if that word is empty
 */
fun String.firstWord(): String = split(" ").first().firstOrNull().toString()

/**
 * Get initials of a string
 * @return The initials of the string
 */
fun String.initials(): String = split(" ").mapNotNull { it.firstOrNull()?.toString() }.fold("") { acc, s -> acc + s }
