/*
 * Registers one compression constraint: 612 by 816 pixels, JPEG format, quality 80.
 */
package app.compress

import android.graphics.Bitmap
import app.compression.CompressConfig
import app.compression.CompressConstraint

val CompressConfigAction: (CompressConfig) -> Unit = {
    it.constraints.add(CompressConstraint(612, 816, Bitmap.CompressFormat.JPEG, 80))


}
