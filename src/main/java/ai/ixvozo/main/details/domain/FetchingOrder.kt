/*
 * DetailFragment flips between these two values and passes the chosen order string when loading
 * episodes.
 */
package ai.ixvozo.main.details.domain

/**
 * Order in which a show's episodes are fetched; [order] is the value of the API's `order` query.
 */
enum class FetchingOrder(val order: String) {
    ASCENDING("asc"),
    DESCENDING("desc")
}
