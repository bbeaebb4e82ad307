// Stand-in for Minecraft's TextRenderer; nothing is drawn on a real window.
package net.minecraft;

public class class_327 {
}
