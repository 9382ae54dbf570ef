/*
 * Sprites are kept in one static list: each frame updateAll moves every entry by its body's
 * velocity scaled by delta, and draw paints it at its truncated position. Entries join through add
 * or addAll. The static removeAll and clearAll helpers run onRemoved on each entity before
 * dropping it from the list.
 */
package game.entity;

import font.Assets;
import font.Drawable;
import game.loop.Screen;
import game.util.Vector2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class Entity implements Drawable {

    protected int imageId;
    protected int imageIndex;
    protected double posX;
    protected double posY;
    /**
     * Must be set before move is called, because move reads its velocity each frame.
     */
    protected Body body;
    private static final ArrayList instances = new ArrayList();

    public void draw() {
        // Positions are cast to int, so an entity at 12.9 draws at pixel 12.
        Assets.drawImage(imageId, imageIndex, (int) posX, (int) posY);
    }

    public void move(double delta) {
        Vector2 velocity = body.getVelocity();
        // The new position is clamped to 0..448 horizontally and 0..544 vertically; e.g. posX
        // 447.6 plus 2.0 gives 448.
        posX = Math.min(448.0, Math.max(0.0, posX + (velocity.getX() * delta)));
        posY = Math.min(544.0, Math.max(0.0, posY + (velocity.getY() * delta)));
    }

    public static void updateAll(double delta) {
        // Walks from the end, so an entry removed at or after the current index leaves the lower
        // indices still to visit in place.
        for (int i = instances.size() - 1; i > -1; i--) {
            Entity sprite = (Entity) instances.get(i);
            sprite.move(delta);
        }
    }

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
    }

    public int getImageId() {
        return imageId;
    }

    public void onCollision(Entity sprite) {

    }

    public boolean isVisible() {
        return true;
    }

    public Vector2 copyPosition() {
        return new Vector2(posX, posY);
    }

    public void destroy() {
        // Only queues the removal on the current world; the entity stays in the list until that
        // world's flushRemoved runs.
        Screen.world.remove(this);
    }

    protected void onRemoved() {
    }

    public static final void add(Entity object) {
        instances.add(object);
    }

    public static final void addAll(Collection collection) {
        instances.addAll(collection);
    }

    public static final boolean removeAll(Collection collection) {
        // onRemoved runs for every element of the collection, even one that is not in the list.
        for (Iterator it = collection.iterator(); it.hasNext();) {
            Entity object = (Entity) it.next();
            object.onRemoved();
        }
        // Returns true only if the list changed.
        return instances.removeAll(collection);
    }

    public static final void clearAll() {
        for (Iterator it = instances.iterator(); it.hasNext();) {
            ((Entity) it.next()).onRemoved();
        }
        instances.clear();
    }

    public static final int count() {
        return instances.size();
    }

    public static final Entity get(int index) {
        return (Entity) instances.get(index);
    }
}
