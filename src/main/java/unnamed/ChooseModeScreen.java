/*
 * Shows the mode picker: paint draws two labelled rows, four level images and a bobbing arrow, and
 * handleKey responds to the keys. Up or Down flips between the rows, Left or Right moves a level
 * index, and Start writes the chosen mode and level into static GameScreen fields before switching
 * to that screen. Three fields hold the state: continuousSelected picks the row, selectedLevel
 * (kept in 0..3) picks the level image, and frame, bumped once per paint, times the arrow's bob.
 * loadImages has to run before paint, because paint indexes arcadeImages directly.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ChooseModeScreen extends BaseScreen
{
    private Image background ;
    private Image title ;
    private Image chooseButton ;
    private Image select0 , select1 ;
    private Image[] arcadeImages ;
    private Image continuousImage ;
    /**
     * releaseImages resets this to false, so each visit starts on the row at y 160. When it is
     * true, the arrow sits under the level images and Left/Right take effect.
     */
    private boolean continuousSelected = false ;
    private Image arrowImage ;
    private int frame ;

    /**
     * releaseImages does not clear this, so the last level picked survives leaving and re-entering
     * the screen. It changes only while continuousSelected is true.
     */
    private int selectedLevel ;

    public final void loadImages()
    {
        background = ImageUtil.loadImage( "/mbg.png" ) ;
        chooseButton = ImageUtil.loadImage( "/chooseMode/btn_choose.png" ) ;
        title = ImageUtil.loadImage( "/title.png" ) ;
        select0 = ImageUtil.loadImage( "/chooseMode/select0.png" ) ;
        select1 = ImageUtil.loadImage( "/chooseMode/select1.png" ) ;
        arcadeImages = new Image[4] ;
        for( int i = 0 ; i < arcadeImages.length ; i++ )
        {
            arcadeImages[i] = ImageUtil.loadImage( "/chooseMode/ArcadeMode_" + (i + 1) + ".png" ) ;
        }
        continuousImage = ImageUtil.loadImage( "/chooseMode/ContinuousMode.png" ) ;
        arrowImage = ImageUtil.loadImage( "/arr.png" ) ;
    }

    public final void releaseImages()
    {
        background = null ;
        title = null ;
        select0 = null ;
        select1 = null ;
        arcadeImages = null ;
        continuousImage = null ;
        chooseButton = null ;
        continuousSelected = false ;
        arrowImage = null ;
        frame = 0 ;
    }

    public final void update()
    {
    }

    public final void paint( Graphics g )
    {
        ImageUtil.drawImage( g , background , 0 , 0 , 20 ) ;
        ImageUtil.drawImage( g , title , 160 , 0 , 17 ) ;
        ImageUtil.drawImage( g , chooseButton , 160 , 45 , 17 ) ;
        main.AppState.font.drawText( g , "CHOOSE MODE" , 160 , 55 , 17 ) ;
        for( int i = 0 ; i < 4 ; i++ )
        {
            // The images step 58 px from x 46: i = 0 gives 46 and i = 3 gives 220.
            ImageUtil.drawImage( g , arcadeImages[i] , 6 + i * 58 + 40 , 176 , 20 ) ;
        }
        ImageUtil.drawImage( g , continuousImage , 160 , 93 , 17 ) ;
        // select0 marks the active row: y 76 when continuousSelected is true and y 160 otherwise.
        // select1 takes the other row.
        if( continuousSelected )
        {
            ImageUtil.drawImage( g , select0 , 50 , 76 , 20 ) ;
            ImageUtil.drawImage( g , select1 , 50 , 160 , 20 ) ;
        }
        else
        {
            ImageUtil.drawImage( g , select0 , 50 , 160 , 20 ) ;
            ImageUtil.drawImage( g , select1 , 50 , 76 , 20 ) ;
        }
        main.AppState.smallFont.drawText( g , "Continuous Mode" , 72 , 76 , 20 ) ;
        main.AppState.smallFont.drawText( g , "Arcade Mode" , 72 , 160 , 20 ) ;

        if( continuousSelected )
        {
            // The arrow steps 60 px per level from x 42, so level 3 gives 222, near the fourth
            // image at 220. It also shifts 2 px right when frame / 2 is even: frames 0 and 1 add
            // 2, and frames 2 and 3 add 0.
            g.drawImage( arrowImage , (42 + 60 * selectedLevel) + (frame / 2 % 2 == 0 ? 2 : 0) , 215 , 20 ) ;
        }
        else
        {
            g.drawImage( arrowImage , 42 + (frame / 2 % 2 == 0 ? 2 : 0) , 125 , 20 ) ;
        }
        frame++ ;
    }

    public final void handleKey( int key )
    {
        if( KeyActions.isStart( key ) )
        {
            if( continuousSelected )
            {
                // GameScreen reads these static fields, so they are set before the screen switch
                // below.
                GameScreen.continuous = 1 ;
            }
            else
            {
                GameScreen.continuous = 0 ;
            }
            GameScreen.level = selectedLevel ;
            // The score resets for each new run started here.
            GameState.score = 0 ;
            // The game screen is built once and reused on later starts.
            if( main.AppState.gameScreen == null )
            {
                main.AppState.gameScreen = new GameScreen() ;
            }
            ScreenManager.setScreen( main.AppState.gameScreen ) ;
        }
        else if( KeyActions.isUp( key ) )
        {
            continuousSelected = !continuousSelected ;
        }
        else if( KeyActions.isDown( key ) )
        {
            continuousSelected = !continuousSelected ;
        }
        else if( KeyActions.isLeft( key ) )
        {
            if( continuousSelected )
            {
                selectedLevel-- ;
            }
            // The clamp also runs when the row is not active, where it has nothing to undo.
            if( selectedLevel < 0 )
            {
                selectedLevel = 0 ;
            }
        }
        else if( KeyActions.isRight( key ) )
        {
            if( continuousSelected )
            {
                selectedLevel++ ;
            }
            if( selectedLevel > 3 )
            {
                selectedLevel = 3 ;
            }
        }
        else if( KeyActions.isMenu( key ) )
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
