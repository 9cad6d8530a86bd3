// The example: it plays the game's part for a player name and a number of ticks.
package example;

import com.prototype.notifications.Notifications;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public final class Game {

	public static void main(String[] args) throws Exception {
		load(args[0]);
		EventBus bus = FMLCommonHandler.instance().bus();
		bus.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
		for (int ticks = Integer.parseInt(args[1]); ticks > 0; ticks--) {
			while (Keyboard.next()) {
				if (Keyboard.getEventKeyState()) {
					KeyBinding.press(Keyboard.getEventKey());
					bus.post(new InputEvent.KeyInputEvent());
				}
			}
			bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
			Display.update();
			// The real client ticks twenty times a second apart from its frames; here each pass is
			// one tick and one frame, capped at twenty a second.
			Display.sync(20);
		}
		bus.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
		Display.destroy();
	}

	public static void load(String player) throws Exception {
		new Minecraft(new Session(player), 854, 480);
		new Notifications().preInit(new FMLPreInitializationEvent(Notifications.MOD_ID));
	}

}
