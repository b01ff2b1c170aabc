package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game, shown by ScreenManager: images are loaded when it is shown and released
 * when it is left.
 */
public abstract class BaseScreen
{
    public abstract void loadImages() ;

    public abstract void releaseImages() ;

    /**
     * ScreenManager calls all of these under its lock, so they never overlap; loadImages comes
     * before the first paint.
     */
    public abstract void update() ;

    public abstract void paint( Graphics g ) ;

    public abstract void handleKey( int key ) ;

    public abstract void onKeyReleased( int key ) ;
}
