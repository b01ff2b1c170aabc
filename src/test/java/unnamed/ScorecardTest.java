/*
 * Starts stubs/ScorecardServer as a child Java process on a free port. It writes a temporary copy
 * of fugu.jad with localhost:8080 replaced by that port, waits until the port accepts connections,
 * then launches the MIDlet with that JAD. The test then loads the scorecard once while the server
 * runs and once after it has been killed.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import main.AppState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScorecardTest
{
    private static Process server ;

    // the stand-in server on a free port, and the MIDlet with a JAD pointing at it
    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 makes the OS pick a free port. The socket is closed so the child process can bind
        // that port.
        ServerSocket free = new ServerSocket( 0 ) ;
        int port = free.getLocalPort() ;
        free.close() ;
        server = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java" , "stubs/ScorecardServer.java" , String.valueOf( port ) ).inheritIO().start() ;
        File jad = File.createTempFile( "fugu" , ".jad" ) ;
        jad.deleteOnExit() ;
        String properties = new String( Files.readAllBytes( new File( "fugu.jad" ).toPath() ) , "UTF-8" ) ;
        Files.write( jad.toPath() , properties.replace( "localhost:8080" , "localhost:" + port ).getBytes( "UTF-8" ) ) ;
        // This polls up to 300 times at 100 ms intervals until a connection succeeds. If none
        // does, the MIDlet is started anyway.
        for( int i = 0 ; i < 300 ; i++ )
        {
            try
            {
                new Socket( "localhost" , port ).close() ;
                break ;
            }
            catch( IOException e )
            {
                Thread.sleep( 100 ) ;
            }
        }
        MidletHost.start( jad.getPath() ) ;
    }

    @AfterClass
    public static void stop()
    {
        server.destroy() ;
    }

    private static void waitWhileConnecting( ScorecardScreen scorecard ) throws InterruptedException
    {
        // Mode 0 is the waiting state, polled for up to 200 times 50 ms, about 10 seconds.
        for( int i = 0 ; i < 200 && scorecard.mode == 0 ; i++ )
        {
            Thread.sleep( 50 ) ;
        }
    }

    @Test
    public void showsTheServersTableAndFailsWhenTheServerIsGone() throws Exception
    {
        AppState.scores.add( 4321 ) ;
        // Four downs reach entry 4, which opens ScorecardView.
        MidletHost.press( '8' , 4 ) ;
        MidletHost.press( '5' ) ;
        assertTrue( ScreenManager.current instanceof ScorecardView ) ;
        ScorecardScreen scorecard = AppState.scorecardScreen ;
        waitWhileConnecting( scorecard ) ;
        assertEquals( 1 , scorecard.mode ) ;
        // The server's table holds only 4321, and the remaining slots of the five read 0.
        assertArrayEquals( new int[] { 4321 , 0 , 0 , 0 , 0 } , scorecard.scores ) ;
        MidletHost.press( '*' ) ;
        server.destroy() ;
        // Waiting for the child to exit ensures nothing still answers on the port before the
        // retry.
        server.waitFor() ;
        // The cursor is still on the Scorecard entry, so this reopens it.
        MidletHost.press( '5' ) ;
        waitWhileConnecting( scorecard ) ;
        assertEquals( 2 , scorecard.mode ) ;
        MidletHost.press( '*' ) ;
        assertTrue( ScreenManager.current instanceof MainMenuScreen ) ;
    }
}
