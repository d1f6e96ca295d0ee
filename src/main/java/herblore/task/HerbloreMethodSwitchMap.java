package herblore.task;

class HerbloreMethodSwitchMap
{

	static final int[] $SwitchMap$herblore$task$HerbloreMethod;

	private static int[] constants;

	static
	{
		initConstants();
		$SwitchMap$herblore$task$HerbloreMethod = new int[HerbloreMethod.values().length];
		try
		{
			$SwitchMap$herblore$task$HerbloreMethod[HerbloreMethod.CLEAN_HERBS.ordinal()] = constants[0];
		}
		catch (NoSuchFieldError e)
		{
			// constant absent from the enum at runtime
		}
		try
		{
			$SwitchMap$herblore$task$HerbloreMethod[HerbloreMethod.MAKE_UNF_POTS.ordinal()] = constants[1];
		}
		catch (NoSuchFieldError e)
		{
			// constant absent from the enum at runtime
		}
		try
		{
			$SwitchMap$herblore$task$HerbloreMethod[HerbloreMethod.FINISH_POTS.ordinal()] = constants[2];
		}
		catch (NoSuchFieldError e)
		{
			// constant absent from the enum at runtime
		}
		try
		{
			$SwitchMap$herblore$task$HerbloreMethod[HerbloreMethod.ALL_STAGES.ordinal()] = constants[3];
		}
		catch (NoSuchFieldError e)
		{
			// constant absent from the enum at runtime
		}
		try
		{
			$SwitchMap$herblore$task$HerbloreMethod[HerbloreMethod.ALL_STAGES_ALL_HERBS.ordinal()] = constants[4];
		}
		catch (NoSuchFieldError e)
		{
			// constant absent from the enum at runtime
		}
	}

	private static void initConstants()
	{
		constants = new int[5];
		constants[0] = 1;
		constants[1] = 2;
		constants[2] = 3;
		constants[3] = 4;
		constants[4] = 5;
	}

}
