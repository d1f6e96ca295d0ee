// Stand-in for the client's task framework: names a task and says whether it listens on the event bus.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
	String name();

	boolean register() default false;
}
