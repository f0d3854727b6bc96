/*
 * A count paired with a type code, made parcelable so it can be passed between Android components.
 */
package mobile.xinhuamm.model.live;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyNumData implements Parcelable {
    public int type;
    public int num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type then num. The Parcel constructor reads them in the same order, and
        // swapping either side would silently exchange the two values.
        dest.writeInt(this.type);
        dest.writeInt(this.num);
    }

    public NotifyNumData() {
    }

    protected NotifyNumData(Parcel in) {
        this.type = in.readInt();
        this.num = in.readInt();
    }

    /**
     * The Parcelable contract requires CREATOR under this exact name, and Android looks it up by
     * that name to rebuild instances.
     */
    public static final Creator<NotifyNumData> CREATOR = new Creator<NotifyNumData>() {
        @Override
        public NotifyNumData createFromParcel(Parcel source) {
            return new NotifyNumData(source);
        }

        @Override
        public NotifyNumData[] newArray(int size) {
            return new NotifyNumData[size];
        }
    };
}
