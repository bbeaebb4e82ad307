// Stand-in for Fabric API's client tick events; the stand-in client fires END_CLIENT_TICK.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
	public static final Event END_CLIENT_TICK = new Event();

	@FunctionalInterface
	public interface EndTick {
		void onEndTick(class_310 client);
	}

	public static final class Event {
		private final List<EndTick> listeners = new ArrayList<>();

		public void register(EndTick listener) {
			listeners.add(listener);
		}

		/**
		 * Fabric API's Event has no fire method; its listeners are reached through invoker().
		 */
		public void fire(class_310 client) {
			listeners.forEach(listener -> listener.onEndTick(client));
		}
	}
}
