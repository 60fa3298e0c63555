/*
 * A plain mutable holder for a label, nullable X and Y bounds, and offsets.
 */
package ui.state;

public class ViewState {
	public String label;
	public Float minX;
	public Float maxX;
	public Float minY;
	public Float maxY;
	public float initialOffset = -1f;
	public int initialIndex = -2;
	public float offsetX;
	public float offsetY;
}
