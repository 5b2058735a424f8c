package gf.math;

import poly.Polynomial;

/**
 * Field arithmetic through log and anti-log tables. The size must be a power of two, and the
 * primitive polynomial must have its top bit at size (e.g. 0x11d for 0x100), or the reduction
 * below leaves out-of-range values.
 */
public final class GaloisField
{

	/**
	 * Number of elements of the field, e.g. 256 for GF(2^8).
	 */
	public final int size;

	/**
	 * Primitive polynomial of the field, e.g. 0x11d.
	 */
	public final int primitive;

	/**
	 * Generator base of the GF.
	 */
	public final int generatorBase;

	/**
	 * Powers of alpha (anti-logarithm table).
	 */
	public final int[] expTable;

	/**
	 * Discrete logarithms of the field elements.
	 */
	public final int[] logTable;

	/**
	 * The zero polynomial.
	 */
	public final Polynomial zeroPoly;

	/**
	 * The one polynomial.
	 */
	public final Polynomial onePoly;

	/**
	 * GF(2^12), 4095 non-zero elements.
	 */
	public static final GaloisField field4096 = new GaloisField( 0x1069, 0x1000, 1 );

	/**
	 * GF(2^10), 1023 non-zero elements.
	 */
	public static final GaloisField field1024 = new GaloisField( 0x409, 0x400, 1 );

	/**
	 * GF(2^6), 63 non-zero elements.
	 */
	public static final GaloisField field64 = new GaloisField( 0x43, 0x40, 1 );

	/**
	 * GF(2^4), 15 non-zero elements.
	 */
	public static final GaloisField field16 = new GaloisField( 0x13, 0x10, 1 );

	/**
	 * GF(2^8), 255 non-zero elements, generator base 0.
	 */
	public static final GaloisField field256NoBase = new GaloisField( 0x11d, 0x100, 0 ); // x^8 + x^4 + x^3 + x^2 + 1

	/**
	 * GF(2^8), 255 non-zero elements, generator base 1.
	 */
	public static final GaloisField field256 = new GaloisField( 0x12d, 0x100, 1 ); // x^8 + x^5 + x^3 + x^2 + 1

	/**
	 * Alias of {@link #field256}.
	 */
	public static final GaloisField defaultField = field256;

	/**
	 * Alias of {@link #field64}.
	 */
	public static final GaloisField smallField = field64;

	/**
	 * Returns the multiplicative inverse of {@code a} in this field.
	 *
	 * @param a the int to invert
	 * @return multiplicative inverse of a
	 * @throws ArithmeticException if a is 0
	 */
	public final int inverse( final int a )
	{
		if( a == 0 ) throw new ArithmeticException();
		// The non-zero elements cycle with period size-1, so the inverse of alpha^k is
		// alpha^(size-1-k). For example, size 256 and log 10 give expTable[245]. For a == 1 the
		// index is size-1, which is why the table holds size entries.
		return expTable[size - logTable[a] - 1];
	}

	/**
	 * Create a representation of GF(size)
	 *
	 * @param primitive primitive polynomial of the field
	 * @param size size of the field
	 * @param b    generator base
	 */
	public GaloisField( final int primitive, final int size, final int b )
	{
		this.primitive = primitive;
		this.size      = size;
		this.generatorBase   = b;

		// storage for log & anti-log tables
		this.expTable   = new int[size];
		this.logTable   = new int[size];

		//
		// First, create the table of the powers of alpha, reduced by the
		// primitive polynomial.
		//
		int x = 1;

		for( int i = 0; i < size; i++ )
		{
			expTable[i] = x;
			x      <<= 1;    // x = x * alpha

			// On overflow, XOR with the primitive clears the top bit and reduces. For example,
			// with 0x11d, 0x80 << 1 = 0x100, then ^0x11d = 0x1d.
			if( x >= size )
			{
				x ^= primitive;
				x &= size - 1;
			}
		}

		// Now, create the inverse table
		for( int i = 0; i < size - 1; i++ )
		{
			// Stops at size-2 because expTable[size-1] repeats 1 and would overwrite log(1) = 0.
			// logTable[0] stays meaningless, so callers must handle zero themselves.
			logTable[expTable[i]] = i;
		}

		// Built last so both tables are filled before this is handed to Polynomial.
		zeroPoly = new Polynomial( this, new int[] { 0 } );
		onePoly  = new Polynomial( this, new int[] { 1 } );
	}

	/**
	 * return the string representation of the galois field
	 */
	@Override
	public final String toString( )
	{
		StringBuilder result = new StringBuilder( 64 );
		result.append( "GF(0x" )
			.append( Integer.toHexString( primitive ) )
			.append( ',' )
			.append( size )
			.append( ')' );

		return result.toString( );
	}

	/**
	 * Multiplies two numbers in Galois Field.
	 *
	 * @param a first multiplier
	 * @param b second multiplier
	 * @return a product of two number
	 */
	public final int multiply( final int a, final int b )
	{
		if( a == 0 || b == 0 ) return 0;

		// The sum of two logs reaches 2*(size-2), so it wraps modulo size-1. For example, 200 +
		// 100 = 300, and 300 mod 255 = 45.
		return expTable[(logTable[a] + logTable[b]) % (size - 1)];
	}
}
