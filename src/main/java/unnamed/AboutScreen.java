/*
 * Shows a scrollable about page. loadImages loads the images, wraps the about text to 275 pixels
 * and builds a TextScroller over the wrapped lines. paint draws the images, a heading and the
 * lines inside the scroller's window. handleKey moves that window or returns to the main menu, and
 * releaseImages drops the loaded state. loadImages must run before paint or handleKey, because
 * both dereference the scroller.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.AppState;
import main.CommandBar;

public final class AboutScreen extends BaseScreen
{
  private TextScroller scroller;

  String[] aboutText;

  private Image backgroundImage;
  private Image titleImage;
  private Image chooseButtonImage;

  public final void loadImages()
  {
    this.backgroundImage = ImageUtil.loadImage("/mbg.png");
    this.titleImage = ImageUtil.loadImage("/title.png");
    this.aboutText = TextWrapper.wrap("Did you know that fugu is a fatal delicacy? Now experience the same heart pounding but yet deliciously prepared menu of games @www.gamestudio.example |What r u waiting for? |Get hooked!", 275, AppState.font);
    // The scroller takes its line count from the wrapped array, so it has to be built after the
    // wrap; 6 is how many lines show at once.
    this.scroller = new TextScroller(this, this.aboutText.length, 6);
    this.chooseButtonImage = ImageUtil.loadImage("/chooseMode/btn_choose.png");
  }

  public final void releaseImages()
  {
    this.backgroundImage = null;
    this.aboutText = null;
    this.scroller = null;
    this.titleImage = null;
    this.chooseButtonImage = null;
  }
  public final void update() {
  }

  public final void paint(Graphics g)
  {
    ImageUtil.drawImage(g, this.backgroundImage, 0, 0, 20);
    ImageUtil.drawImage(g, this.titleImage, 160, 0, 17);
    ImageUtil.drawImage(g, this.chooseButtonImage, 160, 45, 17);
    AppState.font.drawText(g, "ABOUT FUGU", 160, 53, 17);
    // draw the visible window of text lines; the first line is centered
    if (this.scroller.owner.aboutText != null) {
      for (int line = this.scroller.getTopIndex(); line < this.scroller.getTopIndex() + this.scroller.visibleLines && line < this.scroller.owner.aboutText.length; line++) {
        if (line == 0) {
          g.setColor(16711680);
          AppState.font.drawText(g, this.scroller.owner.aboutText[line].trim(), 160, 92 + (line - this.scroller.getTopIndex()) * 20, 17);
        } else {
          g.setColor(16711680);
          AppState.font.drawText(g, this.scroller.owner.aboutText[line].trim(), 20, 92 + (line - this.scroller.getTopIndex()) * 20, 20);
        }
      }
    }
    CommandBar.draw(g, AppState.font, "Menu(*)", "", "");
  }

  public final void handleKey(int keyCode)
  {
    if (KeyActions.isDown(keyCode)) {
      this.scroller.scrollDown();
    }
    else if (KeyActions.isUp(keyCode)) {
      this.scroller.scrollUp();
    }
    else if (KeyActions.isCancel(keyCode) || KeyActions.isConfirm(keyCode)) {
      // The menu screen is created on first use and then reused through AppState.
      if (AppState.mainMenuScreen == null) {
        AppState.mainMenuScreen = new MainMenuScreen();
      }

      ScreenManager.setScreen(AppState.mainMenuScreen);
    }
  }

  public final void onKeyReleased(int keyCode) {
  }
}
