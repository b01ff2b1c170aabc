/*
 * Walks the main menu with key presses, in name order. The cursor position and sound settings
 * carry from the sound test into the walk, and the walk ends by selecting Exit. The menu holds
 * seven entries, from Start Game at 0 to Exit at 6, and the cursor stays where it was after a
 * screen is closed.
 */
package unnamed;

import static org.junit.Assert.*;

import main.AppMIDlet;
import main.AppState;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class MainMenuTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        MidletHost.start( "fugu.jad" ) ;
    }

    /**
     * Selects the current entry, checks which screen opens, then backs out with '*' to the menu.
     * The entry number only labels the failure message.
     */
    private static void open( int entry , Class screen )
    {
        MidletHost.press( '5' ) ;
        assertEquals( "entry " + entry , screen , ScreenManager.current.getClass() ) ;
        MidletHost.press( '*' ) ;
        assertTrue( ScreenManager.current instanceof MainMenuScreen ) ;
    }

    @Test
    public void soundTogglesAndTheVolumeStaysInItsBounds()
    {
        // Two downs reach entry 2, the Sound entry.
        MidletHost.press( '8' , 2 ) ;
        MidletHost.press( '5' ) ;
        assertFalse( AppState.soundOn ) ;
        assertEquals( 0 , AppState.volume ) ;
        MidletHost.press( '5' ) ;
        assertTrue( AppState.soundOn ) ;
        assertEquals( 4 , AppState.volume ) ;
        // Three rights from 4 stop at 5.
        MidletHost.press( '6' , 3 ) ;
        assertEquals( 5 , AppState.volume ) ;
        // Seven lefts from 5 stop at 0.
        MidletHost.press( '4' , 7 ) ;
        assertEquals( 0 , AppState.volume ) ;
        // left and right move the volume only on the Sound entry
        MidletHost.press( '8' ) ;
        MidletHost.press( '6' ) ;
        assertEquals( 0 , AppState.volume ) ;
        // Three ups from entry 3 return the cursor to the first entry for the next test.
        MidletHost.press( '2' , 3 ) ;
    }

    @Test
    public void walkAndOpenEachEntryThenExit()
    {
        // up from the top wraps to Exit, down from Exit to Start Game
        MidletHost.press( '2' , 2 ) ;
        open( 5 , AboutScreen.class ) ;
        MidletHost.press( '8' , 2 ) ;
        open( 0 , ChooseModeScreen.class ) ;
        MidletHost.press( '8' ) ;
        open( 1 , InstructionsScreen.class ) ;
        // Two downs from entry 1 skip Sound at entry 2 and land on entry 3.
        MidletHost.press( '8' , 2 ) ;
        open( 3 , TopScoreScreen.class ) ;
        MidletHost.press( '8' ) ;
        open( 4 , ScorecardView.class ) ;
        // Two downs from entry 4 land on Exit at entry 6.
        MidletHost.press( '8' , 2 ) ;
        MidletHost.press( '5' ) ;
        // After Exit, the emulator no longer reports the app's MIDlet as current.
        assertNotSame( AppMIDlet.instance , MIDletBridge.getCurrentMIDlet() ) ;
    }
}
