// Stand-in: the game's chat formatting codes.
package net.minecraft.util;

public enum EnumChatFormatting {

	RED('c'), BOLD('l');

	private final char code;

	EnumChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
