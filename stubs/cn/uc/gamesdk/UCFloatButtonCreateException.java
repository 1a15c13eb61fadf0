// Stand-in for the UC game SDK's UCFloatButtonCreateException, declared by the stand-in UCGameSDK.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception
{
	public UCFloatButtonCreateException(String message)
	{
		super(message);
	}
}
