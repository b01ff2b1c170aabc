package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScorecardView extends BaseScreen
{
    public final void loadImages()
    {
    }

    public final void releaseImages()
    {
    }

    public final void update()
    {
    }

    public final void paint( Graphics g )
    {
    }

    public final void handleKey( int key )
    {
    }

    public final void onKeyReleased( int key )
    {
    }
}
