// Stand-in for the UC game SDK's UCLogLevel, with the values the game uses.
package cn.uc.gamesdk;

public enum UCLogLevel
{
	DEBUG, ERROR
}
