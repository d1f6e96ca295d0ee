package herblore.task;

/**
 * What the plugin makes, in the order of {@link HerbloreMethodSwitchMap}.
 */
public enum HerbloreMethod
{
	CLEAN_HERBS,
	MAKE_UNF_POTS,
	FINISH_POTS,
	ALL_STAGES,
	ALL_STAGES_ALL_HERBS
}
