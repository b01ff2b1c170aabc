package unnamed;

public final class GameState
{
    // the current run's score
    public static int score ;
}
