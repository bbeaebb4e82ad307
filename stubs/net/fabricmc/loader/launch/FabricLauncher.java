// Stand-in for Fabric Loader's launcher. As a java agent it reads the mod's fabric.mod.json and
// hands the mixin configs it names to the real Mixin library, which weaves them into classes as
// they load; launch() then creates and calls the mod's entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class FabricLauncher {
	private static JsonObject mod;
	private static boolean launched;

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		mod = JsonParser.parseReader(new InputStreamReader(
				FabricLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		// Counts each injection, so one that finds no target fails and is printed below.
		System.setProperty("mixin.debug.countInjections", "true");
		MixinBootstrap.init();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		// Target classes must load in the DEFAULT phase for the configs to apply.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinServiceStub.factory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
					return null;
				}
				String className = name.replace('/', '.');
				try {
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable failure) {
					// The JVM would swallow this and load the class unmixed.
					failure.printStackTrace();
					return null;
				}
			}
		});
	}

	// Calls the main entrypoints, then the client ones; a second call does nothing.
	public static synchronized void launch() throws ReflectiveOperationException {
		if (launched) {
			return;
		}
		launched = true;
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(entrypoint)).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(entrypoint)).onInitializeClient();
		}
	}

	private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
		// Only the plain string form is read; Fabric Loader also takes an object naming an adapter
		// and a value.
		return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
	}
}
