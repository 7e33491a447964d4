// Stand-in for the game's input event with modifier keys.
package net.minecraft.client.input;

public interface InputWithModifiers {
}
