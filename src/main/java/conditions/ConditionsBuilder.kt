/*
 * Builds the string map that is sent as recommendation query parameters. of() writes only the
 * content fields that are non-null, then always writes the paging fields, and the two named
 * factories are presets over it. The map is a LinkedHashMap, so keys keep insertion order, and
 * build() returns that same map rather than a copy.
 */
package conditions

/**
 * Query conditions of the recommendation API: the content that items should resemble
 * (externalContentId, contentType) and the page asked for (from, count).
 */
class ConditionsBuilder private constructor() {
    val conditions: MutableMap<String, String> = LinkedHashMap()

    fun build(): MutableMap<String, String> = conditions

    companion object {
        @JvmStatic
        fun of(externalContentId: String?, contentType: String?, from: String, count: Int): ConditionsBuilder =
            ConditionsBuilder().apply {
                externalContentId?.let { conditions["externalContentId"] = it }
                contentType?.let { conditions["contentType"] = it }
                conditions["from"] = from
                // Example: forSearch() skips both null content fields and yields {from=0,
                // count=10}.
                conditions["count"] = count.toString()
            }

        /** Items similar to a detail page's content. */
        @JvmStatic
        fun detailSimilarCond(externalContentId: String?, contentType: String?, from: String, count: Int): ConditionsBuilder =
            of(externalContentId, contentType, from, count)

        /** The first page of recommendations, shown before anything is searched. */
        @JvmStatic
        fun forSearch(): ConditionsBuilder = of(null, null, "0", 10)
    }
}
