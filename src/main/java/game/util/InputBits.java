package game.util;

public class InputBits {

	/**
	 * Bit positions count from 1, so set(0, 3) returns 4.
	 */
	public static int set(int i, int b) {
		return (i | (1 << (b - 1)));
	}

	/**
	 * Uses the same one-based positions as set.
	 */
	public static boolean has(int i, int b) {
		return ((i >> (b - 1)) & 1) == 1;
	}

}
