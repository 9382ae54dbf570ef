package game.pool;

/**
 * Simple, minimal implementation of a stack (no extra features, like iteration,
 * or resizing).
 */
class PoolStack {

	final Object[] items;
	int size;

	final Pool owner;

	public PoolStack(Pool owner, int size) {
		this.owner = owner;
		this.size = 0;
		this.items = new Object[size];
	}

	void push(Object obj) {
		// When the stack is full the object is discarded, so capacity limits what is kept but not
		// what is created.
		if (size < items.length) items[size++] = obj;
	}

	Object pop() {
		// Callers check isEmpty first. Clearing the slot stops the stack from holding a handed-out
		// object.
		Object val = items[--size];
		items[size] = null;
		return val;
	}

	boolean isEmpty() {
		return size == 0;
	}
}
