// Stand-in for Minecraft's HeldItemRenderer: places the held item for one arm, as each frame
// does; only the matrix is computed, nothing is drawn.
package net.minecraft;

public class class_759 {
	public void renderItem(class_4587 matrices, class_1306 arm, float swingProgress, float equipProgress) {
		method_3224(matrices, arm, equipProgress);
		method_65816(swingProgress, matrices, arm == class_1306.field_6183 ? 1 : -1, arm);
		method_3217(matrices, arm, swingProgress);
	}

	// Places the arm, lowered while the item is being equipped.
	private void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) {
		matrices.method_46416(arm == class_1306.field_6183 ? 0.56f : -0.56f, -0.52f - 0.6f * equipProgress, -0.72f);
	}

	// Moves the arm along the swing; this translate is the first of the method.
	private void method_65816(float swingProgress, class_4587 matrices, int armX, class_1306 arm) {
		float curve = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
		// Minecraft doubles the angle in the y term; this stub does not.
		matrices.method_46416(armX * -0.4f * curve, 0.2f * curve, -0.2f * class_3532.method_15374(swingProgress * (float) Math.PI));
	}

	// Turns the item through the swing.
	private void method_3217(class_4587 matrices, class_1306 arm, float swingProgress) {
		float curve = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
		matrices.method_22907(class_7833.field_40716.rotationDegrees((arm == class_1306.field_6183 ? -20.0f : 20.0f) * curve));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(-60.0f * curve));
	}
}
