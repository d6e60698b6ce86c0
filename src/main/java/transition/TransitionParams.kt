/*
 * Carries the settings of a container transition so they can be passed as a Parcelable or through
 * Java serialization. writeToParcel writes each field in declaration order, enums by name and
 * booleans as 1 or 0. CREATOR reads them back in that same order, so any field that is added,
 * removed or moved must change in both places together.
 */
package transition

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TransitionParams(
    val duration: Long,
    val pathMotion: PathMotion,
    val zOrder: Int,
    val containerColor: Int,
    val allContainerColors: Int,
    val scrimColor: Int,
    val direction: Direction,
    val fadeMode: FadeMode,
    val fitMode: FitMode,
    val startElevation: Float,
    val endElevation: Float,
    val elevationShadowEnabled: Boolean,
    val holdAtEndEnabled: Boolean,
    val transitionName: String,
) : Parcelable, Serializable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Overrides the data class form so the output begins with Params( rather than the class name.
   */
  override fun toString(): String {
    return "Params(duration=" + duration + ", pathMotion=" + pathMotion + ", zOrder=" + zOrder +
      ", containerColor=" + containerColor + ", allContainerColors=" + allContainerColors +
      ", scrimColor=" + scrimColor + ", direction=" + direction + ", fadeMode=" + fadeMode +
      ", fitMode=" + fitMode + ", startElevation=" + startElevation + ", endElevation=" + endElevation +
      ", elevationShadowEnabled=" + elevationShadowEnabled + ", holdAtEndEnabled=" + holdAtEndEnabled +
      ", transitionName=" + transitionName + ")"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(duration)
    // Enums are written by name and read back through valueOf, which throws
    // IllegalArgumentException if the name no longer matches a constant.
    dest.writeString(pathMotion.name)
    dest.writeInt(zOrder)
    dest.writeInt(containerColor)
    dest.writeInt(allContainerColors)
    dest.writeInt(scrimColor)
    dest.writeString(direction.name)
    dest.writeString(fadeMode.name)
    dest.writeString(fitMode.name)
    dest.writeFloat(startElevation)
    dest.writeFloat(endElevation)
    // true is written as 1 and false as 0; reading treats any nonzero int as true.
    dest.writeInt(if (elevationShadowEnabled) 1 else 0)
    dest.writeInt(if (holdAtEndEnabled) 1 else 0)
    dest.writeString(transitionName)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransitionParams> =
      object : Parcelable.Creator<TransitionParams> {
        override fun createFromParcel(parcel: Parcel): TransitionParams {
          // A null string read here fails at !!. That cannot happen for a parcel written above,
          // since every string it writes is non-null.
          return TransitionParams(
            duration = parcel.readLong(),
            pathMotion = PathMotion.valueOf(parcel.readString()!!),
            zOrder = parcel.readInt(),
            containerColor = parcel.readInt(),
            allContainerColors = parcel.readInt(),
            scrimColor = parcel.readInt(),
            direction = Direction.valueOf(parcel.readString()!!),
            fadeMode = FadeMode.valueOf(parcel.readString()!!),
            fitMode = FitMode.valueOf(parcel.readString()!!),
            startElevation = parcel.readFloat(),
            endElevation = parcel.readFloat(),
            elevationShadowEnabled = parcel.readInt() != 0,
            holdAtEndEnabled = parcel.readInt() != 0,
            transitionName = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<TransitionParams?> {
          return arrayOfNulls(size)
        }
      }
  }
}
