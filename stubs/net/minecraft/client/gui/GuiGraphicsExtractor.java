// Stand-in for the game's renderer: records each draw call of a frame as one line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int colour, boolean shadow) {
        record("text", text, x, y, colour);
    }

    public void centeredText(Font font, Component text, int x, int y, int colour) {
        record("centeredText", text, x, y, colour);
    }

    public void sprite(String sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }

    // Colours are ARGB: a text with zero alpha is not drawn.
    private void record(String call, Component text, int x, int y, int colour) {
        if (colour >>> 24 != 0) {
            drawn.add(String.format("%s \"%s\" at %d,%d colour %08X", call, text.getString(), x, y, colour));
        }
    }
}
