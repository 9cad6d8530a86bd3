// Stand-in: the game's sounds; it prints what it would play.
package net.minecraft.client.audio;

public class SoundHandler {

	public void func_147682_a(PositionedSoundRecord sound) {
		System.out.println("sound " + sound.sound);
	}

}
