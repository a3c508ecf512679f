package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the review's picture grid: type 1 is a picture on the device (id is its file path or
 * content URI), type 3 the add button; with its upload progress (0-100) and error state.
 */
public final class PicEntry implements Parcelable {

	public int type;
	public String id;
	public int progress;
	public int errorState;

	public PicEntry(int type, String id) {
		this.type = type;
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(id);
		out.writeInt(progress);
		out.writeInt(errorState);
	}

	public static final Parcelable.Creator<PicEntry> CREATOR = new Parcelable.Creator<PicEntry>() {
		@Override
		public PicEntry createFromParcel(Parcel in) {
			PicEntry entry = new PicEntry(in.readInt(), in.readString());
			entry.progress = in.readInt();
			entry.errorState = in.readInt();
			return entry;
		}

		@Override
		public PicEntry[] newArray(int size) {
			return new PicEntry[size];
		}
	};
}
