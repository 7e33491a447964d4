// Stand-in for the game's button widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    public static final CreateNarration DEFAULT_NARRATION = new CreateNarration() {};

    private int x;
    private int y;
    protected int width;
    protected int height;
    public boolean visible = true;
    private boolean hovered;
    private Component message;
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress,
            CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /**
     * Focus is not tracked in this stub, so this is hover only; the game's widget also counts
     * keyboard focus.
     */
    public boolean isHoveredOrFocused() {
        return hovered;
    }

    public void onPress(InputWithModifiers input) {
        onPress.onPress(this);
    }

    @Override
    public boolean mouseClicked(int mouseX, int mouseY) {
        // Any click on a visible button presses it here, whereas the game's widget also needs it
        // active and a left click.
        if (!visible || !isMouseOver(mouseX, mouseY)) return false;
        onPress(new InputWithModifiers() {});
        return true;
    }

    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        hovered = isMouseOver(mouseX, mouseY);
        extractContents(extractor, mouseX, mouseY, partialTick);
    }

    protected void extractContents(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        extractDefaultSprite(extractor);
        extractor.centeredText(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    protected void extractDefaultSprite(GuiGraphicsExtractor extractor) {
        extractor.sprite("widget/button", x, y, width, height);
    }

    private boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
    }

    public static class Builder {
        private final Button button;

        private Builder(Component message, OnPress onPress) {
            // Built buttons start 0x0 here; the game's builder defaults to 150x20.
            this.button = new Button(0, 0, 0, 0, message, onPress, DEFAULT_NARRATION);
        }

        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button build() {
            return button;
        }
    }
}
