/*
 * Wraps an MMAPI Player. loadSound creates it from a class resource of the given type and sets a
 * loop count of -1, so it repeats endlessly. play() sets the volume if the player offers a
 * VolumeControl and then starts it, while stop() halts it. Media errors pass to the caller.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import main.AppState;

/**
 * A looping tune from a resource, played at AppState.volume.
 */
public final class SoundLoader
{
    private Player player ;

    public static SoundLoader loadSound( String resource , String type ) throws IOException , MediaException
    {
        SoundLoader sound = new SoundLoader() ;
        sound.player = Manager.createPlayer( SoundLoader.class.getResourceAsStream( resource ) , type ) ;
        sound.player.setLoopCount( -1 ) ;
        return sound ;
    }

    public void play() throws MediaException
    {
        // Realizing comes first because a player's controls may not be available before it is
        // realized.
        player.realize() ;
        // volume 0..5 onto the control's 0..100
        VolumeControl control = (VolumeControl) player.getControl( "VolumeControl" ) ;
        if( control != null )
        {
            control.setLevel( AppState.volume * 20 ) ;
        }
        player.start() ;
    }

    public void stop() throws MediaException
    {
        player.stop() ;
    }
}
