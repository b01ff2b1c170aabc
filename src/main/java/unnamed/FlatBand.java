/*
 * Draws a horizontal terrain band as colored stripes and reports a constant height for it. The
 * colors come from the bandColors row picked by GameScreen.theme, with one entry per stripe plus
 * one for the fill beneath.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FlatBand extends TerrainSegment {
    public static final int[][] bandColors = { 
    	{ 15004665, 9620708, 13166578, 15725554, 16382457, 16119285, 15790320 }, 
        { 15004665, 5079990, 13166578, 15263976, 14869218, 14211288, 13882323 }, 
        { 15004665, 6646412, 10393278, 14737632, 14211288, 13882323, 13487565 }, 
	{ 15004665, 6646412, 10393278, 14737632, 14211288, 13882323, 13487565 } };

    public FlatBand(float startX, float startY, float endX, float endY) {
	super(startX, startY, endX, endY);
	// With zero slope the line value is startY everywhere, and the local axes match the world
	// axes.
	slope = 0f;
	intercept = startY;
	unitX.x = 1f;
	unitX.y = 0f;
	unitY.x = 0f;
	unitY.y = 1f;
    }

    protected final float heightAt(float worldX) {
	return start.y;
    }

    public final void drawBand(Graphics g, int offsetX, int offsetY) {
	// World y grows upward while screen y grows downward, hence 240 minus y; x is widened by one
	// pixel on each side. The band is skipped when it lies wholly left or right of the 320-pixel
	// view shifted by offsetX.
	int x1 = (int) start.x - 1;
	int y1 = 240 - (int) start.y;
	int x2 = (int) end.x + 1;
	int y2 = 240 - (int) end.y;
	if (end.x < -offsetX || start.x > 320 - offsetX) {
	    return;
	}
	g.setColor(bandColors[GameScreen.theme][0]);
	g.drawLine(x1, y1, x2, y2);
	g.setColor(bandColors[GameScreen.theme][1]);
	g.fillRect(x1, y1 + 1, x2 - x1, 3);
	g.setColor(bandColors[GameScreen.theme][2]);
	g.fillRect(x1, y1 + 4, x2 - x1, 5);
	g.setColor(bandColors[GameScreen.theme][3]);
	g.fillRect(x1, y1 + 9, x2 - x1, 3);
	g.setColor(bandColors[GameScreen.theme][4]);
	g.fillRect(x1, y1 + 12, x2 - x1, 3);
	g.setColor(bandColors[GameScreen.theme][5]);
	g.fillRect(x1, y1 + 15, x2 - x1, 3);
	g.setColor(bandColors[GameScreen.theme][6]);
	
	// The fill starts 18 rows below the edge and runs past the screen bottom, and a negative
	// offsetY lengthens it by that amount: with start.y 100 and offsetY -30 it fills from row 158
	// for 130 rows.
	int yOffset = offsetY < 0 ? -offsetY : 0;
	g.fillRect(x1, Math.max(y1, y2) + 18, x2 - x1, 240 - Math.max(y1, y2) + yOffset);
    }
}
