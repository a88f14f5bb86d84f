package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Binder objects travel as strong binders, parcelables with a presence flag first. */
public class ParcelUtils extends ParcelHelper {
    public static void writeValue(Parcel parcel, Object value) {
        if (value instanceof IInterface || value == null) {
            writeInterface(parcel, (IInterface) value);
        } else {
            writeParcelable(parcel, (Parcelable) value);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static ArrayList readArrayList(Parcel parcel) {
        return parcel.readArrayList(ParcelUtils.class.getClassLoader());
    }
}
