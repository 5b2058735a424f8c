/*
 * Builds exponent and logarithm tables for arithmetic modulo the prime 929 once, so that inverse
 * and multiply become table lookups, and keeps the constant polynomials 0 and 1 over this field in
 * zeroPoly and onePoly.
 */
package app.field;

import app.inject.AnalyticsListener;

public final class Field929 {

   public final AnalyticsListener onePoly;
   public final int[] expTable;
   public final int[] logTable;
   public final AnalyticsListener zeroPoly;
   public static final Field929 instance = new Field929();

   public Field929() {
      this.expTable = new int[929];
      this.logTable = new int[929];
      // exponent and logarithm tables of GF(929) with generator 3
      int n = 1;
      for (int i = 0; i < 929; i++) {
         this.expTable[i] = n;
         n = (n * 3) % 929;
      }
      // Stops at 927, so logTable[1] keeps 0 rather than taking 928 from the wrap-around 3^928 =
      // 1.
      for (int i = 0; i < 929 - 1; i++) {
         this.logTable[this.expTable[i]] = i;
      }
      this.zeroPoly = new AnalyticsListener(this, new int[]{0});
      this.onePoly = new AnalyticsListener(this, new int[]{1});
   }

   public final int inverse(int n) {
      if (n == 0) {
         throw new ArithmeticException();
      }
      // Example: n = 3 gives logTable[3] = 1, so the result is expTable[927] = 310, and 3 * 310 =
      // 930 ≡ 1. Arguments outside 0..928 index past the tables.
      return this.expTable[929 - this.logTable[n] - 1];
   }

   public final int multiply(int n, int n2) {
      if (n == 0 || n2 == 0) {
         return 0;
      }
      // Exponents add modulo 928: multiply(3, 9) returns expTable[1 + 2] = 27.
      return this.expTable[(this.logTable[n] + this.logTable[n2]) % (929 - 1)];
   }
}
