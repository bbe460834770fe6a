// Stand-in for MMDLib's runtime registrar: for each queued material it registers the <name>_molten block, fluid
// (with flowing_<name>_molten), fluid type and bucket, the ingot and equipment items, and it fills the mod's
// materials creative tab with its items.
package zone.moddev.mc.lib.common.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import zone.moddev.mc.lib.MMDLib;
import zone.moddev.mc.lib.api.MaterialExtensions;

public final class RuntimeContentRegistrar {

    private static final List<String> ITEM_FORMS = List.of("ingot", "helmet", "chestplate", "leggings", "boots",
            "sword", "axe", "pickaxe", "shovel", "hoe");

    private final DeferredRegister<Block> blockRegister;
    private final DeferredRegister<Fluid> fluidRegister;
    private final DeferredRegister<FluidType> fluidTypeRegister;
    private final DeferredRegister<Item> itemRegister;
    private final Map<ResourceLocation, DeferredHolder<Block, ? extends Block>> blocks = new LinkedHashMap<>();
    private final Map<ResourceLocation, DeferredHolder<Item, ? extends Item>> items = new LinkedHashMap<>();
    private final List<FluidFamily> fluidFamilies = new ArrayList<>();

    public RuntimeContentRegistrar(String modId, MaterialExtensions extensions, IEventBus bus) {
        blockRegister = DeferredRegister.create(Registries.BLOCK, modId);
        fluidRegister = DeferredRegister.create(Registries.FLUID, modId);
        fluidTypeRegister = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, modId);
        itemRegister = DeferredRegister.create(Registries.ITEM, modId);
        DeferredRegister<CreativeModeTab> tabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modId);
        ResourceLocation tab = tabs.register("materials", CreativeModeTab::new).getId();
        List.of(blockRegister, fluidRegister, fluidTypeRegister, itemRegister, tabs).forEach(register -> register.register(bus));
        bus.addListener(BuildCreativeModeTabContentsEvent.class, event -> {
            if (event.getTabKey().location().equals(tab)) {
                items.values().forEach(item -> event.accept(item.get()));
            }
        });
    }

    public void queue(MMDLib.LoadedMaterial loaded) {
        String name = loaded.id().getPath();
        String molten = name + "_molten";
        fluidFamilies.add(new FluidFamily(fluidTypeRegister.register(molten, FluidType::new)));
        fluidRegister.register(molten, Fluid::new);
        fluidRegister.register("flowing_" + molten, Fluid::new);
        var block = blockRegister.register(molten, () -> new Block(BlockBehaviour.Properties.of()));
        blocks.put(block.getId(), block);
        item(molten + "_bucket");
        ITEM_FORMS.forEach(form -> item(name + "_" + form));
    }

    private void item(String name) {
        var item = itemRegister.register(name, () -> new Item(new Item.Properties()));
        items.put(item.getId(), item);
    }

    public Map<ResourceLocation, DeferredHolder<Block, ? extends Block>> blocks() {
        return Collections.unmodifiableMap(blocks);
    }

    public Map<ResourceLocation, DeferredHolder<Item, ? extends Item>> items() {
        return Collections.unmodifiableMap(items);
    }

    public List<FluidFamily> fluidFamilies() {
        return Collections.unmodifiableList(fluidFamilies);
    }

    public static final class FluidFamily {

        public final DeferredHolder<FluidType, FluidType> type;

        FluidFamily(DeferredHolder<FluidType, FluidType> type) {
            this.type = type;
        }
    }
}
