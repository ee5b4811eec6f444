/*
 * Tells which scan an onAttachmentAdded or onFinished event belongs to.
 */
package media;

// Kinds of media a scan reports items and its end for.
public enum MediaKind {
    AUDIO,
    VIDEO,
    SCREENSHOT
}
