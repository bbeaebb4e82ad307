// Stand-in for Minecraft's LivingEntity: only its hand swing.
package net.minecraft;

public class class_1309 {
	public boolean handSwinging;
	public int field_6279;

	// Vanilla swing length in ticks.
	private int method_6028() {
		// Always 6 here; Minecraft lengthens or shortens it for Mining Fatigue and Haste.
		return 6;
	}

	public void swingHand() {
		handSwinging = true;
		field_6279 = 0;
	}

	// Advances a running swing by one tick; it ends once it has lasted method_6028() ticks.
	public void tickHandSwing() {
		if (handSwinging && ++field_6279 >= method_6028()) {
			handSwinging = false;
			field_6279 = 0;
		}
	}

	public float getHandSwingProgress() {
		return field_6279 / (float) method_6028();
	}
}
