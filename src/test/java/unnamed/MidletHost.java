package unnamed;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import main.AppMIDlet;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless mode, in the test's JVM, and presses keys on
 * its canvas as the phone does.
 */
final class MidletHost
{
    static ScreenManager canvas ;

    static void start( String jad ) throws InterruptedException
    {
        // The system class loader makes the MIDlet's statics, such as ScreenManager.current, the
        // same ones the tests read.
        Headless.main( new String[] { "--usesystemclassloader" , "--resizableDevice" , "320" , "240" , "--propertiesjad" , jad , "main.AppMIDlet" } ) ;
        // This polls for up to 200 × 50 ms = 10 s. If no ScreenManager appears, canvas stays null
        // and the first press throws.
        for( int i = 0 ; i < 200 && canvas == null ; i++ )
        {
            Thread.sleep( 50 ) ;
            if( AppMIDlet.instance != null && Display.getDisplay( AppMIDlet.instance ).getCurrent() instanceof ScreenManager )
            {
                canvas = (ScreenManager) Display.getDisplay( AppMIDlet.instance ).getCurrent() ;
            }
        }
    }

    static void press( int key )
    {
        // Each press is a press followed at once by its release, on the test's thread.
        canvas.keyPressed( key ) ;
        canvas.keyReleased( key ) ;
    }

    static void press( int key , int times )
    {
        for( int i = 0 ; i < times ; i++ )
        {
            press( key ) ;
        }
    }

    // a screen's private field, static or not
    static Object field( Object screen , String name ) throws Exception
    {
        // getDeclaredField searches only the screen's own class, not its superclasses.
        Field field = screen.getClass().getDeclaredField( name ) ;
        field.setAccessible( true ) ;
        return field.get( screen ) ;
    }
}
