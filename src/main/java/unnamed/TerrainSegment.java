package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A piece of the course from start to end, in world coordinates where y grows upward. unitX runs
 * along it from start to end and unitY is its normal, pointing up.
 */
public abstract class TerrainSegment
{
    public Coord start , end , unitX , unitY ;
    public float slope , intercept ;

    public TerrainSegment( float startX , float startY , float endX , float endY )
    {
        start = new Coord( startX , startY ) ;
        end = new Coord( endX , endY ) ;
        float dx = endX - startX ;
        float dy = endY - startY ;
        // Must not be 0. For example, (0,0) to (100,-30): length 104.4, unitX (0.958,-0.287),
        // unitY (0.287,0.958).
        float length = (float) Math.sqrt( dx * dx + dy * dy ) ;
        unitX = new Coord( dx / length , dy / length ) ;
        unitY = new Coord( -dy / length , dx / length ) ;
    }

    /**
     * The course's height at worldX, for worldX from start.x to end.x.
     */
    protected abstract float heightAt( float worldX ) ;

    /**
     * Draws the segment at its world position; offsetX and offsetY are the camera's translation,
     * already applied to g.
     */
    public abstract void drawBand( Graphics g , int offsetX , int offsetY ) ;
}
