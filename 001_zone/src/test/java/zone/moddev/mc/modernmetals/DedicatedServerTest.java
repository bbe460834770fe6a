/*
 * Launches a dedicated server whose TOML asks for low fantasy while a system property puts an
 * older Base Metals at high fantasy, then checks what the server set up and which level it took.
 * Both tests share the one launch made before either runs, so they read the same registries,
 * config folder and network state. The first test covers client-only setup being left out; the
 * second covers the level in force and the channel the server announces.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zone.moddev.mc.modernmetals.content.ContentPolicy;

/** A dedicated server at low fantasy in its TOML, with a Base Metals older than 2.6.1.112021 present at high fantasy. */
class DedicatedServerTest {

    @BeforeAll
    static void start() throws Exception {
        // Set before the launch so the property is already in place when the mods start.
        System.setProperty("basemetals.contentMode", "high_fantasy");
        Game.start(Dist.DEDICATED_SERVER, Map.of("basemetals", "2.6.1.99999"), Map.of("modernmetals-common.toml", "contentMode = \"low_fantasy\"\n"));
    }

    @Test
    void serverStartSkipsClientSetup() throws Exception {
        assertTrue(ForgeRegistries.ENTITIES.containsKey(Game.id("modernmetals:custom_bolt")));
        assertFalse(ModList.get().getModContainerById("modernmetals").get().getCustomExtension(ExtensionPoint.CONFIGGUIFACTORY).isPresent());
        var renderers = new EntityRendererManager();
        RenderingRegistry.loadEntityRenderers(renderers);
        // The renderer manager must come out of RenderingRegistry.loadEntityRenderers with nothing
        // in it, as no entity renderer is set up on this side.
        assertTrue(renderers.field_78729_o.isEmpty());
        assertTrue(Game.config("ModernMetals.cfg").contains("S:contentMode=high_fantasy"));
    }

    @Test
    void connectionAnnouncesTheTomlLevelNotTheLegacyOrAnOlderBaseMetals() {
        assertFalse(ContentPolicy.inheritsBaseMetals());
        assertTrue(ContentPolicy.active().lowFantasy());
        // Only the low channel is announced; a peer registering the high channel must find its
        // embedded channel closed by the time the REGISTER event has been posted.
        assertEquals(Set.of("ModernMetals|Low"), NetworkRegistry.INSTANCE.channelNamesFor(null));
        var client = new EmbeddedChannel();
        Game.peer(client, Side.SERVER, "FML|HS", "ModernMetals|High");
        assertFalse(client.isOpen());
    }
}
