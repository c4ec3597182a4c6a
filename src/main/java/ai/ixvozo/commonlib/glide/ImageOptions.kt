/*
 * Immutable set of load settings. The constructor copies each Builder field once, so changing the
 * Builder afterwards leaves a built ImageOptions as it was. The companion build runs a
 * configuration block on a fresh Builder.
 */
package ai.ixvozo.commonlib.glide

/**
 * What GlideUtils loads: the image URL, an optional target size, placeholder and error drawables
 * (0 = none) and a corner radius in px (0 = square corners).
 */
class ImageOptions(builder: Builder) {
    val url: String? = builder.url
    val width: Int = builder.width
    val height: Int = builder.height
    val placeholder: Int = builder.placeholder
    val error: Int = builder.error
    val cornerRadius: Int = builder.cornerRadius

    class Builder {
        var url: String? = null
        var width: Int = 0
        var height: Int = 0
        var placeholder: Int = 0
        var error: Int = 0
        var cornerRadius: Int = 0

        /**
         * Only url has a fluent setter; the other fields are set as properties, as in the
         * companion's block form.
         */
        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        /**
         * Same as url(url).
         */
        fun imageUrl(url: String?): Builder = url(url)

        fun build(): ImageOptions = ImageOptions(this)
    }

    companion object {
        /**
         * Example: build { url("a.png"); width = 100; height = 100 } gives an ImageOptions with a
         * 100x100 override.
         */
        fun build(block: Builder.() -> Unit): ImageOptions = Builder().apply(block).build()
    }
}
