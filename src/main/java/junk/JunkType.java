/*
 * Tags each CleanProgress and VideoItem with the kind of junk it holds.
 */
package junk;

// Kinds of junk the media scans report.
public enum JunkType {
    MYAUDIO,
    MYVIDEO,
    USELESSTHUMBNAIL,
    SCREENSHOT
}
