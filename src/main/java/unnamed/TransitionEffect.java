/*
 * Draws screen transitions one frame per call. drawTransition runs the effect held in effect,
 * which draws the incoming image s0 through a clip region sized by progress; the two slide effects
 * also move the outgoing s1. Each effect then calls advance. progress is shared static state, so
 * only one transition can run at a time. A caller keeps calling once per frame until
 * drawTransition returns true, 17 calls later, when progress is back at 16 and chooseEffect has
 * run again. All effects except the two slides leave the Graphics clip set to their last region.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TransitionEffect
{
    /**
     * Counts down from 16 to 0 over one transition. Most effects turn n = 16 - progress into a
     * size, which is 0 on the first call and full on the last.
     */
    private static int progress = 16 ;
    private static byte effect ;
    /**
     * Matches the seventeen cases 0..16 in drawTransition.
     */
    private static byte effectCount = 17 ;

    static
    {
        // Runs at class load, so effect is set before the first drawTransition.
        chooseEffect() ;
    }

    private static void chooseEffect()
    {
        effect = (byte) ( Math.abs( (new Random()).nextInt() ) % effectCount) ;
        effect = 16 ;
    }

    public static boolean drawTransition( Graphics g , Image s0 , Image s1 )
    {
        switch( effect )
        {
            case 0 :
                return fadeLR( g , s0 ) ;
            case 1 :
                return expandX( g , s0 ) ;
            case 2 :
                return fadeTB( g , s0 ) ;
            case 3 :
                return expandY( g , s0 ) ;
            case 4 :
                return circuitExpand4( g , s0 ) ;
            case 5 :
                return crossFade( g , s0 ) ;
            case 6 :
                return shuttleDown( g , s0 ) ;
            case 7 :
                return shuttleRight( g , s0 ) ;
            case 8 :
                return matrixTB( g , s0 ) ;
            case 9 :
                return circuitExpand16( g , s0 ) ;
            case 10 :
                return lineFromBorder( g , s0 ) ;
            case 11 :
                return crossLineX2( g , s0 ) ;
            case 12 :
                return bandSlideH2( g , s0 ) ;
            case 13 :
                return bandSlideH3( g , s0 ) ;
            case 14 :
                return blocksShuffle( g , s0 ) ;
            case 15 :
                return slideRight( g , s0 , s1 ) ;
            case 16 :
                return slideLeft( g , s0 , s1 ) ;
        }
        // An effect value outside 0..16 ends the transition at once without touching progress.
        return true ;
    }

    private static boolean fadeLR( Graphics g , Image img )
    {
        // 320 * n >> 5 is 10 * n, so the two edge strips each reach 160 and meet in the middle on
        // the last call. At progress 8 each strip is 80 wide.
        int sx = 320 * (16 - progress) >> 5 ;
        g.setClip( 0 , 0 , sx , 240 ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 320 - sx , 0 , sx , 240 ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean expandX( Graphics g , Image img )
    {
        // The band is 20 * n wide, centred on x 160, and reaches full width at n = 16.
        int sx = 320 * (16 - progress) >> 4 ;
        g.setClip( 160 - (sx >> 1) , 0 , sx , 240 ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean fadeTB( Graphics g , Image img )
    {
        // The edge strips are 7.5 * n rounded down, reaching 120 each; progress 8 gives 60.
        int sy = 240 * (16 - progress) >> 5 ;
        g.setClip( 0 , 0 , 320 , sy ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 0 , 240 - sy , 320 , sy ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean expandY( Graphics g , Image img )
    {
        // The band is 15 * n tall and centred on y 120.
        int sy = 240 * (16 - progress) >> 4 ;
        g.setClip( 0 , 120 - (sy >> 1) , 320 , sy ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean circuitExpand4( Graphics g , Image img )
    {
        // Four halvings of 320 * n give 20 * n. This is both the width of a vertical band around x
        // 160 and the height of a horizontal band around y 120, which makes a growing cross. MIDP
        // treats anchor 0 as TOP|LEFT.
        int sx = halveRoundingUp( 320 * (16 - progress) , 4 ) ;
        g.setClip( 160 - (sx >> 1) , 0 , sx , 240 ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 0 , 120 - (sx >> 1) , 320 , sx ) ;
        g.drawImage( img , 0 , 0 , 0 ) ;
        return advance() ;
    }

    private static boolean circuitExpand16( Graphics g , Image img )
    {
        // Sixteen 80x60 cells (column dx >> 2, row dx & 3) each grow from their top-left corner, 5
        // * n wide and about 3.75 * n tall, rounded up. At progress 15, 240 halved six times gives
        // 4.
        int sx = halveRoundingUp( 320 * (16 - progress) , 6 ) ;
        int sy = halveRoundingUp( 240 * (16 - progress) , 6 ) ;
        for( int dx = 0 ; dx < 16 ; dx++ )
        {
            g.setClip( (320 * (dx >> 2)) >> 2 , (240 * (dx & 0x03)) >> 2 , sx , sy ) ;
            g.drawImage( img , 0 , 0 , 20 ) ;
        }
        return advance() ;
    }

    private static boolean crossFade( Graphics g , Image img )
    {
        int sx = 320 * (16 - progress) >> 5 ;
        int sy = 240 * (16 - progress) >> 5 ;
        g.setClip( 0 , 0 , sx , sy ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 0 , (240 - sy) , sx , sy ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 320 - sx , 0 , sx , sy ) ;
        g.drawImage( img , 0 , 0 , 0 ) ;
        g.setClip( 320 - sx , 240 - sy , sx , sy ) ;
        g.drawImage( img , 0 , 0 , 0 ) ;
        return advance() ;
    }

    private static boolean shuttleDown( Graphics g , Image img )
    {
        // 240 * n >> 7 is 1.875 * n rounded down, which is 30 on the last call. Eight strips end
        // at y 30, 60, ... 240 and grow upward until they tile the screen.
        int sy = (240 * (16 - progress)) >> 7 ;
        for( int dy = 1 ; dy < 9 ; dy++ )
        {
            g.setClip( 0 , ((dy * 240) >> 3) - sy , 320 , sy ) ;
            g.drawImage( img , 0 , 0 , 20 ) ;
        }
        return advance() ;
    }

    private static boolean shuttleRight( Graphics g , Image img )
    {
        // The same pattern runs across x: 2.5 * n rounded down, up to 40, with strips ending at x
        // 40, 80, ... 320 and growing leftward.
        int sx = (320 * (16 - progress)) >> 7 ;
        for( int dx = 1 ; dx < 9 ; dx++ )
        {
            g.setClip( ((dx * 320) >> 3) - sx , 0 , sx , 240 ) ;
            g.drawImage( img , 0 , 0 , 20 ) ;
        }
        return advance() ;
    }

    private static boolean matrixTB( Graphics g , Image img )
    {
        // Four strips ending at y 60, 120, 180 and 240 grow upward to 120 px. Sixteen cells at the
        // right edges of the 80 px columns widen leftward to 160 px while their height sz shrinks
        // from 120 to 0. At progress 8, sy is 60, sx is 80 and sz is 60.
        int sx = halveRoundingUp( 320 * (16 - progress) , 5 ) ;
        int sy = halveRoundingUp( 240 * (16 - progress) , 5 ) ;
        int sz = halveRoundingUp( 240 * progress , 5 ) ;
        for( int dy = 1 ; dy < 5 ; dy++ )
        {
            g.setClip( 0 , (dy * 240 >> 2) - sy , 320 , sy ) ;
            g.drawImage( img , 0 , 0 , 20 ) ;
        }
        for( int dx = 0 ; dx < 16 ; dx++ )
        {
            g.setClip( ((320 * ((dx >> 2) + 1)) >> 2) - sx , (dx & 0x03) * 60 , sx , sz ) ;
            g.drawImage( img , 0 , 0 , 20 ) ;
        }
        return advance() ;
    }

    private static boolean lineFromBorder( Graphics g , Image img )
    {
        // The top and bottom bands grow to 7 * 16 = 112 px and the left and right bands to 160 px,
        // so the side bands alone cover the screen on the last call.
        g.setClip( 0 , 0 , 320 , 7 * (16 - progress) ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 0 , 240 - 7 * (16 - progress) , 320 , 7 * (16 - progress) ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 0 , 0 , 10 * (16 - progress) , 240 ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        g.setClip( 320 - 10 * (16 - progress) , 0 , 10 * (16 - progress) , 240 ) ;
        g.drawImage( img , 0 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean crossLineX2( Graphics g , Image img )
    {
        // px runs from 320 at progress 16 to -320 at progress 0, moving 40 per call, which is the
        // width of each slice. Each row y gets a 1 px tall slice at x px + y, forming a diagonal
        // band.
        int px = (progress - 8) * 40 ;
        int y ;
        // Below progress 8 the rows are walked from y 240 upward instead. The loop bounds stop
        // once a slice would lie wholly off the right edge (first branch) or the left edge (second
        // branch), so at progress 16 nothing is drawn.
        if( progress >= 8 )
        {
            for( y = 0 ; y <= 240 && px + y < 320 ; y++ )
            {
                g.setClip( px + y , y , 40 , 1 ) ;
                g.drawImage( img , 0 , 0 , 20 ) ;
            }
        }
        else
        {
            for( y = 240 ; y >= 0 && px + y > -40 ; y-- )
            {
                g.setClip( px + y , y , 40 , 1 ) ;
                g.drawImage( img , 0 , 0 , 20 ) ;
            }
        }
        return advance() ;
    }

    private static boolean bandSlideH2( Graphics g , Image img )
    {
        g.setClip( 0 , 0 , 320 , 120 ) ;
        // The offset is 320 - 20 * n. The top half slides in from the right and the bottom half
        // from the left, and both reach x 0 on the last call; at progress 8 they sit at 160 and
        // -160.
        g.drawImage( img , 320 - (((16 - progress) * 320) >> 4) , 0 , 20 ) ;
        g.setClip( 0 , 120 , 320 , 120 ) ;
        g.drawImage( img , (((16 - progress) * 320) >> 4) - 320 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean bandSlideH3( Graphics g , Image img )
    {
        // Three 80 px bands slide in alternating directions, using the same offsets as
        // bandSlideH2.
        g.setClip( 0 , 0 , 320 , 80 ) ;
        g.drawImage( img , 320 - (((16 - progress) * 320) >> 4) , 0 , 20 ) ;
        g.setClip( 0 , 80 , 320 , 80 ) ;
        g.drawImage( img , (((16 - progress) * 320) >> 4) - 320 , 0 , 20 ) ;
        g.setClip( 0 , 160 , 320 , 80 ) ;
        g.drawImage( img , 320 - (((16 - progress) * 320) >> 4) , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean blocksShuffle( Graphics g , Image img )
    {
        // 320 and 240 split into 16 give cells of 20x15; each entry of cells holds the column in the
        // high nibble and the row in the low nibble.
        int sx = halveRoundingUp( 320 , 4 ) ;
        int sy = halveRoundingUp( 240 , 4 ) ;
        int cells[] = new int[16] ;
        // The pool holds all 256 cells of the 16x16 grid. Each call draws 16 distinct cells picked
        // anew, with no record of cells drawn on earlier calls.
        Vector pool = new Vector() ;
        for( int dx = 0 ; dx < 256 ; dx++ )
        {
            pool.addElement( new Integer( dx ) ) ;
        }
        shuffleInto( cells , pool ) ;
        for( int dx = 0 ; dx < cells.length ; dx++ )
        {
            g.setClip( (cells[dx] >> 4) * sx , (cells[dx] & 0x0f) * sy , sx , sy ) ;
            g.drawImage( img , 0 , 0 , 20 ) ;
        }
        return advance() ;
    }

    private static boolean slideRight( Graphics g , Image newScreen , Image oldScreen )
    {
        // Clearing to black means any area neither image covers shows black.
        g.setColor( 0 ) ;
        g.fillRect( 0 , 0 , 320 , 240 ) ;

        g.setClip( 0 , 0 , 320 , 240 ) ;
        // dx = 2 * n * n eases in: it is 0 at progress 16, 200 at progress 6, and capped at 320
        // from progress 3 (where it would be 338). The outgoing image moves right by dx while the
        // incoming one follows at dx - 320.
        int sx = (16 - progress) * 2 ;
        int dx = sx * (16 - progress) ;
        g.drawImage( oldScreen , dx >= 320 ? 320 : dx , 0 , 20 ) ;
        g.drawImage( newScreen , (dx >= 320 ? 320 : dx) - 320 , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean slideLeft( Graphics g , Image newScreen , Image oldScreen )
    {
        g.setColor( 0 ) ;
        g.fillRect( 0 , 0 , 320 , 240 ) ;

        g.setClip( 0 , 0 , 320 , 240 ) ;
        // Same easing as slideRight, but the images slide to the left.
        int sx = (16 - progress) * 2 ;
        int dx = sx * (16 - progress) ;
        // Mirror of slideRight: the outgoing image leaves to -dx and the incoming one enters from
        // 320 - dx.
        g.drawImage( oldScreen , -(dx >= 320 ? 320 : dx) , 0 , 20 ) ;
        g.drawImage( newScreen , 320 - (dx >= 320 ? 320 : dx) , 0 , 20 ) ;
        return advance() ;
    }

    private static boolean advance()
    {
        // Returns true once per 17 calls, on the call that takes progress below 0, after resetting
        // progress and choosing the next effect.
        progress-- ;
        if( progress < 0 )
        {
            progress = 16 ;
            chooseEffect() ;
            return true ;
        }
        return false ;
    }

    private static Vector shuffleInto( int[] r , Vector v )
    {
        int index = 0 ;
        for( int dx = 0 ; dx < r.length ; dx++ )
        {
            // Masking the sign bit keeps the index non-negative. Each pick is removed, so r gets
            // distinct elements. v must hold at least r.length of them, because an empty v makes
            // the modulo throw ArithmeticException.
            index = (new Random().nextInt()) & 0x7fffffff ;
            index = index % v.size() ;
            r[dx] = ((Integer) v.elementAt( index )).intValue() ;
            v.removeElementAt( index ) ;
        }
        // Returns v with the picked elements removed.
        return v ;
    }

    // Halves the value the given number of times, rounding up each time
    private static int halveRoundingUp( int value , int steps )
    {
        for( int i = 0 ; i < steps ; i++ )
        {
            // Odd values round up, so 15 becomes 8 just as 16 does, and 960 over four steps gives
            // 480, 240, 120, 60.
            if( (value & 0x01) != 0 )
            {
                value = (value >> 1) + 1 ;
            }
            else
            {
                value >>= 1 ;
            }
        }
        return value ;
    }
}
