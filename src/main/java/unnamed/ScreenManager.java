package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The one full-screen canvas: runs the current screen about 20 times a second, hands it the keys
 * and plays TransitionEffect when the screen changes. The loop, the keys and the painting take
 * turns on this class's lock.
 */
public final class ScreenManager extends Canvas implements Runnable
{
    public static boolean running = true ;
    static BaseScreen current ;
    static boolean inTransition ;
    // s0 holds the new screen, s1 the old one
    private static Image s0 , s1 ;

    public ScreenManager()
    {
        setFullScreenMode( true ) ;
        s0 = Image.createImage( 320 , 240 ) ;
        s1 = Image.createImage( 320 , 240 ) ;
    }

    public static void setScreen( BaseScreen screen )
    {
        synchronized( ScreenManager.class )
        {
            // The old screen is painted into s1 before releaseImages, while its images still
            // exist. The very first screen has no transition.
            if( current != null )
            {
                current.paint( s1.getGraphics() ) ;
                current.releaseImages() ;
                inTransition = true ;
            }
            screen.loadImages() ;
            // The new screen's first frame goes into s0 for the transition to reveal.
            screen.paint( s0.getGraphics() ) ;
            current = screen ;
        }
    }

    public void run()
    {
        while( running )
        {
            // Updates share the lock with keys and paint, so the state never changes halfway
            // through a frame.
            synchronized( ScreenManager.class )
            {
                current.update() ;
            }
            repaint() ;
            try
            {
                // About 20 frames a second, plus the update time; the loop stops once running is
                // false.
                Thread.sleep( 50 ) ;
            }
            catch( InterruptedException e )
            {
            }
        }
    }

    protected void paint( Graphics g )
    {
        synchronized( ScreenManager.class )
        {
            if( inTransition )
            {
                // Returns false while the effect is still running; the screen itself is not
                // painted until it ends.
                if( !TransitionEffect.drawTransition( g , s0 , s1 ) )
                {
                    return ;
                }
                inTransition = false ;
                // Reset to the whole canvas so the screen's paint covers it, whatever clip the
                // transition left.
                g.setClip( 0 , 0 , 320 , 240 ) ;
            }
            current.paint( g ) ;
        }
    }

    protected void keyPressed( int key )
    {
        synchronized( ScreenManager.class )
        {
            current.handleKey( key ) ;
        }
    }

    protected void keyReleased( int key )
    {
        synchronized( ScreenManager.class )
        {
            current.onKeyReleased( key ) ;
        }
    }
}
