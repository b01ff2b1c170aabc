/*
 * Holds only static fields, which other classes read and write directly. AppMIDlet's first start
 * fills the fonts, scores and mainMenuScreen, and screens that go back to the menu create
 * mainMenuScreen if its slot is still null.
 */
package main;

import unnamed.AboutScreen;
import unnamed.ChooseModeScreen;
import unnamed.GameFont;
import unnamed.GameScreen;
import unnamed.InstructionsScreen;
import unnamed.MainMenuScreen;
import unnamed.ScoreTable;
import unnamed.ScorecardScreen;
import unnamed.ScorecardView;
import unnamed.SoundLoader;
import unnamed.TopScoreScreen;

/**
 * State shared by the screens: fonts, sound, the top-score table and each screen, made once.
 */
public final class AppState
{
    public static GameFont font ;
    public static GameFont smallFont ;
    public static boolean soundOn = true ;
    // 0..5
    public static int volume = 4 ;
    public static SoundLoader music ;
    /**
     * GameScreen adds each finished run's score here, and ScorecardScreen sends the best entry.
     */
    public static ScoreTable scores ;

    public static MainMenuScreen mainMenuScreen ;
    public static ChooseModeScreen chooseModeScreen ;
    public static InstructionsScreen instructionsScreen ;
    public static TopScoreScreen topScoreScreen ;
    public static AboutScreen aboutScreen ;
    public static GameScreen gameScreen ;
    public static ScorecardView scorecardView ;
    /**
     * ScorecardView reads this on every paint, so it must be set before that view is shown.
     */
    public static ScorecardScreen scorecardScreen ;
}
