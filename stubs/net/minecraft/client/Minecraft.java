// Stand-in: the game's client and its window, the GL context.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.Session;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft {

	private static Minecraft instance;

	public int field_71443_c, field_71440_d;

	public final EntityClientPlayerMP field_71439_g = new EntityClientPlayerMP();

	public final FontRenderer field_71466_p = new FontRenderer();

	private final Session session;

	public Minecraft(Session session, int width, int height) throws Exception {
		this.session = session;
		field_71443_c = width;
		field_71440_d = height;
		Display.setDisplayMode(new DisplayMode(width, height));
		Display.create();
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public Session func_110432_I() {
		return session;
	}

	/**
	 * Returns a new handler on each call, unlike the game, which returns its one instance; the
	 * texture manager below works the same way.
	 */
	public SoundHandler func_147118_V() {
		return new SoundHandler();
	}

	public TextureManager func_110434_K() {
		return new TextureManager();
	}

}
