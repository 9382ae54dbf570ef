package game.entity;

/**
 * A Body that can also fill a caller-supplied array with values for a given mode.
 */
public interface Controller extends Body
{

    void fillValues(int mode, double[] result);
}
