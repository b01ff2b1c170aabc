/*
 * Drives GameScreen directly. One test plays a full continuous run reached through the menus. The
 * others build a short hand-made course and call update() frame by frame, pressing and releasing
 * key 2 at chosen positions. They check jumps, falls, crashes, star pickups, and that a score
 * enters the top-score table exactly once. Static state such as GameScreen.continuous,
 * GameState.score and AppState.scores carries from one test to the next, so the order matters.
 */
package unnamed;

import static org.junit.Assert.*;

import main.AppState;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// the run from ChooseModeScreen comes first, while the top-score table is empty
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class GameTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        MidletHost.start( "fugu.jad" ) ;
    }

    @Test
    public void aContinuousRunFromChooseModeEndsAndIsScored()
    {
        synchronized( ScreenManager.class )
        {
            // Selecting the first menu entry opens ChooseModeScreen.
            MidletHost.press( '5' ) ;
            // continuous mode, level 3
            MidletHost.press( '8' ) ;
            // One down, then three rights, followed by select; the asserts below show this gives
            // continuous 1 and theme 3.
            MidletHost.press( '6' , 3 ) ;
            MidletHost.press( '5' ) ;
            GameScreen game = AppState.gameScreen ;
            assertSame( game , ScreenManager.current ) ;
            assertEquals( 1 , GameScreen.continuous ) ;
            assertEquals( 3 , GameScreen.theme ) ;
            // The run is capped at 5000 updates, so one that never ends fails the assert below
            // instead of looping.
            for( int i = 0 ; i < 5000 && !game.over ; i++ )
            {
                game.update() ;
            }
            assertTrue( game.over ) ;
            assertTrue( GameState.score > 0 ) ;
            // The cast binds before the division, so x 1234.7 gives 1234 and then 123.
            assertEquals( (int) game.x / 10 , GameState.score ) ;
            assertEquals( 1 , timesInTable( GameState.score ) ) ;
            MidletHost.press( '*' ) ;
            assertTrue( ScreenManager.current instanceof MainMenuScreen ) ;
        }
    }

    // flat ground to x 300, a precipice, flat ground 10 lower from x 360; the rider at x 200
    private static GameScreen precipice()
    {
        GameScreen game = new GameScreen() ;
        game.loadImages() ;
        game.segments.addElement( new FlatBand( 360 , -10 , 2000 , -10 ) ) ;
        game.courseX = 2000 ;
        // The rider starts on the flat part, 100 before the drop at 300, moving at speed 4.
        game.x = 200 ;
        game.speed = 4 ;
        return game ;
    }

    // rides until x passes to, jumping at jumpAt and holding 2 in the air for turn frames
    private static void ride( GameScreen game , float jumpAt , int turn , float to )
    {
        // A held value of -1 means no release is pending. After a jump it counts down, and 2 is
        // released before the update of the frame where it reads 0. With turn 12 the key stays
        // down for 12 updates; with turn 0 it is released before the jump frame's own update. Once
        // below zero it never reads 0 again.
        int held = -1 ;
        while( game.x < to && !game.over )
        {
            // The jump fires on the frame whose step would carry x across jumpAt. For example, x
            // 288 with vx 4 jumps for jumpAt 290. A jumpAt of 9999 with a target of 500 never
            // jumps.
            if( game.x < jumpAt && game.x + game.vx >= jumpAt )
            {
                game.handleKey( '2' ) ;
                game.handleKey( '2' ) ;
                held = turn ;
            }
            if( held-- == 0 )
            {
                game.onKeyReleased( '2' ) ;
            }
            game.update() ;
        }
    }

    @Test
    public void aJumpClearsAPrecipiceAndWithoutOneTheRiderFallsIn()
    {
        GameScreen game = precipice() ;
        // Jumping at 290 without turning lands on the lower band, so ground is set and y is -10.
        ride( game , 290 , 0 , 500 ) ;
        assertFalse( game.over ) ;
        assertNotNull( game.ground ) ;
        assertEquals( -10 , game.y , 0.01 ) ;
        game = precipice() ;
        // Without a jump the run ends by falling rather than crashing, before x reaches 360.
        ride( game , 9999 , 0 , 500 ) ;
        assertTrue( game.over ) ;
        assertFalse( game.crashed ) ;
        assertTrue( game.x < 360 ) ;
    }

    @Test
    public void aCrookedLandingOrASnowballCrashes()
    {
        GameScreen game = precipice() ;
        // Holding 2 for 12 airborne updates turns the rider, and the landing crashes.
        ride( game , 290 , 12 , 600 ) ;
        assertTrue( game.crashed ) ;
        assertTrue( game.over ) ;
        game = precipice() ;
        // The snowball sits on the flat at x 260. Riding without a jump crashes into it before
        // passing it.
        game.snowballs.addElement( new Coord( 260 , 0 ) ) ;
        ride( game , 9999 , 0 , 300 ) ;
        assertTrue( game.crashed ) ;
        assertTrue( game.x < 260 ) ;
    }

    @Test
    public void aStarAddsToTheScoreWhichIsStoredOnce()
    {
        // This resets the mode the first test left at 1.
        GameScreen.continuous = 0 ;
        GameScreen game = precipice() ;
        game.stars.addElement( new Coord( 250 , 50 ) ) ;
        // Jumping at 235 and stopping past 270 carries the rider through the star at (250, 50),
        // which is then removed.
        ride( game , 235 , 0 , 270 ) ;
        assertEquals( 0 , game.stars.size() ) ;
        // Menu(*) ends the run; the score is stored once
        game.handleKey( '*' ) ;
        assertTrue( game.over ) ;
        int score = GameState.score ;
        // The score is the distance term plus STAR_POINTS for the one star collected.
        assertEquals( (int) game.x / 10 + GameScreen.STAR_POINTS , score ) ;
        // A further update and a second '*' after the run has ended must not store the score
        // again.
        game.update() ;
        game.handleKey( '*' ) ;
        assertEquals( 1 , timesInTable( score ) ) ;
    }

    private static int timesInTable( int score )
    {
        // This counts exact matches among the entries getScores returns.
        int[] table = AppState.scores.getScores() ;
        int times = 0 ;
        for( int i = 0 ; i < table.length ; i++ )
        {
            times += table[i] == score ? 1 : 0 ;
        }
        return times ;
    }
}
