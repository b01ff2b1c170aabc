package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageUtil
{
    // null when the resource cannot be read
    public static Image loadImage( String path )
    {
        try
        {
            return Image.createImage( path ) ;
        }
        catch( IOException e )
        {
            return null ;
        }
    }

    // draws nothing for a missing image
    public static void drawImage( Graphics g , Image image , int x , int y , int anchor )
    {
        if( image != null )
        {
            g.drawImage( image , x , y , anchor ) ;
        }
    }
}
