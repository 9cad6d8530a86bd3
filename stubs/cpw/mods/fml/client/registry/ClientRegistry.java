// Stand-in: the loader's key binding registry.
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {

	public static void registerKeyBinding(KeyBinding binding) {
		KeyBinding.REGISTERED.add(binding);
	}

}
