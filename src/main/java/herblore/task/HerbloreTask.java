/*
 * Base for herblore tasks that act only when the configured method is one of the methods the
 * subclass listed at construction. run checks the config's current method against that list on
 * every call, then delegates to performStep; otherwise it reports that no step was performed. The
 * config is read on each call, so changing the method switches which tasks act without rebuilding
 * them.
 */
package herblore.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

/**
 * A task which performs a particular action.
 */
public abstract class HerbloreTask extends Task
{

	/**
	 * The plugin this action is from.
	 */
	@Getter
	private final SquireHerblore plugin;

	@Getter
	private final HerbloreConfig config;

	@Getter
	private final List<HerbloreMethod> methods;

	static
	{
		initConstants();
	}

	public boolean run()
	{
		if (isNonZero(methods.contains(config.method()) ? 1 : 0))
		{
			return performStep();
		}
		// constants[0] is 0, so a task whose method is not selected returns false.
		return constants[0] != 0;
	}

	@Inject
	public HerbloreTask(SquireHerblore plugin, HerbloreConfig config, HerbloreMethod... methods)
	{
		this.plugin = plugin;
		// A null varargs array becomes an empty list, so such a task never steps; otherwise the
		// list is a fixed-size view over the given array.
		this.methods = isNull(methods) ? Collections.emptyList() : Arrays.asList(methods);
		this.config = config;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	/**
	 * Performs one step of the action.
	 *
	 * @return if a step was performed
	 */
	public abstract boolean performStep();

	private static void initConstants()
	{
		constants = new int[1];
		constants[0] = 0;
	}

	private static int[] constants;

}
