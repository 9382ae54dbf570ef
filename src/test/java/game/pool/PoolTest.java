/*
 * Checks the pool's reuse rule with a capacity of 2: released objects come back last in, first
 * out, an object released past capacity is dropped, and an empty pool makes new objects.
 */
package game.pool;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

class PoolTest {

    @Test
    void releasedObjectsAreReusedUpToTheCapacity() {
        Pool pool = new Pool(Object::new, 2);
        Object a = pool.acquire();
        Object b = pool.acquire();
        Object c = pool.acquire();
        pool.release(a);
        pool.release(b);
        // The pool holds two, so the third released object is dropped.
        pool.release(c);
        // b was released last, so it comes back first.
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        Object d = pool.acquire();
        // The pool is empty now, so d is new; c was never kept.
        assertNotSame(c, d);
        assertNotSame(a, d);
    }
}
