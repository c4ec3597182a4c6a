/*
 * Wraps Glide image loading. Every loadImage and load overload funnels into the one taking
 * (ImageView, Context, ImageOptions). That overload turns the options into RequestOptions through
 * requestOptions and loads the URL into the view. loadLogo works separately: it loads a sized
 * bitmap into a notification's RemoteViews rather than into an ImageView.
 */
package ai.ixvozo.commonlib.glide

import android.app.Notification
import android.content.Context
import android.widget.ImageView
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget

/**
 * Loads images with Glide from an [ImageOptions].
 */
object GlideUtils {

    fun loadImage(imageView: ImageView, context: Context, options: ImageOptions) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops with
        // it.
        Glide.with(context).load(options.url).apply(requestOptions(options)).into(imageView)
    }

    /**
     * The overloads differ only in argument order or in taking an unbuilt Builder; all end in the
     * first loadImage.
     */
    fun loadImage(context: Context, imageView: ImageView, options: ImageOptions) {
        loadImage(imageView, context, options)
    }

    fun loadImage(context: Context, imageView: ImageView, builder: ImageOptions.Builder) {
        loadImage(imageView, context, builder.build())
    }

    fun load(imageView: ImageView, context: Context, options: ImageOptions) {
        loadImage(imageView, context, options)
    }

    /**
     * Loads [url] at width x height into the image view [viewId] of a notification's RemoteViews
     * and re-posts the notification [notificationId] when the bitmap is ready.
     */
    fun loadLogo(
        context: Context,
        width: Int,
        height: Int,
        remoteViews: RemoteViews,
        viewId: Int,
        notification: Notification,
        notificationId: Int,
        url: String
    ) {
        // The application context keeps the load from being bound to an activity, because the
        // notification can outlive the screen that started it.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .into(NotificationTarget(context, width, height, viewId, remoteViews, notification, notificationId, null))
    }

    private fun requestOptions(options: ImageOptions): RequestOptions {
        // Each RequestOptions call returns the options to keep, so the result is reassigned at
        // every step.
        var requestOptions = RequestOptions()
        // Zero means "not set" for both drawables, so no placeholder or error drawable is applied.
        if (options.placeholder != 0) {
            requestOptions = requestOptions.placeholder(options.placeholder)
        }
        if (options.error != 0) {
            requestOptions = requestOptions.error(options.error)
        }
        // The size is overridden only when both sides are positive; for example, width 200 with
        // height 0 keeps the natural size.
        if (options.width > 0 && options.height > 0) {
            requestOptions = requestOptions.override(options.width, options.height)
        }
        // Glide's RoundedCorners rejects a radius that isn't positive, so zero must skip the
        // transform.
        if (options.cornerRadius > 0) {
            requestOptions = requestOptions.transform(RoundedCorners(options.cornerRadius))
        }
        return requestOptions
    }
}
