/*
 * Plays a five-page tutorial. page selects which small animated scene paint draws inside a clipped
 * strip, with two lines from texts below it, and Next in handleKey steps through the pages. The
 * scenes on the first two pages are driven by tick, which paint advances on each call. Those two
 * pages also set the static Snowboarder.lean. drawSlope turns y-up scene coordinates into a
 * striped ground band, with colours picked by GameScreen.level.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class InstructionsScreen extends BaseScreen
{
    private Image background ;
    private Image title ;
    private Image chooseButton ;
    private Image snowball ;
    private Image signal1 , signal2 ;
    private Image goldenStar ;
    private Snowboarder boarder ;
    private Image jumpUpImage , jumpDownImage ;
    
    /**
     * page is static, so the page shown persists across instances and visits. handleKey keeps it
     * in 0..4, one page per row of texts.
     */
    private static byte page = 0 ;
    /**
     * Each row holds the two lines drawn under the scene for the page with the same index.
     */
    private String[][] texts = {{"Press 2, 4, 6, 8 to control " , "the snowboarder"} , {"Press 2, 8 to rotate the " , "boarder while in the air"} , {"Be careful of cliffs" , "and precipices"} , {"Be careful of giant " , "snowballs"} , {"In arcade mode collect " , "as many stars as you can"}} ;
    /**
     * This is the animation clock for pages 0 and 1; handleKey sets it to -1 on each page change.
     */
    private int tick ;

    public final void loadImages()
    {
        background = ImageUtil.loadImage( "/mbg.png" ) ;
        title = ImageUtil.loadImage( "/title.png" ) ;
        chooseButton = ImageUtil.loadImage( "/chooseMode/btn_choose.png" ) ;
        snowball = ImageUtil.loadImage( "/snowball.png" ) ;
        jumpUpImage = ImageUtil.loadImage( "/man/jumpup.png" ) ;
        jumpDownImage = ImageUtil.loadImage( "/man/jumpdown.png" ) ;
        signal1 = ImageUtil.loadImage( "/Signal_1.png" ) ;
        signal2 = ImageUtil.loadImage( "/Signal_2.png" ) ;
        goldenStar = ImageUtil.loadImage( "/GoldenStar.png" ) ;
        boarder = new Snowboarder() ;
    }

    public final void releaseImages()
    {
        background = null ;
        title = null ;
        chooseButton = null ;
        snowball = null ;
        jumpUpImage = null ;
        goldenStar = null ;
    }

    public final void update()
    {
    }

    private static void drawSlope( Graphics g , Coord a , Coord b )
    {
        // Scene y grows upward, so 240 - y converts it to a screen row, and x is widened by 1 px
        // on each side. For a = (20, 100) and b = (300, 100), the top line runs from (19, 140) to
        // (301, 140).
        int ax = (int) a.x - 1 ;
        int ay = 240 - (int) a.y ;
        int bx = (int) b.x + 1 ;
        int by = 240 - (int) b.y ;
        // Six colours from the current level's row are stacked under the line as bands of 3, 5, 3,
        // 3 and 3 px, 17 px in all. Only a.y sets their rows, so every call gives both ends the
        // same height.
        g.setColor( FlatBand.bandColors[GameScreen.level][0] ) ;
        g.drawLine( ax , ay , bx , by ) ;
        g.setColor( FlatBand.bandColors[GameScreen.level][1] ) ;
        g.fillRect( ax , ay + 1 , bx - ax , 3 ) ;
        g.setColor( FlatBand.bandColors[GameScreen.level][2] ) ;
        g.fillRect( ax , ay + 4 , bx - ax , 5 ) ;
        g.setColor( FlatBand.bandColors[GameScreen.level][3] ) ;
        g.fillRect( ax , ay + 9 , bx - ax , 3 ) ;
        g.setColor( FlatBand.bandColors[GameScreen.level][4] ) ;
        g.fillRect( ax , ay + 12 , bx - ax , 3 ) ;
        g.setColor( FlatBand.bandColors[GameScreen.level][5] ) ;
        g.fillRect( ax , ay + 15 , bx - ax , 3 ) ;
    }

    public final void paint( Graphics g )
    {
        ImageUtil.drawImage( g , background , 0 , 0 , 20 ) ;
        ImageUtil.drawImage( g , title , 160 , 0 , 17 ) ;
        ImageUtil.drawImage( g , chooseButton , 160 , 45 , 17 ) ;
        main.AppState.font.drawText( g , "INSTRUCTIONS" , 160 , 53 , 17 ) ;
        // The scene is clipped to x 30..290 so sprites moved by tick stay inside. The clip goes
        // back to the full 320x240 before the text is drawn.
        g.setClip( 30 , 0 , 260 , 240 ) ;
        switch( page )
        {
            case 0 :
                Snowboarder.lean = 0 ;
                drawSlope( g , new Coord( 20.0F , 100.0F ) , new Coord( 300.0F , 100.0F ) ) ;
                g.drawImage( snowball , 180 , 140 , 36 ) ;
                // tick grows by 2 per frame and moves the boarder 1:1 from x 25. From tick 110 the
                // rising image climbs 1 px per tick, from screen y 140 at tick 110 to y 82 at tick
                // 168. From tick 170 the falling image starts at y 100 and drops to y 128 by tick
                // 198, after which the boarder is back on the slope at height 100.
                if( tick > 25 && tick < 75 )
                {
                    boarder.draw( g , 25 + tick , 100 , false , null ) ;
                }
                else if( tick >= 110 && tick < 170 )
                {
                    // Anchor 36 is BOTTOM|HCENTER, so the given y is the bottom of the sprite.
                    g.drawImage( jumpUpImage , 25 + tick , 240 - (100 + (tick - 110)) , 36 ) ;
                }
                else if( tick >= 170 && tick < 200 )
                {
                    g.drawImage( jumpDownImage , 25 + tick , 240 - (140 + (170 - tick)) , 36 ) ;
                }
                else
                {
                    boarder.draw( g , 25 + tick , 100 , false , null ) ;
                }
                tick += 2 ;
                // Wrapping past 270 restarts the run at x 25.
                if( tick > 270 )
                {
                    tick = 0 ;
                }
                break ;
            case 1 :
                boarder.draw( g , 160 , 130 , false , null ) ;
                drawSlope( g , new Coord( 20.0F , 100.0F ) , new Coord( 300.0F , 100.0F ) ) ;
                // Lean steps by one on even ticks. It goes up 4 over ticks 0..7, down 8 to -4 over
                // ticks 8..23, up 8 to +4 over ticks 24..39, and down 4 to 0 over ticks 40..47. It
                // is then held at 0 until tick 100.
                if( tick < 8 )
                {
                    if( tick % 2 == 0 )
                    {
                        Snowboarder.lean++ ;
                    }
                }
                else if( tick < 24 )
                {
                    if( tick % 2 == 0 )
                    {
                        Snowboarder.lean-- ;
                    }
                }
                else if( tick < 40 )
                {
                    if( tick % 2 == 0 )
                    {
                        Snowboarder.lean++ ;
                    }
                }
                else if( tick < 48 )
                {
                    if( tick % 2 == 0 )
                    {
                        Snowboarder.lean-- ;
                    }
                }
                else if( tick < 100 )
                {
                    Snowboarder.lean = 0 ;
                }
                else
                {
                    // Setting -1 lets the tick++ below restart the cycle at 0.
                    tick = -1 ;
                    Snowboarder.lean = 0 ;
                }
                Snowboarder.update( null ) ;
                tick++ ;
                break ;
            case 2 :
                drawSlope( g , new Coord( 40.0F , 100.0F ) , new Coord( 120.0F , 100.0F ) ) ;
                drawSlope( g , new Coord( 160.0F , 100.0F ) , new Coord( 280.0F , 100.0F ) ) ;
                g.drawImage( signal1 , 40 , 120 , 20 ) ;
                break ;
            case 3 :
                drawSlope( g , new Coord( 40.0F , 100.0F ) , new Coord( 280.0F , 100.0F ) ) ;
                g.drawImage( signal2 , 40 , 120 , 20 ) ;
                g.drawImage( snowball , 140 , 140 , 36 ) ;
                break ;
            case 4 :
                drawSlope( g , new Coord( 40.0F , 100.0F ) , new Coord( 280.0F , 100.0F ) ) ;
                g.drawImage( goldenStar , 140 , 140 , 36 ) ;
                break ;
        }
        g.setClip( 0 , 0 , 320 , 240 ) ;
        // Text rows sit 20 px apart from y 160, one row per string in the page's entry.
        for( int i = 0 ; i < texts[page].length ; i++ )
        {
            main.AppState.smallFont.drawText( g , texts[page][i] , 160 , 160 + i * 20 , 17 ) ;
        }
        main.CommandBar.draw( g , main.AppState.font , "Menu(*)" , "" , "Next(#)" ) ;
    }

    public final void handleKey( int key )
    {
        if( KeyActions.isMenu( key ) )
        {
            if( main.AppState.mainMenuScreen == null )
            {
                main.AppState.mainMenuScreen = new MainMenuScreen() ;
            }
            ScreenManager.setScreen( main.AppState.mainMenuScreen ) ;
        }
        else if( KeyActions.isNext( key ) )
        {
            // After the last page, Next wraps back to page 0. Resetting tick restarts the new
            // page's animation near its beginning.
            page++ ;
            tick = -1 ;
            if( page > 4 )
            {
                page = 0 ;
            }
        }
    }

    public final void onKeyReleased( int key )
    {
    }
}
