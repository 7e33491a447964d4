// Stand-in for the game's font: no glyphs.
package net.minecraft.client.gui;

public class Font {
}
