package unnamed;

/**
 * A window of visibleLines lines over the owner's text, kept inside its lineCount lines.
 */
public final class TextScroller
{
    AboutScreen owner ;
    int visibleLines ;
    private int lineCount ;
    private int topIndex ;

    public TextScroller( AboutScreen owner , int lineCount , int visibleLines )
    {
        this.owner = owner ;
        this.lineCount = lineCount ;
        this.visibleLines = visibleLines ;
    }

    public int getTopIndex()
    {
        return topIndex ;
    }

    /**
     * Keeps topIndex from 0 to lineCount - visibleLines. For example, 10 lines in a 4-line window
     * give 0..6. With fewer lines than the window, it never moves.
     */
    public void scrollDown()
    {
        if( topIndex + visibleLines < lineCount )
        {
            topIndex++ ;
        }
    }

    public void scrollUp()
    {
        if( topIndex > 0 )
        {
            topIndex-- ;
        }
    }
}
