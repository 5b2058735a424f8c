package app.base;

/**
 * Declares no members of its own, so subclasses must supply everything both interfaces require.
 */
public abstract class BaseHiltHolder implements hb.f_2, jb.a_2 {
}
