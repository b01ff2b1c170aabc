package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Snowboarder
{
    public static int lean ;

    public static void update( TerrainSegment ground )
    {
    }

    public void draw( Graphics g , int x , int y , boolean crashed , TerrainSegment ground )
    {
    }
}
