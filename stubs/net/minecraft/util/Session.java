// Stand-in: the game's session of the signed-in player.
package net.minecraft.util;

public class Session {

	private final String name;

	public Session(String name) {
		this.name = name;
	}

	public String func_111285_a() {
		return name;
	}

}
