/*
 * Declares an empty final class with no declared members or behavior.
 */
package com.telvanex.drm.impl;

public final class DrmReservedThree { }
