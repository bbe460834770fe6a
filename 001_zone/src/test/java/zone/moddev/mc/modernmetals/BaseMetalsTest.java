/*
 * Checks how the mod defers to the basemetals mod's Fantasy Level when that mod is loaded. The
 * level comes from a system property, not from this mod's own config. The game is started with
 * basemetals listed as present. The tests cover the active policies and the advertised network
 * channel, the read-only config screen, and the remapping of the crushing recipe type.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zone.moddev.mc.modernmetals.config.ContentPolicy;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;

/** A client start with Base Metals 2.6.1.112021 present at low fantasy, and no config of its own. */
class BaseMetalsTest {

    @BeforeAll
    static void start() throws Exception {
        // Set before Game.start so the inherited level is already in place when the game starts.
        System.setProperty("basemetals.contentMode", "low_fantasy");
        Game.start(Dist.CLIENT, Map.of("basemetals", "2.6.1.112021"), Map.of());
    }

    @Test
    void baseMetalsLevelWinsOverTheModsOwn() {
        // This mod's own setting stays high_fantasy, while both ContentPolicy classes report low
        // fantasy and only the Low channel is advertised.
        assertEquals("high_fantasy", ModernMetalsConfig.activeMode());
        assertTrue(ContentPolicy.active().lowFantasy());
        assertTrue(zone.moddev.mc.modernmetals.content.ContentPolicy.active().lowFantasy());
        assertEquals(Set.of("ModernMetals|Low"), NetworkRegistry.INSTANCE.channelNamesFor(null));
    }

    @Test
    void configScreenShowsTheInheritedLevelAndCannotChangeIt() throws Exception {
        var minecraft = Minecraft.func_71410_x();
        minecraft.func_147108_a(ModList.get().getModContainerById("modernmetals").get()
                .getCustomExtension(ExtensionPoint.CONFIGGUIFACTORY).get().apply(minecraft, null));
        // The selector shows the inherited level and is inactive, so the player cannot toggle it.
        var selector = (Button) minecraft.field_71462_r.func_231039_at__().get(0);
        assertEquals("Fantasy Level: Low Fantasy", selector.func_230458_i_().getString());
        assertFalse(selector.field_230693_o_);
        ((Button) minecraft.field_71462_r.func_231039_at__().get(1)).func_230930_b_();
        // Pressing the second button, the save button, leaves the file's own high_fantasy
        // untouched.
        assertTrue(Game.config("modernmetals-common.toml").contains("contentMode = \"high_fantasy\""));
    }

    @Test
    void crushingBecomesBaseMetalsCrushing() {
        // JSON typed modernmetals:crushing parses into a recipe whose serializer is registered as
        // basemetals:crushing.
        assertEquals(Game.id("basemetals:crushing"), Game.recipe("{'type':'modernmetals:crushing','ingredient':{'item':'minecraft:iron_sword'},"
                + "'result':{'item':'minecraft:iron_ingot'}}").func_199559_b().getRegistryName());
    }
}
