/*
 * A screen that only draws. update and key release do nothing, and the menu key returns to the
 * main menu, creating it if its slot is empty. Each paint reads AppState.scorecardScreen again, so
 * the table shows once the fetch thread sets mode 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.AppState;
import main.CommandBar;

/**
 * Shows AppState.scorecardScreen: the world-wide best scores, drawn as TopScoreScreen draws its
 * table, or how the connection stands.
 */
public final class ScorecardView extends BaseScreen
{
    private Image background ;
    private Image title ;
    private Image chooseButton ;

    /**
     * Images are loaded each time the screen is shown and dropped when it is left.
     */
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
        ScorecardScreen scorecard = AppState.scorecardScreen ;
        // Anchor 20 is LEFT|TOP and 17 is HCENTER|TOP.
        ImageUtil.drawImage( g , background , 0 , 0 , 20 ) ;
        ImageUtil.drawImage( g , title , 160 , 0 , 17 ) ;
        // The button image serves as a plate for the "GLOBAL SCORECARD" label drawn over it 8 px
        // lower.
        ImageUtil.drawImage( g , chooseButton , 160 , 45 , 17 ) ;
        AppState.font.drawText( g , "GLOBAL SCORECARD" , 160 , 53 , 17 ) ;
        if( scorecard.mode == 1 )
        {
            TopScoreScreen.drawRows( g , scorecard.scores ) ;
        }
        else
        {
            // Mode 0 shows that the fetch is in progress, and every other mode except 1 shows the
            // failure text.
            AppState.font.drawText( g , scorecard.mode == 0 ? "Connecting..." : "Connection failed" , 160 , 120 , 17 ) ;
        }
        CommandBar.draw( g , AppState.font , "Menu(*)" , "" , "" ) ;
    }

    public final void handleKey( int key )
    {
        if( KeyActions.isMenu( key ) )
        {
            if( AppState.mainMenuScreen == null )
            {
                AppState.mainMenuScreen = new MainMenuScreen() ;
            }
            ScreenManager.setScreen( AppState.mainMenuScreen ) ;
        }
    }

    public final void onKeyReleased( int key )
    {
    }
}
