/*
 * Wraps Glide loading with shared placeholder and error drawables. loadImage fetches a URL into a
 * circular crop at high priority, and loadImageRes loads a resource with a pass-through listener.
 * loadRoundedImage center-crops a resource and rounds every corner. The two resource loaders
 * bypass the memory cache, and each request follows the lifecycle of the context given to
 * Glide.with.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.belrerio.satmap.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 图片加载
 */
class ImageUtils {
    companion object {
        /**
         * Both defaults point at the same drawable and can be reassigned only inside this
         * companion.
         */
        var placeholderRes = R.drawable.sate
            private set
        var errorRes = R.drawable.sate
            private set

        /**
         * 通过图片加载网络下图片
         */
        fun loadImage(context: Context?, url: String?, view: ImageView?) {
            val options = RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(placeholderRes)
                .error(errorRes)
                .priority(Priority.HIGH)
            // A null context or view throws at these non-null asserts before any request starts. A
            // null url is passed to Glide as the model.
            Glide.with(context!!)
                .load(url)
                .apply(options)
                .into(view!!)
        }

        /**
         * 通过图片加载本地图片
         * skipMemoryCache,不将图片保存在内存中
         */
        fun loadImageRes(context: Context, resId: Int, imageView: ImageView) {
            // Skipping the memory cache means each call decodes the resource again instead of
            // reusing a bitmap held in memory.
            val options = RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes)
                .skipMemoryCache(true)
            Glide.with(context)
                .load(resId)
                .apply(options)
                .listener(ImageLoadListener())
                .into(imageView)
        }

        /**
         * 通过图片加载本地图片 圆角
         */
        fun loadRoundedImage(context: Context?, resId: Int, imageView: ImageView?, round: Int) {
            // round is the corner radius with a margin of 0. It is applied after CenterCrop, so
            // the corners are cut from the already cropped image.
            val options = RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL)
                )
            )
                .placeholder(placeholderRes)
                .error(errorRes)
                .skipMemoryCache(true)
            Glide.with(context!!)
                .load(resId)
                .apply(options)
                .into(imageView!!)
        }

        /**
         * Returning false from both callbacks lets Glide carry on with its normal handling,
         * putting the resource or the error drawable on the target.
         */
        private class ImageLoadListener : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false;
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false;
            }
        }
    }
}
