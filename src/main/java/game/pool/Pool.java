/*
 * Recycles objects. acquire pops a released object or, when none are stored, builds a new one with
 * the factory. release pushes it back, but releases beyond the capacity given here are not kept.
 */
package game.pool;

/**
 * Simple generic pool implementation.
 */
public class Pool {

	private final PoolStack pool;
	private final EntityFactory factory;

	public Pool(EntityFactory factory, int size) {
		this.factory = factory;
		pool = new PoolStack(this, size);
	}

	public Object acquire() {
		return pool.isEmpty() ? factory.create() : pool.pop();
	}

	public void release(Object obj) {
		pool.push(obj);
	}
}
