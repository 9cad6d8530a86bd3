// Stand-in: the game's textures; it reads the image from the class path (a missing one fails) and prints it.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

	public void func_110577_a(ResourceLocation location) {
		try {
			ImageIO.read(getClass().getResourceAsStream("/assets/" + location.domain + "/" + location.path));
			System.out.println("bind " + location);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

}
