/*
 * Fetches the global scorecard on a background thread. reset() clears scores and starts run().
 * run() opens an HTTP connection to the Scorecard-URL app property, with the local best score as
 * the score parameter, and parses up to five lines of numbers. It then stores the table and sets
 * mode 1, or sets mode 2 on any error or non-OK response. ScorecardView reads mode and scores when
 * it paints.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import main.AppMIDlet;
import main.AppState;

/**
 * The global scorecard's state. reset() sends the best local score to the game's server at the
 * app property Scorecard-URL and reads back the best scores, one a line, best first.
 */
public final class ScorecardScreen implements Runnable
{
    // 0 connecting, 1 table shown, 2 failed
    byte mode ;
    int[] scores ;

    public final void setMode( byte mode )
    {
        this.mode = mode ;
    }

    public final void reset()
    {
        scores = null ;
        new Thread( this ).start() ;
    }

    public final void run()
    {
        HttpConnection connection = null ;
        try
        {
            connection = (HttpConnection) Connector.open( AppMIDlet.instance.getAppProperty( "Scorecard-URL" ) + "?score=" + AppState.scores.getScores()[0] ) ;
            if( connection.getResponseCode() != HttpConnection.HTTP_OK )
            {
                throw new IOException() ;
            }
            InputStream in = connection.openInputStream() ;
            int[] table = new int[5] ;
            int row = 0 ;
            // Digits build the number in the current row, '\n' moves to the next row and other
            // characters are skipped. Example: "120\n95\n" gives 120,95,0,0,0. Reading stops at
            // end of stream or after the fifth newline.
            for( int c = in.read() ; c != -1 && row < table.length ; c = in.read() )
            {
                if( c == '\n' )
                {
                    row++ ;
                }
                else if( c >= '0' && c <= '9' )
                {
                    table[row] = table[row] * 10 + c - '0' ;
                }
            }
            in.close() ;
            // scores is set before mode becomes 1 because the view draws scores once it sees mode
            // 1.
            scores = table ;
            setMode( (byte) 1 ) ;
        }
        catch( Exception e )
        {
            setMode( (byte) 2 ) ;
        }
        try
        {
            connection.close() ;
        }
        catch( Exception e )
        {
        }
    }
}
