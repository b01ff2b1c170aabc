package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.AppState;
import main.CommandBar;

/**
 * The run: a downhill course made ahead of the rider, with precipices, cliffs and giant
 * snowballs, and in arcade mode golden stars and a finish. World y grows upward, as in the bands.
 */
public final class GameScreen extends BaseScreen
{
    /**
     * 1 continuous, 0 arcade; level 0..3 sets how often hazards come; theme is the band colour
     * row.
     */
    public static int continuous ;
    public static int level ;
    public static int theme ;

    /**
     * Arcade runs end at x 8000, which is worth 800 points before stars.
     */
    static final float FINISH = 8000 ;
    static final int STAR_POINTS = 50 ;
    /**
     * Taken from vy every frame in the air; on the ground, half of it times the slope goes into
     * speed.
     */
    private static final float GRAVITY = 0.4F ;

    private Image snowballImage ;
    private Image starImage ;
    private Snowboarder boarder ;
    private Random random = new Random() ;

    // TerrainSegment left to right; snowballs by the middle of their base, stars by their centre
    Vector segments , snowballs , stars ;
    // where the next segment starts
    float courseX , courseY ;

    // the rider's feet; ground is null in the air
    float x , y , speed , vx , vy ;
    TerrainSegment ground ;
    boolean crashed , over ;
    private int starCount ;
    private boolean faster , slower , turnUp , turnDown ;

    public final void loadImages()
    {
        snowballImage = ImageUtil.loadImage( "/snowball.png" ) ;
        starImage = ImageUtil.loadImage( "/GoldenStar.png" ) ;
        boarder = new Snowboarder() ;
        // each time the screen is shown a new run starts
        theme = level ;
        // Each run starts on a 300 px flat band under the rider at x 40, so the first frame finds
        // ground.
        ground = new FlatBand( 0 , 0 , 300 , 0 ) ;
        segments = new Vector() ;
        segments.addElement( ground ) ;
        snowballs = new Vector() ;
        stars = new Vector() ;
        courseX = 300 ;
        courseY = 0 ;
        x = 40 ;
        y = 0 ;
        speed = 3 ;
        vx = 3 ;
        vy = 0 ;
        crashed = false ;
        over = false ;
        starCount = 0 ;
        faster = slower = turnUp = turnDown = false ;
        Snowboarder.update( ground ) ;
    }

    public final void releaseImages()
    {
        snowballImage = null ;
        starImage = null ;
    }

    /**
     * Adds segments until the course reaches 400 px ahead of the rider, and forgets what lies
     * 400 px behind.
     */
    private void extendCourse()
    {
        // This ends because every pass moves courseX on by at least 100, the shortest band.
        while( courseX < x + 400 )
        {
            int hazard = random.nextInt( 100 ) ;
            // hazard runs 0..99. At level 0, 0..7 is a precipice and 8..15 a cliff; at level 3,
            // 0..31 and 32..63.
            if( hazard < 8 + level * 8 )
            {
                // a precipice: a gap, its far side a little lower
                courseX += 50 + random.nextInt( 40 ) ;
                courseY -= 10 ;
            }
            else if( hazard < 16 + level * 16 )
            {
                // a cliff: the course goes on lower
                courseY -= 50 + random.nextInt( 50 ) ;
            }
            float length = 100 + random.nextInt( 100 ) ;
            TerrainSegment segment ;
            if( random.nextInt( 2 ) == 0 )
            {
                segment = new FlatBand( courseX , courseY , courseX + length , courseY ) ;
            }
            else
            {
                // Drops 15 to 49 percent of its length; for example, length 150 at 20 percent
                // falls 30.
                segment = new SlopedBand( courseX , courseY , courseX + length , courseY - length * (15 + random.nextInt( 35 )) / 100 ) ;
            }
            segments.addElement( segment ) ;
            float middle = courseX + length / 2 ;
            // Snowballs come 10 percent of the time at level 0 up to 40 at level 3; a star goes
            // only where no snowball did, half the time.
            if( random.nextInt( 100 ) < 10 + level * 10 )
            {
                snowballs.addElement( new Coord( middle , segment.heightAt( middle ) ) ) ;
            }
            else if( continuous == 0 && random.nextInt( 2 ) == 0 )
            {
                // A jump from flat ground (vy 6.5, gravity 0.4) peaks about 53 px up, which is
                // high enough to reach these.
                stars.addElement( new Coord( middle , segment.heightAt( middle ) + 50 ) ) ;
            }
            courseX = segment.end.x ;
            courseY = segment.end.y ;
        }
        // This never empties the list, because the last segment ends at courseX, at least 400
        // ahead of x.
        while( ((TerrainSegment) segments.elementAt( 0 )).end.x < x - 400 )
        {
            segments.removeElementAt( 0 ) ;
        }
        // Snowballs are added in course order, so the oldest is always first.
        while( snowballs.size() > 0 && ((Coord) snowballs.elementAt( 0 )).x < x - 400 )
        {
            snowballs.removeElementAt( 0 ) ;
        }
    }

    // the first segment that ends beyond px; it lies under px unless px is over a precipice
    private TerrainSegment segmentAfter( float px )
    {
        for( int i = 0 ; i < segments.size() ; i++ )
        {
            TerrainSegment segment = (TerrainSegment) segments.elementAt( i ) ;
            if( segment.end.x > px )
            {
                return segment ;
            }
        }
        return null ;
    }

    // the run ends once, and its score goes into the top-score table
    private void endRun()
    {
        // Guards against a second add, for example when the menu key follows a crash.
        if( !over )
        {
            over = true ;
            AppState.scores.add( GameState.score ) ;
        }
    }

    public final void update()
    {
        // The course freezes here, but paint keeps showing it along with the result.
        if( over )
        {
            return ;
        }
        extendCourse() ;
        x += vx ;
        y += vy ;
        TerrainSegment segment = segmentAfter( x ) ;
        // False over a precipice gap, where the next segment starts beyond x.
        boolean under = segment != null && segment.start.x <= x ;
        boolean fallen = false ;
        if( ground != null )
        {
            // the ground ends at a precipice or the edge of a cliff
            if( under && segment.heightAt( x ) > y - 10 )
            {
                ground = segment ;
                y = segment.heightAt( x ) ;
            }
            else
            {
                ground = null ;
            }
        }
        else
        {
            // Lean moves one 15 degree step for each frame a key is held, so 6 frames turn the
            // board 90 degrees.
            vy -= GRAVITY ;
            if( turnUp )
            {
                Snowboarder.lean++ ;
            }
            if( turnDown )
            {
                Snowboarder.lean-- ;
            }
            if( under && y <= segment.heightAt( x ) )
            {
                // a landing with the board more than 45 degrees off the ground is a crash
                ground = segment ;
                y = segment.heightAt( x ) ;
                crashed = Snowboarder.dirX * segment.unitX.x + Snowboarder.dirY * segment.unitX.y < 0.7F ;
                // After landing, only the part of the velocity along the slope carries on.
                speed = vx * segment.unitX.x + vy * segment.unitX.y ;
            }
            else if( !under && segment != null && y < segment.start.y - 18 )
            {
                // below the far edge of a precipice: fallen in
                fallen = true ;
            }
        }
        // Runs every frame, so the board follows the ground, or keeps its take-off direction plus
        // lean while in the air.
        Snowboarder.update( ground ) ;
        if( ground != null && !crashed )
        {
            // downhill speeds up, 6 and 4 speed up and slow down
            speed -= ground.unitX.y * GRAVITY / 2 ;
            if( faster )
            {
                speed += 0.2F ;
            }
            if( slower )
            {
                speed -= 0.2F ;
            }
            // Kept to 1..9 px a frame. A 45 degree slope (unitX.y -0.71) adds about 0.14 each
            // frame.
            speed = Math.max( 1 , Math.min( 9 , speed ) ) ;
            vx = speed * ground.unitX.x ;
            vy = speed * ground.unitX.y ;
        }
        for( int i = 0 ; i < snowballs.size() ; i++ )
        {
            Coord ball = (Coord) snowballs.elementAt( i ) ;
            // A snowball counts as 40 px wide and 30 px tall from its base; being anywhere below
            // its top is a crash.
            if( Math.abs( x - ball.x ) < 20 && y < ball.y + 30 )
            {
                crashed = true ;
            }
        }
        // Walks backwards so that removing a star does not skip the next one.
        for( int i = stars.size() - 1 ; i >= 0 ; i-- )
        {
            Coord star = (Coord) stars.elementAt( i ) ;
            // Measured from 16 px above the feet, about the rider's middle.
            if( Math.abs( x - star.x ) < 16 && Math.abs( y + 16 - star.y ) < 24 )
            {
                stars.removeElementAt( i ) ;
                starCount++ ;
            }
        }
        // The cast happens before the division: x 1234 with 2 stars scores 123 + 100 = 223.
        GameState.score = (int) x / 10 + starCount * STAR_POINTS ;
        // Checked after the score is set, so the last frame's distance counts.
        if( crashed || fallen || (continuous == 0 && x >= FINISH) )
        {
            endRun() ;
        }
    }

    public final void paint( Graphics g )
    {
        // the camera keeps the rider at 80, 140 on screen
        int offsetX = 80 - (int) x ;
        // Since world y points up, screen y is 240 - y + offsetY, which puts the feet at 140 for
        // any y.
        int offsetY = (int) y - 100 ;
        g.setColor( 0xb8d8f0 ) ;
        g.fillRect( 0 , 0 , 320 , 240 ) ;
        g.translate( offsetX , offsetY ) ;
        for( int i = 0 ; i < segments.size() ; i++ )
        {
            ((TerrainSegment) segments.elementAt( i )).drawBand( g , offsetX , offsetY ) ;
        }
        for( int i = 0 ; i < snowballs.size() ; i++ )
        {
            Coord ball = (Coord) snowballs.elementAt( i ) ;
            ImageUtil.drawImage( g , snowballImage , (int) ball.x , 240 - (int) ball.y , Graphics.HCENTER | Graphics.BOTTOM ) ;
        }
        for( int i = 0 ; i < stars.size() ; i++ )
        {
            Coord star = (Coord) stars.elementAt( i ) ;
            ImageUtil.drawImage( g , starImage , (int) star.x , 240 - (int) star.y , Graphics.HCENTER | Graphics.VCENTER ) ;
        }
        if( continuous == 0 )
        {
            g.setColor( 0xe02020 ) ;
            // Drawn from -offsetY so it spans screen rows 0..240 at any height.
            g.fillRect( (int) FINISH - 2 , -offsetY , 4 , 240 ) ;
        }
        boarder.draw( g , (int) x , (int) y , crashed , ground ) ;
        // Undone before the score and the soft keys, which are drawn in screen coordinates.
        g.translate( -offsetX , -offsetY ) ;
        g.setColor( 0 ) ;
        // Anchor 20 is TOP|LEFT and 17 is TOP|HCENTER.
        AppState.font.drawText( g , "Score: " + GameState.score , 5 , 5 , 20 ) ;
        if( over )
        {
            AppState.font.drawText( g , "GAME OVER" , 160 , 90 , 17 ) ;
            AppState.font.drawText( g , "Score: " + GameState.score , 160 , 90 + AppState.font.getHeight() , 17 ) ;
        }
        CommandBar.draw( g , AppState.font , "Menu(*)" , "" , "" ) ;
    }

    public final void handleKey( int key )
    {
        if( KeyActions.isMenu( key ) )
        {
            // Leaving in the middle of a run still records the score reached.
            endRun() ;
            if( AppState.mainMenuScreen == null )
            {
                AppState.mainMenuScreen = new MainMenuScreen() ;
            }
            ScreenManager.setScreen( AppState.mainMenuScreen ) ;
        }
        else if( KeyActions.isUp( key ) )
        {
            // 2 jumps from the ground and turns the rider in the air
            if( ground != null && !over )
            {
                // Added to vy, which on the ground already holds speed times the slope's rise.
                vy += 6.5F ;
                ground = null ;
            }
            else
            {
                // Held until the key is released, so lean keeps growing on each airborne frame.
                turnUp = true ;
            }
        }
        else if( KeyActions.isDown( key ) )
        {
            turnDown = true ;
        }
        else if( KeyActions.isRight( key ) )
        {
            faster = true ;
        }
        else if( KeyActions.isLeft( key ) )
        {
            slower = true ;
        }
    }

    public final void onKeyReleased( int key )
    {
        if( KeyActions.isUp( key ) )
        {
            turnUp = false ;
        }
        else if( KeyActions.isDown( key ) )
        {
            turnDown = false ;
        }
        else if( KeyActions.isRight( key ) )
        {
            faster = false ;
        }
        else if( KeyActions.isLeft( key ) )
        {
            slower = false ;
        }
    }
}
