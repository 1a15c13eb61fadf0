// Stand-in for the UC game SDK's UCLoginFaceType, with the values the game uses.
package cn.uc.gamesdk;

public enum UCLoginFaceType
{
	USE_WIDGET
}
