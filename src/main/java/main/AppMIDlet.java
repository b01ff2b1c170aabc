/*
 * Starts and stops the MIDlet. The first startApp builds the shared fonts and score table, the
 * canvas and the main menu, then shows the canvas and starts its loop thread. pauseApp and
 * destroyApp stop the music, and destroyApp also clears ScreenManager.running so the loop ends.
 * exit() runs destroyApp before telling the platform the MIDlet is done.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

import unnamed.GameFont;
import unnamed.MainMenuScreen;
import unnamed.ScoreTable;
import unnamed.ScreenManager;

public final class AppMIDlet extends MIDlet
{
    public static AppMIDlet instance ;

    protected void startApp()
    {
        // Only the first start sets up the game; a resume after a pause finds it in place.
        if( instance == null )
        {
            instance = this ;
            AppState.font = new GameFont( Font.getFont( Font.FACE_SYSTEM , Font.STYLE_BOLD , Font.SIZE_MEDIUM ) ) ;
            AppState.smallFont = new GameFont( Font.getFont( Font.FACE_SYSTEM , Font.STYLE_PLAIN , Font.SIZE_SMALL ) ) ;
            AppState.scores = new ScoreTable() ;
            // The canvas is built before setScreen because its constructor creates the off-screen
            // images that setScreen paints into.
            ScreenManager canvas = new ScreenManager() ;
            AppState.mainMenuScreen = new MainMenuScreen() ;
            ScreenManager.setScreen( AppState.mainMenuScreen ) ;
            Display.getDisplay( this ).setCurrent( canvas ) ;
            // The thread starts last because its loop calls update() on the current screen, which
            // must already be set.
            new Thread( canvas ).start() ;
        }
    }

    protected void pauseApp()
    {
        stopMusic() ;
    }

    protected void destroyApp( boolean unconditional )
    {
        stopMusic() ;
        ScreenManager.running = false ;
    }

    private static void stopMusic()
    {
        try
        {
            AppState.music.stop() ;
        }
        catch( Exception e )
        {
        }
    }

    public static void exit()
    {
        instance.destroyApp( true ) ;
        instance.notifyDestroyed() ;
    }
}
