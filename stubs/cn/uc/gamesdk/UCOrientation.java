// Stand-in for the UC game SDK's UCOrientation, with the values the game uses.
package cn.uc.gamesdk;

public enum UCOrientation
{
	LANDSCAPE
}
