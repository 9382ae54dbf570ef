package game;

import app.entity.Player;
import app.entity.Waves;
import core.Entity;
import graphics.Assets;
import platform.Renderer;
import screen.MenuScreen;
import screen.ScreenManager;
import state.Screen;
import ui.Button;
import view.InfoPage;

/**
 * Represents the execution state of the game.
 */
public class Game extends Screen {

  // FIELDS

  Renderer renderer = Renderer.create();

  // CONSTRUCTION

  private Game() {
    showTask = new ShowScreenTask(this);
    resetTask = new ResetTask(this);
    reseedTask = new ReseedTask(this);
    startTask = new StartGameTask(this);
    controllerTask = new ControllerTask(this);
    buildScreens();
  }

  /**
   * Created lazily on first call; every later call returns the same instance.
   */
  public static Screen getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new Game();
    }
    return INSTANCE;
  }

  // COMMANDS

  @Override public void start() {
    super.start();
    // The player is reset before it is added, so it enters the world with fresh state.
    Player.INSTANCE.reset();
    Entity.add(Player.INSTANCE);
    // Waves are started before being reset, so reset leaves them at their starting state.
    Waves.start();
    Waves.reset();
  }
  
  // OPERATIONS

  private void buildScreens() {
    InfoPage infoPage = new InfoPage();
    ScreenManager.getInstance().register("about", infoPage);
    MenuScreen menu = (MenuScreen) ScreenManager.getInstance().get("start");
    // The play button is shared by the menu and the info page, so one listener serves both.
    Button b = new Button(0, 0, Assets.registry.idOf("play"));
    menu.addButton(b);
    infoPage.addButton(b);
    b.setListener(new PlayClick(this));
    // Info and back share a position but sit on different screens, so they never overlap.
    b = new Button(416, 0, Assets.registry.idOf("info"));
    menu.addButton(b);
    b.setListener(new AboutClick(this));
    b = new Button(416, 0, Assets.registry.idOf("back"));
    infoPage.addButton(b);
    b.setListener(new BackClick(this));
  }

}
