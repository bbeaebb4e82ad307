// The host's part of one run, as the game would do it: launches the mod through the Fabric Loader
// stand-in, creates the client with a right-handed local player, opens the settings with Right
// Shift, uses the screen, and prints the main arm's matrix through a swing.
package example;

import java.nio.file.Files;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.class_1306;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.lwjgl.glfw.GLFW;

public class Example {
	public static void main(String[] args) throws Exception {
		FabricLauncher.launch();
		class_310 client = new class_310(new class_746(class_1306.field_6183));
		client.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
		client.tick();
		printScreen(client);
		// Type, Enabled, then Duration at 2/7 of its range, which is 1.50.
		press(client, 0);
		press(client, 1);
		((class_357) client.field_1755.children().get(3)).moveTo(2 / 7.0);
		printScreen(client);
		press(client, 5);
		System.out.println("Open screen after Done: " + client.field_1755);
		System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("swinganimation.json")));
		swing(client);
		// Enabled again, and the next type.
		client.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
		client.tick();
		press(client, 1);
		swing(client);
		client.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
		client.tick();
		press(client, 0);
		printScreen(client);
		press(client, 5);
		swing(client);
	}

	private static void press(class_310 client, int widget) {
		((class_4185) client.field_1755.children().get(widget)).press();
	}

	private static void printScreen(class_310 client) {
		class_332 context = new class_332();
		client.field_1755.method_25394(context, 0, 0, 0.0f);
		System.out.println("Screen: " + String.join(" | ", context.drawn));
	}

	// Prints the swing progress and the main arm's matrix at the start and after each tick.
	private static void swing(class_310 client) {
		client.field_1724.swingHand();
		for (int tick = 0; client.field_1724.handSwinging; tick++) {
			float progress = client.field_1724.getHandSwingProgress();
			class_4587 matrices = new class_4587();
			new class_759().renderItem(matrices, class_1306.field_6183, progress, 0.0f);
			StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "tick %d progress %.2f matrix", tick, progress));
			for (float value : matrices.peek().get(new float[16])) {
				line.append(String.format(Locale.ROOT, " %6.3f", value));
			}
			System.out.println(line);
			client.tick();
		}
	}
}
