package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.AppMIDlet;
import main.AppState;

/**
 * Main menu with seven entries; selectedIndex is always kept in 0..6 and wraps at both ends.
 */
public final class MainMenuScreen extends BaseScreen {
	private int selectedIndex;

	private Image bg;
	private Image volumeTrack;
	private Image volumeFill; // the moving part
	private Image selectArrow;

	private String[] menuItems;

	private long tickCounter;

	public final void loadImages() {

		bg = ImageUtil.loadImage("/menu.png");


		// Entry order must match the index checks in handleKey (2 is sound, 6 is exit).
		menuItems = new String[] { "Start Game", "Instructions", "Sound Off", "Top Score", "Global Scorecard", "About Fugu", "Exit" };


		// Label follows the current sound state rather than the literal above.
		menuItems[2] = AppState.soundOn ? "Sound On" : "Sound Off";
	
	
		volumeTrack = ImageUtil.loadImage("/sound/vol0.png");
		this.volumeFill = ImageUtil.loadImage("/sound/vol1.png");

		selectArrow = ImageUtil.loadImage("/arr.png");

		try {
			// Stop any previous track before replacing it so two tracks never play at once.
			if (AppState.music != null) {
				AppState.music.stop();
				AppState.music = null;
			}
			// Any failure here is swallowed, so music may be null or half set up afterwards.
			AppState.music = SoundLoader.loadSound("/bg.amr", "audio/amr");
			if (AppState.soundOn) {
				AppState.music.play();
			}

		} catch (Exception e) {
		}
	}

	public final void releaseImages() {
		volumeTrack = null;
		volumeFill = null;
		menuItems = null;
		bg = null;
		selectArrow = null;
		System.out.println("clean");
	}

	public final void update() {}

	public final void paint(Graphics g) {
		// draw background
		ImageUtil.drawImage(g, bg, 0, 0, 20);

		// draw selection arrow
		g.setColor(255);
		int arrowY = 56 + selectedIndex * 27; // base y + (spacing * index)
		// Integer tick: ticks 0-1 give offset 2, ticks 2-3 give 0, so the arrow nudges every two
		// frames.
		int arrowBlink = (tickCounter / 2) % 2 == 0 ? 2 : 0; // shift 2 pixels, toggling every 2 frames
		ImageUtil.drawImage(g, selectArrow, 40 + arrowBlink, arrowY, 20);

		// draw the entries beside the arrow
		for (int i = 0; i < menuItems.length; i++) {
			AppState.font.drawText(g, menuItems[i], 60, 56 + i * 27, 20);
		}

		// draw volume bar
		if (AppState.soundOn && AppState.volume > 0) {
			// Volume runs 0..5; each level reveals 5 pixels of the fill, e.g. level 4 shows 20
			// pixels.
			ImageUtil.drawImage(g, volumeTrack, 195, 108, 20);
			// Clip the static 'fill' image to the volume level
			g.setClip(204, 109, AppState.volume * 5, 20); // adjust width per volume level
			ImageUtil.drawImage(g, volumeFill, 204, 109, 20);
			// Reset clip to the full screen
			g.setClip(0, 0, 320, 240);
		}

		// advance animation tick
		tickCounter++;
	}

	/**
	 * Select acts on the highlighted entry; up/down wrap; left/right change volume only on the
	 * sound entry and restart the music while sound is on.
	 */
	public final void handleKey(int keyCode) {
		if (KeyActions.isSelect(keyCode)) {
			if (selectedIndex == 0) {
				if (AppState.chooseModeScreen == null) {
					// Screens are created once and reused from AppState.
					AppState.chooseModeScreen = new ChooseModeScreen();
				}
				ScreenManager.setScreen(AppState.chooseModeScreen);
			} else if (selectedIndex == 1) {
				if (AppState.instructionsScreen == null) {
					AppState.instructionsScreen = new InstructionsScreen();
				}
				ScreenManager.setScreen(AppState.instructionsScreen);
			} else if (selectedIndex == 2) {
				// Turning sound off also zeroes volume so the bar stays hidden; turning it on
				// restores level 4.
				AppState.soundOn = !AppState.soundOn;
				if (!AppState.soundOn) {
					// Turning sound off: set volume to 0
					AppState.volume = 0;
					try {
						// music may be null if loading failed in loadImages(), hence the catch.
						AppState.music.stop();
					} catch (Exception e) {
					}
				} else {
					// Turning sound on: set volume to 4 and start the music again
					AppState.volume = 4;
					try {
						AppState.music.play();
					} catch (Exception e) {
					}
				}
				menuItems[2] = AppState.soundOn ? "Sound On" : "Sound Off";
			} else if (selectedIndex == 3) {

				if (AppState.topScoreScreen == null) {
					AppState.topScoreScreen = new TopScoreScreen();
				}

				ScreenManager.setScreen(AppState.topScoreScreen);

			} else if (selectedIndex == 4) {
				
				if(AppState.scorecardScreen == null) {
					AppState.scorecardScreen = new ScorecardScreen();
				}
		
				// Scorecard state is reset before showing the view so it starts fresh each time.
				AppState.scorecardScreen.setMode((byte) 0);
				AppState.scorecardScreen.reset();
		
				
					if(AppState.scorecardView == null) {
						AppState.scorecardView = new ScorecardView();
					}
					ScreenManager.setScreen(AppState.scorecardView);

			} else if (selectedIndex == 5) {

				if (AppState.aboutScreen == null) {
					AppState.aboutScreen = new AboutScreen();
				}

				ScreenManager.setScreen(AppState.aboutScreen);
			} else if (selectedIndex == 6) {
				AppMIDlet.exit();
			}
		} else if (KeyActions.isUp(keyCode)) {
			selectedIndex--;
			if (selectedIndex < 0)
				selectedIndex = 6;
		} else if (KeyActions.isDown(keyCode)) {
			selectedIndex++;

			if (selectedIndex > 6) {
				selectedIndex = 0;
			}
		} else if (KeyActions.isLeft(keyCode)) {
			// Decrease volume and update sound
			if (selectedIndex == 2 && AppState.volume > 0)
				AppState.volume--;
			// Restart runs even when volume did not change, but only with sound on; errors are ignored.
			try {
				AppState.music.stop();
				if (AppState.soundOn)
					AppState.music.play();
			} catch (Exception e) {
			}
		} else if (KeyActions.isRight(keyCode)) {
			// Increase volume and update sound
			if (selectedIndex == 2 && AppState.volume < 5)
				AppState.volume++;
			try {
				AppState.music.stop();
				if (AppState.soundOn)
					AppState.music.play();
			} catch (Exception e) {
			}
		}
	}

	public final void onKeyReleased(int keyCode) {
	}
}
