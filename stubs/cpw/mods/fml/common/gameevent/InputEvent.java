// Stand-in: the loader's input events.
package cpw.mods.fml.common.gameevent;

public class InputEvent {

	public static class KeyInputEvent {
	}

}
