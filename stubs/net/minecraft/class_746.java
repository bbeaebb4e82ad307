// Stand-in for Minecraft's ClientPlayerEntity: the local player.
package net.minecraft;

public class class_746 extends class_1309 {
	private final class_1306 mainArm;

	public class_746(class_1306 mainArm) {
		this.mainArm = mainArm;
	}

	public class_1306 method_6068() {
		// Fixed at construction; Minecraft's main arm follows the player's setting.
		return mainArm;
	}
}
