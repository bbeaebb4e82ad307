// Stand-in for Minecraft's MatrixStack: one matrix, without push and pop.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Matrix4f matrix = new Matrix4f();

	public Matrix4f peek() {
		// Minecraft's peek returns an entry holding the matrix; this stub returns the matrix
		// itself.
		return matrix;
	}

	public void method_46416(float x, float y, float z) {
		matrix.translate(x, y, z);
	}

	public void method_22907(Quaternionf rotation) {
		matrix.rotate(rotation);
	}
}
