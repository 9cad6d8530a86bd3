// Stand-in: the game's automatic GUI scale, the largest factor that leaves at least 320 by 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

	private final int scaleFactor, scaledWidth;

	public ScaledResolution(Minecraft minecraft, int width, int height) {
		scaleFactor = Math.max(1, Math.min(width / 320, height / 240));
		scaledWidth = width / scaleFactor;
	}

	public int func_78325_e() {
		return scaleFactor;
	}

	public int func_78326_a() {
		return scaledWidth;
	}

}
