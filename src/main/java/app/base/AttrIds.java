/*
 * Holds one static array of fourteen attribute resource ids; the abstract class has no other
 * members.
 */
package app.base;

public abstract class AttrIds {
  // Styleable attribute resource ids.
  public static final int[] resourceIds = {
      2130968579, 2130968580, 2130968581, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
      2130968988, 2130968989, 2130969389, 2130969539, 2130969578, 2130969579};
}
