/*
 * Three fixed states; UNSET holds until either vote is made.
 */
package ai.ixvozo.main.details.domain

/**
 * The viewer's vote on a title, as the details banner shows it.
 */
enum class LikeDislike {
    UNSET,
    LIKE,
    DISLIKE
}
