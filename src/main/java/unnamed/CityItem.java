/*
 * A region is built either from JSON or from a Parcel. writeToParcel writes id and then name, and
 * the Parcel constructor must read them back in that same order. CREATOR lets Android rebuild
 * regions and arrays of them from a Parcel.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

import android.os.Parcel;
import android.os.Parcelable;

/** One region (province, city or district): its id and name. */
public final class CityItem implements Parcelable, Serializable {

	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		// optInt gives 0 when the JSON has no id.
		id = json.optInt("id");
		name = json.optString("name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
