/*
 * Keeps an ImageView's animated drawable running only while a lifecycle owner is started. onStart
 * and onStop record that state in started and call updateAnimation, which starts or stops the
 * current drawable if it is Animatable. replaceDrawable stops the old drawable before swapping, so
 * the new one follows the same state. Equality goes by the wrapped ImageView.
 */
package animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedImageLifecycleObserver(val imageView: ImageView): DefaultLifecycleObserver {
    var started = false

    fun updateAnimation() {
        // A view with no drawable has nothing to start or stop.
        val drawable = imageView.drawable ?: return

        if (drawable is Animatable) {
            val animatable = drawable as Animatable?
            if (started) {
                animatable!!.start()
            } else {
                animatable!!.stop()
            }
        }
    }

    fun replaceDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedImageLifecycleObserver) return false

        return this.imageView == other.imageView
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }
}
