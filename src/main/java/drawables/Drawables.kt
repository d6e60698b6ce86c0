package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The drawable of resource [id] in [context]'s theme, or null where the resource holds none. */
fun loadDrawable(id: Int, context: Context): Drawable? = AppCompatResources.getDrawable(context, id)
