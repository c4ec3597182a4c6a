/*
 * Empty final class with no fields, methods or behavior.
 */
package com.telvanex.mediacas;

public final class MediaCasPlaceholder
{
}
