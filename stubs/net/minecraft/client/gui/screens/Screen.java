// Stand-in for the game's screen: holds widgets, hands them clicks and draws them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen {
    private final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public List<GuiEventListener> children() {
        return children;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        // Only Button children are drawn in this stub; the game draws its separate renderables
        // list, which addRenderableWidget also fills.
        for (GuiEventListener child : children) {
            if (child instanceof Button button) {
                button.extractRenderState(extractor, mouseX, mouseY, partialTick);
            }
        }
    }

    public boolean mouseClicked(int mouseX, int mouseY) {
        for (GuiEventListener child : children) {
            if (child.mouseClicked(mouseX, mouseY)) return true;
        }
        return false;
    }

    public void tick() {
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }
}
