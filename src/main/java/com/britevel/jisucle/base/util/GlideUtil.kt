/*
 * Plays a GIF into an ImageView exactly once and calls back when it should have finished. Glide
 * decodes the GIF; once the drawable is ready, reflection walks its private state down to the
 * frame decoder to add up every frame's delay, and a callback is posted on the view after that
 * many milliseconds. Nothing is called back when loading or reflection fails.
 */
package com.britevel.jisucle.base.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.reflect.InvocationTargetException

object GlideUtil {
    interface GifListener {
        fun gifPlayComplete()
    }

    /**
     * The listener may be null, in which case the GIF still plays once with no callback.
     */
    fun loadOneTimeGif(context: Context,model: Any,imageView: ImageView, gifListener: GifListener?) {
        Glide.with(context)
            .asGif()
            .load(model)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide handle the failure itself, such as showing an
                    // error drawable; gifListener is not called.
                    return false
                }

                override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    try {
                        // Reflection chain: GifDrawable.state, then GifState.frameLoader, then
                        // GifFrameLoader.gifDecoder, whose getDelay(index) gives each frame's
                        // display time in ms.
                        val stateField = GifDrawable::class.java.getDeclaredField("state")
                        stateField.isAccessible = true

                        val frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState").getDeclaredField("frameLoader")
                        frameLoaderField.isAccessible = true

                        val gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder")
                        gifDecoderField.isAccessible = true

                        val decoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
                        val gifDrawableState = stateField.get(resource)
                        val gifFrameLoader = frameLoaderField.get(gifDrawableState)
                        val gifDecoder: Any = gifDecoderField.get(gifFrameLoader)
                        val getDelayMethod = decoder.getDeclaredMethod("getDelay", Int::class.java)
                        getDelayMethod.isAccessible = true
                        // Play once and notify after the sum of all frame delays
                        var delay = 0
                        // Limiting the loop count to one makes the summed delays match the visible
                        // playback, e.g. three frames of 100, 100 and 200 ms post the callback
                        // after 400 ms.
                        resource?.setLoopCount(1)
                        for (i in 0 until resource?.frameCount!!) {
                            delay += getDelayMethod.invoke(gifDecoder, i) as Int
                        }
                        imageView.postDelayed(
                            { gifListener?.gifPlayComplete() },
                            delay.toLong()
                        )
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                    // False lets Glide go on to place the drawable into the ImageView.
                    return false
                }
            })
            .into(imageView)
    }
}
