// Stand-in: the game's key bindings; press hands a key press to the registered ones.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {

	public static final List<KeyBinding> REGISTERED = new ArrayList<>();

	private final int keyCode;

	private int presses;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public static void press(int keyCode) {
		REGISTERED.stream().filter(binding -> binding.keyCode == keyCode).forEach(binding -> binding.presses++);
	}

	public boolean func_151468_f() {
		return presses > 0 && presses-- > 0;
	}

	public int func_151463_i() {
		return keyCode;
	}

}
