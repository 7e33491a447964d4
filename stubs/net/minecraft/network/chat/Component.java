// Stand-in for the game's text component: plain text only.
package net.minecraft.network.chat;

public interface Component {
    static Component literal(String text) {
        return () -> text;
    }

    String getString();
}
