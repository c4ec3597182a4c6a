package com.telvanex.voplayer;

/**
 * A secondary content (video overlay) the player hands to its engine to play beside the main one.
 */
public class VOSecondaryContent {
}
