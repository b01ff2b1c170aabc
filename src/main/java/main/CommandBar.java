/*
 * Draws three soft-key labels on a 320 by 240 screen, bottom-anchored at y 238: left-aligned at x
 * 2, centred at 160 and right-aligned at 318.
 */
package main;

import javax.microedition.lcdui.Graphics;

import unnamed.GameFont;

/**
 * Soft-key labels along the bottom edge: left, centre and right.
 */
public final class CommandBar
{
    public static void draw( Graphics g , GameFont font , String left , String middle , String right )
    {
        font.drawText( g , left , 2 , 238 , Graphics.LEFT | Graphics.BOTTOM ) ;
        font.drawText( g , middle , 160 , 238 , Graphics.HCENTER | Graphics.BOTTOM ) ;
        font.drawText( g , right , 318 , 238 , Graphics.RIGHT | Graphics.BOTTOM ) ;
    }
}
