// Stand-in: the game's font; it prints the text and where, six pixels a glyph, none a formatting code.
package net.minecraft.client.gui;

public class FontRenderer {

	public void func_85187_a(String text, int x, int y, int color, boolean shadow) {
		System.out.println("text \"" + text + "\" at " + x + "," + y);
	}

	public int func_78256_a(String text) {
		return 6 * text.replaceAll("\u00a7.", "").length();
	}

}
