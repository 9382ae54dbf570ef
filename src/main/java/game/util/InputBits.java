package game.util;

public class InputBits {

	/**
	 * Bit positions count from 1, so setBit(0, 3) returns 4.
	 */
	public static int setBit(int i, int b) {
		return (i | (1 << (b - 1)));
	}

	/**
	 * Uses the same one-based positions as setBit.
	 */
	public static boolean testBit(int i, int b) {
		return ((i >> (b - 1)) & 1) == 1;
	}

}
