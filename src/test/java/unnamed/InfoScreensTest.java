/*
 * Drives the About and Instructions screens from the main menu with key presses, reading private
 * state through MidletHost.field. It then checks the top-score table's ordering and that a new
 * table instance sees the same scores. Each UI test returns the menu cursor to the first entry, so
 * the tests do not depend on order.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import main.AppState;

import org.junit.BeforeClass;
import org.junit.Test;

public class InfoScreensTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        MidletHost.start( "fugu.jad" ) ;
    }

    @Test
    public void aboutWrapsItsTextAndScrollsWithinIt() throws Exception
    {
        synchronized( ScreenManager.class )
        {
            // Two ups from the first entry wrap through Exit to About.
            MidletHost.press( '2' , 2 ) ;
            MidletHost.press( '5' ) ;
            AboutScreen about = AppState.aboutScreen ;
            String[] lines = about.aboutText ;
            for( int i = 0 ; i < lines.length ; i++ )
            {
                // Every wrapped line fits within 275 pixels in the app's font; a failing line is
                // named in the message.
                assertTrue( lines[i] , AppState.font.stringWidth( lines[i] ) <= 275 ) ;
            }
            // '|' ends a line
            assertEquals( "What r u waiting for?" , lines[lines.length - 2] ) ;
            assertEquals( "Get hooked!" , lines[lines.length - 1] ) ;
            assertTrue( lines.length > 6 ) ;
            TextScroller scroller = (TextScroller) MidletHost.field( about , "scroller" ) ;
            MidletHost.press( '8' , 20 ) ;
            // Twenty downs saturate the top index at lines.length - 6, so 10 lines stop at 4.
            assertEquals( lines.length - 6 , scroller.getTopIndex() ) ;
            MidletHost.press( '2' , 20 ) ;
            assertEquals( 0 , scroller.getTopIndex() ) ;
            MidletHost.press( '5' ) ;
            assertTrue( ScreenManager.current instanceof MainMenuScreen ) ;
            // Two downs from About pass Exit and wrap to the first entry.
            MidletHost.press( '8' , 2 ) ;
        }
    }

    @Test
    public void instructionsStepThroughFivePagesAndTurnTheRider() throws Exception
    {
        synchronized( ScreenManager.class )
        {
            MidletHost.press( '8' ) ;
            MidletHost.press( '5' ) ;
            InstructionsScreen instructions = AppState.instructionsScreen ;
            MidletHost.press( '#' ) ;
            // The field is read reflectively and comes back boxed, so it is compared with a Byte.
            assertEquals( new Byte( (byte) 1 ) , MidletHost.field( instructions , "page" ) ) ;
            // page 1 leans the rider four steps in its first eight frames
            Image frame = Image.createImage( 320 , 240 ) ;
            for( int i = 0 ; i < 8 ; i++ )
            {
                instructions.paint( frame.getGraphics() ) ;
            }
            // After eight paints of page 1, lean is 4 and dirY is above 0.8.
            assertEquals( 4 , Snowboarder.lean ) ;
            assertTrue( Snowboarder.dirY > 0.8F ) ;
            // Four more presses from page 1 wrap back to page 0, so there are five pages.
            MidletHost.press( '#' , 4 ) ;
            assertEquals( new Byte( (byte) 0 ) , MidletHost.field( instructions , "page" ) ) ;
            MidletHost.press( '*' ) ;
            assertTrue( ScreenManager.current instanceof MainMenuScreen ) ;
            // One up moves the cursor from Instructions back to the first entry.
            MidletHost.press( '2' ) ;
        }
    }

    @Test
    public void scoreTableKeepsTheBestFiveInOrderInTheStore()
    {
        // Seven scores go in mixed order, so 10 and 5 are pushed out.
        int[] added = { 30 , 10 , 50 , 20 , 40 , 5 , 60 } ;
        for( int i = 0 ; i < added.length ; i++ )
        {
            AppState.scores.add( added[i] ) ;
        }
        assertArrayEquals( new int[] { 60 , 50 , 40 , 30 , 20 } , AppState.scores.getScores() ) ;
        // A newly built ScoreTable reports the same five, so what add keeps outlives the instance.
        assertArrayEquals( new int[] { 60 , 50 , 40 , 30 , 20 } , new ScoreTable().getScores() ) ;
    }
}
