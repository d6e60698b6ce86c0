/*
 * Writes a Bitmap into a Parcel as raw pixel bytes.
 */
package app.parcel;

import app.creators.ParcelFactory;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public final class BitmapParcelable implements Parcelable {
    public static final Parcelable.Creator<BitmapParcelable> CREATOR = new ParcelFactory(20);
    public Bitmap bitmap;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Bitmap capacity in bytes:
        final int bytes = bitmap.getAllocationByteCount();
        // Width, height, config ordinal, then pixel bytes are written in this order, and a reader
        // must read them back the same way; the buffer uses the allocation size so
        // copyPixelsToBuffer has room.
        final ByteBuffer buffer = ByteBuffer.allocate(bytes);
        bitmap.copyPixelsToBuffer(buffer);
        dest.writeInt(bitmap.getWidth());
        dest.writeInt(bitmap.getHeight());
        dest.writeInt(bitmap.getConfig().ordinal());
        dest.writeByteArray(buffer.array());
    }
}
