package game.pool;

/**
 * Creational factory for generic entities.
 */
public interface EntityFactory {

	/**
	 * Pool calls this only when it has no released object to hand out.
	 */
	public Object create();

}
