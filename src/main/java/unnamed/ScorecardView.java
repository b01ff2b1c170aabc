package unnamed;

import javax.microedition.lcdui.Graphics;

import main.AppState;

public final class ScorecardView extends BaseScreen
{
    public final void loadImages()
    {
    }

    public final void releaseImages()
    {
    }

    public final void update()
    {
    }

    public final void paint( Graphics g )
    {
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
