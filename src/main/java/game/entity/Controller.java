package game.entity;

/**
 * A Body steered by input: the key bits and the mouse values of each frame.
 */
public interface Controller extends Body
{

    void readInput(int input, double[] mouseValues);
}
