// Stand-in for the UC game SDK's FeatureSwitch: the two switches the game hands to init.
package cn.uc.gamesdk.info;

public class FeatureSwitch
{
	private final boolean loginFaceOnRelogin;
	private final boolean builtInTextBox;

	public FeatureSwitch(boolean loginFaceOnRelogin, boolean builtInTextBox)
	{
		this.loginFaceOnRelogin = loginFaceOnRelogin;
		this.builtInTextBox = builtInTextBox;
	}

	@Override
	public String toString()
	{
		return "loginFaceOnRelogin=" + loginFaceOnRelogin + ", builtInTextBox=" + builtInTextBox;
	}
}
