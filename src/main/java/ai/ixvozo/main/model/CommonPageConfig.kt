package ai.ixvozo.main.model

/**
 * A page's carousel configuration: its background image, its categories in order, and its title.
 */
data class CommonPageConfig(
    val bgUrl: String?,
    val list: List<VideoCategoryItem>,
    val title: String?
)
