/*
 * Supplies an entity's current velocity each frame and whether it is firing.
 */
package game.entity;

import game.util.Vector2;

public interface Body {

    Vector2 getVelocity();
    boolean isFiring();
}
