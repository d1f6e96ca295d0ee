// Stand-in for the client's task framework: runs a plug-in's tasks in order, one step a tick.
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.runelite.client.eventbus.EventBus;

public class TaskManager
{
	private final EventBus eventBus;

	private final List<Task> tasks = new ArrayList<>();

	/**
	 * The name of the last task that performed a step.
	 */
	@Getter
	private String currentTask;

	@Inject
	public TaskManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public void add(Task... added)
	{
		for (Task task : added)
		{
			tasks.add(task);
			if (task.getClass().getAnnotation(TaskDesc.class).register())
			{
				eventBus.register(task);
			}
		}
	}

	/**
	 * Runs the tasks in order until one performs a step.
	 */
	public void run()
	{
		for (Task task : tasks)
		{
			if (task.run())
			{
				currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
				return;
			}
		}
	}

	public void clear()
	{
		tasks.forEach(eventBus::unregister);
		tasks.clear();
	}
}
