// Stand-in for Minecraft's Screen: a title and the widgets added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public List<class_339> children() {
		return children;
	}

	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.textRenderer;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	/**
	 * Only each widget's message is recorded here; Minecraft's screen renders the widgets
	 * themselves.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		for (class_339 widget : children) {
			context.method_27534(field_22793, widget.getMessage(), widget.x + widget.width / 2, widget.y + 6, 0xFFFFFF);
		}
	}
}
