/*
 * Splits text into display lines for a pixel width, measured with the given GameFont.
 */
package unnamed;

import java.util.Vector;

public final class TextWrapper
{
    /**
     * Breaks text at spaces into lines no wider than width; '|' ends a line.
     */
    public static String[] wrap( String text , int width , GameFont font )
    {
        Vector lines = new Vector() ;
        StringBuffer line = new StringBuffer() ;
        int i = 0 ;
        // Each pass takes the word up to the next space or '|'. If adding the word would make the
        // line too wide, the line is flushed first, then the word is appended, and a '|' flushes
        // again. A word wider than width still sits alone on its own line, empty words from
        // doubled spaces are skipped, and "||" gives an empty line.
        while( i < text.length() )
        {
            int end = i ;
            while( end < text.length() && text.charAt( end ) != ' ' && text.charAt( end ) != '|' )
            {
                end++ ;
            }
            String word = text.substring( i , end ) ;
            if( line.length() > 0 && font.stringWidth( line + " " + word ) > width )
            {
                lines.addElement( line.toString() ) ;
                line.setLength( 0 ) ;
            }
            if( word.length() > 0 )
            {
                line.append( line.length() > 0 ? " " : "" ).append( word ) ;
            }
            if( end < text.length() && text.charAt( end ) == '|' )
            {
                lines.addElement( line.toString() ) ;
                line.setLength( 0 ) ;
            }
            // Adding 1 skips the space or '|' that ended the word.
            i = end + 1 ;
        }
        // Only a non-empty remainder is added, so a trailing '|' leaves no empty last line.
        if( line.length() > 0 )
        {
            lines.addElement( line.toString() ) ;
        }
        String[] result = new String[lines.size()] ;
        lines.copyInto( result ) ;
        return result ;
    }
}
