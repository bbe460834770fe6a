package zone.moddev.mc.modernmetals.integration.plugins;

import com.jalneren.lib.init.Materials;
import com.jalneren.lib.integration.IIntegration;
import com.jalneren.lib.integration.MMDPlugin;
import com.jalneren.lib.integration.plugins.TinkersConstruct;
import com.jalneren.lib.integration.plugins.tinkers.TinkerTraitLocation;
import com.jalneren.lib.integration.plugins.tinkers.TinkersMaterial;
import com.jalneren.lib.integration.plugins.tinkers.events.MaterialRegistrationEvent;
import com.jalneren.lib.integration.plugins.tinkers.events.TinkersAlloyRecipeEvent;
import com.jalneren.lib.util.Config;

import java.util.Locale;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import slimeknights.tconstruct.TConstruct;
import slimeknights.tconstruct.library.events.TinkerRegisterEvent;
import slimeknights.tconstruct.library.smeltery.CastingRecipe;
import slimeknights.tconstruct.library.smeltery.ICastingRecipe;
import slimeknights.tconstruct.library.tools.IToolPart;

import zone.moddev.mc.modernmetals.content.ContentPolicy;

/**
 * Register all items that can be made in a smeltery as well as the required traits that they have as well as any alloy recipes included.
 */
@MMDPlugin(
        addonId = "modernmetals",
        pluginId = MMeTinkersConstruct.PLUGIN_MODID,
        versions = "tconstruct@[1.12.2-2.7.4.0,)"
)
public class MMeTinkersConstruct implements IIntegration {

    /* +-------- CONSTANT IDENTIFIERS ----------------------------------------+ */

    public static final String PLUGIN_MODID = "tconstruct";

    /* +-------- METHODS -----------------------------------------------------+ */


    /**
     * {@inheritDoc}
     *
     * <p>
     * Add listeners to add the traits to the Tinker's Construct materials.
     * </p>
     */
    @Override
    public void init() {

        // The library integration is initialized first, even when the smeltery pulse is absent or
        // the mod is disabled.
        TinkersConstruct.INSTANCE.init();

        // Without the TinkerSmeltery pulse none of this class's handlers are registered, including
        // the casting filters.
        if (!TConstruct.pulseManager.isPulseLoaded("TinkerSmeltery"))
            return;

        if (!Config.Options.isModEnabled(PLUGIN_MODID))
            return;

        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * This registers the material's Fluid, Traits and Parts.
     */
    @SubscribeEvent
    public void materialRegistration(final MaterialRegistrationEvent ev) {

        // The registrations below are made with modernmetals as the active mod container. The
        // previous container is put back at the end.
        final ModContainer oldActive = Loader.instance().activeModContainer();
        final ModContainer newActive = Loader.instance().getIndexedModList().get("modernmetals");
        Loader.instance().setActiveModContainer(newActive);

        // A material registers only if it exists and has a fluid. All of them are castable but not
        // craftable.
        registerMaterial(Materials.hasMaterial("beryllium"), "beryllium", true, false, ev);
        registerMaterial(Materials.hasMaterial("boron"), "boron", true, false, ev);
        registerMaterial(Materials.hasMaterial("cadmium"), "cadmium", true, false, ev);
        // "magnetic" is added without a location, while "magnetic2" goes on the head only.
        registerMaterial(Materials.hasMaterial("chromium"), "chromium", true, false, ev, "magnetic", TinkerTraitLocation.HEAD, "magnetic2");
        registerMaterial(Materials.hasMaterial("galvanizedsteel"), "galvanizedsteel", true, false, ev, TinkerTraitLocation.HEAD, "sharp", "stiff");
        registerMaterial(Materials.hasMaterial("iridium"), "iridium", true, false, ev, "brittle");
        registerMaterial(Materials.hasMaterial("magnesium"), "magnesium", true, false, ev, "reactive");
        registerMaterial(Materials.hasMaterial("manganese"), "manganese", true, false, ev, "brittle");
        registerMaterial(Materials.hasMaterial("nichrome"), "nichrome", true, false, ev);
        registerMaterial(Materials.hasMaterial("osmium"), "osmium", true, false, ev, "heavy", "brittle");
        // Radioactive applies without a location. Toxic is added once for the head and once for
        // the projectile.
        registerMaterial(Materials.hasMaterial("plutonium"), "plutonium", true, false, ev,
                         "radioactive",
                         TinkerTraitLocation.HEAD, "toxic",
                         TinkerTraitLocation.PROJECTILE, "toxic");
        registerMaterial(Materials.hasMaterial("rutile"), "rutile", true, false, ev);
        registerMaterial(Materials.hasMaterial("stainlesssteel"), "stainlesssteel", true, false, ev, TinkerTraitLocation.HEAD, "sharp", "stiff");
        registerMaterial(Materials.hasMaterial("tantalum"), "tantalum", true, false, ev);
        registerMaterial(Materials.hasMaterial("thorium"), "thorium", true, false, ev);
        registerMaterial(Materials.hasMaterial("titanium"), "titanium", true, false, ev);
        registerMaterial(Materials.hasMaterial("tungsten"), "tungsten", true, false, ev);
        registerMaterial(Materials.hasMaterial("uranium"), "uranium", true, false, ev,
                         "radioactive",
                         TinkerTraitLocation.HEAD, "poisonous",
                         TinkerTraitLocation.PROJECTILE, "poisonous");
        registerMaterial(Materials.hasMaterial("zirconium"), "zirconium", true, false, ev);

        Loader.instance().setActiveModContainer(oldActive);
    }

    /**
     * Register a material to be used with Tinker's Construct.
     *
     * @param active True if this material should be added, false otherwise
     * @param name The material name.
     * @param castable Whether the material can be made liquid or not
     * @param craftable Whether the material can be craftable or not
     * @param ev The MaterialRegistrationEvent that is being used.
     * @param traits Any traits for this material.  Supports objects of type TinkerTraitLocation and String objects,
     *               however, there should be a {@link String} that follows {@link TinkerTraitLocation} that represents the
     *               actual trait.
     */
    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    private void registerMaterial(final boolean active, final String name, final boolean castable,
                                  final boolean craftable, final MaterialRegistrationEvent ev, final Object... traits) {

        // Materials without a fluid are skipped entirely.
        if (active && Materials.getMaterialByName(name).getFluid() != null) {
            final TinkersMaterial mat = new TinkersMaterial(Materials.getMaterialByName(name))
                .setCastable(castable)
                .setCraftable(craftable)
                .setToolForge(true);

            for (int i = 0; i < traits.length; i++) {
                final Object item = traits[i];
                // A location consumes the next element as its trait name, so it must be followed
                // by a String. A location at the end of the array runs past it and throws.
                if (item instanceof TinkerTraitLocation) {
                    final TinkerTraitLocation loc = (TinkerTraitLocation) item;
                    // Locale.US keeps lowercasing independent of the default locale, for example
                    // the Turkish dotless i.
                    final String trait = ((String) traits[++i]).toLowerCase(Locale.US);
                    mat.addTrait(trait, loc);
                } else {
                    final String trait = ((String) item).toLowerCase(Locale.US);
                    mat.addTrait(trait);
                }
            }
            ev.getRegistry().register(mat.create());
        }
    }

    /**
     * Creates a single material to be used with Tinker's Construct.
     *
     * @param active True if this material should be added, false otherwise
     * @param name The material name.
     * @param castable Whether the material can be made liquid or not
     * @param craftable Whether the material can be craftable or not
     * @param ev The MaterialRegistrationEvent that is being used.
     */
    private void registerMaterial(final boolean active, final String name, final boolean castable,
                                  final boolean craftable, final MaterialRegistrationEvent ev) {
        registerMaterial(active, name, castable, craftable, ev, new Object[0]);
    }

    /**
     * Create and register an Alloy for the smeltery.
     *
     * @param ev The TinkersAlloyRecipeEvent fired by Tinker's Construct
     * @param outputMaterialName The output material name
     * @param outputAmount How much material (in mb amounts)
     * @param recipe Pairs of ingredient fluid name and amount
     */
    @SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
    private void registerAlloy(final TinkersAlloyRecipeEvent ev, final String outputMaterialName, final int outputAmount,
                               final Object[] recipe) {

        // Nothing is registered unless the output fluid exists.
        if (FluidRegistry.getFluid(outputMaterialName) == null) return;

        // recipe holds name and amount pairs, so its length must be even. For example, {"steel",
        // 1, "zinc", 1} becomes two FluidStacks.
        final FluidStack[] rest = new FluidStack[recipe.length / 2];
        for (int i = 0, j = 0; i < recipe.length; i+=2, j++) {
            rest[j] = FluidRegistry.getFluidStack((String)recipe[i], (Integer)recipe[i+1]);
            // One missing ingredient fluid drops the whole recipe, so a partial alloy is never
            // registered.
            if (rest[j] == null) return;
        }
        ev.addAlloyRecipe(outputMaterialName, outputAmount, rest);
    }

    /**
     * Filters Tinker's Construct table casting recipes to match the active {@link ContentPolicy}.
     *
     * <p>In the {@code lowFantasy} preset this blocks outputs the policy disallows, and parts of this mod's
     * materials that are not allowed for pickaxes or that have a use for bow stats.</p>
     */
    @SubscribeEvent
    public void tableCasting(final TinkerRegisterEvent.TableCastingRegisterEvent event) {
        restrictCasting(event);
    }

    /**
     * Filters Tinker's Construct basin casting recipes to match the active {@link ContentPolicy}.
     */
    @SubscribeEvent
    public void basinCasting(final TinkerRegisterEvent.BasinCastingRegisterEvent event) {
        restrictCasting(event);
    }

    private static void restrictCasting(final TinkerRegisterEvent<ICastingRecipe> event) {
        final ContentPolicy policy = ContentPolicy.active();
        // Only the low-fantasy preset filters casting. Otherwise every recipe is kept.
        if (!policy.lowFantasy()) return;
        // Other ICastingRecipe implementations are left untouched.
        if (!(event.getRecipe() instanceof CastingRecipe)) return;

        final ItemStack output = ((CastingRecipe) event.getRecipe()).getResult();
        // Any disallowed output is cancelled, whatever its material.
        if (!policy.allows(output)) { event.setCanceled(true); return; }

        // Stacks for which func_190926_b is true, and items that are not tool parts, are judged
        // only by the check above.
        if (output.func_190926_b() || !(output.func_77973_b() instanceof IToolPart)) return;

        final IToolPart part = (IToolPart) output.func_77973_b();
        final String name  = part.getMaterialID(output);
        final boolean modernMaterial = com.jalneren.lib.init.Materials.getMaterialsByMod("modernmetals").stream()
                                                                     .anyMatch(m -> name.equals(m.getName()));
        // Parts made of materials from other mods are never cancelled below.
        if (!modernMaterial) return;

        // Cancels parts of materials not allowed for pickaxes, and any part with bow or bowstring
        // stats.
        if (!policy.allows(name, "pickaxe") || part.hasUseForStat("bow") || part.hasUseForStat("bowstring")) {
            event.setCanceled(true);
        }
    }

    /**
     * Called when Tinker's Construct registers all alloy recipes.
     *
     * @param ev The event that fired.
     */
    @SubscribeEvent
    public void registerMyAlloys(final TinkersAlloyRecipeEvent ev) {

        final ModContainer oldActive = Loader.instance().activeModContainer();
        final ModContainer newActive = Loader.instance().getIndexedModList().get("modernmetals");
        Loader.instance().setActiveModContainer(newActive);

        // Equal parts give twice the amount: 1 mB of steel plus 1 mB of zinc yields 2 mB.
        registerAlloy(ev, "galvanizedsteel", 2, new Object[] { "steel", 1, "zinc", 1 });
        registerAlloy(ev, "nichrome", 2, new Object[] { "nickel", 1, "chromium", 1 });
        registerAlloy(ev, "stainlesssteel", 2, new Object[] { "steel", 1, "chromium", 1 });
        // Titanium is alloyed from rutile and magnesium, so both fluids must be registered.
        registerAlloy(ev, "titanium", 2, new Object[] { "rutile", 1, "magnesium", 1 });

        Loader.instance().setActiveModContainer(oldActive);
    }
}
