// Stand-in for the game's input listener: takes clicks only.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(int mouseX, int mouseY) {
        return false;
    }
}
