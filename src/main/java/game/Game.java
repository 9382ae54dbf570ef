/*
 * Holds the single game world, a Screen whose per-frame slots are filled with task objects. Those
 * tasks render the screen, move entities, check collisions, apply queued entity changes, and feed
 * input. getInstance creates it on the first call and keeps it in the static world field. The
 * constructor also wires up the menu and info page buttons. reset starts a new game with the
 * player re-added and the first wave spawned.
 */
package game;

import app.entity.Player;
import app.entity.Waves;
import game.entity.Entity;
import font.Assets;
import input.Renderer;
import game.ui.MenuScreen;
import game.ui.ScreenManager;
import game.loop.Screen;
import ui.Button;
import view.InfoPage;

/**
 * Represents the execution state of the game.
 */
public class Game extends Screen {

  // FIELDS

  Renderer renderer = Renderer.getInstance();

  // CONSTRUCTION

  private Game() {
    screenUpdater = new ShowScreenTask(this);
    entityUpdater = new ResetTask(this);
    collisionChecker = new ReseedTask(this);
    entityListUpdater = new StartGameTask(this);
    playerUpdater = new ControllerTask(this);
    buildScreens();
  }

  public static Screen getInstance() {
    if (world == null) {
      world = new Game();
    }
    return world;
  }

  // COMMANDS

  @Override public void reset() {
    // The base state is reset first, then the player is reset and added back before the waves are
    // rebuilt.
    super.reset();
    Player.instance.reset();
    Entity.add(Player.instance);
    // Waves are reset before the first is started, so a new game begins at wave 1.
    Waves.resetWaves();
    Waves.spawnWave();
  }
  
  // OPERATIONS

  private void buildScreens() {
    InfoPage infoPage = new InfoPage();
    ScreenManager.getInstance().addScreen("about", infoPage);
    MenuScreen menu = (MenuScreen) ScreenManager.getInstance().getScreen("start");
    // This one play button is added to both the menu and the info page, so both screens share the
    // same button and listener.
    Button b = new Button(0, 0, Assets.sprites.indexOf("play"));
    menu.addButton(b);
    infoPage.addButton(b);
    b.setListener(new PlayClick(this));
    b = new Button(416, 0, Assets.sprites.indexOf("info"));
    menu.addButton(b);
    b.setListener(new AboutClick(this));
    b = new Button(416, 0, Assets.sprites.indexOf("back"));
    infoPage.addButton(b);
    b.setListener(new BackClick(this));
  }

}
