package fr.pcsoft.wdjava.core.calendar;

/**
 * Chronomètre identifié par un id.
 */
public class Stopwatch {

	private int id = 0;
	private long elapsed = 0;
	private boolean running = false;

	public Stopwatch(final int p_id) {
		id = p_id;
	}

	/**
	 * Retourne l'id du Stopwatch.
	 * 
	 */
	public final int getId() {
		return id;
	}

	/**
	 * Arrêt du Stopwatch.
	 * 
	 * @see #resume()
	 */
	public void stop() {
		elapsed = getElapsed();
		running = false;
	}

	/**
	 * Retourne le temps (en ms) depuis le démarrage du Stopwatch.
	 * 
	 * @return le temps en ms
	 */
	public long getElapsed() {
		return running ? System.currentTimeMillis() - elapsed : elapsed;
	}

	/**
	 * Repart le Stopwatch.
	 * 
	 * @see #stop()
	 */
	public void resume() {
		if (!running) {
			running = true;
			elapsed = System.currentTimeMillis() - elapsed;
		}
	}

	/**
	 * Démarre le Stopwatch.
	 * 
	 */
	public void start() {
		running = true;
		elapsed = System.currentTimeMillis();
	}

	/**
	 * Réinitialisation du Stopwatch.
	 * <p>
	 * Le Stopwatch reste ensuite arrêté tant que la méthode {@link #start() start} ou {@link #resume() resume} n'a pas été appelée.
	 * </p>
	 */
	public void reset() {
		running = false;
		elapsed = 0;
	}

}
