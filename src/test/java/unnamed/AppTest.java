/*
 * Starts the MIDlet once under headless emulation, then checks that it opens on the main menu and
 * that choosing the fourth entry slides the top-score screen in. Each frame is painted into an
 * off-screen 320x240 image, and one pixel is sampled before and after the slide.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        MidletHost.start( "fugu.jad" ) ;
    }

    @Test
    public void startsOnTheMainMenuAndSlidesTheNextScreenIn()
    {
        assertTrue( ScreenManager.current instanceof MainMenuScreen ) ;
        Image frame = Image.createImage( 320 , 240 ) ;
        int[] pixel = new int[1] ;
        // The presses, paints and asserts all run holding the ScreenManager class lock, so no
        // other code locking that monitor runs between them.
        synchronized( ScreenManager.class )
        {
            // Three downs from the first entry reach entry 3, which opens TopScoreScreen.
            MidletHost.press( '8' , 3 ) ;
            MidletHost.press( '5' ) ;
            assertTrue( ScreenManager.current instanceof TopScoreScreen ) ;
            // the first frame still shows the menu (menu.png), the last one the top scores (mbg.png)
            MidletHost.canvas.paint( frame.getGraphics() ) ;
            // This reads the single pixel at x 300, y 20, and the mask drops its alpha byte.
            frame.getRGB( pixel , 0 , 1 , 300 , 20 , 1 , 1 ) ;
            assertEquals( 0x8aa0b8 , pixel[0] & 0xffffff ) ;
            int frames = 1 ;
            // The cap of 40 makes a slide that never ends fail the count instead of hanging. The
            // first paint is counted, so 17 means sixteen more paints.
            while( ScreenManager.inTransition && frames < 40 )
            {
                MidletHost.canvas.paint( frame.getGraphics() ) ;
                frames++ ;
            }
            assertEquals( 17 , frames ) ;
            frame.getRGB( pixel , 0 , 1 , 300 , 20 , 1 , 1 ) ;
            assertEquals( 0xa89878 , pixel[0] & 0xffffff ) ;
        }
    }
}
