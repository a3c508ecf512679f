package unnamed;

/** One file of a multipart upload: its file name, bytes, form field name and type. */
public final class FilePart {

	public final String filename;
	public final byte[] data;
	public final String name;
	public final String mimeType;

	public FilePart(String filename, byte[] data, String name, String mimeType) {
		this.filename = filename;
		this.data = data;
		this.name = name;
		this.mimeType = mimeType;
	}
}
