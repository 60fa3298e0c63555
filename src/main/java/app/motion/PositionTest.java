/*
 * Yes-or-no check that callers implement for a float x, y position.
 */
package app.motion;

public interface PositionTest {
    public boolean test(float x, float y);
}
