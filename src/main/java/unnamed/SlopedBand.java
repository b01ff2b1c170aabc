/*
 * Draws a sloped terrain band between two points and gives the height of its line at any x. The
 * constructor derives the slope and intercept from the end points, and heightAt evaluates that
 * line. drawBand paints the same stripe layout as a flat band, using one-pixel lines that follow
 * the slope, then fills the ground beneath.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SlopedBand extends TerrainSegment {
    private static int bandColors[][] = {
    	{ 15004665, 9620708, 13166578, 15725554, 16382457, 16119285, 15790320 }, 
        { 15004665, 5079990, 13166578, 15263976, 14869218, 14211288, 13882323 }, 
        { 15004665, 6646412, 10393278, 14737632, 14211288, 13882323, 13487565 }, 
	{ 15004665, 6646412, 10393278, 14737632, 14211288, 13882323, 13487565 } };

    protected final float heightAt(float worldX) {
	return slope * worldX + intercept;
    }

    public SlopedBand(float startX, float startY, float endX, float endY) {
	super(startX, startY, endX, endY);
	// This is the line through both end points. For (0,100) and (100,50) the slope is -0.5 and the
	// intercept is (0*50 - 100*100)/(0 - 100) = 100, so heightAt(40) is 80. Equal x values divide
	// by zero and give an infinite or NaN float.
	slope = (startY - endY) / (startX - endX);
	intercept = (startX * endY - endX * startY) / (startX - endX);
    }

    public final void drawBand(Graphics g, int offsetX, int offsetY) {
	int x1 = (int) start.x - 1;
	int y1 = 240 - (int) start.y;
	int x2 = (int) end.x + 1;
	int y2 = 240 - (int) end.y;
	if (end.x < -offsetX || start.x > 320 - offsetX) {
	    return;
	}
	g.setColor(bandColors[GameScreen.theme][0]);
	// Each stripe row is a shifted copy of the edge line, because a sloped band cannot be filled
	// with rectangles.
	g.drawLine(x1, y1, x2, y2);
	g.setColor(bandColors[GameScreen.theme][1]);
	g.drawLine(x1, y1 + 1, x2, y2 + 1);
	g.drawLine(x1, y1 + 2, x2, y2 + 2);
	g.drawLine(x1, y1 + 3, x2, y2 + 3);
	g.setColor(bandColors[GameScreen.theme][2]);
	g.drawLine(x1, y1 + 4, x2, y2 + 4);
	g.drawLine(x1, y1 + 5, x2, y2 + 5);
	g.drawLine(x1, y1 + 6, x2, y2 + 6);
	g.drawLine(x1, y1 + 7, x2, y2 + 7);
	g.drawLine(x1, y1 + 8, x2, y2 + 8);
	g.setColor(bandColors[GameScreen.theme][3]);
	g.drawLine(x1, y1 + 9, x2, y2 + 9);
	g.drawLine(x1, y1 + 10, x2, y2 + 10);
	g.drawLine(x1, y1 + 11, x2, y2 + 11);
	g.setColor(bandColors[GameScreen.theme][4]);
	g.drawLine(x1, y1 + 12, x2, y2 + 12);
	g.drawLine(x1, y1 + 13, x2, y2 + 13);
	g.drawLine(x1, y1 + 14, x2, y2 + 14);
	g.setColor(bandColors[GameScreen.theme][5]);
	g.drawLine(x1, y1 + 15, x2, y2 + 15);
	g.drawLine(x1, y1 + 16, x2, y2 + 16);
	g.drawLine(x1, y1 + 17, x2, y2 + 17);
	g.setColor(bandColors[GameScreen.theme][6]);
	
	int yOffset = offsetY < 0 ? -offsetY : 0;
	
	// The rectangle covers only the rows below the lower end point. The triangle fills the wedge
	// between the sloped edge at depth 18 and the rectangle's top, on whichever side the band
	// rises.
	g.fillRect(x1, Math.max(y1, y2) + 18, x2 - x1, 240 - Math.max(y1, y2) + yOffset);
	
	if (y1 > y2) {
	    g.fillTriangle(x1, y1 + 18, x2, y2 + 18, x2, y1 + 18);
	} else {
	    g.fillTriangle(x1, y1 + 18, x2, y2 + 18, x1, y2 + 18);
	}
	// The edge at depth 18 is redrawn as a line so the triangle's slanted side leaves no gaps.
	g.setColor(bandColors[GameScreen.theme][6]);
	g.drawLine(x1, y1 + 18, x2, y2 + 18);
    }
}
