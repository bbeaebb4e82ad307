// Stand-in for Minecraft's DrawContext: keeps the text drawn so it can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		drawn.add(text.getString());
	}
}
