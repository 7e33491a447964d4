// Stand-in for the game client: its font, the open screen and the window's GUI-scaled size.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public final Gui gui = new Gui();
    public Screen screen;
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
