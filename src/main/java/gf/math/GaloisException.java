/*
 * Checked exception that only passes its message string up to Exception.
 */
package gf.math;

public final class GaloisException extends Exception
{
	public GaloisException( final String message )
	{
		super( message );
	}
}
