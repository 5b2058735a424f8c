/*
 * A polynomial whose coefficients are GaloisField elements. The constructor strips leading zeros,
 * and add and multiplyByScalar return new instances built through it, so every instance is
 * normalized. Field addition is done as XOR.
 */
package poly;

import gf.math.GaloisField;

/**
 * A polynomial over a {@link GaloisField}, coefficients highest degree first. Leading zero
 * coefficients are dropped, so the array length is the degree plus one (zero is {0}).
 */
public final class Polynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public Polynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Stops before the last element so one coefficient always remains: {0,0,7} becomes {7} and
        // {0,0} becomes {0}.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // When nothing is stripped, the caller's array is kept rather than copied, so later writes
        // to it show here.
        this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // Indexes from the end: for {3,0,5}, degree 0 gives 5 and degree 2 gives 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** Horner's rule; addition in the field is XOR. */
    public int evaluateAt(int a) {
        int result = 0;
        for (int coefficient : coefficients) {
            result = field.multiply(a, result) ^ coefficient;
        }
        return result;
    }

    public Polynomial add(Polynomial other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // Aligns the lowest terms: {1,2,3} plus {4,5} has offset 1 and gives {1,2^4,3^5}. Equal
        // leading terms cancel, and the constructor then drops them.
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new Polynomial(field, sum);
    }

    public Polynomial multiplyByScalar(int scalar) {
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new Polynomial(field, product);
    }
}
