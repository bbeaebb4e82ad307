// Stand-in for Minecraft's KeyBinding and its Category.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	// Bindings known to the client's key handling.
	public static final List<class_304> REGISTERED = new ArrayList<>();
	public final String translationKey;
	public final int code;
	public final class_11900 category;
	int presses;

	/**
	 * The type is ignored here; Minecraft builds the bound key from type and code.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	// Takes one queued press.
	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
