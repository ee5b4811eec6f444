/*
 * Holds one entry from the residual scan: the matched key in packageName, a category, a
 * comma-separated id list, and a path and size that are filled in once the entry is reported.
 */
package app.residue;

public class ResidualBean
{
	public String packageName;
	public String uidList;
	public String category;
	public String path;
	public long size;

	/**
	 * Path and size start empty and zero; the scan sets them only for entries it reports.
	 */
	public ResidualBean() {
		path = "";
		size = 0;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ResidualBean{");
		// Prints category under the label desc and leaves out packageName and uidList.
		sb.append("desc='").append(category).append('\'');
		sb.append(", path='").append(path).append('\'');
		sb.append(", size=").append(size);
		sb.append('}');
		return sb.toString();
	}
}
