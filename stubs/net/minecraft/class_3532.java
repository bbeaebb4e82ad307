// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
	/**
	 * Exact Math.sin; Minecraft reads a lookup table.
	 */
	public static float method_15374(float value) {
		return (float) Math.sin(value);
	}

	public static float method_15355(float value) {
		return (float) Math.sqrt(value);
	}

	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}
}
