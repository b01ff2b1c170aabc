package unnamed;

/**
 * A point in world coordinates, y growing upward.
 */
public final class Coord
{
    /**
     * Mutable. Screen y is 240 - y, before the camera's offset.
     */
    public float x , y ;

    public Coord( float x , float y )
    {
        this.x = x ;
        this.y = y ;
    }
}
