package input;

import game.loop.Screen;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
The keylistener for the game.

It maintains the state in a single integer, using bit ops to set and release the bits. 
getKeyState returns this value
 
*/
public class KeyInputListener implements KeyListener {
			
	private KeyMapper pressHandler;
	private KeyMapper releaseHandler;

	private int keyState;
   
	public KeyInputListener(KeyMapper keyPressHandler, KeyMapper keyReleaseHandler)
	{
		pressHandler = keyPressHandler;
		releaseHandler = keyReleaseHandler;
   }
		
	@Override
	public void keyTyped(KeyEvent e) { }

	@Override
   public void keyPressed(KeyEvent e)  {
       // Presses during a countdown are dropped, so a key held through it stays unset until
       // pressed again.
       if (Screen.world.isCountingDown() || pressHandler == null){
           return;
       }
       keyState |= pressHandler.keyMask(e);
   }

	@Override
   public void keyReleased(KeyEvent e) {
       if (Screen.world.isCountingDown() || releaseHandler == null){
           return;
       }
       // Release clears only the bits the mapper returns, leaving other held keys set.
       keyState &= ~releaseHandler.keyMask(e);
   }
   
   public void reset() {
   		keyState = 0;
   }
   
   public int getKeyState(){
       return keyState;
   }

}
