// Stand-in: the game's vertex buffer; it hands the vertices to OpenGL and prints the shape.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class Tessellator {

	public static final Tessellator field_78398_a = new Tessellator();

	private StringBuilder shape;

	public void func_78371_b(int mode) {
		GL11.glBegin(mode);
		shape = new StringBuilder("draw");
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		GL11.glTexCoord2d(u, v);
		GL11.glVertex3d(x, y, z);
		shape.append(" (").append(x).append(',').append(y).append(')');
	}

	public void func_78381_a() {
		GL11.glEnd();
		System.out.println(shape);
	}

}
