// Stand-in for Minecraft's SliderWidget: a position from 0 to 1.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(x, y, width, height, message);
		field_22753 = value;
	}

	// Moves the slider; a changed position applies its value, then the message follows.
	public void moveTo(double position) {
		double old = field_22753;
		field_22753 = Math.max(0.0, Math.min(1.0, position));
		if (old != field_22753) {
			method_25344();
		}
		method_25346();
	}

	protected abstract void method_25346();

	protected abstract void method_25344();
}
