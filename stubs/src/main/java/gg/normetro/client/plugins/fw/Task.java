// Stand-in for the client's task framework: a task of a plug-in.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	/**
	 * @return if a step was performed
	 */
	public abstract boolean run();
}
