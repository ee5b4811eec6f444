/*
 * Declares no fields or methods, so instances carry no state.
 */
package ref;

public class PrimaryRef {
}
