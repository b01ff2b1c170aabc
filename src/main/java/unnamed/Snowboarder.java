package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The rider, drawn with lines and fills at the board's angle. In the air lean turns the board in
 * steps from the ground's direction at take-off; on the ground it lines up with the slope again.
 */
public final class Snowboarder
{
    public static int lean ;
    /**
     * 15 degrees per lean step.
     */
    private static final double STEP = Math.PI / 12 ;
    /**
     * The direction at take-off, kept while in the air.
     */
    private static float baseX = 1 , baseY ;
    // the board's direction, in world coordinates
    static float dirX = 1 , dirY ;

    public static void update( TerrainSegment ground )
    {
        if( ground != null )
        {
            baseX = ground.unitX.x ;
            baseY = ground.unitX.y ;
            lean = 0 ;
        }
        // Rotates the base by lean steps. For example, lean 2 on flat ground gives dirX 0.87, dirY
        // 0.5.
        double cos = Math.cos( lean * STEP ) ;
        double sin = Math.sin( lean * STEP ) ;
        dirX = (float) (baseX * cos - baseY * sin) ;
        dirY = (float) (baseX * sin + baseY * cos) ;
    }

    /**
     * Feet at world (x, y), along the ground when there is one. A crashed rider lies along the
     * board.
     */
    public void draw( Graphics g , int x , int y , boolean crashed , TerrainSegment ground )
    {
        // On the ground the board lies along the segment, not the turned direction.
        float ux = ground != null ? ground.unitX.x : dirX ;
        float uy = ground != null ? ground.unitX.y : dirY ;
        // the body's axis: up from the board, or along it
        float bx = crashed ? ux : -uy ;
        float by = crashed ? uy : ux ;
        // Flips world y for the screen; the camera's offset is already in g.
        int sy = 240 - y ;
        g.setColor( 0x203060 ) ;
        g.drawLine( x - (int) (ux * 12) , sy + (int) (uy * 12) , x + (int) (ux * 12) , sy - (int) (uy * 12) ) ;
        g.drawLine( x - (int) (ux * 12) , sy + (int) (uy * 12) - 1 , x + (int) (ux * 12) , sy - (int) (uy * 12) - 1 ) ;
        g.setColor( 0xd02020 ) ;
        // A body 10 px wide at the feet, with its point 16 px along the axis.
        g.fillTriangle( x + (int) (by * 5) , sy + (int) (bx * 5) , x - (int) (by * 5) , sy - (int) (bx * 5) , x + (int) (bx * 16) , sy - (int) (by * 16) ) ;
        g.setColor( 0xf0c8a0 ) ;
        // The head is an 8 px circle centred 20 px along the axis.
        g.fillArc( x + (int) (bx * 20) - 4 , sy - (int) (by * 20) - 4 , 8 , 8 , 0 , 360 ) ;
    }
}
