/*
 * Bundles one PrimaryRef with one SecondaryRef in public final fields set once at construction.
 */
package app.pair;

import ref.SecondaryRef;
import ref.PrimaryRef;

public final class ReferencePair
{
	public final PrimaryRef first;
	public final SecondaryRef second;

	public ReferencePair(PrimaryRef first, SecondaryRef second)
	{
		this.first = first;
		this.second = second;
	}
}
