/*
 * Measures active time since the last reset in seconds, leaving out time spent paused. pause
 * stamps the start of a pause, resume adds its length to a running total, and getSeconds subtracts
 * that total from the time since start.
 */
package game.loop;

public final class GameTimer {

    private volatile long startTime;
    private volatile long lastTime;
    private volatile long previousTime;
    private volatile long activeTime;
    private volatile long pauseStart;
    private volatile long pausedTotal;
    private volatile double seconds;
    private volatile boolean paused;

    public GameTimer() {
        reset();
    }

    public void reset() {
        long now = System.nanoTime();
        startTime = now;
        previousTime = now;
        lastTime = now;
        activeTime = 0;
        pausedTotal = 0;
    }

    public void pause() {
        pauseStart = System.nanoTime();
        paused = true;
    }

    public void resume() {
        pausedTotal += System.nanoTime() - pauseStart;
        paused = false;
    }

    public double getSeconds() {
        // While paused the last value is kept, so the reading stays frozen.
        if (!paused) {
            previousTime = lastTime;
            lastTime = System.nanoTime();
            activeTime = lastTime - startTime - pausedTotal;
        }
        // Floors the result at 1000 ns, so right after a reset getSeconds returns 0.000001 rather
        // than 0.
        if (activeTime < 1000) {
            activeTime = 1000;
        }
        seconds = activeTime / 1e9;
        return seconds;
    }
}
