package unnamed;

/** A picture the server stored: its id. */
public final class UploadedPic {

	public String id;

	public UploadedPic(String id) {
		this.id = id;
	}
}
