/*
 * Shows the stored high scores. paint draws the shared header and hands the score array to
 * drawRows, which rules five 25 px rows and writes each score centred in its row. Menu or Back
 * returns to the main menu, creating that screen on first use.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TopScoreScreen extends BaseScreen
{
    private Image background ;
    private Image title ;
    private Image chooseButton ;

    public final void loadImages()
    {
        background = ImageUtil.loadImage( "/mbg.png" ) ;
        title = ImageUtil.loadImage( "/title.png" ) ;
        chooseButton = ImageUtil.loadImage( "/chooseMode/btn_choose.png" ) ;
    }

    public final void releaseImages()
    {
        background = null ;
        title = null ;
        chooseButton = null ;
    }

    public final void update()
    {
    }

    public final void paint( Graphics g )
    {
        ImageUtil.drawImage( g , background , 0 , 0 , 20 ) ;
        ImageUtil.drawImage( g , title , 160 , 0 , 17 ) ;
        ImageUtil.drawImage( g , chooseButton , 160 , 45 , 17 ) ;
        main.AppState.font.drawText( g , "TOP SCORE" , 160 , 53 , 17 ) ;
        drawRows( g , main.AppState.scores.getScores() ) ;
        main.CommandBar.draw( g , main.AppState.font , "Menu(*)" , "" , "" ) ;
    }

    // the five rows of a score table, below the heading; ScorecardView draws its table so too
    static void drawRows( Graphics g , int[] scores )
    {
        int score ;
        // The table starts two font heights below y 53; with a 16 px font, yPos is 85.
        int yPos = 53 + (main.AppState.font.getHeight() << 2) / 2 ;
        g.setColor( 0x492800 ) ;
        // Each row gets a dark line at its bottom edge and a white line one pixel below its top
        // edge, with rows spaced 25 px apart.
        for( int i = 0 ; i < 5 ; ++i )
        {
            g.drawLine( 35 , yPos + (i + 1) * 25 , 285 , yPos + (i + 1) * 25 ) ;
        }
        g.setColor( 0xffffff ) ;
        for( int i = 0 ; i < 5 ; ++i )
        {
            g.drawLine( 35 , yPos + 1 + i * 25 , 285 , yPos + 1 + i * 25 ) ;
        }
        // Exactly five entries are read, so scores needs at least five. Zero or negative entries
        // show as "---".
        for( int i = 0 ; i < 5 ; i++ )
        {
            score = scores[i] ;
            if( score > 0 )
            {
                // Adding 12 and subtracting half the font height centres the text in its 25 px
                // row. With yPos 85 and a 16 px font, the row 0 text starts at y 89.
                main.AppState.font.drawText( g , String.valueOf( score ) , 160 , 12 + yPos + i * 25 - main.AppState.font.getHeight() / 2 , 17 ) ;
            }
            else
            {
                main.AppState.font.drawText( g , "---" , 160 , 12 + yPos + i * 25 - main.AppState.font.getHeight() / 2 , 17 ) ;
            }
        }
    }

    public final void handleKey( int key )
    {
        if( KeyActions.isMenu( key ) || KeyActions.isBack( key ) )
        {
            if( main.AppState.mainMenuScreen == null )
            {
                main.AppState.mainMenuScreen = new MainMenuScreen() ;
            }
            ScreenManager.setScreen( main.AppState.mainMenuScreen ) ;
        }
    }

    public final void onKeyReleased( int key )
    {
    }
}
