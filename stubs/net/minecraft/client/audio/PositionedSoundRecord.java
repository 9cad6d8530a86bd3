// Stand-in: the game's sound to play.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {

	public final String sound;

	private PositionedSoundRecord(String sound) {
		this.sound = sound;
	}

	public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
		// Keeps the name and pitch only; the game's record also sets a volume.
		return new PositionedSoundRecord(location + " pitch " + pitch);
	}

}
