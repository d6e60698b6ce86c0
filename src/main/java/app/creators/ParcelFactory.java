package app.creators;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

import app.parcel.BitmapParcelable;

/**
 * The Parcelable creator that BitmapParcelable names (kind 20): reads back width, height, config
 * ordinal and pixel bytes in the order its writeToParcel writes them.
 */
public final class ParcelFactory implements Parcelable.Creator<BitmapParcelable> {
    public final int kind;

    public ParcelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public BitmapParcelable createFromParcel(Parcel source) {
        int width = source.readInt();
        int height = source.readInt();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.values()[source.readInt()]);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(source.createByteArray()));
        BitmapParcelable parcelable = new BitmapParcelable();
        parcelable.bitmap = bitmap;
        return parcelable;
    }

    @Override
    public BitmapParcelable[] newArray(int size) {
        return new BitmapParcelable[size];
    }
}
