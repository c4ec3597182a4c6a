package app.text

/**
 * Format a string with the given list of format arguments.
 *
 * @param args The list of format arguments
 * @param count The number of format arguments to use
 * @param format The format string
 * @return The formatted string
 */
fun formatArgs(args: Array<Any?>, count: Int, format: String, description: String): String {
    // Only the first count arguments are passed; a count larger than args pads the rest with null,
    // and a negative count throws.
    val result = String.format(format, *args.copyOf(count))
    return result
}
