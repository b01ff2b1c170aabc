package unnamed;

/**
 * What a key code means: the phone's digit keys, or the arrows, fire and the soft keys.
 */
public final class KeyActions
{
    /**
     * Digit keys arrive as their character codes; the others arrive as negative key codes.
     */
    public static boolean isUp( int key )
    {
        return key == '2' || key == -1 ;
    }

    public static boolean isDown( int key )
    {
        return key == '8' || key == -2 ;
    }

    public static boolean isLeft( int key )
    {
        return key == '4' || key == -3 ;
    }

    public static boolean isRight( int key )
    {
        return key == '6' || key == -4 ;
    }

    public static boolean isSelect( int key )
    {
        return key == '5' || key == -5 ;
    }

    /**
     * Confirm and start share the select keys.
     */
    public static boolean isConfirm( int key )
    {
        return isSelect( key ) ;
    }

    public static boolean isStart( int key )
    {
        return isSelect( key ) ;
    }

    // '*' and the left soft key, under the label "Menu(*)"
    public static boolean isMenu( int key )
    {
        return key == '*' || key == -6 ;
    }

    // '#' and the right soft key, under the label "Next(#)"
    public static boolean isNext( int key )
    {
        return key == '#' || key == -7 ;
    }

    // the menu key or clear
    public static boolean isBack( int key )
    {
        // Clear goes back as well as the menu keys; cancel is the same.
        return isMenu( key ) || key == -8 ;
    }

    public static boolean isCancel( int key )
    {
        return isBack( key ) ;
    }
}
