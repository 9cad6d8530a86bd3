// Stand-in: the loader's tick events.
package cpw.mods.fml.common.gameevent;

public class TickEvent {

	/**
	 * The loader's event also has a type and a side; this one keeps only the phase.
	 */
	public Phase phase;

	public enum Phase {
		START, END
	}

	public static class ClientTickEvent extends TickEvent {

		public ClientTickEvent(Phase phase) {
			this.phase = phase;
		}

	}

}
