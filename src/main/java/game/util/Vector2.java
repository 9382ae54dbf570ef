/*
 * Mutable 2D vector used for positions and velocities. Most operations change the receiver in
 * place, and subtract writes into a result supplied by the caller, which lets ZigzagAlien reuse
 * its working vectors. setLength normalizes, then scales; on a zero vector normalize divides by
 * zero and leaves NaN components.
 */
package game.util;

import java.util.Arrays;

/**
 * A two-dimensional vector.
 */
public class Vector2 {

	private final double[] components;

	public Vector2() {
		components = new double[2];
	}

	public Vector2(double x, double y) {
		components = new double[2];
		components[0] = x;
		components[1] = y;
	}

	public void add(Vector2 vector) {
		components[0] += vector.components[0];
		components[1] += vector.components[1];
	}

	/**
	 * result may be the same object as left or right, since each component is read before it is
	 * written.
	 */
	public static void subtract(Vector2 left, Vector2 right, Vector2 result) {
		result.components[0] = left.components[0] - right.components[0];
		result.components[1] = left.components[1] - right.components[1];
	}

	public void scale(double factor) {
		components[0] *= factor;
		components[1] *= factor;
	}

	public double lengthSquared() {
		return components[0] * components[0] + components[1] * components[1];
	}

	public void normalize() {
		double m = Math.sqrt(components[0] * components[0] + components[1] * components[1]);
		components[0] /= m;
		components[1] /= m;
	}

	public double getX() {
		return components[0];
	}

	public double getY() {
		return components[1];
	}

	public void setX(double x) {
		components[0] = x;
	}

	public void set(double x, double y) {
		components[0] = x;
		components[1] = y;
	}

	public void setLength(double length) {
		normalize();
		scale(length);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Vector2))
			return false;
		Vector2 o = (Vector2) obj;
		return (o.components[0] == components[0] && o.components[1] == components[1]);
	}

	@Override
	public int hashCode() {
		// Built from both components, the same values equals compares.
		return 17 * (215 + Arrays.hashCode(components));
	}

	@Override
	public String toString() {
		return " (" + components[0] + ", " + components[1] + ") ";
	}
}
