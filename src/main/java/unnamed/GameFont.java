/*
 * Wraps an LCDUI Font so callers can draw and measure text with it without setting the font on
 * Graphics themselves.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A system font that draws text in the current colour.
 */
public final class GameFont
{
    private final Font font ;

    public GameFont( Font font )
    {
        this.font = font ;
    }

    public void drawText( Graphics g , String text , int x , int y , int anchor )
    {
        // The font stays set on g after this call, and the text takes whatever colour g already
        // holds.
        g.setFont( font ) ;
        g.drawString( text , x , y , anchor ) ;
    }

    public int getHeight()
    {
        return font.getHeight() ;
    }

    public int stringWidth( String text )
    {
        return font.stringWidth( text ) ;
    }
}
