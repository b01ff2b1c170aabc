package unnamed;

public final class ScorecardScreen
{
    byte mode ;

    public final void setMode( byte mode )
    {
        this.mode = mode ;
    }

    public final void reset()
    {
    }
}
