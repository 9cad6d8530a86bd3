// Stand-in: the mod API's HUD pass event.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {

	public final ElementType type;

	public RenderGameOverlayEvent(ElementType type) {
		this.type = type;
	}

	public enum ElementType {
		ALL, TEXT
	}

}
