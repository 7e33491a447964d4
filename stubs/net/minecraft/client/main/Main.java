// Stand-in for the game client with Fabric Loader and Mod Menu: loads the mod, drives screens from typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        // Two bare numbers set the GUI-scaled size in this stub; the game's launcher takes named
        // options such as --width, in window pixels.
        if (args.length > 1) {
            minecraft.guiScaledWidth = Integer.parseInt(args[0]);
            minecraft.guiScaledHeight = Integer.parseInt(args[1]);
        }
        String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        for (Object entrypoint : entrypoints(modJson, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        List<Object> modMenus = entrypoints(modJson, "modmenu");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Screen screen = minecraft.screen;
            try {
                switch (words[0]) {
                    case "chest" -> minecraft.gui.setScreen(new AbstractContainerScreen<Void>(Component.literal("Chest")) {});
                    case "menu" -> minecraft.gui.setScreen(new Screen(Component.literal("Game Menu")) {});
                    case "mods" -> modMenus.forEach(modMenu -> minecraft.gui.setScreen(
                            ((ModMenuApi) modMenu).getModConfigScreenFactory().create(minecraft.screen)));
                    case "click" -> screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    case "tick" -> screen.tick();
                    case "frame" -> {
                        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
                        screen.extractRenderState(extractor, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                        extractor.drawn.forEach(System.out::println);
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (NullPointerException e) {
                if (screen != null) throw e;
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("commands: chest, menu, mods, click X Y, tick, frame X Y");
            }
            System.out.println(minecraft.screen == null ? "no screen open" : "screen: " + minecraft.screen.getTitle().getString());
        }
    }

    // Creates each class that fabric.mod.json lists under the key.
    private static List<Object> entrypoints(String modJson, String key) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        // Only arrays of class-name strings are read here; Fabric Loader also accepts entries
        // given as objects with an adapter and a value.
        Matcher list = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[([^\\]]*)]").matcher(modJson);
        Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
        while (name.find()) {
            created.add(Class.forName(name.group(1)).getDeclaredConstructor().newInstance());
        }
        return created;
    }
}
