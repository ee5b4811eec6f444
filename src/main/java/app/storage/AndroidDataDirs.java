/*
 * Two path pieces with a slash at each end, so a contains test matches only whole folder names.
 */
package app.storage;

import java.util.Arrays;
import java.util.List;

// The folders under a storage root that Android 11 keeps apart.
public final class AndroidDataDirs {
    public static final List<String> DIRS = Arrays.asList("/Android/data/", "/Android/obb/");
}
