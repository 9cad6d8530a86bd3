// Stand-in: the loader's connection events.
package cpw.mods.fml.common.network;

public class FMLNetworkEvent {

	public static class ClientConnectedToServerEvent {
	}

	public static class ClientDisconnectionFromServerEvent {
	}

}
